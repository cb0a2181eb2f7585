/*
 * Robolectric tests of the RNTaldaVel native module, fetched by name from the React context that
 * launching MainActivity creates. Each module method is handed a SettledPromise. The main looper
 * is then drained, so that work the module posts to the UI thread runs, and the settled value is
 * checked. emitEvent is checked instead through the context's recorded JS calls.
 */
package com.taldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RNTaldaVelTest {

  /** Settles as the JS side sees it: the resolved value, or the rejection's code and message. */
  static class SettledPromise implements Promise {
    /**
     * Holds the resolved value, the Throwable, or a [code, message] list; it stays null if the
     * method never settles.
     */
    Object value;

    @Override
    public void resolve(Object value) {
      this.value = value;
    }

    @Override
    public void reject(Throwable throwable) {
      value = throwable;
    }

    @Override
    public void reject(String code, String message) {
      value = Arrays.asList(code, message);
    }
  }

  private ActivityController<MainActivity> controller;
  private ReactApplicationContext reactContext;
  private RNTaldaVel module;

  @Before
  public void launch() {
    // setup runs create, start and resume, so this activity becomes the React context's current
    // activity.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    reactContext = MainApplication.Companion.getInstance().getReactNativeHost().getReactApplicationContext();
    // getNativeModule gives null if no module has that name, and the cast fails if another type
    // was registered under it.
    module = (RNTaldaVel) reactContext.getNativeModule("RNTaldaVel");
  }

  private static Object call(Consumer<Promise> method) {
    SettledPromise promise = new SettledPromise();
    method.accept(promise);
    // Without this drain, work queued by UiThreadUtil.runOnUiThread has not run yet and value may
    // still be null.
    shadowOf(Looper.getMainLooper()).idle();
    return promise.value;
  }

  @Test
  public void timeSinceStartupGrows() {
    int first = (Integer) call(module::getTimeSinceStartup);
    // idleFor moves the clock on by 3 seconds, so the next reading must be exactly 3000 more; for
    // example, 500 becomes 3500.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(first + 3000, call(module::getTimeSinceStartup));
  }

  @Test
  public void screenshotsAreForbiddenAndAllowedOnTheCurrentActivity() {
    // The same LayoutParams object is read after each call, so the window's flags are checked as
    // updated.
    WindowManager.LayoutParams window = controller.get().getWindow().getAttributes();
    assertEquals("Success", call(module::forbidScreenshots));
    assertTrue((window.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    assertEquals("Success", call(module::allowScreenshots));
    assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_SECURE);

    // Destroying the activity clears the context's current activity, so both calls below reject
    // with the shared code and their own message.
    controller.pause().stop().destroy();
    assertEquals(List.of("SCREENSHOT_PERMISSION_ERROR_CODE", "Forbid screenshot taking failure."), call(module::forbidScreenshots));
    assertEquals(List.of("SCREENSHOT_PERMISSION_ERROR_CODE", "Allow screenshot taking failure."), call(module::allowScreenshots));
  }

  @Test
  public void supportedLocalesAndTimezones() {
    assertTrue(((List<?>) call(module::getSupportedLocales)).contains("en-US"));
    assertTrue(((List<?>) call(module::getSupportedTimezones)).contains("America/New_York"));
  }

  @Test
  public void emitEventReachesJavaScript() {
    module.emitEvent("sessionExpired", "event-1");
    // The last recorded JS call must be emit, carrying the event name and data.
    assertEquals(List.of("emit", "sessionExpired", "event-1"), reactContext.jsCalls.get(reactContext.jsCalls.size() - 1));
  }
}

/*
 * Robolectric tests of MainActivity's launch and lifecycle, observed through the stubbed React
 * host. Each test builds the activity, some with extras or a data URI. It then checks the
 * runApplication call recorded in the React context's jsCalls, along with dialogs, broadcasts,
 * SharedPreferences, the application's deep-link object, the image cache folder and the log.
 * Together the tests pin down which intent extras become launch options and under which keys, the
 * skipped splash for Appium, the configuration-change broadcast, the deep link handed over at each
 * start and new intent, and the clearing of the image cache on stop.
 */
package com.taldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.modules.i18nmanager.I18nUtil;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * This is an explicit intent with no extras, and tests chain putExtra or setData onto it.
   */
  private static Intent launchIntent() {
    return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
  }

  private static Bundle launchOptionsOf(MainActivity activity) {
    // Starting the activity makes runApplication the first JS call in the new context, so index 0
    // is that call, and its third element is the launch options Bundle.
    List<Object> run = ((MainApplication) activity.getApplication()).getReactNativeHost().getReactApplicationContext().jsCalls.get(0);
    assertEquals(List.of("runApplication", "TaldaVel"), run.subList(0, 2));
    return (Bundle) run.get(2);
  }

  @Test
  public void launchRunsTaldaVelWithTheLaunchOptions() {
    // Two extra names differ from their option keys: ENABLE_DATADOG becomes enableDatadog and
    // LAUNCH_DARKLY_OVERRIDE_VALUE becomes launchDarklyOverrideValue.
    Intent intent = launchIntent().putExtra("configEnvironment", "pr50").putExtra("enableDevelopFeatures", true)
        .putExtra("isAppetize", true).putExtra("eventPreviewParamsStr", "{\"id\":1}").putExtra("eventId", "event-1")
        .putExtra("ENABLE_DATADOG", false).putExtra("LAUNCH_DARKLY_OVERRIDE_VALUE", true);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    MainApplication app = (MainApplication) activity.getApplication();

    Bundle options = launchOptionsOf(activity);
    // The set must match exactly: isAppium is present although no such extra was passed, and no
    // other extra leaks into the options.
    assertEquals(Set.of("configEnvironment", "enableDevelopFeatures", "eventPreviewParamsStr", "eventId",
        "launchDarklyOverrideValue", "isAppetize", "isAppium", "enableDatadog"), options.keySet());
    assertEquals("pr50", options.getString("configEnvironment"));
    assertEquals("{\"id\":1}", options.getString("eventPreviewParamsStr"));
    assertEquals("event-1", options.getString("eventId"));
    assertTrue(options.getBoolean("enableDevelopFeatures") && options.getBoolean("launchDarklyOverrideValue") && options.getBoolean("isAppetize"));
    // enableDatadog is false here because ENABLE_DATADOG was passed as false.
    assertFalse(options.getBoolean("isAppium") || options.getBoolean("enableDatadog"));
    // The isAppetize extra also reaches the application through setIsAppetize, not just the launch
    // options.
    assertTrue(app.isAppetize);
    // On a launch without isAppium, a splash dialog is showing.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    SharedPreferences i18n = app.getSharedPreferences(I18nUtil.PREFERENCES, 0);
    // Both defaults are true, so this passes only if the launch stored allowRTL and forceRTL as
    // false.
    assertFalse(i18n.getBoolean("allowRTL", true) || i18n.getBoolean("forceRTL", true));
    // The content view must drop touches that arrive while another window covers it.
    assertTrue(activity.findViewById(android.R.id.content).getFilterTouchesWhenObscured());
    assertEquals(2131951621, (int) shadowOf(activity).callGetThemeResId());
  }

  @Test
  public void appiumSkipsTheSplashAndPreviewNeedsItsParams() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        launchIntent().putExtra("isAppium", true).putExtra("simulateLivePreview", true)).setup().get();

    Bundle options = launchOptionsOf(activity);
    // With isAppium set, no dialog is shown at all.
    assertNull(ShadowDialog.getLatestDialog());
    // enableDatadog is true here although no ENABLE_DATADOG extra was passed.
    assertTrue(options.getBoolean("isAppium") && options.getBoolean("enableDatadog"));
    // simulateLivePreview without an eventPreviewParamsStr extra adds no eventPreviewParamsStr
    // key.
    assertFalse(options.containsKey("eventPreviewParamsStr"));
  }

  @Test
  public void configurationChangeIsBroadcast() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    Configuration config = new Configuration(controller.get().getResources().getConfiguration());
    config.orientation = Configuration.ORIENTATION_LANDSCAPE;
    // This delivers the new configuration to the activity, which must rebroadcast it.
    controller.configurationChange(config);

    // Index 0 is the first broadcast the application recorded, so it must be this one.
    Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
    assertEquals("onConfigurationChanged", sent.getAction());
    assertEquals(Configuration.ORIENTATION_LANDSCAPE, sent.<Configuration>getParcelableExtra("newConfig").orientation);
  }

  @Test
  public void deepLinksReachTheHandlerAtEachStartAndOnNewIntent() {
    Uri launchLink = Uri.parse("cvent4719a898://event/1");
    Uri newLink = Uri.parse("cvent4719a898://event/2");
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class, launchIntent().setData(launchLink)).setup();
    // The handler belongs to the application, so this test reads the same object the activity fed.
    S2.a_2 deepLinkHandler = MainApplication.Companion.getInstance().getDeepLinkHandler();
    assertEquals(launchLink, deepLinkHandler.latestLink());

    // newIntent replaces the latest link with event/2.
    controller.newIntent(new Intent(Intent.ACTION_VIEW, newLink));
    assertEquals(newLink, deepLinkHandler.latestLink());

    // After restart the activity starts again and hands over its launch intent's URI, so the
    // latest link reverts from event/2 to event/1.
    controller.pause().stop().restart();
    assertEquals(launchLink, deepLinkHandler.latestLink());
  }

  @Test
  public void stopClearsTheImageCacheAndLogsAPipelineFailure() throws Exception {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // image_cache under the cache dir is the folder the image pipeline clears.
    File cachedImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache/image-1");
    assertTrue(cachedImage.getParentFile().mkdirs() && cachedImage.createNewFile());
    // Stopping the activity clears the disk cache, deleting the file.
    controller.pause().stop();
    assertFalse(cachedImage.exists());

    // After shutDown, getImagePipeline throws NullPointerException, so the next stop must catch
    // it.
    Fresco.shutDown();
    controller.restart().resume().pause().stop();
    // The activity survives, and the first log under the MainActivity tag carries that exception.
    assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).throwable instanceof NullPointerException);
  }
}

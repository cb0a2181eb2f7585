/*
 * Exposes to JavaScript a native module, registered as RNTaldaVel, that answers promise-based
 * calls. The calls return the time since the module was created, turn screenshot protection on or
 * off for the current activity's window, and list the available locale tags and time-zone IDs.
 * emitEvent pushes named events through the device event emitter to JavaScript listeners. Each
 * promise method resolves with its result, or rejects when its work throws.
 */
package com.taldavel;

import android.os.SystemClock;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Locale;
import java.util.TimeZone;

@ReactModule(name = RNTaldaVel.NAME)
public class RNTaldaVel extends ReactContextBaseJavaModule {
    public static final String NAME = "RNTaldaVel";
    private static final String SCREENSHOT_PERMISSION_SUCCESS = "Success";
    private static final String SCREENSHOT_PERMISSION_ERROR_CODE = "SCREENSHOT_PERMISSION_ERROR_CODE";

    private final ReactApplicationContext reactContext;
    private final long startTime;

    RNTaldaVel(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        // uptimeMillis excludes deep sleep. The baseline is this module's construction, not
        // process start.
        startTime = SystemClock.uptimeMillis();
    }

    public void emitEvent(String event, Object data) {
      // getJSModule returns the emitter proxy, whose emit sends the event name and payload to the
      // JavaScript listeners registered for that name.
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, data);
    }

    @Override
    public String getName() {
   		return NAME;
  	}

  	@ReactMethod
    public void getTimeSinceStartup(Promise promise) {
        try {
            long elapsedTime = SystemClock.uptimeMillis() - startTime;
            // The elapsed milliseconds are narrowed to int for the bridge. For example, 1500 ms
            // after construction resolves with 1500.
            promise.resolve((int)elapsedTime);
        } catch(Exception e) {
            promise.reject(e);
        }
    }

  	@ReactMethod
    public void forbidScreenshots(Promise promise) {
        // Window flags are changed on the UI thread, so the promise is settled later from there.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // FLAG_SECURE blocks screenshots and hides the window content in the recents
                    // screen. With no current activity, the resulting exception is caught and the
                    // promise is rejected.
                    getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    promise.resolve(SCREENSHOT_PERMISSION_SUCCESS);
                } catch (Exception e) {
                    promise.reject(SCREENSHOT_PERMISSION_ERROR_CODE, "Forbid screenshot taking failure.");
                }
            }
        });
    }

    @ReactMethod
    public void allowScreenshots(Promise promise) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Clearing a flag that is not set leaves the window unchanged, and the promise
                    // still resolves with Success.
                    getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    promise.resolve(SCREENSHOT_PERMISSION_SUCCESS);
                } catch (Exception e) {
                    promise.reject(SCREENSHOT_PERMISSION_ERROR_CODE, "Allow screenshot taking failure.");
                }
            }
        });
    }

  	@ReactMethod
  	public void getSupportedLocales(Promise promise) {
    	try {
      		Locale[] availableLocales = Locale.getAvailableLocales();
      		WritableArray localesArray = Arguments.createArray();

      		for (Locale locale : availableLocales) {
        		// toLanguageTag gives BCP 47 tags. For example, English in the United States
        		// becomes en-US, and the root locale becomes und.
        		localesArray.pushString(locale.toLanguageTag());
      		}

      		promise.resolve(localesArray);
    	} catch (Exception e) {
      		promise.reject("LOCALE_ERROR", "Error getting locales");
    	}
  	}

  	@ReactMethod
  	public void getSupportedTimezones(Promise promise) {
    	try {
      		// Every ID the runtime knows, such as America/New_York, is passed through unchanged
      		// and in the returned order.
      		String[] timeZoneIDs = TimeZone.getAvailableIDs();
      		WritableArray timeZoneArray = Arguments.createArray();

      		for (String timeZoneID : timeZoneIDs) {
        		timeZoneArray.pushString(timeZoneID);
      		}

      		promise.resolve(timeZoneArray);
    	} catch (Exception e) {
      		promise.reject("TIMEZONE_ERROR", "Error getting timezones");
    	}
  	}
}

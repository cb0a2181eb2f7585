/*
 * Hosts the React Native app. It names the JavaScript root component and builds a delegate that
 * turns launch intent extras into the launch options bundle passed to JavaScript. It forwards deep
 * links to the application's shared handler on start and on new intents. It also broadcasts
 * configuration changes and clears Fresco's disk caches on stop. Once the React view exists, it
 * turns RTL off and turns touch filtering on for the content view.
 */
package com.taldavel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;
import com.facebook.react.modules.i18nmanager.I18nUtil;

import java.lang.ref.WeakReference;

public class MainActivity extends ReactActivity {

  private S2.a_2 deepLinkHandler;

  public MainActivity() {
    // The handler comes from the application singleton, so MainApplication must be set up before
    // this activity is constructed.
    deepLinkHandler = MainApplication.Companion.getInstance().getDeepLinkHandler();
  }

  /**
   * Returns the name of the main component registered from JavaScript.
   */
  protected String getMainComponentName() {
    return "TaldaVel";
  }

  /**
    Passes null to super.onCreate instead of the saved instance state.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // ReactActivity forwards this argument to the delegate, so MainActivityDelegate.onCreate also
    // receives null.
    super.onCreate(null);
  }

  /**
   * Returns a {@link MainActivityDelegate} that supplies the launch options.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new MainActivityDelegate(this, getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled(), DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled());
  }

  @Override
  public void onConfigurationChanged (Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The broadcast carries the action string onConfigurationChanged and the new Configuration as
    // the newConfig extra, for any receiver registered for that action.
    Intent mIntent = new Intent("onConfigurationChanged");
    mIntent.putExtra("newConfig", newConfig);
    sendBroadcast(mIntent);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // This handles intents that arrive while the activity is already running, and onStart handles
    // the activity's own intent.
    deepLinkHandler.onNewIntent(intent);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // This runs on every start, including returns from the background. The data URI is null when
    // the intent carries no link.
    deepLinkHandler.b(getIntent().getData(), this);
  }

  public class MainActivityDelegate extends DefaultReactActivityDelegate {
    private Bundle launchOptions = null;
    /**
     * The activity is held weakly so that the delegate does not keep it alive.
     */
    private final WeakReference<Activity> activityRef;

    MainActivityDelegate(ReactActivity activity, String mainComponentName, Boolean fabricEnabled, Boolean concurrentReactEnabled) {
      super(activity, mainComponentName, fabricEnabled, concurrentReactEnabled);
      activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Bundle getLaunchOptions() {
      // This stays null until onCreate has read the launch intent, and stays null if that intent
      // is null.
      return launchOptions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      Activity activityContext = activityRef.get();
      boolean isAppium = false;

      Intent initialIntent = activityContext.getIntent();

      if (initialIntent != null) {
        Bundle initialBundle = initialIntent.getExtras();
        // Each key below is added only when its extra is present, except the three booleans set at
        // the end.
        launchOptions = new Bundle();
        if (initialBundle != null && initialBundle.containsKey("isAppium")) {
          isAppium = initialBundle.getBoolean("isAppium");
        }
        if (initialIntent.hasExtra("configEnvironment")) {
          launchOptions.putString("configEnvironment", initialIntent.getStringExtra("configEnvironment"));
        }
        if (initialIntent.hasExtra("enableDevelopFeatures")) {
          launchOptions.putBoolean("enableDevelopFeatures", initialIntent.getBooleanExtra("enableDevelopFeatures", false));
        }
        // eventPreviewParamsStr is copied here only when simulateLivePreview is also present. It
        // is also copied below when isAppetize is present, so it may be written twice with the
        // same value.
        if (initialIntent.hasExtra("simulateLivePreview") && initialIntent.hasExtra("eventPreviewParamsStr")) {
          launchOptions.putString("eventPreviewParamsStr", initialIntent.getStringExtra("eventPreviewParamsStr"));
        }

        boolean isAppetize = false;
        if (initialIntent.hasExtra("isAppetize")) {
          isAppetize = initialIntent.getBooleanExtra("isAppetize", false);
          if (initialIntent.hasExtra("eventPreviewParamsStr")) {
            launchOptions.putString("eventPreviewParamsStr", initialIntent.getStringExtra("eventPreviewParamsStr"));
          }
          if (initialIntent.hasExtra("configEnvironment")) {
            launchOptions.putString("configEnvironment", initialIntent.getStringExtra("configEnvironment"));
          }
        }

        // The value is stored on the application even when false, so each onCreate overwrites the
        // previous value.
        MainApplication.Companion.getInstance().setIsAppetize(isAppetize);

        if (initialIntent.hasExtra("eventId")) {
          launchOptions.putString("eventId", initialIntent.getStringExtra("eventId"));
        }

        // The value defaults to true when the extra is absent. For example, ENABLE_DATADOG=false
        // yields enableDatadog false.
        boolean enableDatadog = true;
        if (initialIntent.hasExtra("ENABLE_DATADOG")) {
          enableDatadog = initialIntent.getBooleanExtra("ENABLE_DATADOG", false);
        }

        if (initialIntent.hasExtra("LAUNCH_DARKLY_OVERRIDE_VALUE")) {
          boolean launchDarklyOverrideValue = initialIntent.getBooleanExtra("LAUNCH_DARKLY_OVERRIDE_VALUE", false);
          launchOptions.putBoolean("launchDarklyOverrideValue", launchDarklyOverrideValue);
        }

        launchOptions.putBoolean("isAppetize", isAppetize);
        launchOptions.putBoolean("isAppium", isAppium);
        launchOptions.putBoolean("enableDatadog", enableDatadog);
      }

      // Skipped when launched by the Appium test harness.
      if (!isAppium) {
        // This call is made before super.onCreate, so it runs before the React view is created.
        Nf.c_2.f(activityContext);
      }
      // super.onCreate loads the app, which reads getLaunchOptions, so launchOptions must be
      // filled in before this call.
      super.onCreate(savedInstanceState);
      I18nUtil i18nUtil = I18nUtil.getInstance();
      i18nUtil.allowRTL(activityContext, false);
      i18nUtil.forceRTL(activityContext, false);

      // findViewById finds the content view here because super.onCreate has already set the React
      // root view. Touches are then dropped while another window covers this one.
      MainActivity.this.findViewById(android.R.id.content).setFilterTouchesWhenObscured(true);
    }

  }

  @Override
  protected void onStop() {
    super.onStop();
    try {
      // This runs on every stop, so images are fetched again after the app returns. A failure is
      // only logged.
      Fresco.getImagePipeline().clearDiskCaches();
    } catch (Exception e) {
      Log.e("MainActivity", "Error accessing Fresco ImagePipeline or clearing on-disk cache", e);
    }
  }
}

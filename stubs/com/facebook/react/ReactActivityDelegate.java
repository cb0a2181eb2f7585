// Stand-in for React Native's ReactActivityDelegate: loads the app through the application's React host.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  protected Bundle getLaunchOptions() {
    return null;
  }

  /**
   * Creates no root view, unlike React Native's delegate, which sets one as content.
   */
  protected void onCreate(Bundle savedInstanceState) {
    host().startReactApplication(activity, mainComponentName, getLaunchOptions());
  }

  protected void onDestroy() {
    host().onHostDestroy(activity);
  }

  private ReactNativeHost host() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost();
  }
}

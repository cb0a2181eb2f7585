// Stand-in for React Native's host (ReactNativeHost with its instance manager). There is no JS engine
// here: the React context records the calls made to JavaScript instead.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.appregistry.AppRegistry;

import java.util.ArrayList;
import java.util.List;

public abstract class ReactNativeHost {
  private final Application application;
  private ReactApplicationContext reactContext;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  protected abstract List<ReactPackage> getPackages();

  /** Creates, once, the React context, the image pipeline and the packages' native modules. */
  public ReactApplicationContext getReactApplicationContext() {
    if (reactContext == null) {
      reactContext = new ReactApplicationContext(application);
      Fresco.initialize(application);
      List<NativeModule> modules = new ArrayList<>();
      for (ReactPackage reactPackage : getPackages()) {
        modules.addAll(reactPackage.createNativeModules(reactContext));
      }
      reactContext.registerNativeModules(modules);
    }
    return reactContext;
  }

  void startReactApplication(Activity activity, String mainComponentName, Bundle launchOptions) {
    ReactApplicationContext context = getReactApplicationContext();
    context.onHostResume(activity);
    context.getJSModule(AppRegistry.class).runApplication(mainComponentName, launchOptions);
  }

  void onHostDestroy(Activity activity) {
    if (reactContext.getCurrentActivity() == activity) {
      reactContext.onHostDestroy();
    }
  }
}

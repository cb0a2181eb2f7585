// Stand-in for React Native's ReactApplicationContext. Calls to JavaScript modules are recorded in
// jsCalls (method name, then arguments), where the JS side would receive them.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactApplicationContext extends ContextWrapper {
  public final List<List<Object>> jsCalls = new ArrayList<>();
  private final List<NativeModule> nativeModules = new ArrayList<>();
  private Activity currentActivity;

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public <T> T getJSModule(Class<T> jsModule) {
    return jsModule.cast(Proxy.newProxyInstance(jsModule.getClassLoader(), new Class<?>[] {jsModule}, (proxy, method, args) -> {
      List<Object> call = new ArrayList<>();
      call.add(method.getName());
      call.addAll(Arrays.asList(args));
      jsCalls.add(call);
      return null;
    }));
  }

  public void registerNativeModules(List<NativeModule> modules) {
    nativeModules.addAll(modules);
  }

  public NativeModule getNativeModule(String name) {
    for (NativeModule module : nativeModules) {
      if (module.getName().equals(name)) {
        return module;
      }
    }
    return null;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  /**
   * Only records the activity; React Native's context also notifies its lifecycle listeners.
   */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public void onHostDestroy() {
    currentActivity = null;
  }
}

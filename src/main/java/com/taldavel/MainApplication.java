/*
 * Application that owns the React Native host, whose only registered package is TaldaVelPackage,
 * and one S2.a_2 instance exposed through getDeepLinkHandler. onCreate stores the running instance
 * for Companion.getInstance and, unless the build flag disables certificate transparency, installs
 * CertTransparencyClientFactory so that OkHttpClientProvider builds React Native's HTTP clients
 * from it.
 */
package com.taldavel;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  public static final Companion Companion = new Companion();
  /**
   * Null until onCreate runs, so Companion.getInstance returns null before then.
   */
  private static MainApplication instance;

  /**
   * One instance per application, so every caller of getDeepLinkHandler shares the same object and
   * sees the latest link it was given.
   */
  private final S2.a_2 deepLinkHandler = new S2.a_2();
  // Whether the app was launched on Appetize.
  boolean isAppetize;

  private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.<ReactPackage>asList(new TaldaVelPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    // Clients that OkHttpClientProvider created before this registration are not built by the
    // factory.
    if (!BuildConfig.CERTIFICATE_TRANSPARENCY_DISABLED) {
      OkHttpClientProvider.setOkHttpClientFactory(new CertTransparencyClientFactory());
    }
  }

  public S2.a_2 getDeepLinkHandler() {
    return deepLinkHandler;
  }

  public void setIsAppetize(boolean isAppetize) {
    this.isAppetize = isAppetize;
  }

  public static final class Companion {
    /** Returns the running application. */
    public MainApplication getInstance() {
      return instance;
    }
  }
}

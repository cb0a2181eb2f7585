// Stand-in for React Native's OkHttpClientProvider: the host's networking asks it for its client.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
  private static h_2 factory;

  public static void setOkHttpClientFactory(h_2 okHttpClientFactory) {
    factory = okHttpClientFactory;
  }

  public static OkHttpClient createClient() {
    return factory != null ? factory.a() : new OkHttpClient();
  }
}

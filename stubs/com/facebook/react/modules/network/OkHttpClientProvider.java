// Stand-in for React Native's OkHttpClientProvider: the host's networking asks it for its client.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
  private static OkHttpClientFactory factory;

  public static void setOkHttpClientFactory(OkHttpClientFactory okHttpClientFactory) {
    factory = okHttpClientFactory;
  }

  public static OkHttpClient createClient() {
    return factory != null ? factory.createNewNetworkModuleClient() : new OkHttpClient();
  }
}

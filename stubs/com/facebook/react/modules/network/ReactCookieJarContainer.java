// Stand-in for React Native's ReactCookieJarContainer: keeps the cookies it is given, in okhttp's
// JavaNetCookieJar over a java.net.CookieManager, and sends them back to matching URLs.
package com.facebook.react.modules.network;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

public class ReactCookieJarContainer implements CookieJar {
  private final CookieJar cookieJar = new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL));

  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    cookieJar.saveFromResponse(url, cookies);
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    return cookieJar.loadForRequest(url);
  }
}

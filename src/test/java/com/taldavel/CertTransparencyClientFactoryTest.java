/*
 * Robolectric tests of the OkHttp client that OkHttpClientProvider hands out. Neither test sets a
 * factory itself, so both depend on the one that MainApplication.onCreate registers when
 * certificate transparency is not disabled. The client must carry the certificate-transparency
 * network interceptor and a ReactCookieJarContainer, and plain HTTP to a local MockWebServer must
 * still work, with cookies sent back.
 */
package com.taldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.net.InetAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertTransparencyClientFactoryTest {

  @Test
  public void registeredClientHasTheCertificateTransparencyInterceptorAndCookieJar() {
    OkHttpClient client = OkHttpClientProvider.createClient();
    // The interceptor is matched by class name because it sits in the library's internal package.
    assertTrue(client.networkInterceptors().stream().anyMatch(interceptor -> interceptor.getClass().getName()
        .equals("com.appmattus.certificatetransparency.internal.verifier.CertificateTransparencyInterceptor")));
    assertTrue(client.cookieJar() instanceof ReactCookieJarContainer);
  }

  @Test
  public void plainHttpRequestsSucceedAndSendBackCookies() throws Exception {
    try (MockWebServer server = new MockWebServer()) {
      server.enqueue(new MockResponse().addHeader("Set-Cookie", "session=abc; Path=/").setBody("first"));
      server.enqueue(new MockResponse().setBody("second"));
      // Port 0 lets the system pick a free port on loopback, and server.url() then carries that
      // port.
      server.start(InetAddress.getByName("127.0.0.1"), 0);
      OkHttpClient client = OkHttpClientProvider.createClient();

      // try-with-resources closes the response after its body is read, so the Set-Cookie from the
      // first reply is stored in the jar before the second call.
      try (Response response = client.newCall(new Request.Builder().url(server.url("/login")).build()).execute()) {
        assertEquals("first", response.body().string());
      }
      client.newCall(new Request.Builder().url(server.url("/events")).build()).execute().close();
      // takeRequest returns requests in arrival order: /login went out before any cookie existed,
      // and /events then carries session=abc because the cookie's Path=/ matches it.
      assertNull(server.takeRequest().getHeader("Cookie"));
      assertEquals("session=abc", server.takeRequest().getHeader("Cookie"));
    }
  }
}

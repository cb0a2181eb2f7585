/*
 * Builds the OkHttpClient for React Native's network module with a certificate transparency
 * interceptor that checks server certificates against a downloaded log list. The plain client is
 * created through an AspectJ around-closure so that the advice can act on the constructor call.
 * The client is then rebuilt with React's cookie jar and the interceptor.
 */
package com.taldavel;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import com.appmattus.certificatetransparency.CTInterceptorBuilder;
import com.appmattus.certificatetransparency.loglist.LogListDataSourceFactory;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CertTransparencyClientFactory implements OkHttpClientFactory {

  @Override
  public OkHttpClient createNewNetworkModuleClient() {
    CTInterceptorBuilder certTransparencyClientBuilder = new CTInterceptorBuilder();
    certTransparencyClientBuilder.setLogListService(LogListDataSourceFactory.INSTANCE.createLogListService("https://www.gstatic.com/ct/log_list/v3/", (kotlin.jvm.functions.Function0<OkHttpClient>) null, 30L, null, ConnectionSpec.MODERN_TLS));
    Interceptor certTransparencyInterceptor = certTransparencyClientBuilder.build();
    // The client constructor call goes through the woven around-advice.
    Object[] passedArgs = {this, Factory.makeJP(constructorCallJoinPoint, this, null)};
    // The closure's state array holds this factory and then the join point, the order that run
    // reads when it calls buildClient.
    OkHttpClient certTransparencyClient = (OkHttpClient) f5.a_2.aspectOf().b(new CertTransparencyClientCall(passedArgs).linkClosureAndJoinPoint(4096));
    // newBuilder keeps the base client's settings. As a network interceptor, the check runs with
    // the live connection, whose certificates it inspects.
    return certTransparencyClient.newBuilder().cookieJar(new ReactCookieJarContainer()).addNetworkInterceptor(certTransparencyInterceptor).build();
  }

  static {
    // This must run at class load, before createNewNetworkModuleClient reads
    // constructorCallJoinPoint.
    initJoinPoint();
  }

  private static JoinPoint.StaticPart constructorCallJoinPoint;
  private static void initJoinPoint() {
    Factory factory = new Factory("CertTransparency.kt", CertTransparencyClientFactory.class);
    constructorCallJoinPoint = factory.makeSJP("constructor-call", factory.makeConstructorSig("1", "okhttp3.OkHttpClient", "", "", ""), 17);
  }

  static final OkHttpClient buildClient(CertTransparencyClientFactory $this, JoinPoint joinPoint) {
    return new OkHttpClient();
  }
}

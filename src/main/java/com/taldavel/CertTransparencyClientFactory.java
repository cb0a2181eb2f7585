package com.taldavel;

import com.facebook.react.modules.network.h_2;
import com.facebook.react.modules.network.o_2;

import te.v_2;
import te.z_2;

public final class CertTransparencyClientFactory implements h_2 {

  @Override
  public z_2 a() {
    T1.a_2 certTransparencyClientBuilder = new T1.a_2();
    // The log list comes from this public directory.
    certTransparencyClientBuilder.b(e2.a_2.c(e2.a_2.a, "https://www.gstatic.com/ct/log_list/v3/", null, 0L, null, 14, null));
    v_2 certTransparencyRequest = certTransparencyClientBuilder.a();
    // The client constructor call goes through the woven around-advice.
    Object[] passedArgs = {this, Se.c_2.c(constructorCallJoinPoint, this, null)};
    z_2 certTransparencyClient = (z_2) f5.a_2.c().b(new CertTransparencyClientCall(passedArgs).b(4096));
    // The new builder is derived from the base client, so its settings carry over.
    return certTransparencyClient.C().j(new o_2()).b(certTransparencyRequest).d();
  }

  static {
    // Keep the field below without an initializer. Static initializers run in textual order, so
    // one there would overwrite this value.
    initJoinPoint();
  }

  private static Pe.a_2.a_3 constructorCallJoinPoint;
  private static void initJoinPoint() {
    Se.c_2 factory = new Se.c_2("CertTransparency.kt", com.taldavel.CertTransparencyClientFactory.class);
    constructorCallJoinPoint = factory.d("constructor-call", factory.b("1", "okhttp3.OkHttpClient", "", "", ""), 17);
  }

  static final z_2 buildClient(CertTransparencyClientFactory $this, Pe.a_2 joinPoint) {
    z_2 clientBuilder = new z_2();
    return clientBuilder;
  }
}

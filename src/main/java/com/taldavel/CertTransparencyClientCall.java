package com.taldavel;

// Around-closure that runs the woven OkHttpClient constructor call.
public class CertTransparencyClientCall extends Re.a_2 {

  public CertTransparencyClientCall(Object[] passedArgs) {
    super(passedArgs);
  }

  @Override
  public Object c(Object[] args) {
    Object[] passedArgs = this.a;
    // Indices must match the array order built in CertTransparencyClientFactory.
    return CertTransparencyClientFactory.buildClient((CertTransparencyClientFactory) passedArgs[0], (Pe.a_2) passedArgs[1]);
  }
}

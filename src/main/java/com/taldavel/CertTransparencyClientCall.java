package com.taldavel;

// Around-closure that runs the woven OkHttpClient constructor call.
public class CertTransparencyClientCall extends org.aspectj.runtime.internal.AroundClosure {

  public CertTransparencyClientCall(Object[] passedArgs) {
    super(passedArgs);
  }

  @Override
  public Object run(Object[] args) {
    Object[] passedArgs = this.state;
    // Indices must match the array order built in CertTransparencyClientFactory.
    return CertTransparencyClientFactory.buildClient((CertTransparencyClientFactory) passedArgs[0], (org.aspectj.lang.JoinPoint) passedArgs[1]);
  }
}

/*
 * Supplies the closure that the around-advice invokes to run the OkHttpClient constructor call
 * captured at the factory's join point.
 */
package com.taldavel;

// Around-closure that runs the woven OkHttpClient constructor call.
public class CertTransparencyClientCall extends org.aspectj.runtime.internal.AroundClosure {

  public CertTransparencyClientCall(Object[] passedArgs) {
    super(passedArgs);
  }

  @Override
  public Object run(Object[] args) {
    return CertTransparencyClientFactory.buildClient((CertTransparencyClientFactory) state[0], (org.aspectj.lang.JoinPoint) state[1]);
  }
}

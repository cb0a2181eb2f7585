// Stand-in for React Native's ReactActivity: hands its lifecycle to the delegate that V() creates.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  private t delegate;

  protected String getMainComponentName() {
    return null;
  }

  protected t V() {
    return new t(this, getMainComponentName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = V();
    delegate.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    delegate.onDestroy();
    super.onDestroy();
  }
}

// Stand-in for React Native's AppRegistry JS module, which runs a registered component.
package com.facebook.react.modules.appregistry;

import android.os.Bundle;

public interface AppRegistry {
  void runApplication(String appKey, Bundle appParameters);
}

// Stand-in for React Native's DefaultReactActivityDelegate; Fabric and TurboModules are not run here.
package W6;

import com.facebook.react.ReactActivity;
import com.facebook.react.t;

public class a_2 extends t {
  public a_2(ReactActivity activity, String mainComponentName, boolean fabricEnabled, boolean turboModulesEnabled) {
    super(activity, mainComponentName);
  }
}

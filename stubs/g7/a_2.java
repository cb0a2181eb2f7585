// Stand-in for React Native's @ReactModule annotation.
package g7;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {
  String name();
}

// Stand-in for React Native's DefaultNewArchitectureEntryPoint: the new architecture is off.
package com.facebook.react.defaults;

public class a_2 {
  public static boolean b() {
    return false;
  }

  public static boolean a() {
    return false;
  }
}

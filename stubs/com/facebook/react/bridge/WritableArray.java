// Stand-in for React Native's WritableArray, the array handed to JavaScript.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableArray extends ArrayList<Object> {
  public void pushString(String value) {
    add(value);
  }
}

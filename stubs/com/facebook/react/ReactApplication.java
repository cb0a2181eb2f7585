// Stand-in for React Native's ReactApplication: how the app hands its React host over.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}

// Stand-in for React Native's NativeModule contract.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}

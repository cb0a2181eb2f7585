package com.taldavel;

public abstract class StyleIds {
  // Style resource id.
  public static int appTheme;

  static {
    // Must stay equal to the theme's generated resource id.
    appTheme = R.style.AppTheme;
  }

}

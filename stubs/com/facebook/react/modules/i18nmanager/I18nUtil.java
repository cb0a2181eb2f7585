// Stand-in for React Native's I18nUtil: the RTL settings, kept in SharedPreferences.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;

public class I18nUtil {
  public static final String PREFERENCES = "com.facebook.react.modules.i18nmanager.I18nUtil";
  private static final I18nUtil instance = new I18nUtil();

  public static I18nUtil getInstance() {
    return instance;
  }

  public void allowRTL(Context context, boolean allowRTL) {
    set(context, "allowRTL", allowRTL);
  }

  public void forceRTL(Context context, boolean forceRTL) {
    set(context, "forceRTL", forceRTL);
  }

  /**
   * Keys lack the RCTI18nUtil_ prefix that React Native's I18nUtil puts on them.
   */
  private void set(Context context, String key, boolean value) {
    context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
  }
}

// Stand-in for React Native's I18nUtil: the RTL settings, kept in SharedPreferences.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;

public class a_2 {
  public static final String PREFERENCES = "com.facebook.react.modules.i18nmanager.I18nUtil";
  private static final a_2 instance = new a_2();

  public static a_2 f() {
    return instance;
  }

  public void b(Context context, boolean allowRTL) {
    set(context, "allowRTL", allowRTL);
  }

  public void e(Context context, boolean forceRTL) {
    set(context, "forceRTL", forceRTL);
  }

  private void set(Context context, String key, boolean value) {
    context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
  }
}

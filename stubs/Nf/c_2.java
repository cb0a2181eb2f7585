// Stand-in for the splash screen library: shows a splash dialog, a placeholder of one solid colour.
package Nf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class c_2 {
  public static void f(Activity activity) {
    View placeholder = new View(activity);
    placeholder.setBackgroundColor(Color.rgb(0x58, 0x59, 0x5B));
    Dialog splash = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    splash.setContentView(placeholder);
    splash.setCancelable(false);
    splash.show();
  }
}

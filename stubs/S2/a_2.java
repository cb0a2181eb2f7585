// Stand-in for the deep-link session service (Branch): keeps and logs the latest link it is given.
package S2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class a_2 {
  private Uri latestLink;

  /** Opens a session for the launching URI; none for null. */
  public void b(Uri uri, Activity activity) {
    take(uri);
  }

  public void onNewIntent(Intent intent) {
    take(intent.getData());
  }

  public Uri latestLink() {
    return latestLink;
  }

  private void take(Uri uri) {
    if (uri != null) {
      latestLink = uri;
      Log.i("DeepLink", "session for " + uri);
    }
  }
}

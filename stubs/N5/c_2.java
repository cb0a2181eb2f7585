// Stand-in for Fresco's image pipeline: its on-disk image cache is a folder under the app's cache dir.
package N5;

import android.content.Context;

import java.io.File;

public class c_2 {
  private static c_2 pipeline;
  private final File diskCache;

  private c_2(File diskCache) {
    this.diskCache = diskCache;
  }

  public static void initialize(Context context) {
    pipeline = new c_2(new File(context.getCacheDir(), "image_cache"));
  }

  public static void shutDown() {
    pipeline = null;
  }

  /** Fails, as Fresco does, until the pipeline is initialized. */
  public static c_2 a() {
    if (pipeline == null) {
      throw new NullPointerException("ImagePipelineFactory was not initialized!");
    }
    return pipeline;
  }

  /** Clears the on-disk image cache. */
  public void d() {
    File[] files = diskCache.listFiles();
    if (files != null) {
      for (File file : files) {
        file.delete();
      }
    }
  }
}

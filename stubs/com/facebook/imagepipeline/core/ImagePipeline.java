// Stand-in for Fresco's image pipeline: only its on-disk image cache, a folder.
package com.facebook.imagepipeline.core;

import java.io.File;

public class ImagePipeline {
  private final File diskCache;

  public ImagePipeline(File diskCache) {
    this.diskCache = diskCache;
  }

  /** Clears the on-disk image cache. */
  public void clearDiskCaches() {
    File[] files = diskCache.listFiles();
    if (files != null) {
      for (File file : files) {
        file.delete();
      }
    }
  }
}

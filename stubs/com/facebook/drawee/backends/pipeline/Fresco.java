// Stand-in for Fresco: its image pipeline keeps the on-disk image cache in a folder under the app's cache dir.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;

import java.io.File;

public class Fresco {
  private static ImagePipeline pipeline;

  public static void initialize(Context context) {
    pipeline = new ImagePipeline(new File(context.getCacheDir(), "image_cache"));
  }

  public static void shutDown() {
    pipeline = null;
  }

  /** Fails, as Fresco does, until the pipeline is initialized. */
  public static ImagePipeline getImagePipeline() {
    if (pipeline == null) {
      throw new NullPointerException("ImagePipelineFactory was not initialized!");
    }
    return pipeline;
  }
}

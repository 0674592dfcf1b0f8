/*
 * Wraps a bitmap resource as a BitmapDrawable resource tied to the given Resources, without
 * converting the pixel data here.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import options.Options;
import util.Preconditions;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    // A null Resources fails at construction time rather than when transcode first runs.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options
          options) {
    // The lazy wrapper keeps the original bitmap resource; building the drawable is left to the
    // returned resource.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}

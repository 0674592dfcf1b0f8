/*
 * Turns a drawable resource into bytes by checking its runtime type and handing it to one of two
 * injected transcoders. Bitmap drawables pass their bitmap to the bitmap transcoder, and GIF
 * drawables pass through the GIF transcoder.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import gif.GifDrawable;
import options.Options;
import pool.BitmapPool;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  /**
   * Pool given to the BitmapResource that wraps a bitmap taken from a BitmapDrawable.
   */
  private final BitmapPool bitmapPool;
  private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(BitmapPool bitmapPool,
                                 ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                 ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Drawable> toTranscode,
                                                Options options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The bitmap is taken out of the drawable and wrapped in a new BitmapResource, so the bitmap
      // transcoder receives a Resource<Bitmap>.
      return bitmapTranscoder.transcode(
              BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
    } else if (drawable instanceof GifDrawable) {
      // The same resource object is passed on, reinterpreted as a GIF resource, because the
      // instanceof check has just matched.
      return gifTranscoder.transcode(toGifResource(toTranscode), options);
    }

    // Any other drawable type produces null, so callers must handle a null result.
    return null;
  }

  @SuppressWarnings("unchecked")
  private static Resource<GifDrawable> toGifResource(Resource<Drawable> resource) {
    // This cast is safe because we've checked the type of the object before we call this.
    return (Resource<GifDrawable>) (Resource<?>) resource;
  }
}

/*
 * Compresses a bitmap resource into an in-memory byte array, using a format and quality fixed when
 * the transcoder is built.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import app.resource.ByteArrayResource;
import options.Options;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  private final Bitmap.CompressFormat format;
  private final int quality;

  /**
   * By default the output is JPEG at quality 100.
   */
  public BitmapBytesTranscoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options
          options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(format, quality, os);
    // The input resource is recycled once compression finishes, so callers must not use it after
    // transcode returns.
    toTranscode.recycle();
    return new ByteArrayResource(os.toByteArray());
  }
}

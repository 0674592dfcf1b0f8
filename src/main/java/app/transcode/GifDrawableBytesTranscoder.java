/*
 * Turns a GIF drawable resource into bytes by reading its backing ByteBuffer and converting that
 * buffer into a byte array.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

import app.resource.ByteArrayResource;
import gif.GifDrawable;
import options.Options;
import util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
  @Override
  public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode,
                                                Options options) {
    GifDrawable gifData = toTranscode.get();
    // Unlike the bitmap transcoder, this one does not recycle the input resource.
    ByteBuffer byteBuffer = gifData.getBuffer();
    return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}

/*
 * Converts a resource of one type into a resource of another, taking options for the conversion.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

import options.Options;

public interface ResourceTranscoder<Z, R> {

  Resource<R> transcode(Resource<Z> toTranscode,
                                       Options options);
}

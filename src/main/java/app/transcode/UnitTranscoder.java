/*
 * Acts as a no-op transcoder that returns its input unchanged, shared through one stateless
 * instance.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

import options.Options;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * A single instance can serve every type parameter because the class holds no state.
   */
  private static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> get() {
    // The unchecked cast holds at runtime because generic types are erased and transcode never
    // looks at Z.
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode,
                                                Options options) {
    // The same resource is returned, so recycling it remains the caller's responsibility.
    return toTranscode;
  }
}

package app.registry;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.keys.MultiClassKey;
import app.transcode.UnitTranscoder;

/**
 * A cache for {@link LoadPath}s for a specific
 * Data, Decode Resource, Transcode Resource key.
 *
 * <p> {@link LoadPath}s for which the given classes fail are cached in memory to avoid repeatedly
 * trying to load a particular resource for a given request that historically has no resource.
 */
public class LoadPathCache {
  /**
   * Stored in place of a null path, so that a class combination known to have no path can be told
   * apart from one never looked up. A never-looked-up combination makes get return null.
   */
  private static final LoadPath<?, ?, ?> EMPTY_PATH =
      new LoadPath(Object.class, Object.class, Object.class,
          Collections.singletonList(
              new DecodePath<>(Object.class, Object.class,
                  Object.class,  Collections.emptyList(), new UnitTranscoder<>(),null)), null);
  private final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new androidx.collection.ArrayMap<>();

  /**
   * Holds one spare lookup key for reuse. getAndSet(null) means two concurrent callers never share
   * an instance; the second one allocates its own key.
   */
  private final AtomicReference<MultiClassKey> tempKey = new AtomicReference<>();

  private MultiClassKey obtainKey(
      Class<?> dataClass, Class<?> decodedClass, Class<?> transcodedClass) {
    MultiClassKey key = tempKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, decodedClass, transcodedClass);
    return key;
  }

  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    LoadPath<Data, TResource, Transcode> result;
    MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
    synchronized (cache) {
      result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
    }
    // The key is returned only after the lookup. It must never be stored in the cache, since the
    // next obtainKey call overwrites its classes.
    tempKey.set(key);
    return result;
  }

  public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
    return EMPTY_PATH.equals(path);
  }

  public void put(
      Class<?> dataClass,
      Class<?> decodedClass,
      Class<?> transcodeClass,
      @Nullable LoadPath<?, ?, ?> path) {

    synchronized (cache) {
      // A fresh key is used because stored keys must not be mutated later. A null path is stored
      // as EMPTY_PATH.
      cache.put(new MultiClassKey(dataClass, decodedClass, transcodeClass),
          path == null ? EMPTY_PATH : path);
    }
  }
}

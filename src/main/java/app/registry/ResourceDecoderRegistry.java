/*
 * Stores resource decoders grouped into named buckets and answers lookups in bucket priority
 * order. append files a decoder under its bucket and registers the bucket at the end of the
 * priority list if it is new. getDecoders and getResourceClasses walk the buckets in that order,
 * and within a bucket the entries in append order. They keep the entries that accept the data
 * class and produce the requested resource type. setBucketPriorityList reorders buckets without
 * dropping any.
 */
package app.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import options.ResourceDecoder;

public class ResourceDecoderRegistry {
  /**
   * Bucket names in lookup order. setBucketPriorityList can add a name here before the decoders
   * map has any entries for it.
   */
  private final List<String> bucketPriorityList = new ArrayList<>();
  private final Map<String, List<DecoderEntry<?, ?>>> decoders =
      new HashMap<>();

  // Unknown buckets are appended with the lowest priority.
  private synchronized List<DecoderEntry<?, ?>> getOrAddEntryList(String bucket) {
    if (!bucketPriorityList.contains(bucket)) {
      bucketPriorityList.add(bucket);
    }
    List<DecoderEntry<?, ?>> entries = decoders.get(bucket);

    if (entries == null) {
      entries = new ArrayList<>();
      decoders.put(bucket, entries);
    }
    return entries;
  }

  public synchronized <T, R> void append(
      @NonNull String bucket,
      @NonNull ResourceDecoder<T, R> decoder,
      @NonNull Class<T> dataClass,
      @NonNull Class<R> resourceClass) {
    getOrAddEntryList(bucket).add(new DecoderEntry<>(dataClass, resourceClass, decoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(
      Class<T> dataClass, Class<R> resourceClass) {
    List<ResourceDecoder<T, R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<DecoderEntry<?, ?>> entries = decoders.get(bucket);

      // Buckets placed in the priority list by setBucketPriorityList may have no entries yet, so
      // they are skipped.
      if (entries == null) {
        continue;
      }

      // Result order follows bucket priority first, then append order, so callers that try
      // decoders in sequence reach higher-priority buckets first.
      for (DecoderEntry<?, ?> entry : entries) {
        if (entry.handles(dataClass, resourceClass)) {
            result.add((ResourceDecoder<T, R>) entry.decoder);
        }
      }
    }
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<Class<R>> getResourceClasses(
      @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<DecoderEntry<?, ?>> entries = decoders.get(bucket);

      if (entries == null) {
        continue;
      }

      for (DecoderEntry<?, ?> entry : entries) {
        if (entry.handles(dataClass, resourceClass)) {
          // Each resource class is listed once, at the position of its first match. For example,
          // two decoders producing the same class in different buckets add it only once.
          if (!result.contains((Class<R>) entry.resourceClass)) {
            result.add((Class<R>) entry.resourceClass);
          }
        }
      }
    }

    return result;
  }

  // The given buckets come first; previously known buckets missing from them keep their order after.
  public synchronized void setBucketPriorityList(
      @NonNull List<String> buckets) {
    // The copy is taken before clearing so the earlier order survives. For example, previous [a,
    // b, c] and given [c, x] give [c, x, a, b].
    List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
    bucketPriorityList.clear();
    for (String bucket : buckets) {
      bucketPriorityList.add(bucket);
    }

    for (String previousBucket : previousBuckets) {
      if (!buckets.contains(previousBucket)) {
        bucketPriorityList.add(previousBucket);
      }
    }
  }

  private static class DecoderEntry<T, R> {
    private final Class<T> dataClass;
    final Class<R> resourceClass;
    final ResourceDecoder<T, R> decoder;

    public DecoderEntry(
        @NonNull Class<T> dataClass,
        @NonNull Class<R> resourceClass,
        ResourceDecoder<T, R> decoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.decoder = decoder;
    }

    /**
     * The data side matches subclasses of the registered data class. The resource side matches
     * when the registered resource class is the requested one or a subclass of it, so asking for
     * Object returns every decoder for that data.
     */
    public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
      return this.dataClass.isAssignableFrom(dataClass)
          && resourceClass.isAssignableFrom(this.resourceClass);
    }
  }
}

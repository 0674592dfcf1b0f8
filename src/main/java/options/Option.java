package options;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * Option() is an object that describe how to use and update a given type.
 *
 * @param <T> The type the option describes.
 */
public final class Option<T> {

    /**
     * One shared no-op updater serves every type parameter. It never reads its arguments, so the
     * unchecked cast in emptyUpdater cannot fail at runtime.
     */
    private static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Leaves the digest unchanged.
                }
            };

    private final String key;
    private final T value;
    private final Updater<T> updater;

    /**
     * Filled in lazily from key. It is volatile so other threads see the filled array. Two threads
     * may both compute it, which is harmless because both get equal bytes from the same key.
     */
    private volatile byte[] keyBytes;

    private Option(String key, T value, Updater<T> updater) {
        // The key must be non-empty and the updater non-null; the default value may be null.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    /**
     * Returns a new Option with the given key, default value, and Updater.
     *
     * @param key          A non-empty string identifying this option.
     * @param defaultValue An optional default value, returned by {@link #getValue()}.
     * @param updater      A non-null {@link Updater} which will be used to update the given value in
     *                     {@link Option#updateDiskCacheKey(Object, MessageDigest)}.
     * @param <T>          The type of the data that this option represents.
     */
    public static <T> Option<T> create(String key, T defaultValue, Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    /**
     * Returns an {@link Updater} that leaves the digest unchanged.
     */
    private static <T> Updater<T> emptyUpdater() {
        // This unchecked cast holds for any T because the empty updater ignores the value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    /**
     * ofKey().
     *
     * @param key key string.
     * @return an option without a default value whose updater leaves the digest unchanged.
     */
    public static <T> Option<T> ofKey(String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    /**
     * of().
     *
     * @param key          The key.
     * @param value        The default value.
     * @return an option whose updater leaves the digest unchanged.
     */
    public static <T> Option<T> of(String key, T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    /**
     * getValue().
     *
     * @return the default value of this option.
     */
    public T getValue() {
        return value;
    }

    /**
     * Equality and hashCode use only the key, so two options with the same key but different
     * defaults or updaters count as the same map key.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * Updates the given cache key digest with bytes specific to this option instance.
     *
     * @param value  The value passed to this option's {@link Updater}.
     * @param digest The cache key digest to update.
     */
    public void updateDiskCacheKey(T value, MessageDigest digest) {
        // The updater receives the key bytes so it can add both key and value to the digest.
        updater.update(getKeyBytes(), value, digest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * An Updater class.
     *
     * @param <T> object type.
     */
    public interface Updater<T> {
        /**
         * Update disk cache key digest.
         * @param keyBytes keyBytes.
         * @param value value.
         * @param messageDigest messageDigest.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}

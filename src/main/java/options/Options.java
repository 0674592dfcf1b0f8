package options;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A class for storing options that can be used to modify the behavior of multiple loads.
 */
public final class Options implements Key {

    /**
     * Equality and hashing of Options delegate to this map, which is keyed by option key.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * This unchecked cast holds because put() ties each stored value to its option's type, and
     * putAll only copies from another Options.
     */
    private static <T> void updateEntry(Option<T> option, Object value, MessageDigest md) {
        option.updateDiskCacheKey((T) value, md);
    }

    /**
     * get().
     *
     * @param option option object.
     * @return the stored value, or the option's default value if none is stored.
     */
    public <T> T get(Option<T> option) {
        // Checking containsKey first means an explicitly stored null is returned as null rather
        // than replaced by the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    /**
     * Puts all the options from the given {@link Options} object, overwriting duplicate options if
     * necessary.
     *
     * @param options The options to put.
     */
    public void putAll(Options options) {
        values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    /**
     * put().
     *
     * @param option option.
     * @param value  object value.
     */
    public <T> Options put(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each entry goes through its option's updater, so options made with ofKey or of leave the
        // digest unchanged.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            updateEntry(key, value, messageDigest);
        }
    }
}

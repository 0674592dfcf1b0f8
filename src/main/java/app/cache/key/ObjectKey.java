package app.cache.key;

import java.security.MessageDigest;

import options.Key;
import util.Preconditions;

/**
 * A key wrapping an object. Equality and hashing use the object's own equals and hashCode, while the
 * disk cache key is built from its {@link Object#toString()}.
 */
public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(Object object) {
        // equals, hashCode and updateDiskCacheKey all dereference object without a check, so it
        // must not be null.
        this.object = Preconditions.requireNonNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects that are equal but print differently get different disk keys, so toString must
        // be stable for equal objects.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }
}

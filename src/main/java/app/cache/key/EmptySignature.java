package app.cache.key;

import java.security.MessageDigest;

import options.Key;

/**
 * A {@link Key} singleton that adds nothing to the disk cache key.
 */
public final class EmptySignature implements Key {
    /**
     * Only this one instance exists, so the identity equality inherited from Object is enough.
     */
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

    /**
     * Adding no bytes leaves the digest exactly as the other key parts made it.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing
    }
}

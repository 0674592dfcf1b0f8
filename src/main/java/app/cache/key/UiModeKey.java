/*
 * Builds a cache key from the app-version signature of a Context plus the night-mode bits of its
 * current configuration. forContext is the only way to create one, and equals, hashCode and the
 * disk digest each combine both parts, so two keys match only when both the signature and the
 * night mode match.
 */
package app.cache.key;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import options.Key;
import util.Util;

/**
 * Wraps original Cache key with the current night UI mode, so cached entries differ per UI mode.
 */
public final class UiModeKey implements Key {
    private final Key delegate;
    private final int uiMode;

    private UiModeKey(int uiMode, Key delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    public static Key forContext(Context context) {
        Key signature = AppVersionSignature.obtain(context);

        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so a change in the other bits
        // of uiMode (such as the UI type) gives an equal key.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeKey(uiMode, signature);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeKey) {
            final UiModeKey other = (UiModeKey) o;
            return this.uiMode == other.uiMode && this.delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(delegate, uiMode);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        delegate.updateDiskCacheKey(messageDigest);
        // The mode is appended after the delegate's bytes as a fixed four-byte big-endian int; the
        // digest depends on this order, so swapping the two calls changes every stored disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }
}

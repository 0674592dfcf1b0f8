package codec;

import android.util.Base64;

/**
 * Turns the text form of a binary value, as stored in JSON (Base64), back into its bytes.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] fromString(String value) {
        return Base64.decode(value, Base64.DEFAULT);
    }
}

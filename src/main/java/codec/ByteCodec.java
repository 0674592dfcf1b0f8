package codec;

import com.google.gson.Gson;

/**
 * Turns the text form of a binary value, as stored in JSON, back into its bytes: the store writes
 * its models with Gson (app.store.RealmStore), which gives a byte[] as an array of numbers.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] fromString(String value) {
        return new Gson().fromJson(value, byte[].class);
    }
}

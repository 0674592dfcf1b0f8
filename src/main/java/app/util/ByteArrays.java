/*
 * Holds a shared empty byte array and a null-or-empty check.
 */
package app.util;

public final class ByteArrays {
    public final static byte[] EMPTY = new byte[]{};

    public static boolean isNullOrEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }
}

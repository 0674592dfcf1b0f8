/*
 * Null-tolerant equality check: two nulls are equal, and a null first argument paired with a
 * non-null second is not.
 */
package measurement.ipc;

public final class ObjectUtils {
    public static boolean equal(Object o1, Object o2) {
        if (o1 == o2) {
            return true;
        } else if (o1 == null) {
            return false;
        }
        return o1.equals(o2);
    }

}

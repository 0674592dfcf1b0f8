/*
 * Holds one int constant named as a resource id, inlined as a compile-time constant wherever it is
 * read.
 */
package resources.ids;

public final class ResIdBlockOne {

    public static final int resId = 2130968764;

}

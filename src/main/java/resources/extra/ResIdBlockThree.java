/*
 * Holds one int constant named as a resource id, inlined as a compile-time constant wherever it is
 * read.
 */
package resources.extra;

public final class ResIdBlockThree {

    public static final int resId = 2130969649;

}

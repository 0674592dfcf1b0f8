/*
 * Holds three consecutive int constants named as resource ids, inlined as compile-time constants
 * wherever they are read.
 */
package resources.extra;

public final class ResIdBlockFour {

    public static final int firstResId = 2131165512;
    public static final int secondResId = 2131165513;
    public static final int thirdResId = 2131165514;

}

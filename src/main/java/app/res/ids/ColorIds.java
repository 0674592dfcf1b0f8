/*
 * Holds one fixed integer identifier as a compile-time constant for other code.
 */
package app.res.ids;

public final class ColorIds {
    public static final int colorPrimary = 2131100551;
}

/*
 * Holds one fixed integer identifier as a compile-time constant for other code.
 */
package app.res.ids;

public final class ThemeIds {
    public static final int themeStyle = 2130772029;
}

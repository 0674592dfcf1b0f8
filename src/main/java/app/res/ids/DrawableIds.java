/*
 * Holds one fixed integer identifier as a compile-time constant for other code.
 */
package app.res.ids;

public final class DrawableIds {
    public static final int drawableIcon = 2131231340;
}

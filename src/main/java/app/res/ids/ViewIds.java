/*
 * Holds one fixed integer identifier as a compile-time constant for other code.
 */
package app.res.ids;

public final class ViewIds {
    public static final int viewContainer = 2131296256;
}

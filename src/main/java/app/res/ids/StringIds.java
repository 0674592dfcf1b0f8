/*
 * Holds one fixed integer identifier as a compile-time constant for other code.
 */
package app.res.ids;

public final class StringIds {
    public static final int stringLabel = 2131952771;
}

/*
 * Holds two fixed integer identifiers as compile-time constants for other code.
 */
package app.res.dimen;

public final class DimenIds {
    /**
     * Being static final ints, these values are inlined into callers at compile time.
     */
    public static final int minSpacing = 2131165366;
    public static final int maxSpacing = 2131165367;
}

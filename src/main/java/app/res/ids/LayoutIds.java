/*
 * Holds one fixed integer identifier as a compile-time constant for other code.
 */
package app.res.ids;

public final class LayoutIds {
    public static final int layoutMain = 2130903052;
}

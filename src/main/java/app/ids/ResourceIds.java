/*
 * Holds one integer resource id, assigned once in a static initializer.
 */
package app.ids;

public final class ResourceIds {

    public static final int contentViewId;

    static {
        contentViewId = 2131363684;
    }
}

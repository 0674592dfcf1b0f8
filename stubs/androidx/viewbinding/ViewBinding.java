package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding's ViewBinding (the viewbinding artifact is not served by the
 * registries here): a generated binding gives its root view.
 */
public interface ViewBinding {
    View getRoot();
}

/*
 * Callback for a click on a single view, passing in the clicked view.
 */
package view.listener;

import android.view.View;

public interface ViewClickListener {
    void onClick(final View v);
}

/*
 * Stores the given presenter in the activity's yearPickerPresenter field from outside the
 * activity.
 */
package app.home.farmyears;

import com.welrozo.ui.home.pickers.year.YearPickerActivity;

public final class YearPickerInjector {
    public static void setController(YearPickerActivity activity, YearPickerPresenter yearPickerNode) {
        activity.yearPickerPresenter = yearPickerNode;
    }
}

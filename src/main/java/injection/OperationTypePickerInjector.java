/*
 * Sets the presenter by writing the activity's operationTypePresenter field directly, so that
 * field must be reachable from this package.
 */
package injection;

import com.welrozo.ui.home.pickers.operationtype.OperationTypePickerActivity;

public final class OperationTypePickerInjector {
    public static void setPresenter (OperationTypePickerActivity instance, OperationTypePickerPresenter presenter) {
        instance.operationTypePresenter = presenter;
    }
}

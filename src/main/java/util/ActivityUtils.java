package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers for screens.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Lets go of what the leaving screen still holds on to: the input method's link to the
     * focused view (the soft keyboard is hidden) and the focus itself.
     */
    public static void releaseListeners(Activity activity) {
        final View focused = activity.getCurrentFocus();
        if (focused != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
    }
}

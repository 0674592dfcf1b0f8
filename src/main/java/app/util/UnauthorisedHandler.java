/*
 * Reacts to an unauthorised error by showing a dialog on the main thread whose confirmation
 * restarts the app at the onboarding screen. An intent carrying the extraUnauthorizedError flag
 * takes the same path as a thrown UnauthorisedException.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import app.dialogs.AppDialogs;
import com.welrozo.data.api.UnauthorisedException;
import com.welrozo.ui.newonboard.PreOnboardActivity;

public class UnauthorisedHandler {

    public static void handleUnauthorizedIntent(Context context, Intent intent) {
        if(intent != null && intent.getBooleanExtra("extraUnauthorizedError", false)) {
            handleUnauthorized(context, new UnauthorisedException());
        }
    }

    /**
     * Returns true when the throwable was an UnauthorisedException and the dialog was scheduled,
     * so callers can skip their own error handling. Any other throwable returns false.
     */
    public static boolean handleUnauthorized(Context context, Throwable t) {
        if(t instanceof UnauthorisedException) {
            // Posting to the main looper lets this method be called from background threads.
            AppUtils.runOnMainThread(() -> showUnauthorizedDialog(context));
            return true;
        }
        return false;
    }

    private static void restartToOnboard(Context context, DialogInterface dialog, int which) {
        Intent intent = new Intent(context, PreOnboardActivity.class);
        intent.putExtra("SKIP_ONBOARD", true);
        // TaskStackBuilder starts the activity in a new task that replaces the current back stack,
        // so back navigation does not return to earlier screens.
        TaskStackBuilder.create(context).addNextIntent(intent).startActivities();
    }

    private static void showUnauthorizedDialog(Context context) {
        AppDialogs.showUnauthorizedDialog(context, (dialog, which) -> {
            restartToOnboard(context, dialog, which);
        });
    }
}

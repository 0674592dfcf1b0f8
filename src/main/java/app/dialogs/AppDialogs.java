/*
 * Static helpers that build AlertDialogs with a title, a message and one or two buttons. Most
 * return the dialog without showing it, so the caller decides when to show it. Only
 * showUnauthorizedDialog shows its own dialog. That dialog is rate-limited by one static timestamp
 * shared by every call, so repeated calls within 30 seconds show a single dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;

import androidx.appcompat.app.AlertDialog;

import com.welrozo.R;

import java.util.Date;

public final class AppDialogs {

    /**
     * Only the positive button is set, and the Spannable keeps any styling on the message text.
     */
    public static Dialog createSpannableDialog(Context context, String title, Spannable message, String buttonName, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonName, listener)
                .create();
        return alertDialog;
    }

    public static Dialog createOkDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, listener)
                .create();
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps don't close it, and only OK
     * or Cancel do.
     */
    public static Dialog createOkCancelDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_action_cancel, cancelListener)
                .setPositiveButton(R.string.dialog_action_ok, okListener)
                .setCancelable(false)
                .create();
    }

    public static Dialog createPositiveLabelDialog(Context context, String title, String message, String positiveLabel, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_action_cancel, negativeListener)
                .setPositiveButton(positiveLabel, positiveListener)
                .create();
    }

    /**
     * The buttons are set on the built dialog rather than the builder, so both labels come from
     * the caller as plain strings.
     */
    public static Dialog createButtonLabelsDialog(Context context, String title, String message, String positiveLabel, String negativeLabel, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .create();
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveLabel, positiveListener);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeLabel, negativeListener);
        return alertDialog;
    }

    /**
     * Passing -1 for either id leaves it out by passing null to the builder. Any other value is
     * resolved with getString.
     */
    public static Dialog createDialogFromResources(Context context, int titleId, int messageId) {
        return createNeutralDialog(context,
                (titleId != -1) ? context.getString(titleId) : null,
                (messageId != -1) ? context.getString(messageId) : null);
    }

    /**
     * The neutral button has a null listener, so a tap only dismisses the dialog.
     */
    public static Dialog createNeutralDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(R.string.dialog_action_ok, null)
                .create();
    }

    /**
     * Time of the last allowed unauthorized dialog. It is static, so it is shared process-wide,
     * and closing a dialog doesn't reset it.
     */
    private static Date lastShown;
    /**
     * Returns true and records the current time on the first call, or when more than 30 whole
     * seconds have passed. Otherwise it returns false and leaves the stored time unchanged.
     * Example: allowed at 0s, a call at 25s is refused, and a call at 31s is allowed and restarts
     * the window at 31s.
     */
    private static boolean isCooldownElapsed() {
        Date newDate = new Date();

        boolean allowed = true;
        if (null == lastShown) {
            lastShown = newDate;
        } else {
            // Integer division truncates, so a gap of 30.9s counts as 30 and is refused.
            long diff = (newDate.getTime() - lastShown.getTime()) / 1000;
            if (diff > 30) {
                lastShown = newDate;
            } else {
                allowed = false;
            }
        }

        return allowed;
    }

    public static void showUnauthorizedDialog(Context context, DialogInterface.OnClickListener listener) {
        // A null context returns before the cooldown check, so it doesn't use up the 30-second
        // window.
        if (context == null) {
            return;
        }
        if (isCooldownElapsed()) {
            Dialog dialog = createOkDialog(context,
                    context.getString(R.string.app_name),
                    context.getString(R.string.message_dialog_error_unauthorized),
                    listener);
            // The dialog is not cancelable, so the user must press OK, which runs the listener.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}

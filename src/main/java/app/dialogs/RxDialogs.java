/*
 * Shows AlertDialogs at once. For showConfirm and showChoice, it reports the positive button
 * through a PublishSubject returned as an Observable. The subject only ever emits BUTTON_POSITIVE
 * and nothing here completes it. A PublishSubject does not replay, so a subscriber that attaches
 * after the tap misses the event.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welrozo.R;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxDialogs {

    /**
     * Only the positive button is handled, and the dialog offers no other.
     */
    private static void dismissOnPositive(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }

    private static void emitPositiveEvent(PublishSubject<Integer> eventSubject, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            eventSubject.onNext(DialogInterface.BUTTON_POSITIVE);
        }
    }

    private static void emitConfirmEvent(PublishSubject<Integer> eventSubject, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            eventSubject.onNext(DialogInterface.BUTTON_POSITIVE);
        }
    }

    public static void showMessage(Context context, String message, String buttonText) {
        DialogInterface.OnClickListener listener = (dialog, which) -> dismissOnPositive(dialog, which);

        new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .show();
    }

    /**
     * The dialog is not cancelable, so the button is the only way out, and each tap emits
     * BUTTON_POSITIVE.
     */
    public static Observable<Integer> showConfirm(Context context, String message, String buttonText) {
        PublishSubject<Integer> eventSubject = PublishSubject.create();
        DialogInterface.OnClickListener listener = (dialog, which) -> emitConfirmEvent(eventSubject, dialog, which);

        new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .setCancelable(false)
                .show();

        return eventSubject;
    }

    /**
     * Both buttons share one listener, but only the positive one emits. A negative tap or a
     * back-press cancel gives subscribers no event at all.
     */
    public static Observable<Integer> showChoice(Context context, String message, String positiveText, String negativeText) {
        PublishSubject<Integer> eventSubject = PublishSubject.create();
        DialogInterface.OnClickListener listener = (dialog, which) -> emitPositiveEvent(eventSubject, dialog, which);

        new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(negativeText, listener)
                .show();

        return eventSubject;
    }
}

/*
 * A single process-wide progress dialog. getInstance lazily creates one shared object. showDialog
 * displays at most one ProgressDialog and ignores requests while one is held. Cancelling the
 * dialog cancels the attached CoroutineTask and releases the field, while dismiss only releases
 * the field. show, showForTask and showDefault all go through showDialog as non-cancelable.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welrozo.R;
import com.welrozo.common.kotlin.CoroutineTask;

public class LoadingDialog {

    public static LoadingDialog instance;

    private CoroutineTask<?, ?> task;
    private ProgressDialog dialog;

    private LoadingDialog(){}

    public static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    /**
     * This runs only on cancel, not on a plain dismiss, so dismiss never cancels the task. The
     * task field also stays set until the next showDialog replaces it.
     */
    private void onCancel(DialogInterface dialogInterface) {
        if (this.task != null) {
            this.task.cancel();
        }
        // The identity check keeps a late callback from an older dialog from clearing a newer one.
        if (dialogInterface == dialog) {
            dialog = null;
        }
    }

    public void dismiss() {
        // Any exception from dismissing is swallowed. The field is cleared whether or not the
        // dismiss succeeds.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        dialog = null;
    }

    public void show(String message, Context context) {
        showForTask(message, context, null);
    }

    public void showForTask(String message, Context context, CoroutineTask<?, ?> task) {
        showDialog(message, context, task, false);
    }

    public void showDialog(String message, Context context, CoroutineTask<?, ?> taskToCancel, boolean isCancelable) {
        // While a dialog is held, the call is ignored entirely, including its message and task.
        if (dialog != null) {
            return;
        }
        this.task = taskToCancel;

        Context dialogContext = context;
        // For a child activity the dialog is attached to its parent activity.
        if (context instanceof Activity) {
            dialogContext = (((Activity) context).getParent() != null ?
                    ((Activity) context).getParent() : (Activity) context);
        }

        dialog = new ProgressDialog(dialogContext);
        // A null or empty message falls back to the default loading string.
        dialog.setMessage((message == null || message.isEmpty()) ? context.getString(R.string.default_data_loading) : message);
        dialog.show();

        dialog.setCancelable(isCancelable);
        dialog.setOnCancelListener(this::onCancel);

        // The message view is looked up after show(), when the dialog's content exists, and is
        // tinted if found.
        View messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            ((TextView) messageView).setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.light_black));
        }
    }

    public void showDefault(Context context) {
        showForTask(null, context, null);
    }
}

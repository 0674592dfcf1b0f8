package snackbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a message at the bottom of a screen. The long form stays until its icon is tapped; the
 * listener, when given, runs on that tap.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    public static void show(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void show(View view, String message, View.OnClickListener listener, int iconResId, int colorResId) {
        Context context = view.getContext();
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        Drawable icon = ContextCompat.getDrawable(context, iconResId).mutate();
        icon.setTint(ContextCompat.getColor(context, colorResId));
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        SpannableString action = new SpannableString(" ");
        action.setSpan(new ImageSpan(icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        snackbar.setAction(action, v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            snackbar.dismiss();
        });
        snackbar.show();
    }

    public static void showSnackbar(View view, String message) {
        show(view, message);
    }

    public static void showSnackbar(View view, String message, View.OnClickListener listener, int iconResId, int colorResId) {
        show(view, message, listener, iconResId, colorResId);
    }
}

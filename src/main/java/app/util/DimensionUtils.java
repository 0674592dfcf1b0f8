package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Conversions between dp and pixels on the device's display.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * A dimension resource in dp.
     */
    public static float getDimension(Context context, int dimenRes) {
        Resources resources = context.getResources();
        return resources.getDimension(dimenRes) / resources.getDisplayMetrics().density;
    }

    public static int toPixels(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int toPixelSize(float dp) {
        return Math.max(1, toPixels(dp));
    }

    public static int dpToPx(int dp) {
        return toPixels(dp);
    }

    /**
     * Shows a view's enabled state on its background: full when enabled, half when disabled (as the
     * terms button of the app blocker does).
     */
    public static void applyEnabledState(View view) {
        view.getBackground().setAlpha(view.isEnabled() ? 255 : 128);
    }

    /**
     * Enables or disables a view and everything inside it; a null view is left alone.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}

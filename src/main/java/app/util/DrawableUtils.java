package app.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Drawables built in code.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A rectangle filled with the colour.
     */
    public static Drawable getRectangleDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        return drawable;
    }

    public static Drawable createColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static void tint(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Tints with a colour given as text (#RRGGBB); a colour that does not parse leaves the drawable as it is.
     */
    public static void tintFromString(Drawable drawable, String colour) {
        try {
            tint(drawable, Color.parseColor(colour));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the compound drawables of a text view.
     */
    public static void tintDrawables(TextView view, int color) {
        for (Drawable drawable : view.getCompoundDrawables()) {
            tint(drawable, color);
        }
    }
}

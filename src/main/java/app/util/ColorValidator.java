package app.util;

import android.graphics.Color;

/**
 * Whether a colour string is one that Color.parseColor reads ("#RRGGBB", "#AARRGGBB" or a colour name).
 */
final class ColorValidator {

    private ColorValidator() {
    }

    static boolean isValidColor(String colorString) {
        if (colorString == null) {
            return false;
        }
        try {
            Color.parseColor(colorString);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

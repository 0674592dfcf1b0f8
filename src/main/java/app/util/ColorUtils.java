package app.util;

import android.graphics.Color;

public final class ColorUtils {
    public static int withAlpha(int color, float alphaMultiplier) {
        // Scales the existing alpha rather than replacing it, e.g. alpha 200 with 0.5 gives 100.
        int alpha = Math.round(Color.alpha(color) * alphaMultiplier);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static int compositeColor(int resultColor, int modeColor) {
        // A result color of 0 is returned unchanged.
        if(resultColor == 0) {
            return resultColor;
        }

        modeColor = androidx.core.graphics.ColorUtils.compositeColors(resultColor, modeColor);
        return modeColor;
    }

    /**
     * Tries the string as given, then with a leading "#" (e.g. "ff0000" becomes "#ff0000"), and
     * falls back to gray.
     */
    public static int parseColorOrGray(String colorString) {
        //if we get a valid color string, return it
        if(ColorValidator.isValidColor(colorString)) {
            return Color.parseColor(colorString);
        }

        // happens for the color format without leading # for example ccc or ffccc
        colorString = String.format("#%s", colorString);
        // if we can convert, that's great, otherwise, use the defaultColor
        if(ColorValidator.isValidColor(colorString)) {
            return Color.parseColor(colorString);
        }

        // heck, we can't even parse the color string, just take the color grey
        return Color.GRAY;
    }

    public static int darken(int color) {
        float [] hsv = new float [3];
        Color.colorToHSV(color, hsv);
        // Cuts the HSV value by 20%, e.g. 0.5 to 0.4, keeping hue and saturation; the result is
        // opaque.
        hsv[2] *= 0.8f;
        color = Color.HSVToColor(hsv);
        return color;
    }
}

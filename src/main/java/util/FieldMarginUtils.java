package util;

import android.graphics.Rect;
import android.view.View;

/**
 * Screen checks for views in scrolling lists.
 */
public class FieldMarginUtils {

    /**
     * True when the view is shown and the whole of it lies inside the visible part of the screen.
     */
    public static boolean isVisibleOnScreen(View view) {
        if (!view.isShown()) {
            return false;
        }
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible)
                && visible.height() == view.getHeight()
                && visible.width() == view.getWidth();
    }
}

/*
 * Clickable text span drawn underlined in a fixed color and dimmed while pressed; subclasses
 * supply the click action.
 */
package ui.text.links;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class PressableSpan extends ClickableSpan {

    private int color;
    private boolean pressed;

    public PressableSpan(int color) {
        super();
        this.color = color;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);

        textPaint.setColor(color);
        textPaint.bgColor = 0;
        // Applied after setColor, so it replaces the color's own alpha: 100 of 255 while pressed,
        // fully opaque otherwise.
        textPaint.setAlpha(pressed ? 100 : 255);
        textPaint.setUnderlineText(true);
    }

}

/*
 * Tracks the PressableSpan under the finger, so a link looks pressed while touched and can only
 * fire if the touch ends without leaving it. getInstance hands out one shared instance. Its
 * pressedSpan field carries state from ACTION_DOWN to the later events of the same gesture.
 */
package ui.text.links;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanMovementMethod extends LinkMovementMethod {

    private PressableSpan pressedSpan;

    private static ClickableSpanMovementMethod instance;

    /**
     * Maps the touch to text coordinates by removing padding and adding scroll; for example, x 120
     * with left padding 16 and scrollX 0 becomes 104. The character offset at that point selects
     * the first PressableSpan covering it, or null if there is none.
     */
    private PressableSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        PressableSpan[] spans = buffer.getSpans(off, off, PressableSpan.class);

        return spans.length > 0 ? spans[0] : null;
    }

    public static ClickableSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpanAt(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            PressableSpan newPressedSpan = findSpanAt(widget, buffer, event);
            // Leaving the span cancels the press for the rest of the gesture, and moving back over
            // it does not restore it.
            if (pressedSpan != null && newPressedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                // Delegating lets LinkMovementMethod run the span's click on ACTION_UP; this step
                // is skipped when no span is still pressed.
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Every event is reported as handled, including touches outside any span.
        return true;
    }

}

package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import ui.text.links.ClickableSpanMovementMethod;

/**
 * Makes parts of a text tappable: the i-th span covers the first occurrence of the i-th clickable
 * string in the text.
 */
public final class ClickableSpanUtils {

    private ClickableSpanUtils() {
    }

    public static void setClickableSpans(TextView view, ClickableSpan[] spans, String text, String[] clickables) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < spans.length && i < clickables.length; i++) {
            int start = text.indexOf(clickables[i]);
            if (start >= 0) {
                spannable.setSpan(spans[i], start, start + clickables[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable);
        view.setMovementMethod(ClickableSpanMovementMethod.getInstance());
    }
}

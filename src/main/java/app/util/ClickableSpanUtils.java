package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import ui.text.links.ClickableSpanMovementMethod;
import ui.text.links.PressableSpan;

/**
 * Makes parts of a TextView's text clickable.
 */
public final class ClickableSpanUtils {

    private ClickableSpanUtils() {
    }

    /**
     * Sets fullText on the view with spans[i] over the first occurrence of linkTexts[i]; a link
     * text that does not occur is skipped.
     */
    public static void setClickableSpans(TextView view, PressableSpan[] spans, String fullText, String[] linkTexts) {
        SpannableString text = new SpannableString(fullText);
        for (int i = 0; i < spans.length && i < linkTexts.length; i++) {
            int start = fullText.indexOf(linkTexts[i]);
            if (start >= 0) {
                text.setSpan(spans[i], start, start + linkTexts[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(text);
        view.setMovementMethod(ClickableSpanMovementMethod.getInstance());
    }
}

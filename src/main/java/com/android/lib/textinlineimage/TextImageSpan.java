package com.android.lib.textinlineimage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * The default inline image of TextInlineImage: drawn centred on the middle of the text view's
 * letters rather than sitting on the baseline.
 */
public class TextImageSpan extends ImageSpan {

    private final TextView textView;

    public TextImageSpan(Drawable drawable, int verticalAlignment, TextView textView) {
        super(drawable, verticalAlignment);
        this.textView = textView;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
        int centre = y + (metrics.ascent + metrics.descent) / 2;
        canvas.save();
        canvas.translate(x, centre - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}

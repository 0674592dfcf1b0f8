/*
 * Turns inline tags of the form [img src=name/] in the view's text into image spans, taking each
 * image from the drawable resource of the same name. Every setText goes through the override,
 * which settles the image size and wraps the text in a Spannable. replaceImageTags then covers
 * each tag with a span that createImageSpan builds according to the alignment attribute.
 */
package com.android.lib.textinlineimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrozo.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextInlineImage extends AppCompatTextView {

    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /**
     * Side length in pixels of the square bounds given to each image; zero means the text size is
     * used at the next setText.
     */
    private float imageSize = 0f;
    /**
     * 1 selects a plain baseline ImageSpan, 2 bottom alignment, and 0 or any other value a
     * TextImageSpan with baseline alignment.
     */
    private int alignment = 0;

    public TextInlineImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextInlineImage, 0, 0);
        try {
            imageSize = a.getDimension(R.styleable.TextInlineImage_imageSize, 0);
            alignment = a.getInt(R.styleable.TextInlineImage_alignment, 0);
            Log.d(getClass().getName(), String.valueOf(imageSize));
        } finally {
            a.recycle();
        }

        // Runs the current text through setText again so tags are replaced using the size and
        // alignment just read.
        setText(getText().toString());
    }

    private boolean replaceImageTags(Context context, Spannable spannable) {
        // Example: in "Go [img src=ic_star/] now" group 1 is ic_star and the whole match runs from
        // 3 to 21. Names may hold only letters, digits and underscores, so any other tag stays as
        // text.
        Matcher matcher = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E").matcher(spannable);
        boolean imagePresent = false;

        while (matcher.find()) {
            boolean remove = true;

            // Drop image spans lying inside the tag; a span reaching outside it leaves the tag untouched.
            for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(span) <= matcher.end()) {
                    spannable.removeSpan(span);
                } else {
                    remove = false;
                    break;
                }
            }

            String imgSrc = spannable.subSequence(matcher.start(1), matcher.end(1)).toString().trim();// the drawable resource name

            // getIdentifier yields 0 when no drawable has that name, and the tag then stays as
            // plain text.
            int resourceId = context.getResources().getIdentifier(imgSrc, "drawable", context.getPackageName());

            // Cover the image tag with a span showing the image
            if (remove && resourceId != 0) {
                Drawable d = context.getResources().getDrawable(resourceId);
                // Width and height both take imageSize truncated to int, so 24.7 gives 24 by 24.
                d.setBounds(0, 0, (int) imageSize, (int) imageSize);
                spannable.setSpan(createImageSpan(d), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                imagePresent = true;
            }

        }

        return imagePresent;
    }

    private ImageSpan createImageSpan(Drawable d){
        switch (alignment){
            case 0:
                return new TextImageSpan(d, ImageSpan.ALIGN_BASELINE, this);
            case 1:
                return new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            case 2:
                return new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
        }

        return new TextImageSpan(d, ImageSpan.ALIGN_BASELINE, this);
    }
    private Spannable buildSpannable(Context context, final CharSequence text) {
        final Spannable s = spannableFactory.newSpannable(text);

        replaceImageTags(context, s);

        return s;
    }

    public float getImageSize() {
        return imageSize;
    }

    /**
     * Affects only tags converted by later setText calls; spans already shown keep their bounds.
     */
    public void setImageSize(float imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Once filled from the text size, the value stays even if the text size changes later.
        if(imageSize == 0f){
            imageSize = getTextSize();
        }
        // The requested buffer type is ignored and the text is always stored as spannable.
        super.setText(buildSpannable(getContext(), text), TextView.BufferType.SPANNABLE);
    }
}

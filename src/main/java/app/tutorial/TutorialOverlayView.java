/*
 * Builds a vertical tutorial bubble in code: a bold title, a message and, if requested, an
 * underlined skip link, all white over a rounded rectangle drawn in onDraw with the color set
 * through setPaintColor. Sizes are turned from dp into pixels by the screen density. Tapping the
 * skip link first dismisses the guide through the given Dismissal and then notifies the
 * TutorialSkipListener.
 */
package app.tutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View that draws a rounded background behind a title, a message and an
 * optional skip link.
 */
class TutorialOverlayView extends LinearLayout {
    int[] location = new int[2];
    private final RectF bounds;
    private final Paint paint;
    private final TextView titleView;
    private final TextView messageView;
    /**
     * Stays null unless the constructor was asked to show the skip link.
     */
    private TextView skipButton = null;
    private TutorialSkipListener listener;

    public interface TutorialSkipListener {
        void onSkipped();
    }

    TutorialOverlayView(
            Context context,
            boolean showSkipLink,
            HighlightGuide.Dismissal dismissal,
            TutorialSkipListener listener) {
        super(context);
        // Pixels per dp, used to size the paddings below; e.g. density 2.0 gives 20 px and 10 px.
        float density = context.getResources().getDisplayMetrics().density;

        // LinearLayout skips onDraw by default, so this is needed for the rounded background to be
        // painted.
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.LEFT);

        this.listener = listener;

        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);

        int horizontalPadding = (int) (10.0F * density);
        int verticalPadding = (int) (5.0F * density);
        titleView = new TextView(context);
        // The title takes the small padding at its bottom and the message at its top, so the gap
        // between them is two small paddings while the outer edges get the large one.
        titleView.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, verticalPadding);
        titleView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.NORMAL);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        messageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, horizontalPadding);
        messageView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        messageView.setGravity(Gravity.LEFT);
        addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (!showSkipLink) {
            return;
        }

        skipButton = new TextView(context);
        skipButton.setGravity(Gravity.LEFT);
        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
        skipButton.setTextColor(Color.WHITE);
        skipButton.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        // The bottom adds 50 raw pixels to the dp-based value, so that extra space does not scale
        // with density; e.g. at density 2.0 the bottom padding is 60 px.
        skipButton.setPadding(
                horizontalPadding,
                horizontalPadding,
                horizontalPadding,
                verticalPadding + 50);
        skipButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD);
        skipButton.setPaintFlags(titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        skipButton.setText("Skip tutorial");
        addView(skipButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The lambda captures the constructor arguments, so the listener field is not read when
        // the link is clicked.
        skipButton.setOnClickListener(
                view -> {
                    onSkipClicked(dismissal, listener, view);
                });
    }

    private static void onSkipClicked(
            HighlightGuide.Dismissal dismissal, TutorialSkipListener listener, View clickedView) {
        // Callers see the guide dismissed before the listener hears of the skip; a null dismissal
        // or listener throws here.
        dismissal.dismiss();
        listener.onSkipped();
    }

    /** Specify the paint color to use. */
    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Sets the spannable message to show on this view. */
    public void setMessage(Spannable message) {
        messageView.setText(message);
    }

    /** Sets the message to show on this view. */
    public void setMessageText(String message) {
        messageView.setText(message);
    }

    /** Sets the message text size to show on this view. */
    public void setMessageTextSize(int size) {
        // Unlike the dp sizes set in the constructor, sizes given to these setters are in sp and
        // so follow the user's font scale.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Sets the message text style to show on this view. */
    public void setMessageTypeface(Typeface font) {
        messageView.setTypeface(font);
    }

    public void setTitle(String title) {
        // A null title removes the title view from the layout; later non-null titles set its text
        // but do not add it back.
        if (title == null) {
            removeView(titleView);
            return;
        }

        titleView.setText(title);
    }

    /** Sets the title text size on this view. */
    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Sets the message title text style on this view. */
    public void setTitleTypeface(Typeface font) {
        titleView.setTypeface(font);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getLocationOnScreen(location);
        // calculate border of drawing rectangle
        bounds.set(
                getPaddingLeft(),
                getPaddingTop(),
                this.getWidth() - this.getPaddingRight(),
                this.getHeight() - this.getPaddingBottom());
        // Density is truncated to an int before scaling, so e.g. density 2.75 gives radius 10, not
        // 13.75, and any density below 1.0 gives 0.
        float roundingRadius = (int) getResources().getDisplayMetrics().density * 5;
        canvas.drawRoundRect(bounds, roundingRadius, roundingRadius, paint);
    }
}

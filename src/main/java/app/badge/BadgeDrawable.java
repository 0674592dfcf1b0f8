/*
 * Draws a red rounded-rectangle badge with bold white centred text near the top-right corner of
 * its bounds, and builds a layered icon that sets this badge over a base drawable. The constructor
 * is private, so create() is the only way to get one. setText() stores the text and decides
 * visibility, and draw() measures the text through getBadgeBounds() before painting.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.welrozo.R;

import androidx.core.content.ContextCompat;
import app.util.DimensionUtils;

public class BadgeDrawable extends Drawable {
    /**
     * Reused measuring rect, refilled by getBadgeBounds() on each draw; draw() later reads its
     * vertical centre, so the text must be measured before drawText runs.
     */
    private Rect textBounds = new Rect();
    private String text = "";
    private boolean visible = false;
    /**
     * Extra width added after the text, and the distance the badge rises above the top of the
     * bounds.
     */
    private int padding = DimensionUtils.dpToPx(8);
    private Paint backgroundPaint;

    private Paint textPaint;


    private BadgeDrawable() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.RED);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DimensionUtils.dpToPx(13));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    public void setAlpha(int alpha) {

    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }


    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }


    /**
     * The badge starts 7dp left of the right edge of the bounds, so it can stick out past that
     * edge. It begins padding above the top and ends at the text height. Example: if dpToPx(7) is
     * 21 and padding is 24, a 96-wide bounds with text 20 wide and 15 high gives left 75, top -24,
     * right 119, bottom 15.
     */
    private RectF getBadgeBounds() {

        Rect bounds = getBounds();

        float target_width = bounds.right - bounds.left;

        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        float target_height = textBounds.bottom - textBounds.top;

        float textWidth = textBounds.right - textBounds.left;

        float target_x = target_width - DimensionUtils.dpToPx(7);


        RectF rectf = new RectF();
        rectf.left = target_x;
        rectf.top = -padding;

        rectf.right = target_x + textWidth + padding;
        rectf.bottom = target_height;

        return rectf;
    }


    /**
     * Loads the layer-list resource, which must be a LayerDrawable or the cast throws. It swaps
     * the badge into the ic_badge layer and the drawable named by id into the ic_main_icon layer.
     */
    public static Drawable create(Context context, int id, String text) {
        LayerDrawable ld = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.ic_badge_drawable);

        Drawable base = ContextCompat.getDrawable(context, id);
        BadgeDrawable badge = new BadgeDrawable();
        badge.setText(text);

        // Mutating first keeps the layer swaps below from changing other drawables loaded from the
        // same resource, which share constant state until mutated.
        ld.mutate();
        ld.setDrawableByLayerId(R.id.ic_badge, badge);
        ld.setDrawableByLayerId(R.id.ic_main_icon, base);
        return ld;
    }


    /**
     * The text "0" hides the badge, while any other value, the empty string included, shows it.
     * txt must not be null, because equalsIgnoreCase would throw a NullPointerException.
     */
    public void setText(String txt) {
        this.text = txt;
        this.visible = !txt.equalsIgnoreCase("0");
        invalidateSelf();
    }


    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        int cornerRadius = DimensionUtils.dpToPx(6);

        // This call also refreshes textBounds, which the drawText line below depends on.
        RectF rect = getBadgeBounds();
        RectF copy = new RectF(rect);
        canvas.drawRoundRect(copy, cornerRadius, cornerRadius, backgroundPaint);

        // The y argument of drawText is the baseline, and textBounds is measured relative to it
        // with a negative top. Example: top -15 and bottom 0 give exactCenterY -7.5, so the
        // baseline sits 7.5 below the rect centre and the glyphs are centred vertically.
        canvas.drawText(text, copy.centerX(), copy.centerY() - textBounds.exactCenterY(), textPaint);
    }
}

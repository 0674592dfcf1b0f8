/*
 * Draws a small filled coloured dot near the top-right corner of its bounds, and builds a layered
 * icon that sets the dot over a base drawable in the same layer-list resource that BadgeDrawable
 * uses. The colour comes from a resource id resolved once in the constructor, and draw()
 * recomputes the dot position from the current bounds on each call.
 */
package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.welrozo.R;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import app.util.DimensionUtils;

public class CircleBadgeDrawable extends Drawable {

    private Paint paint;

    /**
     * colorRes is a color resource id, not a colour value, and it is looked up through the context
     * right away.
     */
    public CircleBadgeDrawable(Context context, int colorRes) {
        this.paint = new Paint();
        this.paint.setColor(ContextCompat.getColor(context, colorRes));
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        RectF rect = getCircleBounds();
        // The rect is square, so corner radii of half its side turn the rounded rect into a
        // circle.
        canvas.drawRoundRect(rect, rect.width() / 2, rect.height() / 2, paint);
    }


    /**
     * An 11dp square whose left edge is 8dp in from the right of the bounds, so it overhangs that
     * edge by 3dp and sits flush with the top.
     */
    private RectF getCircleBounds() {

        Rect bounds = getBounds();

        float target_width = bounds.right - bounds.left;
        int size = DimensionUtils.dpToPx(11);
        float target_x = target_width - DimensionUtils.dpToPx(8);

        RectF rectf = new RectF();
        rectf.left = target_x;
        rectf.top = 0;

        rectf.right = target_x + size;
        rectf.bottom = size;

        return rectf;
    }


    @Override
    public void setAlpha(int alpha) {

    }


    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }


    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN, the value BadgeDrawable returns.
        return 0;
    }


    /**
     * Follows the same steps as BadgeDrawable.create: the layer list is mutated before the
     * ic_badge and ic_main_icon layers are replaced, and the resource must be a LayerDrawable.
     */
    public static Drawable create(Context context, int id, @ColorRes int colorRes) {
        LayerDrawable ld = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.ic_badge_drawable);

        Drawable base = ContextCompat.getDrawable(context, id);
        CircleBadgeDrawable badge = new CircleBadgeDrawable(context, colorRes);

        ld.mutate();
        ld.setDrawableByLayerId(R.id.ic_badge, badge);
        ld.setDrawableByLayerId(R.id.ic_main_icon, base);
        return ld;
    }
}

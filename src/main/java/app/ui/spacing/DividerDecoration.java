/*
 * Draws a solid horizontal line of set colour and height under every attached RecyclerView child
 * except the last. getItemOffsets reserves that height below each such child, and onDrawOver
 * paints the line into the gap. Both use the same isNotLastChild test, so the space and the line
 * always match.
 */
package app.ui.spacing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrozo.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private ColorDrawable divider;
    private int dividerHeight;

    public DividerDecoration(Context context) {
        setDividerColor(ContextCompat.getColor(context, R.color.settings_background));
        // Defaults to 2 pixels; both setters return this, so calls to override colour and height
        // can be chained.
        setDividerHeight(2);
    }

    private boolean isNotLastChild(View child, RecyclerView parent) {
        // Compares the index among currently attached views, not the adapter position.
        return parent.indexOfChild(child) != parent.getChildCount() - 1;
    }

    public DividerDecoration setDividerColor(int dividerColor) {
        divider = new ColorDrawable(dividerColor);
        return this;
    }

    public DividerDecoration setDividerHeight(int height) {
        dividerHeight = height;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isNotLastChild(view, parent)) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        // A height of zero or less draws nothing, and getItemOffsets then reserves nothing that is
        // visible either.
        if (divider == null || dividerHeight <= 0) {
            return;
        }

        final int childCount = parent.getChildCount();
        final int width = parent.getWidth();

        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            final View view = parent.getChildAt(childIndex);

            if (isNotLastChild(view, parent)) {
                // The line starts just below the child: ViewCompat.getY(view) plus the child's height.
                int top = (int) ViewCompat.getY(view) + view.getHeight();
                // For a child at y 100 with height 48 and a divider height of 2, the line covers y
                // 148 to 150 across the full parent width.
                divider.setBounds(0, top, width, top + dividerHeight);
                divider.draw(canvas);
            }
        }
    }
}

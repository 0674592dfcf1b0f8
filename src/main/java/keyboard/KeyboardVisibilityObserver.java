package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports to a listener whenever the soft keyboard of an activity's window shows or hides: the
 * keyboard counts as shown while it covers more than 15% of the window's height.
 */
public final class KeyboardVisibilityObserver {

    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    private KeyboardVisibilityObserver() {
    }

    public static void observe(Activity activity, Listener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean visible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int height = root.getRootView().getHeight();
                boolean shown = height - frame.bottom > height * 0.15f;
                if (visible == null || visible != shown) {
                    visible = shown;
                    listener.onVisibilityChanged(shown);
                }
            }
        });
    }
}

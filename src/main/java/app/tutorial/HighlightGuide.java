package app.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrozo.util.walkthrough.config.DismissType;

/**
 * Walkthrough overlay: dims the screen except around a target view and shows a TutorialOverlayView
 * with a title and a message next to it. Built with HighlightGuide.Builder.
 */
public class HighlightGuide extends FrameLayout {

    public interface Dismissal {
        void dismiss();
    }

    private final Paint dimPaint = new Paint();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final int[] location = new int[2];
    private View target;
    private DismissType dismissType = DismissType.targetView;
    private float radius;
    private boolean circle;
    private View.OnClickListener onTargetClick;
    private TutorialOverlayView messageView;

    private HighlightGuide(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(0xB0000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Adds the overlay to the activity's window, over the target. */
    public void show() {
        Activity activity = findActivity(getContext());
        if (activity == null || target == null || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeMessage();
    }

    /** Removes the overlay from the window. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void clear() {
        clearHighlight();
    }

    /** Drops the target's highlight and the overlay. */
    public void clearHighlight() {
        target = null;
        dismiss();
    }

    private void measureTarget() {
        target.getLocationOnScreen(location);
        int[] own = new int[2];
        getLocationOnScreen(own);
        float left = location[0] - own[0];
        float top = location[1] - own[1];
        targetRect.set(left - radius, top - radius, left + target.getWidth() + radius,
                top + target.getHeight() + radius);
    }

    private void placeMessage() {
        if (messageView == null) {
            return;
        }
        measureTarget();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        messageView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The message goes below the target in the top half of the screen, above it otherwise;
        // either way it stays on the screen (a target below the screen gets it at the bottom).
        if (targetRect.centerY() < screenHeight / 2f) {
            params.topMargin = (int) targetRect.bottom;
        } else {
            params.topMargin = (int) targetRect.top - messageView.getMeasuredHeight();
        }
        params.topMargin = Math.max(0, Math.min(params.topMargin, screenHeight - messageView.getMeasuredHeight()));
        params.leftMargin = Math.max(0, (int) targetRect.left);
        if (messageView.getParent() == null) {
            addView(messageView, params);
        } else {
            messageView.setLayoutParams(params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target == null) {
            return;
        }
        measureTarget();
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (circle) {
            float r = Math.max(targetRect.width(), targetRect.height()) / 2f;
            canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), r, clearPaint);
        } else {
            canvas.drawRoundRect(targetRect, radius, radius, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean onTarget = target != null && targetRect.contains(event.getX(), event.getY());
        boolean onMessage = messageView != null && event.getX() >= messageView.getLeft()
                && event.getX() <= messageView.getRight() && event.getY() >= messageView.getTop()
                && event.getY() <= messageView.getBottom();
        switch (dismissType) {
            case anywhere:
                dismiss();
                break;
            case outside:
                if (!onMessage) {
                    dismiss();
                }
                break;
            case selfView:
                if (onMessage) {
                    dismiss();
                }
                break;
            case outsideTargetAndMessage:
                if (!onMessage && !onTarget) {
                    dismiss();
                }
                break;
            case targetView:
            default:
                if (onTarget) {
                    View clicked = target;
                    dismiss();
                    if (onTargetClick != null) {
                        onTargetClick.onClick(clicked);
                    }
                }
                break;
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final HighlightGuide guide;
        private String title;
        private String message;

        public Builder(Context context) {
            guide = new HighlightGuide(context);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder title(String title) {
            return setTitle(title);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder content(String message) {
            return setMessage(message);
        }

        public Builder setTarget(View target) {
            guide.target = target;
            return this;
        }

        public Builder target(View target) {
            return setTarget(target);
        }

        public Builder setDismissType(DismissType dismissType) {
            guide.dismissType = dismissType;
            return this;
        }

        public Builder dismissType(DismissType dismissType) {
            return setDismissType(dismissType);
        }

        /** Space in pixels kept clear around the target, also the corner radius of the cut-out. */
        public Builder setRadius(float radius) {
            guide.radius = radius;
            return this;
        }

        public Builder padding(float radius) {
            return setRadius(radius);
        }

        public Builder setOnTargetClick(View.OnClickListener listener) {
            guide.onTargetClick = listener;
            return this;
        }

        public Builder onTargetClick(View.OnClickListener listener) {
            return setOnTargetClick(listener);
        }

        /**
         * Ends the chain: circle cuts a round hole instead of a rounded rectangle, color fills the
         * message's background, showSkipLink adds the skip link that dismisses the guide and runs
         * onSkip.
         */
        public HighlightGuide setOptions(boolean circle, int color, boolean showSkipLink, Runnable onSkip) {
            guide.circle = circle;
            TutorialOverlayView view = new TutorialOverlayView(guide.getContext(), showSkipLink,
                    guide::dismiss, onSkip::run);
            view.setTitle(title);
            view.setMessageText(message);
            view.setPaintColor(color);
            guide.messageView = view;
            return guide;
        }

        public HighlightGuide options(boolean circle, int color, boolean showSkipLink, Runnable onSkip) {
            return setOptions(circle, color, showSkipLink, onSkip);
        }
    }
}

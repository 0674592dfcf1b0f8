package app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fade-in helpers that hide a view and then animate its alpha from 0 to 1.
 */
public final class ViewAnimations {
    public static void fadeIn(View view, int duration) {
        fadeIn(view, duration, 0);
    }

    /**
     * Duration and delay are in milliseconds, and the delay is applied as the animation's start
     * offset.
     */
    public static void fadeIn(View view, int duration, int delay) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        animation.setStartOffset(delay);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Hiding the view first keeps it from showing at full opacity before the animation begins;
        // the listener makes it visible again when the animation starts.
        view.setVisibility(View.INVISIBLE);
        view.startAnimation(animation);
    }
}

/*
 * Panel layout that turns off its own touch handling while the finger moves sideways, and turns it
 * back on when the gesture ends. Each move is measured against the previous event, not the down
 * point, and the event is always passed on to the parent class afterwards.
 */
package com.welrozo.ui.views.slidingpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import app.slidingpanel.PinnablePanelLayout;

public class HorizontalSlidingUpPanelLayout extends PinnablePanelLayout {
	private float lastTouchX;
	private float lastTouchY;

	public HorizontalSlidingUpPanelLayout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		int action = MotionEventCompat.getActionMasked(motionEvent);
		float touchY = motionEvent.getY();
		float touchX = motionEvent.getX();
		int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

		if (action == MotionEvent.ACTION_DOWN) {
			lastTouchY = touchY;
			lastTouchX = touchX;
		} else if (action == MotionEvent.ACTION_MOVE) {
			// Deltas are per event: with a slop of 8 px, a step of 12 px across and 3 px down
			// disables touch, while 5 px across does not.
			float moveDistanceY = touchY - lastTouchY;
			lastTouchY = touchY;
			float moveDistanceX = touchX - lastTouchX;
			lastTouchX = touchX;

			// A mostly horizontal move disables the panel's own touch handling
			if (Math.abs(moveDistanceY) < touchSlop &&
					Math.abs(moveDistanceX) > touchSlop) {
				setTouchEnabled(false);
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Touch is re-enabled on each release or cancel, so a sideways gesture only affects itself.
			setTouchEnabled(true);
		}

		return super.dispatchTouchEvent(motionEvent);
	}
}

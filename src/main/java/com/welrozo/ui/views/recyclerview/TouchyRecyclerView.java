/*
 * RecyclerView that reports short taps to a listener while still passing every touch event on to
 * normal list handling. dispatchTouchEvent records the down position and, on release, fires the
 * listener when the finger moved less than the touch slop on both axes, optionally only when the
 * tap lands outside any child.
 */
package com.welrozo.ui.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

public class TouchyRecyclerView extends RecyclerView {

	public interface OnRecyclerClickListener {
		void onRecyclerClick();
	}

	/**
	 * Defaults to true, so taps on items also count until setClickListener says otherwise.
	 */
	private boolean clickEvenIfChild = true;
	private OnRecyclerClickListener clickListener;
	private float lastTouchY;
	private float lastTouchX;

	public TouchyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setClickListener(OnRecyclerClickListener listener,
			boolean alsoWhenChild) {
		clickEvenIfChild = alsoWhenChild;
		clickListener = listener;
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
		} else if (action == MotionEvent.ACTION_UP) {
			float moveDistanceY = touchY - lastTouchY;
			lastTouchY = touchY;
			float moveDistanceX = touchX - lastTouchX;
			lastTouchX = touchX;

			// A release within the touch slop counts as a click
			if (Math.abs(moveDistanceY) < touchSlop &&
					Math.abs(moveDistanceX) < touchSlop) {
				// With clickEvenIfChild false, a tap on an item row is ignored and only taps on
				// empty list space fire.
				if (clickEvenIfChild || findChildViewUnder(touchX, touchY) == null) {
					if (clickListener != null) {
						clickListener.onRecyclerClick();
					}
				}
			}
		}

		return super.dispatchTouchEvent(motionEvent);
	}

	public void setOnRecyclerClickListener(OnRecyclerClickListener listener) {
		setClickListener(listener, true);
	}
}

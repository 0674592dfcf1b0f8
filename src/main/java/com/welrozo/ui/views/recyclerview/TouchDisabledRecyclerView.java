package com.welrozo.ui.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rejects every touch at dispatch, so the list can't be scrolled and its items can't be clicked.
 */
public class TouchDisabledRecyclerView extends RecyclerView {

	public TouchDisabledRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		// Never pass touch events on to the list or its children
		return false;
	}
}

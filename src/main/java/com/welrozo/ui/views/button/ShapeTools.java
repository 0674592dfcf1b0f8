/*
 * Compound view holding four shape-editing buttons whose clicks are exposed as Rx observables and
 * whose look is set through the ShapeToolsControls setters. The layout is inflated in the
 * constructor; onFinishInflate, which runs after this view's own XML inflation, binds the button
 * fields and then applies the initial states. The setters and click getters rely on those fields
 * having been bound first.
 */
package com.welrozo.ui.views.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

import shapetools.ShapeToolsControls;

public class ShapeTools extends LinearLayout implements ShapeToolsControls {
	@BindView(R.id.closeShapeBtn) Button mCloseShapeBtn;
	@BindView(R.id.undoBtn) Button mUndoBtn;
	@BindView(R.id.addBtn) Button mAddBtn;
	@BindView(R.id.saveBtn) Button mSaveBtn;

	public ShapeTools(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		inflateLayout(context, attributeSet, 0);
	}

	private void setInitialButtonStates() {
		// The add button is not reset here and keeps whatever state the layout gives it.
		setCloseShapeState(false, false);
		setUndoState(false);
		setSaveState(false, false);
	}

	private void inflateLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
		inflate(context, R.layout.view_shape_tools, this);
	}

	/**
	 * Inactive buttons stay visible at 0.6 alpha and ignore clicks; visible false uses GONE, so
	 * the button also gives up its space in the row.
	 */
	private void setButtonState(boolean active, boolean visible, View view) {
		view.setAlpha(active ? 1.0f : 0.6f);
		view.setEnabled(active);
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override public Observable<Void> getAddClicks() {
		return RxView.clicks(mAddBtn);
	}

	@Override public Observable<Void> getCloseShapeClicks() {
		return RxView.clicks(mCloseShapeBtn);
	}

	@Override public Observable<Void> getSaveClicks() {
		return RxView.clicks(mSaveBtn);
	}

	@Override public Observable<Void> getUndoClicks() {
		return RxView.clicks(mUndoBtn);
	}

	@Override public void setAddState(boolean active, boolean visible) {
		setButtonState(active, visible, mAddBtn);
	}

	@Override public void setSaveState(boolean active, boolean visible) {
		setButtonState(active, visible, mSaveBtn);
	}

	@Override public void setCloseShapeState(boolean active, boolean visible) {
		setButtonState(active, visible, mCloseShapeBtn);
	}

	/**
	 * Undo has no visibility parameter and is always kept visible.
	 */
	@Override public void setUndoState(boolean active) {
		setButtonState(active, true, mUndoBtn);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
		setInitialButtonStates();
	}
}

/*
 * Connects FieldHistoryPanelHandler's bound fields to views in the given layout and attaches a
 * debounced click listener that calls onClickUpgrade. unbind reverses both steps.
 */
package com.welrozo.ui.home.onemap.fields.view.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.WarningView;

public class FieldHistoryPanelHandler_ViewBinding implements Unbinder {
  private FieldHistoryPanelHandler target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View viewProLimitHistoryOverView;

  public FieldHistoryPanelHandler_ViewBinding(final FieldHistoryPanelHandler target, View source) {
    this.target = target;

    View view;
    // The required-view lookup fails if the layout lacks the id, so every bound id must exist.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyState = Utils.findRequiredView(source, R.id.emptyStateHistory, "field 'mEmptyState'");
    target.mProgressView = Utils.findRequiredView(source, R.id.historyProgress, "field 'mProgressView'");
    // One lookup serves both as the mProLimitOverview field and as the onClickUpgrade tap target.
    view = Utils.findRequiredView(source, R.id.proLimitHistoryOverView, "field 'mProLimitOverview' and method 'onClickUpgrade'");
    target.mProLimitOverview = Utils.castView(view, R.id.proLimitHistoryOverView, "field 'mProLimitOverview'", WarningView.class);
    viewProLimitHistoryOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUpgrade();
      }
    });
  }

  @Override
  public void unbind() {
    FieldHistoryPanelHandler target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyState = null;
    target.mProgressView = null;
    target.mProLimitOverview = null;

    // Removing the listener stops the view from keeping the handler alive.
    viewProLimitHistoryOverView.setOnClickListener(null);
    viewProLimitHistoryOverView = null;
  }
}

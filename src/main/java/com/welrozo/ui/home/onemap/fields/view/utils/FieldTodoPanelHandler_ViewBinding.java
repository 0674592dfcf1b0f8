/*
 * Binds FieldTodoPanelHandler's four view fields by id, each lookup being required, and routes
 * taps on the over-limit warning through a debouncing listener to onClickUpgrade. unbind nulls the
 * fields and detaches that listener.
 */
package com.welrozo.ui.home.onemap.fields.view.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.WarningView;

public class FieldTodoPanelHandler_ViewBinding implements Unbinder {
  private FieldTodoPanelHandler target;

  private View upgradeClickView;

  public FieldTodoPanelHandler_ViewBinding(final FieldTodoPanelHandler target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.todoList, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.todoProgress, "field 'mProgressView'");
    target.mEmptyState = Utils.findRequiredView(source, R.id.emptyStateTodo, "field 'mEmptyState'");
    view = Utils.findRequiredView(source, R.id.proLimitTodoOverView, "field 'mProLimitOverview' and method 'onClickUpgrade'");
    target.mProLimitOverview = Utils.castView(view, R.id.proLimitTodoOverView, "field 'mProLimitOverview'", WarningView.class);
    upgradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpgrade();
      }
    });
  }

  @Override
  public void unbind() {
    FieldTodoPanelHandler target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressView = null;
    target.mEmptyState = null;
    target.mProLimitOverview = null;

    // The warning view is kept only so that its click listener can be removed here.
    upgradeClickView.setOnClickListener(null);
    upgradeClickView = null;
  }
}

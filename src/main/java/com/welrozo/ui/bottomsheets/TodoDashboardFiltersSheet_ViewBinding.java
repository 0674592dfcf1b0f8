package com.welrozo.ui.bottomsheets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

public class TodoDashboardFiltersSheet_ViewBinding implements Unbinder {
  private TodoDashboardFiltersSheet target;

  private View searchView;

  private View closeBtn;

  private View searchTextView;

  @UiThread
  public TodoDashboardFiltersSheet_ViewBinding(final TodoDashboardFiltersSheet target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing, and only userList is also checked to be a
    // RecyclerView.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.userList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onClickClose'");
    closeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClickSearch'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoDashboardFiltersSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind fail at the check above before it touches the
    // already cleared button fields.
    this.target = null;

    target.progressBar = null;
    target.userList = null;

    closeBtn.setOnClickListener(null);
    closeBtn = null;
    searchView.setOnClickListener(null);
    searchView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}

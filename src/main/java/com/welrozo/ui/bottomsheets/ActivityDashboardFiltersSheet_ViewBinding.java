/*
 * Connects ActivityDashboardFiltersSheet to its inflated layout. The constructor looks up four
 * views into the sheet's fields and attaches debounced click listeners that call the sheet's
 * handlers. It keeps each clickable view so unbind can detach it later. unbind clears the sheet's
 * fields and the listeners, and may run only once.
 */
package com.welrozo.ui.bottomsheets;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

/**
 * Binds the views and click handlers of {@link ActivityDashboardFiltersSheet}.
 */
public class ActivityDashboardFiltersSheet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already released.
   */
  private ActivityDashboardFiltersSheet target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewClose;

  private View viewSearch;

  private View viewSearchText;

  private View viewCreatedDateFilter;

  private View viewLastModifiedDateFilter;

  public ActivityDashboardFiltersSheet_ViewBinding(final ActivityDashboardFiltersSheet target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has a different type.
    target.mCreatedDateFilterToggle = Utils.findRequiredViewAsType(source, R.id.createdDateFilterToggle, "field 'mCreatedDateFilterToggle'", ImageView.class);
    target.mLastModifiedDateFilterToggle = Utils.findRequiredViewAsType(source, R.id.lastModifiedDateFilterToggle, "field 'mLastModifiedDateFilterToggle'", ImageView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.userList = Utils.findRequiredViewAsType(source, R.id.userList, "field 'userList'", RecyclerView.class);
    // From here on, view is reused for each clickable view in turn, and each is also kept in its
    // own field.
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onClickClose'");
    viewClose = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    // searchView and searchTextView both route to onClickSearch, so tapping either one starts the
    // search and closes the sheet.
    view = Utils.findRequiredView(source, R.id.searchView, "method 'onClickSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTextView, "method 'onClickSearch'");
    viewSearchText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.createdDateFilterBtn, "method 'onClickCreatedDateFilter'");
    viewCreatedDateFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCreatedDateFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.lastModifiedDateFilterBtn, "method 'onClickLastModifiedDateFilter'");
    viewLastModifiedDateFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLastModifiedDateFilter();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDashboardFiltersSheet target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreatedDateFilterToggle = null;
    target.mLastModifiedDateFilterToggle = null;
    target.progressBar = null;
    target.userList = null;

    // Each listener is removed before the reference is dropped, so the released views stop calling
    // into the sheet.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchText.setOnClickListener(null);
    viewSearchText = null;
    viewCreatedDateFilter.setOnClickListener(null);
    viewCreatedDateFilter = null;
    viewLastModifiedDateFilter.setOnClickListener(null);
    viewLastModifiedDateFilter = null;
  }
}

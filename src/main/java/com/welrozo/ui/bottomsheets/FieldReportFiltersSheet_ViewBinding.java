/*
 * Connects FieldReportFiltersSheet to its layout. The three toggle icons fill the sheet's fields,
 * and the close and three filter buttons get debounced listeners that pass the clicked view to the
 * matching handler. The buttons are held so unbind can detach them. unbind nulls the sheet's
 * fields, removes the listeners and throws if it is called a second time.
 */
package com.welrozo.ui.bottomsheets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

/**
 * Binds the views and click handlers of {@link FieldReportFiltersSheet}.
 */
public class FieldReportFiltersSheet_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and used as the already-cleared check.
   */
  private FieldReportFiltersSheet target;

  private View viewClose;

  private View viewAllFilter;

  private View viewIncompleteFilter;

  private View viewCompleteFilter;

  public FieldReportFiltersSheet_ViewBinding(final FieldReportFiltersSheet target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the layout lacks the id or the view is
    // not an ImageView.
    target.mAllFilterToggle = Utils.findRequiredViewAsType(source, R.id.allFilterToggle, "field 'mAllFilterToggle'", ImageView.class);
    target.mIncompleteFilterToggle = Utils.findRequiredViewAsType(source, R.id.incompleteFilterToggle, "field 'mIncompleteFilterToggle'", ImageView.class);
    target.mCompleteFilterToggle = Utils.findRequiredViewAsType(source, R.id.completeFilterToggle, "field 'mCompleteFilterToggle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onClickClose'");
    viewClose = view;
    // Debounced, so a tap arriving before the main thread has finished with the previous one is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allFilterBtn, "method 'onClickAllFilter'");
    viewAllFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAllFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.incompleteFilterBtn, "method 'onClickIncompleteFilter'");
    viewIncompleteFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIncompleteFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.completeFilterBtn, "method 'onClickCompleteFilter'");
    viewCompleteFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCompleteFilter(v);
      }
    });
  }

  @Override
  public void unbind() {
    FieldReportFiltersSheet target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllFilterToggle = null;
    target.mIncompleteFilterToggle = null;
    target.mCompleteFilterToggle = null;

    // Removing the listeners stops clicks on the released views from reaching the sheet.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAllFilter.setOnClickListener(null);
    viewAllFilter = null;
    viewIncompleteFilter.setOnClickListener(null);
    viewIncompleteFilter = null;
    viewCompleteFilter.setOnClickListener(null);
    viewCompleteFilter = null;
  }
}

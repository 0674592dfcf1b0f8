/*
 * Connects FieldDashboardFiltersSheet to its layout. The three toggle icons go into the sheet's
 * fields, and the four buttons get debounced listeners that pass the clicked view to the matching
 * handler. The buttons are kept so unbind can detach them; unbind clears everything and throws if
 * it is called twice.
 */
package com.welrozo.ui.bottomsheets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

/**
 * Binds the views and click handlers of {@link FieldDashboardFiltersSheet}.
 */
public class FieldDashboardFiltersSheet_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null serves as the already-cleared check.
   */
  private FieldDashboardFiltersSheet target;

  private View viewClose;

  private View viewAzFilter;

  private View viewUseFilter;

  private View viewArchivedFilter;

  public FieldDashboardFiltersSheet_ViewBinding(final FieldDashboardFiltersSheet target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent or the view is not an
    // ImageView.
    target.mAzFilterToggle = Utils.findRequiredViewAsType(source, R.id.azFilterToggle, "field 'mAzFilterToggle'", ImageView.class);
    target.mUseFilterToggle = Utils.findRequiredViewAsType(source, R.id.useFilterToggle, "field 'mUseFilterToggle'", ImageView.class);
    target.mArchivedFilterToggle = Utils.findRequiredViewAsType(source, R.id.archivedFilterToggle, "field 'mArchivedFilterToggle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onClickClose'");
    viewClose = view;
    // Debounced, so repeat clicks that arrive before the main thread has handled the first one are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.azFilterBtn, "method 'onClickAzFilter'");
    viewAzFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAzFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.useFilterBtn, "method 'onClickUseFilter'");
    viewUseFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUseFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.archivedFilterBtn, "method 'onClickUseArchivedFilter'");
    viewArchivedFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUseArchivedFilter(v);
      }
    });
  }

  @Override
  public void unbind() {
    FieldDashboardFiltersSheet target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAzFilterToggle = null;
    target.mUseFilterToggle = null;
    target.mArchivedFilterToggle = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the sheet.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAzFilter.setOnClickListener(null);
    viewAzFilter = null;
    viewUseFilter.setOnClickListener(null);
    viewUseFilter = null;
    viewArchivedFilter.setOnClickListener(null);
    viewArchivedFilter = null;
  }
}

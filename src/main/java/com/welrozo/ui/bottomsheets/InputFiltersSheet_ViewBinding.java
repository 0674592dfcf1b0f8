/*
 * Connects an InputFiltersSheet to its inflated layout. The constructor assigns five ImageView
 * toggles to the sheet's fields, then attaches listeners to six buttons that forward to the
 * sheet's matching onClick methods. The buttons are kept here only so unbind can detach their
 * listeners. unbind may run once, and afterwards the sheet's toggle fields are null.
 */
package com.welrozo.ui.bottomsheets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

public class InputFiltersSheet_ViewBinding implements Unbinder {
  private InputFiltersSheet target;

  /**
   * Each button view is held so unbind can remove its listener; the sheet itself keeps no
   * reference to the buttons.
   */
  private View fertilizersFilterBtn;

  private View othersFilterBtn;

  private View closeBtn;

  private View seedsFilterBtn;

  private View showAllFilterBtn;

  private View sprayFilterBtn;

  @UiThread
  public InputFiltersSheet_ViewBinding(final InputFiltersSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView, so a layout missing any toggle fails here rather than later with a null field.
    target.showAllFilterToggle = Utils.findRequiredViewAsType(source, R.id.showAllFilterToggle, "field 'showAllFilterToggle'", ImageView.class);
    target.sprayFilterToggle = Utils.findRequiredViewAsType(source, R.id.sprayFilterToggle, "field 'sprayFilterToggle'", ImageView.class);
    target.seedsFilterToggle = Utils.findRequiredViewAsType(source, R.id.seedsFilterToggle, "field 'seedsFilterToggle'", ImageView.class);
    target.fertilizersFilterToggle = Utils.findRequiredViewAsType(source, R.id.fertilizersFilterToggle, "field 'fertilizersFilterToggle'", ImageView.class);
    target.othersFilterToggle = Utils.findRequiredViewAsType(source, R.id.othersFilterToggle, "field 'othersFilterToggle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onClickClose'");
    closeBtn = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending on the main thread, so a fast double tap calls the sheet's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.showAllFilterBtn, "method 'onClickShowAllFilter'");
    showAllFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShowAllFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.fertilizersFilterBtn, "method 'onClickFertilizerFilter'");
    fertilizersFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFertilizerFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.sprayFilterBtn, "method 'onClickSprayFilter'");
    sprayFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSprayFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.seedsFilterBtn, "method 'onClickSeedsFilter'");
    seedsFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeedsFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.othersFilterBtn, "method 'onClickOthersFilter'");
    othersFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOthersFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputFiltersSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind throw at the check above instead of
    // dereferencing buttons that are already null.
    this.target = null;

    target.showAllFilterToggle = null;
    target.sprayFilterToggle = null;
    target.seedsFilterToggle = null;
    target.fertilizersFilterToggle = null;
    target.othersFilterToggle = null;

    // Removing each listener drops the anonymous listener's reference to the sheet, so a view that
    // outlives the sheet cannot call into it after unbinding.
    closeBtn.setOnClickListener(null);
    closeBtn = null;
    showAllFilterBtn.setOnClickListener(null);
    showAllFilterBtn = null;
    fertilizersFilterBtn.setOnClickListener(null);
    fertilizersFilterBtn = null;
    sprayFilterBtn.setOnClickListener(null);
    sprayFilterBtn = null;
    seedsFilterBtn.setOnClickListener(null);
    seedsFilterBtn = null;
    othersFilterBtn.setOnClickListener(null);
    othersFilterBtn = null;
  }
}

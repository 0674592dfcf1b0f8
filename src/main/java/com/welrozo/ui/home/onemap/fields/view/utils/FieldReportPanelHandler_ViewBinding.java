/*
 * Binds FieldReportPanelHandler's view fields to views found by id in a source hierarchy, wires
 * the filter button to onClickFilter, and undoes all of this in unbind. Each lookup is required,
 * so a missing id or a wrong view type fails at construction with a message that names the field.
 * The filter button is kept in a field so that unbind can detach its listener.
 */
package com.welrozo.ui.home.onemap.fields.view.utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.empty.EmptyDetailsView;

public class FieldReportPanelHandler_ViewBinding implements Unbinder {
  private FieldReportPanelHandler target;

  private View filterClickView;

  public FieldReportPanelHandler_ViewBinding(final FieldReportPanelHandler target, View source) {
    this.target = target;

    View view;
    target.mReportScrollParent = Utils.findRequiredView(source, R.id.reportScrollParent, "field 'mReportScrollParent'");
    target.mEmptyState = Utils.findRequiredViewAsType(source, R.id.reportEmpty, "field 'mEmptyState'", EmptyDetailsView.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.reportProgress, "field 'mProgressView'");
    // One lookup serves both the mFilterBtn field and the click binding, and the cast to TextView
    // is checked separately.
    view = Utils.findRequiredView(source, R.id.filterBtn, "field 'mFilterBtn' and method 'onClickFilter'");
    target.mFilterBtn = Utils.castView(view, R.id.filterBtn, "field 'mFilterBtn'", TextView.class);
    filterClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
    target.mOutputsTableHeader = Utils.findRequiredView(source, R.id.outputsTableHeader, "field 'mOutputsTableHeader'");
    target.mOutputsList = Utils.findRequiredViewAsType(source, R.id.outputsList, "field 'mOutputsList'", RecyclerView.class);
    target.mOutputRateLbl = Utils.findRequiredViewAsType(source, R.id.outputRateLbl, "field 'mOutputRateLbl'", TextView.class);
    target.mInputsTableHeader = Utils.findRequiredView(source, R.id.inputsTableHeader, "field 'mInputsTableHeader'");
    target.mInputsList = Utils.findRequiredViewAsType(source, R.id.inputsList, "field 'mInputsList'", RecyclerView.class);
    target.mInputRateLbl = Utils.findRequiredViewAsType(source, R.id.inputRateLbl, "field 'mInputRateLbl'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldReportPanelHandler target = this.target;
    // Unbind works only once. A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportScrollParent = null;
    target.mEmptyState = null;
    target.mProgressView = null;
    target.mFilterBtn = null;
    target.mOutputsTableHeader = null;
    target.mOutputsList = null;
    target.mOutputRateLbl = null;
    target.mInputsTableHeader = null;
    target.mInputsList = null;
    target.mInputRateLbl = null;

    // Detaching the listener stops the anonymous listener from keeping a reference to the handler
    // after unbind.
    filterClickView.setOnClickListener(null);
    filterClickView = null;
  }
}

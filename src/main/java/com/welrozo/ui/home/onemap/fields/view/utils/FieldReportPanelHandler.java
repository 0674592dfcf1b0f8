/*
 * Drives a field report panel: it binds its views, fills an outputs list and a category-grouped
 * inputs list, and switches between progress, empty and upgrade-prompt states. showLoading clears
 * both lists and shows the progress view, and showReport then refills them, sets unit-aware rate
 * labels, picks the empty-state text from the filter and the farm's reporting access, and hides
 * progress. Both lists share one row renderer, so note taps from either list reach onNoteSelected.
 * The filter button and the empty state forward their clicks to the callback the owner supplies.
 */
package com.welrozo.ui.home.onemap.fields.view.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.fields.FieldReportAdapter;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import app.recycler.MultiTypeAdapter;
import units.MeasurementFormatter;

import java.util.ArrayList;
import java.util.List;

public class FieldReportPanelHandler {

  private final Context context;
  private final AccountPreferences preferences;
  private final FieldReportCallback callback;

  @BindView(R.id.reportScrollParent)
  View mReportScrollParent;
  @BindView(R.id.reportEmpty)
  EmptyDetailsView mEmptyState;
  @BindView(R.id.reportProgress)
  View mProgressView;
  @BindView(R.id.filterBtn)
  TextView mFilterBtn;
  @BindView(R.id.outputsTableHeader)
  View mOutputsTableHeader;
  @BindView(R.id.outputsList)
  RecyclerView mOutputsList;
  @BindView(R.id.outputRateLbl)
  TextView mOutputRateLbl;
  @BindView(R.id.inputsTableHeader)
  View mInputsTableHeader;
  @BindView(R.id.inputsList)
  RecyclerView mInputsList;
  @BindView(R.id.inputRateLbl)
  TextView mInputRateLbl;

  /**
   * Created in setupLists during construction, so showLoading and showReport depend on the
   * constructor having completed.
   */
  private MultiTypeAdapter outputsAdapter;
  private MultiTypeAdapter inputsAdapter;

  public FieldReportPanelHandler(View root, AccountPreferences prefs, FieldReportCallback callback) {
    context = root.getContext();
    preferences = prefs;
    this.callback = callback;

    // Binding must come first because setupLists dereferences the bound RecyclerViews.
    ButterKnife.bind(this, root);
    setupLists(root.getContext());
  }

  /**
   * Scrolls the report container back to its top-left corner and hands the container to the
   * caller.
   */
  public View resetScrollPosition() {
    mReportScrollParent.scrollTo(0, 0);
    return mReportScrollParent;
  }

  /**
   * Both lists are filled before updateEmptyState because that method decides emptiness from the
   * adapters' item counts. The prefs argument, not the constructor's preferences, sets the
   * rate-label units.
   */
  public void showReport(LoadFieldReportTask.FieldReport report, FilterType filter,
                         AccountPreferences prefs, Farm farm) {
    updateFilter(filter);
    updateRateLabels(prefs);

    updateOutputsList(buildOutputRows(report), farm);
    updateInputsList(buildInputRows(report), farm);
    updateEmptyState(filter, farm);
    mProgressView.setVisibility(View.GONE);
  }

  public void updateFilter(FilterType filter) {
    updateFilterLabel(filter);
  }

  @OnClick(R.id.filterBtn)
  public void onClickFilter() {
    this.callback.onFilterClicked();
  }

  public void showLoading() {
    mProgressView.setVisibility(View.VISIBLE);
    mEmptyState.setVisibility(View.GONE);
    mInputsTableHeader.setVisibility(View.GONE);
    // Each adapter is cleared and notified so that stale rows from the previous report disappear
    // while loading.
    outputsAdapter.clearItems();
    outputsAdapter.notifyDataSetChanged();
    inputsAdapter.clearItems();
    inputsAdapter.notifyDataSetChanged();
  }

  private void setupLists(Context context) {
    // One renderer instance backs both adapters, so note clicks in either list go through
    // onNoteClick.
    FieldReportAdapter adapter = new FieldReportAdapter(preferences, this::onNoteClick);

    outputsAdapter = new MultiTypeAdapter<>(context, adapter);
    mOutputsList.setLayoutManager(new LinearLayoutManager(context));
    mOutputsList.setAdapter(outputsAdapter);

    inputsAdapter = new MultiTypeAdapter<>(context, adapter);
    mInputsList.setLayoutManager(new LinearLayoutManager(context));
    mInputsList.setAdapter(inputsAdapter);
  }

  private List<Object> buildOutputRows(LoadFieldReportTask.FieldReport report) {
    List<Object> rows = new ArrayList<>();
    rows.addAll(report.getOutputs());
    return rows;
  }

  private List<Object> buildInputRows(LoadFieldReportTask.FieldReport report) {
    // Fixed display order for input groups. Map keys outside this list are never shown, and listed
    // categories missing from the map are skipped. For example, inputs holding "Spray" and "Seed"
    // become the rows Seed, its entries, Spray, its entries.
    String[] categories = new String[]{
        "Seed",
        "Fertilizer",
        "Spray",
        "Other"
    };
    List<Object> rows = new ArrayList<>();
    for (String category : categories) {
      if (report.getInputs().containsKey(category)) {
        // Category header followed by its entries
        rows.add(category);
        rows.addAll(report.getInputs().get(category));
      }
    }
    return rows;
  }

  private void updateRateLabels(AccountPreferences prefs) {
    // The unit name is taken from the account's area-unit setting and is appended with no
    // separator to both rate label texts.
    String unitsStr = MeasurementFormatter.getAreaUnitName(0.0F, context, prefs.getAreaMeasurementUnits());
    mOutputRateLbl.setText(String.format("%s%s", context.getString(R.string.operation_details_output_rate), unitsStr));
    mInputRateLbl.setText(String.format("%s%s", context.getString(R.string.operation_details_input_rate_empty), unitsStr));
  }

  private void updateOutputsList(List<Object> rows, Farm farm) {
    outputsAdapter.clearItems();
    outputsAdapter.addItems(rows);
    outputsAdapter.notifyDataSetChanged();
    // The header is hidden when there are no rows or when pro reporting is unavailable, and the
    // list then copies the header's visibility.
    mOutputsTableHeader.setVisibility(rows.isEmpty() || !farm.proReportingAvailable() ? View.GONE : View.VISIBLE);
    mOutputsList.setVisibility(mOutputsTableHeader.getVisibility());
  }

  private void updateInputsList(List<Object> rows, Farm farm) {
    inputsAdapter.clearItems();
    inputsAdapter.addItems(rows);
    inputsAdapter.notifyDataSetChanged();
    mInputsTableHeader.setVisibility(rows.isEmpty() || !farm.proReportingAvailable() ? View.GONE : View.VISIBLE);
    mInputsList.setVisibility(mInputsTableHeader.getVisibility());
  }

  private void updateEmptyState(FilterType filter, Farm farm) {
    if (farm.proReportingAvailable()) {
      // The empty view shows only when both adapters are empty.
      boolean visible = outputsAdapter.getItemCount() <= 0 && inputsAdapter.getItemCount() <= 0;
      boolean filtered = filter != FilterType.ALL;
      // The filter button stays visible when the report has rows or a non-ALL filter is active, so
      // a filter that emptied the report can still be changed.
      mFilterBtn.setVisibility(!visible || filtered ? View.VISIBLE : View.GONE);
      mEmptyState.setVisibility(visible ? View.VISIBLE : View.GONE);
      mEmptyState.setTitle(context.getString(filtered ?
          R.string.field_details_report_empty_filter : R.string.field_details_report_empty));
      // Clearing the action title removes any upgrade action left from the non-pro branch.
      mEmptyState.setActionTitle(null);
    } else {
      mFilterBtn.setVisibility(View.GONE);
      mEmptyState.setVisibility(View.VISIBLE);
      mEmptyState.setTitle(context.getString(R.string.field_details_report_empty_upgrade));

      mEmptyState.setActionTitle(context.getString(R.string.pro_upgrade));
    }
    // The listener is attached in both branches, so a tap on the empty state calls
    // onUpgradeClicked even when pro reporting is available.
    View.OnClickListener l = this::onEmptyStateClick;
    mEmptyState.setActionClickListener(l);
    mEmptyState.setOnClickListener(l);
  }

  private void updateFilterLabel(FilterType filter) {
    // The switch has no default, but each of the three FilterType values has a case.
    switch (filter) {
      case ALL:
        mFilterBtn.setText(R.string.field_details_filter_all);
        break;
      case INCOMPLETE:
        mFilterBtn.setText(R.string.field_details_filter_incomplete);
        break;
      case COMPLETE:
        mFilterBtn.setText(R.string.field_details_filter_complete);
        break;
    }
  }

  /**
   * Unlike the other callback uses, this one checks the callback for null first.
   */
  private void onEmptyStateClick(View view) {
    if (this.callback != null) this.callback.onUpgradeClicked();
  }

  private void onNoteClick(NoteModel note) {
    this.callback.onNoteSelected(note);
  }

  public enum FilterType {
    ALL, INCOMPLETE, COMPLETE
  }

  public interface FieldReportCallback {
    void onFilterClicked();

    void onUpgradeClicked();

    void onNoteSelected(NoteModel note);
  }
}

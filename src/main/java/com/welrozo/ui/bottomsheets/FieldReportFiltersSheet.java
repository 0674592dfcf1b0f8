/*
 * Shows a bottom sheet for picking one of three report filters, ALL, INCOMPLETE or COMPLETE, held
 * only in the filterType field. The host sets the starting value with setFilterType before the
 * view is built. A tap stores the new value, redraws the icons and closes the sheet after a short
 * delay. The chosen value reaches the listener only in onDestroy, so closing without a tap reports
 * the starting value.
 */
package com.welrozo.ui.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.ui.home.onemap.fields.view.utils.FieldReportPanelHandler;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util.AppUtils;

/**
 * Use the {@link FieldReportFiltersSheet#newInstance()} factory method to
 * create an instance of this fragment.
 * <p>
 * A bottom sheet for showing the filter options
 * for the field report view.
 * The filter is passed back to the listener to react to
 */
public class FieldReportFiltersSheet extends BottomSheetDialogFragment {

    private ReportFiltersListener listener;

    /**
     * Starts as whatever setFilterType gave. If it was never set it stays null, so no icon shows
     * as selected and null is reported on destroy.
     */
    private FieldReportPanelHandler.FilterType filterType;

    @BindView(R.id.allFilterToggle)
    ImageView mAllFilterToggle;

    @BindView(R.id.incompleteFilterToggle)
    ImageView mIncompleteFilterToggle;

    @BindView(R.id.completeFilterToggle)
    ImageView mCompleteFilterToggle;

    public FieldReportFiltersSheet() {
        super();
    }

    private void scheduleDismiss() {
        // Closes the sheet only after the 500L delay, so the newly selected icon is drawn before
        // the sheet goes.
        AppUtils.runOnMainThreadDelayed(this::dismissIfAttached, 500L);
    }

    private void dismissIfAttached() {
        // The sheet can be closed by hand during the delay, so dismiss runs only while
        // AppUtils.isFragmentAlive reports this fragment alive.
        if (AppUtils.isFragmentAlive(this)) {
            dismiss();
        }
    }

    private void updateToggles() {
        // Each icon compares against its own constant, so exactly one shows as selected when
        // filterType is set.
        mAllFilterToggle.setImageResource(filterType == FieldReportPanelHandler.FilterType.ALL ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
        mIncompleteFilterToggle.setImageResource(filterType == FieldReportPanelHandler.FilterType.INCOMPLETE ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
        mCompleteFilterToggle.setImageResource(filterType == FieldReportPanelHandler.FilterType.COMPLETE ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FieldReportFiltersSheet.
     */
    public static FieldReportFiltersSheet newInstance() {
        return new FieldReportFiltersSheet();
    }

    public void setFilterType(FieldReportPanelHandler.FilterType filterType) {
        this.filterType = filterType;
    }

    public void setListener(ReportFiltersListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.closeBtn)
    public void onClickClose(View view) {
        dismiss();
    }

    @OnClick(R.id.allFilterBtn)
    public void onClickAllFilter(View view) {
        // Taps within the delay each schedule their own dismissal. The last value tapped wins,
        // because filterType is only read on destroy.
        filterType = FieldReportPanelHandler.FilterType.ALL;
        updateToggles();;
        scheduleDismiss();
    }

    @OnClick(R.id.incompleteFilterBtn)
    public void onClickIncompleteFilter(View view) {
        filterType = FieldReportPanelHandler.FilterType.INCOMPLETE;
        updateToggles();
        scheduleDismiss();
    }

    @OnClick(R.id.completeFilterBtn)
    public void onClickCompleteFilter(View view) {
        filterType = FieldReportPanelHandler.FilterType.COMPLETE;
        updateToggles();
        scheduleDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = View.inflate(getContext(), R.layout.fragment_sheet_filters_field_report, null);
        ButterKnife.bind(this, rootView);
        // filterType must be set before this point, or every icon draws unselected.
        updateToggles();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            // Reports on every destroy, even when the value did not change.
            listener.onFilterChanged(filterType);
        }
        super.onDestroy();
    }

    public interface ReportFiltersListener {
        void onFilterChanged(FieldReportPanelHandler.FilterType filterType);
    }
}

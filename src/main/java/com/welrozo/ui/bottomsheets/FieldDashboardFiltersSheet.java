/*
 * Shows a bottom sheet with the field dashboard's grouping choice, A-Z or by use, plus an on/off
 * archived switch. Each tap is stored directly in AppPreferences. onCreateView binds the views,
 * builds the preferences and draws the icons, and every click handler writes one preference and
 * then redraws. The optional listener is told only when the sheet is destroyed.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;

/**
 * Use the {@link FieldDashboardFiltersSheet#newInstance()} factory method to
 * create an instance of this fragment.
 * <p>
 * A bottom sheet for showing the filter options
 * for the field dashboard: sort A-Z or by use, and show archived.
 */
public class FieldDashboardFiltersSheet extends BottomSheetDialogFragment {

    /**
     * Set through setListener and may stay null, in which case destruction is reported to nobody.
     */
    private FieldFiltersListener listener;
    /**
     * Built in setupFilters from a fresh SharedPreferenceStore, and null until onCreateView has
     * run.
     */
    private AppPreferences filterPrefs;

    @BindView(R.id.azFilterToggle)
    ImageView mAzFilterToggle;

    @BindView(R.id.useFilterToggle)
    ImageView mUseFilterToggle;

    @BindView(R.id.archivedFilterToggle)
    ImageView mArchivedFilterToggle;

    public FieldDashboardFiltersSheet() {
        super();
    }

    private void updateToggles() {
        // The A-Z and by-use icons read the same flag, so they always show opposite states.
        mAzFilterToggle.setImageResource(filterPrefs.isDashboardFilterGroupByUse() ? R.drawable.ic_action_select : R.drawable.ic_action_selected);
        mUseFilterToggle.setImageResource(filterPrefs.isDashboardFilterGroupByUse() ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
        // The archived icon reads its own flag, independent of the other two.
        mArchivedFilterToggle.setImageResource(filterPrefs.isDashboardFilterGroupByArchived() ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FieldDashboardFiltersSheet.
     */
    public static FieldDashboardFiltersSheet newInstance() {
        return new FieldDashboardFiltersSheet();
    }

    private void setupFilters() {
        SharedPreferenceStore prefs = new SharedPreferenceStore(getContext());
        // A new AppPreferences is created every time the view is built; nothing is injected here.
        filterPrefs = new AppPreferences(prefs);
    }

    public void setListener(FieldFiltersListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.closeBtn)
    public void onClickClose(View view) {
        dismiss();
    }

    @OnClick(R.id.azFilterBtn)
    public void onClickAzFilter(View view) {
        // Sorting A-Z is stored as group-by-use set to false.
        filterPrefs.setDashboardFilterGroupByUse(false);
        updateToggles();;
    }

    @OnClick(R.id.useFilterBtn)
    public void onClickUseFilter(View view) {
        filterPrefs.setDashboardFilterGroupByUse(true);
        updateToggles();
    }

    @OnClick(R.id.archivedFilterBtn)
    public void onClickUseArchivedFilter(View view) {
        // Reads the stored flag and writes its inverse, so true becomes false and the next tap
        // makes it true again.
        filterPrefs.setDashboardFilterGroupByArchived(!filterPrefs.isDashboardFilterGroupByArchived());
        updateToggles();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = View.inflate(getContext(), R.layout.fragment_sheet_filters_fields, null);
        ButterKnife.bind(this, rootView);
        // Must run before updateToggles, which reads filterPrefs.
        setupFilters();
        updateToggles();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            // This is the sheet's only callback, and every choice is already stored by the time it
            // fires.
            listener.onDismissed();
        }
        super.onDestroy();
    }

    public interface FieldFiltersListener {
        void onDismissed();
    }
}

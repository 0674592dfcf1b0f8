package com.welrozo.ui.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.WelrozoApp;
import com.welrozo.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import injection.DaggerAppComponent;

import hostmodule.HostModule;

/**
 * Use the {@link InputFiltersSheet#newInstance(FilterType, InputFiltersListener)} factory method to
 * create an instance of this fragment.
 * <p>
 * A bottom sheet for showing the filter options
 * for the input view.
 */
public class InputFiltersSheet extends BottomSheetDialogFragment {

    private static final String ARG_FILTER_TYPE = "filterType";

    /**
     * Set by newInstance; null when the sheet is recreated. The click handlers skip the callback
     * while it is null.
     */
    private InputFiltersListener listener;

    public enum FilterType {
        ALL,
        FERTILIZER,
        SEED,
        SPRAY,
        OTHER
    }

    /**
     * Set by newInstance, restored from the arguments in onCreate, and read once when the view is
     * built. The click handlers pass their own
     * value to the listener and to updateToggles.
     */
    FilterType filterType;

    @BindView(R.id.showAllFilterToggle)
    ImageView showAllFilterToggle;

    @BindView(R.id.fertilizersFilterToggle)
    ImageView fertilizersFilterToggle;

    @BindView(R.id.seedsFilterToggle)
    ImageView seedsFilterToggle;

    @BindView(R.id.sprayFilterToggle)
    ImageView sprayFilterToggle;

    @BindView(R.id.othersFilterToggle)
    ImageView othersFilterToggle;

    public InputFiltersSheet() {
        super();
    }

    /**
     * Takes the type as a parameter so a tap can redraw from the tapped value. At most one toggle
     * shows as selected, and none when the type is null. getDrawable needs an attached context.
     */
    private void updateToggles(FilterType filterType) {
        showAllFilterToggle.setImageDrawable(ContextCompat.getDrawable(getContext(), filterType == FilterType.ALL ? R.drawable.ic_action_selected : R.drawable.ic_action_select));
        fertilizersFilterToggle.setImageDrawable(ContextCompat.getDrawable(getContext(), filterType == FilterType.FERTILIZER ? R.drawable.ic_action_selected : R.drawable.ic_action_select));
        seedsFilterToggle.setImageDrawable(ContextCompat.getDrawable(getContext(), filterType == FilterType.SEED ? R.drawable.ic_action_selected : R.drawable.ic_action_select));
        sprayFilterToggle.setImageDrawable(ContextCompat.getDrawable(getContext(), filterType == FilterType.SPRAY ? R.drawable.ic_action_selected : R.drawable.ic_action_select));
        othersFilterToggle.setImageDrawable(ContextCompat.getDrawable(getContext(), filterType == FilterType.OTHER ? R.drawable.ic_action_selected : R.drawable.ic_action_select));
    }

    private void applyFilter() {
        updateToggles(filterType);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param filterType the current filter selection
     * @param listener   the listener to handle callbacks
     * @return A new instance of fragment InputFiltersSheet.
     */
    public static InputFiltersSheet newInstance(FilterType filterType, InputFiltersListener listener) {
        InputFiltersSheet fragment = new InputFiltersSheet();
        fragment.listener = listener;
        fragment.filterType = filterType;
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILTER_TYPE, filterType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a component on top of the app component. requireContext throws IllegalStateException
     * if the fragment is not attached.
     */
    private void injectDependencies() {
        DaggerAppComponent.builder()
                .module(WelrozoApp.from(requireContext()).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(requireContext()))
                .inject(this);
    }

    private void prepareViews() {
    }

    @OnClick(R.id.closeBtn)
    public void onClickClose() {
        dismiss();
    }

    @OnClick(R.id.showAllFilterBtn)
    public void onClickShowAllFilter() {
        // The listener hears each tap at once, and the sheet stays open, so several changes can be
        // reported before dismissal.
        if (listener != null) {
            listener.onFilterChanged(FilterType.ALL);
        }
        updateToggles(FilterType.ALL);
    }

    @OnClick(R.id.fertilizerFilterBtn)
    public void onClickFertilizerFilter() {
        if (listener != null) {
            listener.onFilterChanged(FilterType.FERTILIZER);
        }
        updateToggles(FilterType.FERTILIZER);
    }

    @OnClick(R.id.seedsFilterBtn)
    public void onClickSeedsFilter() {
        if (listener != null) {
            listener.onFilterChanged(FilterType.SEED);
        }
        updateToggles(FilterType.SEED);
    }

    @OnClick(R.id.sprayFilterBtn)
    public void onClickSprayFilter() {
        if (listener != null) {
            listener.onFilterChanged(FilterType.SPRAY);
        }
        updateToggles(FilterType.SPRAY);
    }

    @OnClick(R.id.othersFilterBtn)
    public void onClickOthersFilter() {
        if (listener != null) {
            listener.onFilterChanged(FilterType.OTHER);
        }
        updateToggles(FilterType.OTHER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            filterType = (FilterType) getArguments().getSerializable(ARG_FILTER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = View.inflate(getContext(), R.layout.fragment_sheet_filters_inputs, null);
        // Views must be bound before applyFilter draws the toggles. Injection needs the context
        // that onCreateView runs with.
        ButterKnife.bind(this, rootView);
        injectDependencies();
        prepareViews();
        applyFilter();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Runs however the sheet closed, always after any onFilterChanged calls made while it was
        // open.
        if (listener != null) {
            listener.onDismissed();
        }
        super.onDestroy();
    }

    public interface InputFiltersListener {
        void onFilterChanged(FilterType filterType);
        void onDismissed();
    }
}

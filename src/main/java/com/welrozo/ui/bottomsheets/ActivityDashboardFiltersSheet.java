/*
 * Shows a bottom sheet for choosing the activity dashboard's sort order and which users appear.
 * Every choice is written straight to the injected FarmPreferences rather than held in the sheet.
 * onCreateView binds the views, injects the preferences, builds the user adapter and then calls
 * updateToggles. updateToggles redraws both sort icons and rebuilds the user list from the
 * preferences after each change. The listener hears about a search tap and about the sheet being
 * destroyed.
 */
package com.welrozo.ui.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.WelrozoApp;
import com.welrozo.R;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.renderers.users.UserTagFilterRenderer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import injection.DaggerAppComponent;

import hostmodule.HostModule;

import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

import app.recycler.MultiTypeAdapter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Use the {@link ActivityDashboardFiltersSheet#newInstance(Farm, FiltersListener)} factory method to
 * create an instance of this fragment.
 * <p>
 * A bottom sheet for showing the filter options
 * for the activity dashboard: the sort order and the users to show.
 */
public class ActivityDashboardFiltersSheet extends BottomSheetDialogFragment {

    /**
     * Read by refreshUserList on every redraw, so it must be non-null before the view is built.
     */
    private Farm farm;

    private FiltersListener listener;
    /**
     * Injected in onCreateView and holds the sort flag and the stored user ids; it stays null
     * until injectDependencies has run.
     */
    @Inject
    FarmPreferences filters;
    /**
     * Supplies the current user's id, which is used both for ordering the list and for the row
     * renderer.
     */
    @Inject
    AppPreferences filterPrefs;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.createdDateFilterToggle)
    ImageView mCreatedDateFilterToggle;

    @BindView(R.id.lastModifiedDateFilterToggle)
    ImageView mLastModifiedDateFilterToggle;

    @BindView(R.id.userList)
    RecyclerView userList;

    private MultiTypeAdapter<UserModel> userAdapter;

    public ActivityDashboardFiltersSheet() {
        super();
    }

    /**
     * The ordering belongs entirely to compareToByNameAndMe, which is given the current user's id.
     */
    private static int compareUsers(int userId, UserModel a, UserModel b) {
        return a.compareToByNameAndMe(b, userId);
    }

    private void onUserSelected(UserModel user) {
        // Stores the opposite of the row's selected flag, so tapping a selected user (true) writes
        // false for that id. The redraw that follows reads the new state back from the
        // preferences.
        filters.setActivityUserFilter(user.getId(), !user.isSelected());
        updateToggles();
    }

    private void updateToggles() {
        // Both icons come from one flag, so exactly one sort option shows as selected.
        mCreatedDateFilterToggle.setImageResource(filters.isSortByCreatedDate() ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
        mLastModifiedDateFilterToggle.setImageResource(filters.isSortByCreatedDate() ? R.drawable.ic_action_select : R.drawable.ic_action_selected);
        refreshUserList();
    }

    private void refreshUserList() {
        int currentUserId = filterPrefs.getUserId();
        // The farm picks the users from the current id and the stored user ids. The returned list
        // is sorted in place, so it must be modifiable.
        List<UserModel> users = farm.getFarmUsersActiveForFilters(currentUserId, filters.getActivityUserIds());
        Collections.sort(users, (a, b) -> compareUsers(currentUserId, a, b));
        // Items are replaced wholesale and the whole adapter is redrawn, so each toggle or row tap
        // costs a full rebind.
        userAdapter.clearItems();
        userAdapter.addItems(users);
        userAdapter.notifyDataSetChanged();
        // Hidden after the first fill and stays hidden on later calls.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ActivityDashboardFiltersSheet.
     */
    public static ActivityDashboardFiltersSheet newInstance(Farm farm, FiltersListener listener) {
        // Both values go into fields, not into the arguments Bundle.
        ActivityDashboardFiltersSheet fragment = new ActivityDashboardFiltersSheet();
        fragment.farm = farm;
        fragment.listener = listener;
        return fragment;
    }

    private void injectDependencies() {
        // requireContext throws IllegalStateException when the fragment is not attached, which is
        // why this runs from onCreateView.
        DaggerAppComponent.builder()
                .module(WelrozoApp.from(requireContext()).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(requireContext()))
                .inject(this);
    }

    private void setupUserList() {
        // The renderer gets the current user's id and sends row taps to onUserSelected.
        // userAdapter must exist before refreshUserList first runs.
        userAdapter = new MultiTypeAdapter<UserModel>(getContext(), new UserTagFilterRenderer(filterPrefs.getUserId(),
                this::onUserSelected));
        userList.setLayoutManager(new LinearLayoutManager(getContext()));
        userList.setAdapter(userAdapter);
    }

    @OnClick(R.id.closeBtn)
    public void onClickClose() {
        dismiss();
    }

    @OnClick({R.id.searchView, R.id.searchTextView})
    public void onClickSearch() {
        // The listener is told before the sheet closes; with no listener the tap only closes it.
        if (listener != null) {
            listener.onSearch();
        }
        dismiss();
    }

    @OnClick(R.id.createdDateFilterBtn)
    public void onClickCreatedDateFilter() {
        // Persisted at once; nothing is sent to the listener for a sort change.
        filters.setSortByCreatedDate(true);
        updateToggles();
    }

    @OnClick(R.id.lastModifiedDateFilterBtn)
    public void onClickLastModifiedDateFilter() {
        filters.setSortByCreatedDate(false);
        updateToggles();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be applied before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A sheet the system recreates has no farm or listener, so it closes.
        if (farm == null) {
            dismiss();
            return null;
        }
        // Inflate the layout for this fragment
        View rootView = View.inflate(getContext(), R.layout.fragment_sheet_filters_activity, null);
        // Order matters, because updateToggles needs the bound views, the injected preferences and
        // the adapter from the three calls before it.
        ButterKnife.bind(this, rootView);
        injectDependencies();
        setupUserList();
        updateToggles();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            // Runs whatever closed the sheet, so after a search tap the host gets onSearch and
            // then onDismissed.
            listener.onDismissed();
        }
        super.onDestroy();
    }

    public interface FiltersListener {
        void onSearch();
        void onDismissed();
    }
}

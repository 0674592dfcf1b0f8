/*
 * A bottom sheet for the to-do dashboard that lists the farm's users as filter tags; tapping a tag
 * flips that user's stored to-do filter and reloads the list. newInstance hands over the farm and
 * listener, and onCreateView then binds views, injects dependencies, builds the adapter and loads
 * users, in that order. Search taps notify the listener and close the sheet, and onDestroy reports
 * the dismissal.
 */
package com.welrozo.ui.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class TodoDashboardFiltersSheet extends BottomSheetDialogFragment {

  @BindView(R.id.userList)
  RecyclerView userList;

  @BindView(R.id.progressBar)
  View progressBar;

  private Farm farm;
  private ActivityDashboardFiltersSheet.FiltersListener listener;
  FarmPreferences filterStore;
  AppPreferences farmSelectionProvider;
  private MultiTypeAdapter<UserModel> userListAdapter;

  private static int compareUsersByName(int meId, UserModel u1, UserModel u2) {
    return u1.compareToByNameAndMe(u2, meId);
  }

  private void toggleUserSelection(UserModel userModel) {
    // The stored value is the opposite of the model's current selection, and the reload rebuilds
    // every model from filterStore rather than editing this one.
    filterStore.setTodoUserFilter(userModel.getId(), !userModel.isSelected());
    refreshUserList();
  }

  private void refreshUserList() {
    loadUserList();
  }

  private void loadUserList() {
    // Needs farmSelectionProvider, filterStore and userListAdapter, so it must follow
    // injectDependencies and setupUserList.
    final int meUserId = farmSelectionProvider.getUserId();

    List<UserModel> users =
        farm.getFarmUsersActiveForFilters(meUserId,
            filterStore.getTodoUserIds());
    // The comparator captures meUserId so that compareToByNameAndMe receives the current user for
    // every pair.
    Collections.sort(users, (u1, u2) -> compareUsersByName(meUserId, u1, u2));

    // The whole item list is replaced, and notifyDataSetChanged redraws every row.
    userListAdapter.clearItems();
    userListAdapter.addItems(users);
    userListAdapter.notifyDataSetChanged();

    // Nothing in this class shows the progress bar again, so it stays hidden after the first load.
    progressBar.setVisibility(View.GONE);
  }

  public static TodoDashboardFiltersSheet newInstance(Farm farm, ActivityDashboardFiltersSheet.FiltersListener listener) {
    TodoDashboardFiltersSheet sheet = new TodoDashboardFiltersSheet();
    sheet.farm = farm;
    sheet.listener = listener;
    return sheet;
  }

  private void injectDependencies() {
    DaggerAppComponent.builder().module(WelrozoApp.from(requireContext()).getAppComponent())
        .build()
        .createSubcomponent(new HostModule(requireContext()))
        .inject(this);
  }

  private void setupUserList() {
    userListAdapter =
        new MultiTypeAdapter<>(getContext(), new UserTagFilterRenderer(farmSelectionProvider.getUserId(), this::toggleUserSelection));
    userList.setLayoutManager(new LinearLayoutManager(getContext()));
    userList.setAdapter(userListAdapter);
  }

  @OnClick(R.id.closeBtn)
  public void onClickClose(View view) {
    dismiss();
  }

  @OnClick({ R.id.searchView, R.id.searchTextView })
  public void onClickSearch(View view) {
    // The listener is notified before the sheet's own dismiss() call.
    if (listener != null) {
      listener.onSearch();
    }
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // A sheet the system recreates has no farm or listener, so it closes.
    if (farm == null) {
      dismiss();
      return null;
    }
    View view = View.inflate(getContext(), R.layout.fragment_sheet_filters_todo, null);
    ButterKnife.bind(this, view);
    // Injection must come before setupUserList, which reads farmSelectionProvider when it creates
    // the renderer.
    injectDependencies();
    setupUserList();
    refreshUserList();
    return view;
  }

  @Override
  public void onDestroy() {
    // This runs on destroy however the sheet closed: the close button, search, or a system
    // dismissal.
    if (listener != null) {
      listener.onDismissed();
    }
    super.onDestroy();
  }
}

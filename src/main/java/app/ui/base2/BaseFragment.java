/*
 * Abstract fragment base that links each screen to its host activity and an injected component,
 * and turns visibility changes into data loads. onAttach requires the activity to be a
 * FieldMapView, builds the component and attaches this fragment as the view. onCreateView inflates
 * the subclass layout and binds views, onViewCreated runs initViews and then starts the presenter,
 * and onDetach detaches it. setUserVisibleHint, onResume and onPause drive the visibility hooks,
 * and loading, dialogs and snackbars go through shared helpers.
 */
package app.ui.base2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.welrozo.WelrozoApp;
import com.welrozo.data.model.user.Account;

import injection.DaggerAppComponent;
import injection.InjectionSubcomponent;

import hostmodule.HostModule;

import app.dialogs.AppDialogs;
import app.dialogs.LoadingDialog;
import app.dialogs.RxDialogs;

import app.fieldnotes.FieldMapView;

import app.util.ConnectivityChecker;
import app.util.KeyboardUtils;

import snackbar.SnackbarUtils;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment implements ScreenView {
	/**
	 * Rebuilt by initPresenter on every attach.
	 */
	protected InjectionSubcomponent presenter;
	protected Account currentUserAccount;
	/**
	 * The host activity cast in onAttach; it is cleared in onDetach, so getListDataSource returns
	 * null before attach and after detach.
	 */
	private FieldMapView controller;
	/**
	 * Last value passed to setUserVisibleHint; onResume and onPause fire the visibility hooks only
	 * while it is true.
	 */
	protected boolean userVisible = false;
	protected boolean initialized = false;
	/**
	 * Only onBecomeVisible reads this flag, and it sets it back to false; nothing in the class
	 * sets it to true, so onFirstVisible runs on each visible transition.
	 */
	private boolean skipOnResume = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to any other activity throws IllegalStateException, so every host must
		// implement FieldMapView.
		if (context instanceof FieldMapView) {
			controller = (FieldMapView) context;
		} else {
			throw new IllegalStateException("The activity should implement OneMapActivityController");
		}
		// The component has to exist before attachPresenter registers this fragment as the view,
		// so these two calls keep this order.
		initPresenter();
		attachPresenter();
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(getLayoutResId(), container, false);

		// allow subclasses to do their setup
		bindViews(rootView);
		return rootView;
	}

	@Override
	public void onDetach() {
		// release bound view
		getPresenter().detachView();
		controller = null;
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing while visible counts as being hidden, which hides the keyboard; resuming while
		// visible runs onBecomeVisible again.
		if (userVisible) {
			onBecomeHidden();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (userVisible) {
			onBecomeVisible();
		}
	}

	protected void bindViews(View view) {
		ButterKnife.bind(this, view);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
		getPresenter().start();
	}

	/**
	 * Reached from onResume and from setUserVisibleHint(true) once a host is attached. It runs in
	 * order: loadData, the screen log, onAfterVisible, then onFirstVisible.
	 */
	private void onBecomeVisible() {
		loadData();
		logScreenEvent();
		onAfterVisible();
		if (!skipOnResume) {
			onFirstVisible();
		}
		skipOnResume = false;
	}


	protected void onFirstVisible() {
	}

	/**
	 * Called every time the view becomes active
	 */
	protected void onAfterVisible() {
	}

	private void initPresenter() {
		// A new component is built from the application's app component with a HostModule for this
		// context, and then the offline state is shown.
		presenter = DaggerAppComponent.builder().module(WelrozoApp.from(getContext()).getAppComponent()).build().createSubcomponent(new HostModule(getContext()));
		showOfflineState();
	}

	@Override
	public void showErrorMessage(String message) {
		// The snackbar is anchored to the host's map controls view, so this needs the fragment to
		// be attached.
		SnackbarUtils.show(getListDataSource().getMapControlsView(), message);
	}

	@Override
	public void setLoadingVisible(boolean shouldShow) {
		setBusy(shouldShow, null);
	}

	@Override
	public void setBadgeCount(int count) {
		// The count is passed to getString, so it is read as a string resource id.
		SnackbarUtils.show(getListDataSource().getMapControlsView(), getString(count));
	}

	@Override
	public rx.Observable showYesNoDialog(int message, int yesOption, int noOption) {
		// RxDialogs.showChoice takes the no label, then the message, then the yes label, so the
		// resource ids are passed in that order.
		return RxDialogs.showChoice(getActivity(), getString(noOption), getString(message), getString(yesOption));
	}

	@Override
	public rx.Observable showYesNoDialogText(String message, String yesOption, String noOption) {
		return RxDialogs.showChoice(getActivity(), noOption, message, yesOption);
	}

	@Override
	public Account getCurrentUserAccount() {
		return currentUserAccount;
	}

	@Override
	public boolean isActive() {
		// Reports network connectivity, not lifecycle state.
		return ConnectivityChecker.isConnected(getContext());
	}

	@Override
	public void setCurrentUserAccount(Account account) {
		this.currentUserAccount = account;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// track visibility so that we can change the state based on the view
		// when were first loaded and when we're visible
		this.userVisible = isVisibleToUser;
		// Before onAttach or after onDetach the controller is null, so a hint that arrives then
		// only records the flag, and onResume acts on it later.
		if (getListDataSource() != null) {
			if (userVisible) {
				onBecomeVisible();
			} else {
				onBecomeHidden();
			}
		}
	}

	@Override
	public boolean isRefreshing() {
		return false;
	}

	@Override
	public boolean isVisibleToUser() {
		return userVisible;
	}

	@Override
	public void setBusy(boolean busy, String message) {
		// A null message shows the default loading dialog, and any other text is shown as given;
		// busy false dismisses it.
		if (busy) {
			if (message == null) {
				LoadingDialog.getInstance().showDefault(getActivity());
			} else {
				LoadingDialog.getInstance().show(message, getActivity());
			}
		} else {
			LoadingDialog.getInstance().dismiss();
		}
	}

	@Override
	public FieldMapView getListDataSource() {
		return controller;
	}

	// saves no instance state
	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	/**
	 * Left empty, so saved state passed in before the fragment is added is ignored.
	 */
	@Override
	public void setInitialSavedState(Fragment.SavedState savedInstanceState) {

	}

	protected void onBecomeHidden() {
		// hide keyboard
		KeyboardUtils.hideKeyboard(getViewContext());
	}

	@Override
	public void showAlertDialog(int titleRes, int bodyRes) {
		// The OK button only dismisses the dialog.
		AppDialogs.createOkDialog(
				getContext(),
				getString(titleRes),
				getString(bodyRes),
				(dialog, which) -> dismissDialog(dialog, which)
		).show();
	}

	/**
	 * Called to log the analytics screen event each time the fragment becomes visible.
	 */
	protected void logScreenEvent() {
		// Only writes an info log line tagged with the component name.
		Timber.tag(getMvpComponentName())
				.i("Sent analytics screen event");
	}

	/**
	 * Called from onAttach after initPresenter; attachView runs before onViewAttached.
	 */
	protected void attachPresenter() {
		getPresenter().attachView(this);
		getPresenter().onViewAttached();
	}

	/**
	 * Called each time the fragment becomes visible.
	 */
	protected abstract void loadData();

	/**
	 * Called from onViewCreated to set up the views.
	 */
	protected abstract void initViews();
}

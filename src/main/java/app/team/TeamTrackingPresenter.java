/*
 * Drives a team-tracking screen. On start it creates a TrackingController, subscribes to toggle
 * and info clicks, and shows the tracking flag held in the data manager's cache. It also listens
 * for a local broadcast that triggers a refresh. A toggle click stops tracking when the flag is
 * set and starts it otherwise, passing this presenter as TrackingEvents, whose startEvents and
 * stopEvents show confirmation prompts. Each completed run refreshes the view, and detachView
 * removes the broadcast receiver.
 */
package app.team;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import ui.base.BaseMvpPresenter;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.ui.dialog.onboard.OnboardDialog;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.drawer.NavigationDrawerController;
import app.location2.TrackingController;
import app.location2.TrackingEvents;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import rx.Observable;

public class TeamTrackingPresenter extends BaseMvpPresenter<TeamTrackingView> implements TrackingEvents {
  /**
   * Set only through setRouter. showOnboardDialog dereferences it, so it must be set before any
   * continue or cancel click arrives.
   */
  private NavigationDrawerController router;
  private TrackingController locationHelper;
  /**
   * Re-reads the cached tracking flag whenever the local "EXTRA_LOCATION_SHARING_ACTIVATED"
   * broadcast arrives, so the switch matches the state announced by that broadcast.
   */
  private final BroadcastReceiver sharingReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      refreshTrackingState();
    }
  };

  public TeamTrackingPresenter(FarmPreferences farmStore,
      DataManager dataManager, Navigator router, ErrorHandler errorHandler,
      Analytics2 analytics, AuthStateManager authStateManager) {
    super(farmStore, dataManager, router, errorHandler, analytics, authStateManager);
  }

  @Override
  public void start() {
    // The controller is created first because toggle clicks and activity results call into
    // locationHelper.
    createLocationHelper();
    subscribeToggleClicks();
    subscribeInfoClicks();
    refreshTrackingState();
    // Registered with the view's context. detachView unregisters the same receiver, so each start
    // must be paired with a detachView.
    LocalBroadcastManager.getInstance(getView().getViewContext()).registerReceiver(sharingReceiver,
        new IntentFilter("EXTRA_LOCATION_SHARING_ACTIVATED"));
  }

  /**
   * Forwards results to the controller. This is valid only after start, since locationHelper stays
   * null until then.
   */
  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    locationHelper.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public Observable<Integer> startEvents() {
    // Confirmation prompt offered before tracking starts, using continue and cancel labels; the
    // Observable comes straight from the view's askConfirmation.
    return getView().askConfirmation(R.string.label_continue, R.string.toolbar_cancel,
        R.string.team_tracking_enable_prompt);
  }

  @Override
  public Observable<Integer> stopEvents() {
    // Confirmation prompt offered before tracking stops, using yes and no labels.
    return getView().askConfirmation(R.string.other_yes, R.string.other_no,
        R.string.team_tracking_disable_prompt);
  }

  @Override
  public void detachView() {
    // Unregisters before super.detachView because getView() supplies the context the receiver was
    // registered with.
    LocalBroadcastManager.getInstance(getView().getViewContext()).unregisterReceiver(sharingReceiver);
    super.detachView();
  }

  private void refreshTrackingState() {
    getView().setTrackingEnabled(isTrackingEnabled());
  }

  private void toggleTracking() {
    // The direction is chosen from the cached flag at click time: true observes a stop, false
    // observes a start. Either result only triggers refreshTrackingState.
    if (isTrackingEnabled()) {
      subscriptions.add(locationHelper.observeStop(this)
          .compose(ioTransformer())
          .subscribe(this::onEnableDone));
    } else {
      subscriptions.add(locationHelper.observeStart(this)
          .compose(ioTransformer())
          .subscribe(this::onDisableDone));
    }
  }

  private boolean isTrackingEnabled() {
    // The flag is read from the cache rather than from the controller, so the view shows whatever
    // the cache holds after each run.
    return dataManager.getCache().isTeamTracking();
  }

  private void onEnableDone(Void ignore) {
    refreshTrackingState();
  }

  private void onDisableDone(Void ignore) {
    refreshTrackingState();
  }

  @SuppressWarnings("unused")
  private void showOnboardDialog(Void ignore) {
    router.showDialog(OnboardDialog.newInstance(OnboardDialog.Type.TEAM_TRACK), "OnboardDialog");
  }

  @SuppressWarnings("unused") private void onToggleClicked(Void ignore) {
    toggleTracking();
  }

  private void subscribeInfoClicks() {
    // Continue and cancel clicks are merged, so either one opens the same onboarding dialog.
    subscriptions.add(
        Observable.merge(getView().getContinueClicks(), getView().getCancelClicks())
            .compose(ioTransformer())
            .subscribe(this::showOnboardDialog));
  }

  private void subscribeToggleClicks() {
    subscriptions.add(getView().getToggleClicks()
        .compose(ioTransformer())
        .subscribe(this::onToggleClicked));
  }

  private void createLocationHelper() {
    // The controller is given the presenter's subscriptions, the navigator, analytics and this
    // presenter as its TrackingEvents.
    locationHelper = new TrackingController(getView().getViewContext(), getComponentName(),
        dataManager, subscriptions, navigator, this, analytics);
  }

  public void setRouter(NavigationDrawerController router) {
    this.router = router;
  }
}

/*
 * Drives the startup routing behind SplashView. start() cleans up the invite uuid that the
 * previous launch left in the cache, stores the one from the launch extras, and subscribes to the
 * view's next, retry and link subjects. The activity calls startFlow after its splash delay.
 * startFlow runs a one-time force sync when required and resolves a deep link when the cache has
 * no selected farm. routeAfterSync then either restarts pre-onboarding or runs the local-state
 * check task and routes to a pending invite, the map, the farm list or farm creation.
 */
package com.welrozo.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import timber.log.Timber;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.prefs.UsageTracker;
import splashview.SplashView;
import app.startup.check.CheckLocalStateAtStartupTask;
import kotlin.Unit;
import app.util.AppUtils;
import app.util.ConnectivityChecker;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.firebase.RemoteConfigManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.data.model.user.Account;
import com.welrozo.services.sync.FarmSync;
import com.welrozo.ui.deeplink.PresenterDeepLinkActivity;

import java.util.List;

public class SplashPresenter extends PresenterDeepLinkActivity<SplashView> {
  private Farm currentFarm;
  private final RemoteConfigManager inviteDialogs = new RemoteConfigManager();
  private CheckLocalStateAtStartupTask syncTask;

  public SplashPresenter(FarmPreferences session, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
    super(session, dataManager, navigator, errorHandler, analytics, authStateManager);
  }

  @Override public void start() {
    processPendingInvite();
    subscribeFarmSelection();
    subscribeSkipEvents();
    subscribeDismissal();
  }

  private void refreshInvitesAndNavigate() {
    openFirstInvite();
    getView().navigateToHome();
  }

  private void scheduleRefresh() {
    runWithSync(this::refreshInvitesAndNavigate);
  }

  /**
   * Ignores its arguments and posts to the main thread, where runWithSync starts the local-state
   * check before invite or home routing.
   */
  private void onInviteCheckDone(String farmUuid, boolean skipped, String reason) {
    AppUtils.runOnMainThread(this::scheduleRefresh);
  }

  private void refreshAndNavigate() {
    openFirstInvite();
    getView().navigateToHome();
  }

  private void routeAfterSync() {
    if (!isViewAttached()) return;
    if (isInviteFlowActive()) {
      Account account = identifyAccount();
      // identifyAccount returns null after reporting any failure, and routing stops here without
      // navigating.
      if (account == null) return;
      // With a selected farm but no local farms and no invite drafts, FarmSync is started with
      // onInviteCheckDone as its callback; otherwise the check task runs straight away.
      // toBlocking().first() blocks this thread until the draft list emits.
      if (dataManager.listFarms().isEmpty() && dataManager.observeFarmInvitesDraft().toBlocking().first().isEmpty()) {
        FarmSync.start(ConnectivityChecker.isConnected(getView().getViewContext()), false, getView().getViewContext(), this.session, this.dataManager,
            (farmUuid, skipped, reason) -> this.onInviteCheckDone(farmUuid, skipped, reason));
      } else {
        runWithSync(this::refreshAndNavigate);
      }
    } else {
      // Without a selected farm in the cache, the pre-onboarding flow restarts and the view is
      // asked to close.
      navigator.restartPreOnboard();
      getView().navigateToHome();
    }
  }

  private void handleFarmSelected(Void v) {
    selectFarm();
  }

  private void handleSyncComplete(Void v) {
    onSyncFinished();
  }

  private void handleNoFarmEvent(Void v) {
    navigateAfterSync();
  }

  private void showInviteDialog(Runnable then) {
    inviteDialogs.fetch(this.dataManager, new RemoteConfigManager.Listener() {
      @Override public void onFetched() {
        analytics.remoteConfigFetched();
      }

      @Override public void onChanged() {}

      @Override public void onComplete() {
        // The continuation runs only from onComplete; onFetched just logs and onChanged does
        // nothing.
        then.run();
      }
    });
  }

  private void openFirstInvite() {
    if (isViewAttached()) {
      List<FarmInviteModel> farmInvites = dataManager.observeFarmInvitesDraft().toBlocking().first();

      if (farmInvites.isEmpty()) {
        navigateDefault();
      } else {
        // Remembered so that selectFarm, run on a later next emission, switches to this same farm.
        currentFarm = pickInvitedFarm(farmInvites);
        navigator.openPendingInvite(currentFarm.getUuid(), true);
      }
    }
  }

  private void navigateDefault() {
    // Order of preference: the session's farm (opened with the launch extras if there are any),
    // then the farm list when farms exist, then farm creation.
    if (session.hasFarmUuid()) {
      if (getView().hasExtras()) {
        navigator.openOneMap(getView().getExtras());
      } else {
        navigator.openOneMapMain();
      }
    } else if (!dataManager.listFarms().isEmpty()) {
      navigator.openFarms();
    } else {
      navigator.createFarm();
    }
  }

  private void subscribeFarmSelection() {
    subscriptions.add(
        getView()
            .getNextSubject()
            .compose(computationTransformer())
            .subscribe(this::handleFarmSelected)
    );
  }

  private void subscribeDismissal() {
    subscriptions.add(
        getView()
            .getLinkSubject()
            .compose(computationTransformer())
            .subscribe(this::handleSyncComplete)
    );
  }

  private void subscribeSkipEvents() {
    subscriptions.add(
        getView()
            .getRetrySubject()
            .compose(computationTransformer())
            .subscribe(this::handleNoFarmEvent)
    );
  }

  private void handleDeepLinkOrRun(Runnable runnable) {
    inviteDialogs.ensureConfig(dataManager);
    // Deep links are resolved only for a signed-out user; both the resolved and unresolved paths
    // end in the invite dialog and then runnable.
    if (!isInviteFlowActive() && getView().getShareText() != null) {
      // The launch intent is captured once and passed to routeUrl, whose result is ignored before
      // the invite dialog step.
      Intent intent = getView().getLaunchIntent();
      Runnable logAndContinue = () -> this.showInviteDialog(runnable);
      // The view context is cast to Activity, so this path needs the view to be an Activity.
      resolveDynamicLink((Activity) getView().getViewContext(), intent, new DynamicLinkCallback() {
        @Override public void onLinkResolved(Uri dynamicLink) {
          routeUrl(dynamicLink.toString(), intent, something -> logAndContinue.run());
        }

        @Override public void onLinkNotResolved() {
          logAndContinue.run();
        }
      });
    } else {
      runnable.run();
    }
  }

  private void processPendingInvite() {
    // The uuid stored by the previous launch is cleaned up before it is overwritten below: its
    // farm's media and the field with that uuid are deleted, and clearJalnoLor runs when the
    // session's farm uuid equals it.
    final String existingInviteUuid = dataManager.getCache().getFarmInviteUuidFromUrl();
    if (!TextUtils.isEmpty(existingInviteUuid)) {
      final FarmInviteModel existingInvite = dataManager.getFarmInvite(existingInviteUuid);
      if (existingInvite != null && existingInvite.getFarm() != null) {
        dataManager.deleteMediaByFarm(existingInvite.getFarm().getUuid());
      }
      dataManager.deleteFieldByUuid(existingInviteUuid);
      if (session.hasFarmUuid() && session.getFarmUuid().equals(existingInviteUuid)) {
        session.clearJalnoLor();
      }
    }

    final String inviteUuid = getView().getExtras() != null
        ? getView().getExtras().getString("com.welrozo.farm.invite.uuid", null)
        : null;

    // The cache is then set to the extras' invite uuid, or to null when there are no extras or no
    // such key.
    dataManager.getCache().setFarmInviteUuidFromUrl(inviteUuid);
  }

  private void runWithSync(Runnable then) {
    if (!isViewAttached()) return;
    // Cancels the task left from an earlier call before replacing it, so the field holds only the
    // newest task.
    if (syncTask != null) {
      syncTask.cancel();
    }
    syncTask = new CheckLocalStateAtStartupTask(dataManager,
        new CalriVikRepository(getView().getViewContext()),
        () -> syncRunnableCallback(then));
    syncTask.start();
  }

  private void forceSyncIfRequested() {
    checkSyncState();
    readSelectedFarmState();
  }

  private void checkSyncState() {
    // Force sync runs only on first use with a signed-in user, and the flag is cleared afterwards
    // so it runs once.
    if (isInviteFlowActive() && UsageTracker.getInstance(getView().getViewContext()).isFirstUse()) {
      // The flag is cleared only after forceSyncAllFarms returns, so an exception there leaves it
      // set for the next launch.
      boolean mustSync = dataManager.getCache().isForceSync820();
      if (mustSync) {
        forceSyncAllFarms();
        dataManager.getCache().setForceSync820(false);
      }
    }
  }

  // reads the cache and selection state; the results are not used
  private void readSelectedFarmState() {
    dataManager.getCache();
    isInviteFlowActive();
  }

  private void forceSyncAllFarms() {
    Timber.tag(getComponentName()).i("Force-syncing all user farms");

    // farm and loadFarm come from the superclass. The current farm is force-synced, its local copy
    // deleted and then reloaded, while the listed farms are only force-synced and deleted locally.
    if (farm != null) {
      Timber.tag(getComponentName()).i("Syncing current farm %s", farm.getName());
      farm.forceSync();
      dataManager.deleteFarmLocal(farm);
      loadFarm();
    }

    List<Farm> farms = dataManager.listFarms();
    for (Farm farm : farms) {
      Timber.tag(getComponentName()).i("Syncing farm %s", farm.getName());
      farm.forceSync();
      dataManager.deleteFarmLocal(farm);
    }
  }

  private Account identifyAccount() {
    try {
      Account account = dataManager.getAccount();
      // Sends the session's farm uuid when there is one, otherwise an empty string.
      analytics.userIdentified(account.getId(),
          account.getEmail(),
          account.getFirstName(),
          account.getLastName(),
          session.hasFarmUuid() ? session.getFarmUuid() : "");

      return account;
    } catch (Exception e) {
      handleError(e);
      return null;
    }
  }

  private void onSyncFinished() {
    // A link result refreshes the farm and reruns the whole startFlow, including the deep-link and
    // routing steps.
    refreshFarm();
    startFlow();
  }

  @SuppressWarnings("WeakerAccess")
  void startFlow() {
    if (!isViewAttached()) return;
    forceSyncIfRequested();
    handleDeepLinkOrRun(this::routeAfterSync);
  }

  void cancelSync() {
    FarmSync.stop();
  }

  private void selectFarm() {
    // Uses the farm stored by the last openFirstInvite call that found invites, then asks the view
    // to close.
    session.switchFarm(currentFarm);
    navigator.openOneMapMain();
    getView().navigateToHome();
  }

  private void navigateAfterSync() {
    // A retry event opens the map only with a selected farm and a session farm uuid; otherwise it
    // starts farm creation without closing the splash screen.
    if (isInviteFlowActive() && session.hasFarmUuid()) {
      if (getView().hasExtras()) {
        navigator.openOneMap(getView().getExtras());
      } else {
        navigator.openOneMapMain();
      }
      getView().navigateToHome();
    } else {
      navigator.createFarm();
    }
  }

  private boolean isInviteFlowActive() {
    return dataManager.getCache().hasSelectedFarm();
  }

  /**
   * Returns Unit for the task's Kotlin callback and drops the continuation if the view detached
   * while the task ran.
   */
  private Unit syncRunnableCallback(Runnable then) {
    if (isViewAttached()) {
      then.run();
    }
    return null;
  }
}

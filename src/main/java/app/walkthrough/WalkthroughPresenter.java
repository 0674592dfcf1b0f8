/*
 * Drives the walkthrough screen. start subscribes to three view event streams, each passing only
 * its first event per second, then shows the user's progress greeting and records that the
 * walkthrough summary has been seen. Selections map a view id to a navigation code and an
 * analytics event; refresh requests and summary dismissals both show the summary again.
 */
package app.walkthrough;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.WalkthroughModel;
import com.welrozo.data.model.user.Account;
import com.welrozo.data.preferences.PreferenceKey;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import java.util.concurrent.TimeUnit;

public class WalkthroughPresenter extends BasePresenter<WalkthroughView> {

  public WalkthroughPresenter(FarmPreferences prefs, DataManager dataManager, Navigator navigator,
                              ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
    super(prefs, dataManager, navigator, errorHandler, analytics, authStateManager);
  }

  /**
   * Maps the completed count to a progress drawable, e.g. 3 gives onboard_progress_3; the count
   * must be 0 to 5 or the array index throws.
   */
  private int getProgressDrawable(final WalkthroughModel model) {
    final int completedWalkthroughs = model.getCompletedWalkthroughs();
    final int[] walkthroughLevelDrawables = new int[]{
        R.drawable.onboard_progress_0, R.drawable.onboard_progress_1, R.drawable.onboard_progress_2,
        R.drawable.onboard_progress_3, R.drawable.onboard_progress_4, R.drawable.onboard_progress_5
    };
    return walkthroughLevelDrawables[completedWalkthroughs];
  }

  private void refreshSummary() {
    getView().showSummary();
  }

  private void onWalkthroughSelected(int id) {
    // Stays -1 for an unknown id, so nothing navigates; operationsMap navigates without an
    // analytics event.
    int navigation = -1;

    if (id == R.id.fieldsWalkthrough) {
      navigation = 2;
      analytics.tutorialFieldViewed(getFarmUuid());
    } else if(id == R.id.usagesWalkthrough) {
      navigation = 3;
      analytics.tutorialFieldUsageViewed(getFarmUuid());
    } else if(id == R.id.operationsWalkthrough) {
      navigation = 4;
      analytics.tutorialFieldJobViewed(getFarmUuid());
    } else if(id == R.id.notesWalkthrough) {
      navigation = 6;
      analytics.tutorialNoteViewed(getFarmUuid());
    } else if(id == R.id.farmShareWalkthrough) {
      navigation = 5;
      analytics.tutorialInviteViewed(getFarmUuid());
    } else if(id == R.id.operationsMap) {
      navigation = 11;
    }

    if (navigation != -1) {
      getView().navigateTo(navigation);
    }
  }

  private void onSummaryDismissed(Void aVoid) {
    refreshSummary();
  }

  private void onRefreshRequested(Void aVoid) {
    refreshSummary();
  }

  private void updateGreeting() {
    // Shows nothing when there is no current account or no walkthrough model.
    Account account = getView().getCurrentUserAccount();
    if (account != null) {
      WalkthroughModel model = dataManager.getWalkthrough();
      if (null != model) {
        getView().showWalkthroughProgress(account.getFirstName(), model, getProgressDrawable(model));
      }
    }
  }

  private static void onSummaryError(Throwable throwable) {
  }

  private void subscribeSummaryDismissals() {
    // throttleFirst passes only the first dismissal in each one-second window, so a quick double
    // tap shows the summary once.
    subscriptions.add(getView().observeSummaryDismissals()
        .throttleFirst(1, TimeUnit.SECONDS)
        .compose(ioTransformer())
        .subscribe(this::onSummaryDismissed, WalkthroughPresenter::onSummaryError));
  }

  private static void onRefreshError(Throwable throwable) {
  }

  private void subscribeRefreshRequests() {
    // Uses the same one-second throttle as dismissals.
    subscriptions.add(getView().observeRefreshRequests()
        .throttleFirst(1, TimeUnit.SECONDS)
        .compose(ioTransformer())
        .subscribe(this::onRefreshRequested, WalkthroughPresenter::onRefreshError));
  }

  private static void onSelectionError(Throwable throwable) {
  }

  private void subscribeWalkthroughSelection() {
    // Taps within one second of the first are dropped, so a burst of taps triggers one navigation.
    subscriptions.add(getView().observeWalkthroughSelection()
        .throttleFirst(1, TimeUnit.SECONDS)
        .compose(ioTransformer())
        .subscribe(this::onWalkthroughSelected, WalkthroughPresenter::onSelectionError));
  }

  @Override
  public void start() {
    subscribeRefreshRequests();
    subscribeSummaryDismissals();
    subscribeWalkthroughSelection();
    updateGreeting();
    // The preference is marked on every call to start, even when no greeting was shown.
    dataManager.getCache().markPreferenceTrue(PreferenceKey.SEEN_WALKTHROUGH_SUMMARY_6_0_0);
  }
}

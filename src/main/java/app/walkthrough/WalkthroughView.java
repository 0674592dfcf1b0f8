/*
 * View contract for the walkthrough screen: event streams for selections by view id, refreshes and
 * summary dismissals, plus calls that show progress and the summary and navigate to a destination
 * code.
 */
package app.walkthrough;

import com.welrozo.data.model.WalkthroughModel;

import rx.Observable;

import app.mvp.MvpView;

public interface WalkthroughView extends MvpView {

  Observable<Integer> observeWalkthroughSelection();
  Observable<Void> observeRefreshRequests();
  Observable<Void> observeSummaryDismissals();

  void showWalkthroughProgress(String greeting, WalkthroughModel walkthrough, int progressDrawable);

  void showSummary();

  void navigateTo(int destination);
}

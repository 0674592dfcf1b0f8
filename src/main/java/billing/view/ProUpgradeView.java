/*
 * Declares the contract for the plan-upgrade screen: display callbacks for team users, progress,
 * messages, products and purchase outcomes, plus actions that load plans and buy, restore, verify
 * or sync subscriptions.
 */
package billing.view;

import com.welrozo.data.model.user.PendingUserModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource;

import java.util.List;

import rx.Observable;

public interface ProUpgradeView extends FarmsUpdatedSource
{
    void setLoadingVisible(boolean visible);
    void showUsers(final List<UserModel> users,
                   final List<PendingUserModel> pendingUsers);

    void showProgress();
    void hideProgress();
    void refreshState();
    void showMessage(final String message);
    /**
     * The position and both animation flags are passed through to the implementation with no
     * constraints declared here.
     */
    void showProduct(String sku,
                     int position,
                     boolean animate,
                     boolean animatePrice);
    void showPaywall();
    void onPurchaseCancelled();
    void showSuccess();
    void dismissDialog();
    /**
     * Each of these actions returns Observable<Void>, so callers learn only about completion or
     * error, never a value.
     */
    Observable<Void> loadCurrentPlan();
    Observable<Void> loadPlans();
    Observable<Void> cancelSubscription();
    Observable<Void> purchaseYearly();
    Observable<Void> verifyReceipt();
    Observable<Void> startTrial();
    Observable<Void> purchaseMonthly();
    Observable<Void> restorePurchases();
    Observable<Void> fetchProducts();
    Observable<Void> acknowledgePurchase();
    Observable<Void> restoreSubscription();
    Observable<Void> syncSubscription();
    Observable<Void> buyCredits();
    /**
     * This is the only action that yields a value, namely whether a trial is available.
     */
    Observable<Boolean> isEligibleForTrial();
}

/*
 * Drives the app-blocker dialog by subscribing to the view's click streams and sending each click
 * to navigation, a loading state, or a legal-consent flow. The mode given to setAction picks the
 * flow. The user's marketing choice is held in pendingOptIn and sent through dataManager; on
 * success the account is updated locally and an account-details sync is sent. For
 * TERMS_AND_MARKETING the marketing option goes first, and terms acceptance follows whether that
 * call succeeds or fails. Each subscription is added to subscriptions.
 */
package com.welrozo.ui.dialog.appblocker;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.user.Account;
import com.welrozo.services.sync.SyncIntents;

import app.analytics3.Analytics2;
import blocker.AppBlockerView;
import app.analytics2.ErrorHandler;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.util.AppUtils;

import okhttp3.ResponseBody;

import app.mvp.BasePresenter;

public class AppBlockerDialogPresenter extends BasePresenter<AppBlockerView> {

    /**
     * Mode of the dialog, null until setAction is called; submitMarketingOption,
     * submitTermsAndMarketing, onUpdateAcknowledged and needsLegalConsent each branch on it.
     */
    private AppBlockerDialog.BlockerAction blockerAction;
    /**
     * Marketing choice with three states: null until the user picks, then true from onTermsChosen
     * or false from onTermsDeclined; nothing here sets it back to null.
     */
    private Boolean pendingOptIn;

    public AppBlockerDialogPresenter(FarmPreferences farm, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(farm, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    private void bindLogoutUserClicks() {
        // Optional stream: when the view returns null, this click simply has no handler, as with
        // the other null-checked bindings.
        if (getView().logoutUser() != null) {
            subscriptions.add(
                getView().logoutUser().compose(ioTransformer()).subscribe(this::onUpdateAcknowledged)
            );
        }
    }

    private void bindCancelUploadClicks() {
        if (getView().cancelUpload() != null) {
            subscriptions.add(
                getView().cancelUpload().compose(ioTransformer()).subscribe(this::onTermsChosen)
            );
        }
    }

    private void bindDeleteFeatureClicks() {
        if (getView().deleteFeature() != null) subscriptions.add(
            getView().deleteFeature().compose(ioTransformer()).subscribe(this::onTermsDeclined)
        );
    }

    private void bindStopSyncClicks() {
        if (getView().stopSync() != null) subscriptions.add(
            getView().stopSync().compose(ioTransformer()).subscribe(this::onStopSyncClicked)
        );
    }

    private void bindPauseSyncClicks() {
        // Unlike the null-checked bindings, pauseSync, startSync, loadProfile, saveDraft,
        // getSyncStatus and submitForm are used directly, so the view must supply them.
        subscriptions.add(
            getView().pauseSync().compose(ioTransformer()).subscribe(this::onPauseSyncClicked)
        );
    }

    private void bindStartSyncClicks() {
        subscriptions.add(
            getView().startSync().compose(ioTransformer()).subscribe(this::onStartSyncClicked)
        );
    }

    private void bindRetrySyncClicks() {
        if (getView().retrySync() != null) {
            subscriptions.add(
                getView().retrySync().compose(ioTransformer()).subscribe(this::onRetrySyncClicked)
            );
        }
    }

    private void bindRefreshDataClicks() {
        if (getView().refreshData() != null) {
            subscriptions.add(
                getView().refreshData().compose(ioTransformer()).subscribe(this::onRefreshDataClicked)
            );
        }
    }

    private void bindClearFiltersClicks() {
        if (getView().clearFilters() != null) {
            subscriptions.add(
                getView().clearFilters().compose(ioTransformer()).subscribe(this::onClearFiltersClicked)
            );
        }
    }

    private void bindLoadProfileClicks() {
        subscriptions.add(
            getView().loadProfile().compose(ioTransformer()).subscribe(this::onLoadProfileClicked)
        );
    }

    private void bindSaveDraftClicks() {
        subscriptions.add(
            getView().saveDraft().compose(ioTransformer()).subscribe(this::onSaveDraftClicked)
        );
    }

    private void bindSyncStatusClicks() {
        subscriptions.add(
            getView().getSyncStatus().compose(ioTransformer()).subscribe(this::onSyncStatusSelected)
        );
    }

    private void bindSubmitFormClicks() {
        subscriptions.add(
            getView().submitForm().compose(ioTransformer()).subscribe(this::onPlanChecked)
        );
    }

    /**
     * Updates the view's current account in place and saves it; with no account nothing is stored.
     * Callers pass pendingOptIn, which is unboxed to boolean here, so it must already be set.
     */
    private void saveMarketingOptIn(boolean optIn) {
        Account account = getView().getCurrentUserAccount();
        if (account != null) {
            account.setOptInForMarketing(optIn);
            dataManager.saveAccount(account);
        }
    }

    private void saveAcceptedTerms() {
        Account account = getView().getCurrentUserAccount();
        if (account != null) {
            account.setAcceptedLatestTermsVersion(true);
            dataManager.saveAccount(account);
        }
    }

    /**
     * Sends the terms acceptance through acceptTermsAndConditions; success stores the accepted
     * flag and requests a sync, failure shows the could-not-save message.
     */
    private void fetchLegalStatus() {
        subscriptions.add(
            dataManager.acceptTermsAndConditions().compose(ioToMainTransformer()).subscribe(
                this::onTermsAccepted,
                this::onTermsSaveFailed
            )
        );
    }

    private void submitMarketingOption() {
        // Acts only in MARKETING mode, and is reached only after onTermsChosen or onTermsDeclined
        // has set pendingOptIn, so the value sent is never null.
        if (blockerAction == AppBlockerDialog.BlockerAction.MARKETING) {
            if (getView().isActive()) {
                getView().setBusy(true, getView().getViewContext().getString(R.string.default_data_loading));
                subscriptions.add(
                    dataManager.updateMarketingOption(pendingOptIn).compose(ioToMainTransformer()).subscribe(
                        this::onMarketingSaved,
                        this::onMarketingSaveFailed
                    )
                );
            } else {
                // When the view is not active no request is made: the dialog closes and the
                // no-connection message is shown instead.
                getView().dismissDialog();
                getView().showErrorMessage(getView().getViewContext().getString(R.string.legal_error_message_no_internet_connection));
            }
        }
    }

    /**
     * Handles the stop-sync click. Example: TERMS_AND_MARKETING with pendingOptIn true sends the
     * marketing option, then the terms; the same mode with no choice yet only clears the busy
     * state; any other mode sends the terms alone.
     */
    private void submitTermsAndMarketing() {
        if (getView().isActive()) {
            getView().setBusy(true, getView().getViewContext().getString(R.string.default_data_loading));
            if (blockerAction == AppBlockerDialog.BlockerAction.TERMS_AND_MARKETING) {
                if (pendingOptIn != null) {
                    subscriptions.add(
                        dataManager.updateMarketingOption(pendingOptIn).compose(ioToMainTransformer()).subscribe(
                            this::onTermsAndMarketingSaved,
                            this::onTermsAndMarketingFailed
                        )
                    );
                } else {
                    // No marketing choice yet, so nothing is sent; this undoes the setBusy(true)
                    // above.
                    getView().setBusy(false, null);
                }
            } else {
                fetchLegalStatus();
            }
        } else {
            // Unlike the inactive case in submitMarketingOption, the dialog stays open here.
            getView().showErrorMessage(getView().getViewContext().getString(R.string.legal_error_message_no_internet_connection));
        }
    }

    private void onTermsAccepted(ResponseBody response) {
        saveAcceptedTerms();
        SyncIntents.sendAccountDetailsSync(getView().getViewContext());
        getView().showLoading();
        // setBusy(false) here and in the other result handlers pairs with the setBusy(true) made
        // before each request.
        getView().setBusy(false, null);
    }

    private void onTermsSaveFailed(Throwable throwable) {
        getView().showErrorMessage(getView().getViewContext().getString(R.string.legal_error_message_could_not_save_legal_option));
        getView().setBusy(false, null);
    }

    private void onMarketingSaved(ResponseBody response) {
        saveMarketingOptIn(pendingOptIn);
        SyncIntents.sendAccountDetailsSync(getView().getViewContext());
        getView().showLoading();
        getView().setBusy(false, null);
    }

    private void onMarketingSaveFailed(Throwable throwable) {
        // A failed marketing update closes the dialog, while a failed terms update in
        // onTermsSaveFailed leaves it open.
        getView().dismissDialog();
        getView().showErrorMessage(getView().getViewContext().getString(R.string.legal_error_message_could_not_save_legal_option));
        getView().setBusy(false, null);
    }

    private void onTermsAndMarketingSaved(ResponseBody response) {
        // pendingOptIn was checked non-null before this request, so it can be unboxed; the terms
        // request follows.
        saveMarketingOptIn(pendingOptIn);
        fetchLegalStatus();
    }

    private void onTermsAndMarketingFailed(Throwable throwable) {
        // A failed marketing update does not stop the flow: the terms are still sent and the local
        // opt-in flag is left unchanged.
        fetchLegalStatus();
    }

    private void onUpdateAcknowledged(Void aVoid) {
        // Opens the app store in every mode; only RECOMMENDED_APP_UPDATE also shows loading.
        // Calling equals on blockerAction needs setAction to have run first.
        navigator.openAppStore();
        if (blockerAction.equals(AppBlockerDialog.BlockerAction.RECOMMENDED_APP_UPDATE)) {
            getView().showLoading();
        }
    }

    private void onRetrySyncClicked(Void aVoid) {
        getView().showLoading();
    }

    private void onRefreshDataClicked(Void aVoid) {
        getView().showLoading();
    }

    private void reloadPlan() {
        navigator.openSubscriptions();
    }

    private void onPlanChecked(Void aVoid) {
        // When the farm's plan is not empty, the click does nothing.
        if (farm.hasEmptyPlan()) {
            // Waits 50 ms on the main thread before opening the subscriptions page.
            AppUtils.runOnMainThreadDelayed(this::reloadPlan, 50);
        }
    }

    private void onClearFiltersClicked(Void aVoid) {
        navigator.openEssentialsBlog();
        getView().showLoading();
    }

    private void onTermsChosen(Void aVoid) {
        // pendingOptIn is set before submitMarketingOption reads it; outside MARKETING mode only
        // the stored choice and this view change take effect.
        pendingOptIn = true;
        getView().showEmptyState();
        submitMarketingOption();
    }

    private void onTermsDeclined(Void aVoid) {
        // Same as onTermsChosen with false, but hides loading rather than showing the empty state.
        pendingOptIn = false;
        getView().hideLoading();
        submitMarketingOption();
    }

    private void onStartSyncClicked(Void aVoid) {
        navigator.openPrivacyPolicy();
    }

    private void onSaveDraftClicked(Void aVoid) {
        navigator.showMaxUpgradeDialog(farm, dataManager);
        getView().showLoading();
    }

    private void onLoadProfileClicked(Void aVoid) {
        // Saves the current farm's uuid to preferences before opening the upgrade.
        session.switchFarm(farm);
        navigator.handleFarmUpgrade(farm, dataManager);
        getView().showLoading();
    }

    private void onStopSyncClicked(Void aVoid) {
        submitTermsAndMarketing();
    }

    private void onSyncStatusSelected(String string) {
        navigator.openPlanInfo(string);
    }

    private void onPauseSyncClicked(Void aVoid) {
        navigator.openTerms();
    }

    public void setAction(AppBlockerDialog.BlockerAction blockerAction) {
        // Each call with PRO_MULTIPLE_FARMS sends the upgrade request again; other modes only
        // store the action.
        this.blockerAction = blockerAction;

        if (blockerAction == AppBlockerDialog.BlockerAction.PRO_MULTIPLE_FARMS) loadProMultipleFarms();
    }

    void loadProMultipleFarms() {
        // Composed with computationTransformer instead of the io transformers; the response goes
        // to consumeBody.
        subscriptions.add(
            dataManager.triggerUpgradeEmail().compose(computationTransformer()).subscribe(AppBlockerDialogPresenter::consumeBody)
        );
    }

    int getProHistoryLimitDays() {
        return farm.proHistoryLimitDays();
    }

    @Override
    public void start() {
        // Handlers bound here read blockerAction, so setAction is expected to run before the first
        // click.
        bindCancelUploadClicks();
        bindDeleteFeatureClicks();
        bindStopSyncClicks();
        bindLogoutUserClicks();
        bindRetrySyncClicks();
        bindPauseSyncClicks();
        bindStartSyncClicks();
        bindRefreshDataClicks();
        bindClearFiltersClicks();
        bindLoadProfileClicks();
        bindSaveDraftClicks();
        bindSyncStatusClicks();
        bindSubmitFormClicks();
    }

    // Legal blockers can only be passed once the user has picked a marketing option.
    boolean needsLegalConsent() {
        // Switching on a null blockerAction throws NullPointerException. Example: MARKETING with
        // pendingOptIn null returns false, with false returns true; any mode other than the two
        // legal ones returns true.
        switch (blockerAction) {
            case TERMS_AND_MARKETING:
            case MARKETING:
                return pendingOptIn != null;
        }
        return true;
    }

    // The response of the upgrade request is ignored.
    private static void consumeBody(ResponseBody body) {
    }
}

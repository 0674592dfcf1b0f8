package com.welrozo.ui.login.register;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import util.EmailValidator;

/**
 * Two steps: the user's details, then the terms. Once both are complete, the account is made
 * through the app's sign-in screen, where the sign-in service takes the new user.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {
    private boolean onUserDetails = true;

    public RegisterPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics2, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics2, authStateManager);
    }

    @Override
    public void start() {
        subscriptions.add(getView().registerClicks().subscribe(click -> onRegisterClicked()));
        subscriptions.add(getView().step1Clicks().subscribe(click -> showStep(true)));
        subscriptions.add(getView().backClicks().subscribe(click -> handleBackPressed()));
        subscriptions.add(getView().loginClicks().subscribe(click -> navigator.openPreOnboard(false)));
        subscriptions.add(getView().termsLinkClicks().subscribe(click -> navigator.openTerms()));
        subscriptions.add(getView().policyLinkClicks().subscribe(click -> navigator.openPrivacyPolicy()));
        subscriptions.add(getView().marketingYesClicks().subscribe(click -> getView().selectMarketingYes()));
        subscriptions.add(getView().marketingNoClicks().subscribe(click -> getView().selectMarketingNo()));
        onInputChanged();
    }

    void onInputChanged() {
        if (onUserDetails) {
            getView().setRegisterEnabled(isNotBlank(getView().getFirstName()) && isNotBlank(getView().getLastName())
                    && isNotBlank(getView().getEmail()) && isNotBlank(getView().getPassword()));
        } else {
            getView().setRegisterEnabled(getView().isTermsAgreed());
        }
    }

    /**
     * Returns true when back went from the terms to the details step.
     */
    boolean handleBackPressed() {
        if (onUserDetails) {
            return false;
        }
        showStep(true);
        return true;
    }

    private void showStep(boolean userDetails) {
        onUserDetails = userDetails;
        getView().setUserDetailsVisible(userDetails);
        onInputChanged();
    }

    private void onRegisterClicked() {
        if (!onUserDetails) {
            navigator.openPreOnboard(false);
        } else if (!EmailValidator.isValid(getView().getEmail())) {
            getView().setEmailErrorState(true);
            getView().showError(getView().getViewContext().getString(R.string.invalid_email_address_error_message));
        } else {
            showStep(false);
        }
    }
}

/*
 * Drives the reset-password screen. start subscribes to the view's reset, forgot-email and back
 * clicks, each held in subscriptions. A reset click validates the entered email; if it is valid,
 * loading is shown and dataManager.resetPassword is called. Success shows the dialog, while
 * failures go to the base handleError and hide loading. updateResetButton only checks for a
 * non-blank string on each edit; the full email-format check runs on submit.
 */
package com.welrozo.ui.login.password;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.response.ResetPasswordResponse;

import resetpassword.ResetPasswordView;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import util.EmailValidator;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {
    public ResetPasswordPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics2, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics2, authStateManager);
    }

    @Override
    public void start() {
        // Must run once the view is attached, because each subscription asks getView() for its
        // click observable.
        subscribeToResetClicks();
        subscribeToForgotEmailClicks();
        subscribeToBackClicks();
    }

    private void subscribeToBackClicks() {
        subscriptions.add(
            getView()
                .backClicks()
                .compose(ioTransformer())
                .subscribe(this::onBackClicked)
        );
    }

    private void onBackClicked(Void aVoid) {
        getView().goBack();
    }

    private void subscribeToForgotEmailClicks() {
        subscriptions.add(
            getView()
                .getForgotEmailClicks()
                .compose(ioTransformer())
                .subscribe(this::onForgotEmailClicked)
        );
    }

    private void onForgotEmailClicked(Void aVoid) {
        navigator.sendForgotEmail();
    }

    private void subscribeToResetClicks() {
        subscriptions.add(
            getView()
                .resetPasswordClicks()
                .compose(ioTransformer())
                .subscribe(this::onResetClicked)
        );
    }

    private void onResetClicked(Void aVoid) {
        validateAndReset();
    }

    void updateResetButton(String email) {
        if (isValidInput(email)) {
            getView().setSubmitEnabled(true);
        } else {
            getView().setSubmitEnabled(false);
        }
    }

    boolean isValidInput(String email) {
        // Null-safe and ignores surrounding whitespace: " " trims to length 0 and fails, " x "
        // passes. It does not check email format.
        return email != null && email.trim().length() > 0;
    }

    void validateAndReset() {
        // Invalid input flags the field, shows the snackbar and keeps loading hidden. A valid
        // email is read from the view again for the request.
        if (!isValidEmail(getView().getEmail())) {
            getView().setEmailFieldErrorBackground();
            getView().showInvalidEmailError();
            getView().setLoadingVisible(false);
        } else {
            getView().setLoadingVisible(true);
            resetPassword(getView().getEmail());
        }
    }

    boolean isValidEmail(String email) {
        return EmailValidator.isValid(email);
    }

    private void resetPassword(String email) {
        subscriptions.add(
            dataManager.resetPassword(email)
                .compose(ioToMainTransformer())
                .subscribe(
                    this::onResetPasswordSuccess,
                    this::handleError
                )
        );
    }

    private void onResetPasswordSuccess(ResetPasswordResponse response) {
        getView().showResetSuccessDialog();
    }

    @Override
    public void handleError(Throwable e) {
        // The base handler runs first, then loading is hidden so the form is usable again.
        super.handleError(e);
        getView().setLoadingVisible(false);
    }
}

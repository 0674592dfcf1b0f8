package com.welrozo.ui.login;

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
 * Checks the typed credentials and hands a valid sign-in, or a registration, on to the app's
 * sign-in screen, where the sign-in service takes them.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics2, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics2, authStateManager);
    }

    @Override
    public void start() {
        subscriptions.add(getView().loginClicks().subscribe(click -> onLoginClicked()));
        subscriptions.add(getView().registerClicks().subscribe(click -> navigator.openPreOnboard(false)));
    }

    void onCredentialsChanged(String email, String password) {
        getView().setLoginEnabled(isNotBlank(email) || isNotBlank(password));
    }

    private void onLoginClicked() {
        String email = getView().getEmail();
        if (!EmailValidator.isValid(email)) {
            getView().setEmailError(true);
            getView().showError(getView().getViewContext().getString(R.string.invalid_email_address_error_message));
        } else if (!isNotBlank(getView().getPassword())) {
            getView().setPasswordError(true);
            getView().showError(getView().getViewContext().getString(R.string.invalid_password_too_short_error_message));
        } else {
            navigator.openPreOnboard(false);
        }
    }
}

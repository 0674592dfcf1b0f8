package com.welrozo.ui.login;

import app.mvp.MvpView;

import rx.Observable;

public interface LoginView extends MvpView {

    String getEmail();

    String getPassword();

    void hideKeyboardAndShowLoading();

    Observable loginClicks();

    Observable<Void> registerClicks();

    void setEmailError(boolean error);

    void setPasswordError(boolean error);

    void setLoginEnabled(boolean enabled);

    void showError(String error);
}

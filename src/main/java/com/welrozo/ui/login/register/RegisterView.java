package com.welrozo.ui.login.register;

import app.mvp.MvpView;

import rx.Observable;

public interface RegisterView extends MvpView {

    String getFirstName();

    String getLastName();

    String getEmail();

    String getPassword();

    boolean isTermsAgreed();

    Observable<Void> registerClicks();

    Observable<Void> step1Clicks();

    Observable<Void> loginClicks();

    Observable<Void> termsLinkClicks();

    Observable<Void> policyLinkClicks();

    Observable<Void> backClicks();

    Observable<Void> marketingYesClicks();

    Observable<Void> marketingNoClicks();

    void setEmailErrorState(boolean isError);

    void setPasswordErrorState(boolean isError);

    void setUserDetailsVisible(boolean visible);

    void setRegisterEnabled(boolean enabled);

    void selectMarketingYes();

    void selectMarketingNo();

    void showError(String errorMessage);
}

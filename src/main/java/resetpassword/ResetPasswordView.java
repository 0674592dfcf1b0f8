package resetpassword;

import app.mvp.MvpView;

import rx.Observable;

public interface ResetPasswordView extends MvpView {

    String getEmail();

    Observable<Void> resetPasswordClicks();

    Observable<Void> backClicks();

    Observable<Void> getForgotEmailClicks();

    void setSubmitEnabled(boolean enabled);

    void setEmailFieldErrorBackground();

    void showInvalidEmailError();

    void showResetSuccessDialog();

    void showError(String message);

    void goBack();
}

package resetfinal;

import app.mvp.MvpView;

import rx.Observable;

public interface ResetPasswordFinalStepView extends MvpView {

    String getNewPassword();

    String getConfirmPassword();

    void showPasswordError(String errorMessage);

    void showPasswordsMismatchError();

    String getAccountKey();

    Observable<Void> resetClicks();
}

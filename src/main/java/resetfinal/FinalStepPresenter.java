package resetfinal;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.api.RetrofitException;

import java.io.IOException;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import okhttp3.ResponseBody;

/**
 * Sets the new password for the reset key of the link, then sends the user to sign in.
 */
public class FinalStepPresenter extends BasePresenter<ResetPasswordFinalStepView> {
    public FinalStepPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics2, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics2, authStateManager);
    }

    @Override
    public void start() {
        subscriptions.add(
            getView()
                .resetClicks()
                .subscribe(this::onResetClicked)
        );
    }

    private void onResetClicked(Void aVoid) {
        String password = getView().getNewPassword();
        if (!isNotBlank(password)) {
            getView().showPasswordError(getView().getViewContext().getString(R.string.invalid_password_too_short_error_message));
        } else if (!password.equals(getView().getConfirmPassword())) {
            getView().showPasswordsMismatchError();
        } else {
            getView().setLoadingVisible(true);
            subscriptions.add(
                dataManager.resetPasswordFinish(getView().getAccountKey(), password)
                    .compose(ioToMainTransformer())
                    .subscribe(this::onPasswordReset, this::onResetFailed)
            );
        }
    }

    private void onPasswordReset(ResponseBody body) {
        getView().setLoadingVisible(false);
        navigator.openPreOnboard(false);
    }

    private void onResetFailed(Throwable e) {
        getView().setLoadingVisible(false);
        if (e instanceof RetrofitException && ((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP) {
            try {
                getView().showPasswordError(getErrorMessage((RetrofitException) e));
                return;
            } catch (IOException ignored) {
            }
        }
        handleError(e);
    }
}

package onboard;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

/**
 * Both buttons of the onboarding pages lead to the sign-in screen, which offers sign-in and
 * registration.
 */
public class OnboardPresenter extends BasePresenter<OnboardView> {
    public OnboardPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics2, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics2, authStateManager);
    }

    @Override
    public void start() {
        subscriptions.add(getView().signInClicks().subscribe(this::openSignIn));
        subscriptions.add(getView().registerClicks().subscribe(this::openSignIn));
    }

    private void openSignIn(Void aVoid) {
        navigator.openPreOnboard(false);
    }
}

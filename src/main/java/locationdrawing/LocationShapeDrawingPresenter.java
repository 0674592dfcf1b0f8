package locationdrawing;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import onboard.OnboardView;

/**
 * The recording walkthrough's presenter: its pages only show, and the user leaves it with back.
 */
public class LocationShapeDrawingPresenter extends BasePresenter<OnboardView> {
    public LocationShapeDrawingPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics2, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics2, authStateManager);
    }

    @Override
    public void start() {
    }
}

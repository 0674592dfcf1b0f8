package navigationmenu;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import ui.base.BaseMvpPresenter;
import ui.base.DialogView;

/**
 * Presenter of the drawer container; the headers and the options list have their own.
 */
public class NavigationDrawerPresenter extends BaseMvpPresenter<DialogView> {

    public NavigationDrawerPresenter(FarmPreferences prefs, DataManager dataManager, Navigator navigator,
                                     ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(prefs, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        loadFarm();
    }
}

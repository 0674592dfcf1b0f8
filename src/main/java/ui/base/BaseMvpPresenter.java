/*
 * Generic base presenter for views that can ask for confirmation; it adds nothing of its own and
 * forwards its six dependencies unchanged to BasePresenter.
 */
package ui.base;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

public abstract class BaseMvpPresenter<T extends DialogView> extends BasePresenter<T> {

    public BaseMvpPresenter(FarmPreferences prefs,
                            DataManager dataManager,
                            Navigator navigator,
                            ErrorHandler errorHandler,
                            Analytics2 analytics,
                            AuthStateManager authStateManager) {
        super(prefs, dataManager, navigator, errorHandler, analytics, authStateManager);
    }
}

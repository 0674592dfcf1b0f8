/*
 * Narrows the shared MVP presenter to views of type BaseView, which also report their layout
 * resource id; all behaviour stays in app.mvp.BasePresenter.
 */
package ui.base2;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

/**
 * Base of all mvp presenters
 *
 */
public abstract class BasePresenter<T extends BaseView> extends app.mvp.BasePresenter<T> {

    public BasePresenter(FarmPreferences farmPreferences,
                         DataManager dataManager,
                         Navigator navigator,
                         ErrorHandler errorHandler,
                         Analytics2 analytics, AuthStateManager stateManager) {

        // All six dependencies are passed through unchanged and in the same order.
        super(farmPreferences, dataManager, navigator, errorHandler, analytics, stateManager);
    }

}

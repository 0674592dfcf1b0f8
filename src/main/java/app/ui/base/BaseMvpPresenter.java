/*
 * Base presenter whose type bound lets it call isAttached() on its view; it adds no behaviour and
 * passes all six collaborators straight to BasePresenter.
 */
package app.ui.base;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

public abstract class BaseMvpPresenter<T extends AttachableView> extends BasePresenter<T> {

    public BaseMvpPresenter(FarmPreferences preferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(preferences, dataManager, navigator, errorHandler, analytics, authStateManager);
    }
}

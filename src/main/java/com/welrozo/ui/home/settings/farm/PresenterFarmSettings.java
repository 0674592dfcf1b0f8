package com.welrozo.ui.home.settings.farm;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

/**
 * Shows the current farm's name.
 */
public class PresenterFarmSettings extends BasePresenter<FarmSettingsView> {

    public PresenterFarmSettings(FarmPreferences session, DataManager dataManager, Navigator navigator,
                                 ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(session, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        getView().showFarmName(getFarm().getName());
    }
}

package com.welrozo.ui.home.settings.farm;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

/**
 * Renames the current farm.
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

    void save(String name) {
        final Farm current = getFarm();
        current.setName(name.trim());
        dataManager.saveFarm(current);
        getView().onFarmSaved();
    }
}

package com.welrozo.ui.home.farm.create;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.mvp.BasePresenter;
import app.mvp.MvpView;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

/**
 * First step of creating a farm: its name, before the farm is placed on the map.
 */
public class PresenterCreateFarm extends BasePresenter<MvpView> {

    public PresenterCreateFarm(FarmPreferences session, DataManager dataManager, Navigator navigator,
                               ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(session, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
    }

    void onNext(String farmName) {
        navigator.openCreateBriroLio(farmName.trim());
    }
}

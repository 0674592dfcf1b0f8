package com.welrozo.ui.home.settings.farm;

import app.mvp.MvpView;

/**
 * View contract for the current farm's settings: its name.
 */
public interface FarmSettingsView extends MvpView {

    void showFarmName(String name);
}

/*
 * Drives the general settings screen through GeneralSettingsView. loadSettings first subscribes to
 * the view's four change streams, then renders the stored account units and the cached Wi-Fi flag
 * into the view. Unit changes are only echoed back to the view so its summaries update, while the
 * Wi-Fi flag is written to the cache at once. Units reach storage in saveIfChanged, which writes
 * all three and requests an account preferences sync only when at least one differs from what is
 * stored.
 */
package com.welrozo.ui.home.settings.general;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import settings.GeneralSettingsView;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;

public class GeneralSettingsPresenter extends BasePresenterProActivity<GeneralSettingsView> {

    public GeneralSettingsPresenter(FarmPreferences preferences,
                                    DataManager dataManager,
                                    Navigator navigator,
                                    ErrorHandler errorHandler,
                                    Analytics2 trackEvents,
                                    AuthStateManager authStateManager) {
        super(preferences, dataManager, navigator, errorHandler, trackEvents, authStateManager);
    }

    //region private

    private void renderArea(String unit) {
        // Echoing the value back runs the view setter, which refreshes the summary; the preference
        // already holds the value because the listener returned true.
        getView().setAreaUnit(unit);
    }

    private void onAreaError(Throwable e) {
        handleError(e);
    }

    private void renderLength(String unit) {
        getView().setLengthUnit(unit);
    }

    private void onLengthError(Throwable e) {
        handleError(e);
    }

    private void persistCalriVikWifi(Boolean value) {
        // Unlike the units, the Wi-Fi choice is stored as soon as it changes, with no sync
        // request.
        dataManager.getCache().setDownloadTilesOnWifiOnly(value);
    }

    private void onWifiError(Throwable e) {
        handleError(e);
    }

    private void renderTemperature(String unit) {
        getView().setTemperatureUnit(unit);
    }

    private void onTemperatureError(Throwable e) {
        handleError(e);
    }

    private void renderPreferences() {
        final AccountPreferences preferences = getAccountPreferences();

        final String areaUnit = preferences.getAreaMeasurementUnits();
        final String lengthUnit = preferences.getLengthMeasurementUnits();
        final String temperatureUnit = preferences.getTemperatureMeasurementUnit();

        getView().setAreaUnit(areaUnit);
        getView().setLengthUnit(lengthUnit);
        getView().setTemperatureUnit(temperatureUnit);
        // The Wi-Fi flag comes from the cache, not from the account preferences.
        getView().setCalriVikWifi(dataManager.getCache().isDownloadTilesOnWifiOnly());
    }

    private void bindAreaChanges() {
        // Each stream passes through ioTransformer before reaching its subscriber; the
        // subscription is kept in subscriptions, and errors go to handleError.
        subscriptions.add(getView()
                .areaUnitChanges()
                .compose(ioTransformer())
                .subscribe(this::renderArea, this::onAreaError)
        );
    }

    private void bindLengthChanges() {
        subscriptions.add(getView()
                .lengthUnitChanges()
                .compose(ioTransformer())
                .subscribe(this::renderLength, this::onLengthError)
        );
    }

    private void bindWifiChanges() {
        subscriptions.add(getView()
                .calriVikWifiChanges()
                .compose(ioTransformer())
                .subscribe(this::persistCalriVikWifi, this::onWifiError)
        );
    }

    private void bindTemperatureChanges() {
        subscriptions.add(getView()
                .temperatureUnitChanges()
                .compose(ioTransformer())
                .subscribe(this::renderTemperature, this::onTemperatureError)
        );
    }

    private void savePreferences(String area, String length, String temperature) {
        final AccountPreferences preferences = getAccountPreferences();
        preferences.setAreaMeasurementUnits(area);
        preferences.setLengthMeasurementUnits(length);
        preferences.setTemperatureMeasurementUnit(temperature);
        dataManager.saveAccountPreferences(preferences);
        dataManager.getCache().setAccountPrefsNeedSync(true);
        SyncIntents.sendAccountPreferencesSync(getView().getViewContext());
    }

    //endregion private

    //region event handlers

    void saveIfChanged() {
        final AccountPreferences preferences = getAccountPreferences();
        final String newArea = getView().getAreaUnit();
        final String newLength = getView().getLengthUnit();
        final String newTemperature = getView().getTemperatureUnit();
        // All three view values must be non-null, since equals is called on them. Example: a
        // stored area of METRIC with IMPERIAL shown and the other units equal makes this true and
        // saves all three; when all are equal, nothing is saved or synced.
        if (!newArea.equals(preferences.getAreaMeasurementUnits()) ||
                !newLength.equals(preferences.getLengthMeasurementUnits()) ||
                !newTemperature.equals(preferences.getTemperatureMeasurementUnit())
                ) {
            savePreferences(newArea, newLength, newTemperature);
        }
    }

    //endregion event handlers

    //region BasePresenter

    @Override
    public void onFarmsUpdated() {

    }

    /**
     * Binding comes before rendering; setting values from code does not fire the preference change
     * listeners, so the render does not feed back into the streams.
     */
    void loadSettings() {
        // Listen
        bindAreaChanges();
        bindLengthChanges();
        bindTemperatureChanges();
        bindWifiChanges();

        // Render
        renderPreferences();
    }

    //endregion BasePresenter

}

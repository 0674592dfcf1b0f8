/*
 * Hosts the general settings screen: initViews puts a GeneralSettingsFragment into
 * R.id.preferencesContent, and the fragment calls notifyPresenterReady once its preferences exist,
 * which starts the presenter's loadSettings. As the presenter's view, the activity reads and
 * writes the fragment's preferences directly and hands out the fragment's subjects as change
 * streams. The presenter field is filled by component injection in attachPresenter and is then
 * used by logScreenView, onPause and createPresenter. On pause the presenter compares the shown
 * units with the stored ones and saves them if any differ.
 */
package com.welrozo.ui.home.settings.general;

import com.welrozo.R;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;
import com.welrozo.ui.home.settings.BaseSettingsActivity;

import rx.Observable;

import settings.GeneralSettingsView;

/**
 * Shows the general settings fragment and exposes its preference changes
 * as observables.
 */

public class GeneralSettingsActivity extends BaseSettingsActivity implements GeneralSettingsView {

    /**
     * Package-private so GeneralSettingsInjector in the same package can assign it; it is null
     * until injection runs.
     */
    GeneralSettingsPresenter presenter;

    /**
     * Created in initViews, and every view getter and setter below dereferences it, so none of
     * them may run before initViews.
     */
    private GeneralSettingsFragment settingsFragment;

    //region private

    private void initSettingsFragment() {
        // Creating
        settingsFragment = new GeneralSettingsFragment();

        // Setting fragment
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.preferencesContent, settingsFragment)
                .commit();
    }

    /**
     * Called from the fragment's onCreate; if the presenter is still null then, loading is
     * skipped, so no change streams are bound and no stored values are rendered.
     */
    protected void notifyPresenterReady() {
        if (presenter != null) {
            presenter.loadSettings();
        }
    }

    //endregion private

    //region GeneralSettingsView


    @Override
    public String getTemperatureUnit() {
        return settingsFragment.temperaturePreference.getValue();
    }

    @Override
    public void setTemperatureUnit(String unit) {
        settingsFragment.temperaturePreference.setValue(unit);
        // Only the exact value "CELSIUS" gives the Celsius summary; any other value, null
        // included, shows Fahrenheit.
        settingsFragment.temperaturePreference.setSummary("CELSIUS".equals(unit)
                ? R.string.preferences_measurement_temperature_celsius
                : R.string.preferences_measurement_temperature_fahrenheit
        );
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();

        getComponent().inject(this);
    }

    @Override
    public void setLengthUnit(String unit) {
        settingsFragment.lengthPreference.setValue(unit);
        // Same rule: only "METRIC" gives the metric summary, and anything else gives the imperial
        // one.
        settingsFragment.lengthPreference.setSummary("METRIC".equals(unit)
                ? R.string.preferences_measurement_length_metric
                : R.string.preferences_measurement_length_imperial
        );
    }

    @Override
    public void setAreaUnit(String unit) {
        settingsFragment.areaPreference.setValue(unit);
        settingsFragment.areaPreference.setSummary("METRIC".equals(unit)
                ? R.string.preferences_measurement_area_metric
                : R.string.preferences_measurement_area_imperial
        );
    }

    @Override
    public Observable<String> temperatureUnitChanges() {
        // A PublishSubject, so subscribers see only changes made after they subscribe.
        return settingsFragment.temperatureSubject;
    }

    @Override
    public String getLengthUnit() {
        return settingsFragment.lengthPreference.getValue();
    }

    @Override
    protected void logScreenView() {
        super.logScreenView();
        presenter.trackEventName("general_settings");
    }

    @Override
    protected void initViews() {
        super.initViews();
        initSettingsFragment();
    }

    @Override
    public String getAreaUnit() {
        return settingsFragment.areaPreference.getValue();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.hamburger_menu_settings_general);
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause so the save reads the fragment's current values.
        presenter.saveIfChanged();
        super.onPause();
    }

    @Override
    public Observable<String> areaUnitChanges() {
        return settingsFragment.areaSubject;
    }

    @Override
    public void setCalriVikWifi(boolean value) {
        settingsFragment.calriVikWifiPreference.setChecked(value);
    }

    @Override
    public Observable<String> lengthUnitChanges() {
        return settingsFragment.lengthSubject;
    }

    @Override
    public Observable<Boolean> calriVikWifiChanges() {
        return settingsFragment.calriVikWifiSubject;
    }

    @Override
    public BasePresenterProActivity<?> createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_general;
    }

    @Override
    public String getMvpComponentName() {
        return "GeneralSettingsActivity";
    }

    //endregion GeneralSettingsView
}

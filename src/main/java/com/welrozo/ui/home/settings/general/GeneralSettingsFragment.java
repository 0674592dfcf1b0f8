/*
 * Loads the general settings preference screen, keeps references to its three unit lists and the
 * Wi-Fi checkbox, and republishes each user change on a matching PublishSubject. onCreate fills
 * the screen and binds the listeners before it tells the hosting activity it is ready, so the
 * presenter subscribes only once the preferences exist. The host must be a
 * GeneralSettingsActivity, because the ready call casts getActivity to it.
 */
package com.welrozo.ui.home.settings.general;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.welrozo.R;

import rx.subjects.PublishSubject;

public class GeneralSettingsFragment extends PreferenceFragmentCompat {

    protected ListPreference areaPreference;
    protected ListPreference lengthPreference;
    protected ListPreference temperaturePreference;
    protected CheckBoxPreference calriVikWifiPreference;

    protected PublishSubject<String> pendingUnitChanges = PublishSubject.create();
    /**
     * A value emitted while no one is subscribed is dropped, so changes made before the presenter
     * binds are lost.
     */
    protected PublishSubject<String> areaSubject = PublishSubject.create();
    protected PublishSubject<String> lengthSubject = PublishSubject.create();
    protected PublishSubject<String> temperatureSubject = PublishSubject.create();
    protected PublishSubject<Boolean> calriVikWifiSubject = PublishSubject.create();

    //region private

    private void bindPreferenceListeners() {
        areaPreference.setOnPreferenceChangeListener(this::onAreaChanged);
        lengthPreference.setOnPreferenceChangeListener(this::onLengthChanged);
        temperaturePreference.setOnPreferenceChangeListener(this::onTemperatureChanged);
        calriVikWifiPreference.setOnPreferenceChangeListener(this::onCalriVikWifiChanged);
    }

    /**
     * List preferences supply the new entry value as a String; returning true lets the preference
     * store it.
     */
    private boolean onAreaChanged(Preference pref, Object value) {
        areaSubject.onNext((String) value);
        return true;
    }

    private boolean onLengthChanged(Preference pref, Object value) {
        lengthSubject.onNext((String) value);
        return true;
    }

    private boolean onTemperatureChanged(Preference pref, Object value) {
        temperatureSubject.onNext((String) value);
        return true;
    }

    private boolean onCalriVikWifiChanged(Preference pref, Object value) {
        // A checkbox reports its new state as a Boolean.
        calriVikWifiSubject.onNext((Boolean) value);
        return true;
    }

    private void notifyActivityReady() {
        ((GeneralSettingsActivity) getActivity()).notifyPresenterReady();
    }

    //endregion private

    //region Fragment overrides
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    /**
     * Preferences are added here, not in onCreatePreferences; super.onCreate must run first
     * because it sets up the preference manager that addPreferencesFromResource needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Prefs
        super.onCreate(savedInstanceState);

        // Open these preferences
        addPreferencesFromResource(R.xml.activity_general_settings);

        // Bind to list
        areaPreference = (ListPreference) findPreference(getString(R.string.preferences_area));
        // Each cast assumes the XML declares that key with that type; a mismatch throws
        // ClassCastException here.
        lengthPreference = (ListPreference) findPreference(getString(R.string.preferences_length));
        temperaturePreference = (ListPreference) findPreference(getString(R.string.preferences_temperature));
        calriVikWifiPreference = (CheckBoxPreference) findPreference(getString(R.string.preferences_offline_area_wifi));

        // Bind changes
        bindPreferenceListeners();

        // Notify
        notifyActivityReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        // Zero height hides the dividers between preference rows.
        setDividerHeight(0);
        return view;
    }

}

/*
 * Loads and saves the two notification preferences for NotificationsManagerActivity and decides
 * whether its enable button shows. start first checks the permission, then pushes the stored
 * values into the view, showing nulls as "ALL". saveChangedPreferences later reads the view back
 * and writes only when something differs. A write updates the stored account preferences, flags
 * them in the cache as needing sync, and sends a sync intent built from the view's context.
 */
package com.welrozo.ui.home.settings.notifications;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import app.navigation.Navigator;
import app.ui.screen.TitledScreen;
import app.prefs.FarmPreferences;

import androidx.core.content.ContextCompat;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.services.sync.SyncIntents;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;

public class NotificationsPresenter extends BasePresenterProActivity<TitledScreen> {

    public NotificationsPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    private void savePreferences(String preference, String chatNotifications) {
        AccountPreferences accountPreferences = getAccountPreferences();
        accountPreferences.setNotificationPreference(preference);
        accountPreferences.setChatNotificationPreference(chatNotifications);
        dataManager.saveAccountPreferences(accountPreferences);
        dataManager.getCache().setAccountPrefsNeedSync(true);

        SyncIntents.sendAccountPreferencesSync(getView().getViewContext());
    }

    private void loadPreferences() {
        AccountPreferences accountPreferences = getAccountPreferences();
        // A missing stored value is displayed as "ALL" for both the general and the chat
        // preference.
        getView().setTitle(accountPreferences.getNotificationPreference() == null ? "ALL" : accountPreferences.getNotificationPreference());
        getView().setSubtitle(accountPreferences.getChatNotificationPreference() != null ? accountPreferences.getChatNotificationPreference() : "ALL");
    }

    void checkNotificationPermission() {
        // The runtime notification permission exists only from API 33 (TIRAMISU); on older devices
        // neither refreshView nor clearSelection is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean isGranted = ContextCompat.checkSelfPermission(getView().getViewContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            // Offer the enable button only while the permission is missing
            if (!isGranted) {
                getView().refreshView();
            } else {
                getView().clearSelection();
            }
        }
    }

    void saveChangedPreferences() {
        AccountPreferences preferences = getAccountPreferences();
        String subNotifications = getView().getSubtitle();
        String chatNotifications = getView().getChatNotificationPreference();

        // equals is called on the view's string, so a null stored value simply counts as
        // different. For example, with nothing stored and "ALL" selected, the comparison differs
        // and "ALL" is saved, even though it matched the displayed default.
        if (!subNotifications.equals(preferences.getNotificationPreference()) ||
                !chatNotifications.equals(preferences.getChatNotificationPreference())) {
            savePreferences(subNotifications, chatNotifications);
        }
    }

    public void openNotificationSettings() {
        navigator.openAppDetailsSettings();
    }

    @Override
    public void start() {
        super.start();
        checkNotificationPermission();
        loadPreferences();
    }

    @Override
    public void onFarmsUpdated() {

    }
}

/*
 * Typed accessors for app settings kept in a PreferenceStore, mostly one getter and setter per
 * setting. Each key is the name() of a PreferenceKey constant, so the stored key string is that
 * constant's identifier. Each getter supplies the value returned while nothing is stored. Some
 * setters remove the key instead of writing it, so later reads fall back to the getter's default.
 * Configuration objects go through the store's putObject and getObject.
 */
package app.prefs;

import com.welrozo.data.model.AppConfiguration;
import com.welrozo.data.model.user.UserHash;
import com.welrozo.data.preferences.PreferenceKey;
import com.welrozo.receivers.ConnectivityChangeReceiver;

import java.util.Date;

public class AppPreferences {

    private final PreferenceStore store;

    public AppPreferences(PreferenceStore store) {
        this.store = store;
    }

    public void clearDeviceUuid() {
        // Removes the key rather than blanking it, so getDeviceUuid returns its default
        // afterwards.
        store.remove(PreferenceKey.DEVICE_UUID.name());
    }

    public void clearSawLimitWarning() {
        // Writes false instead of removing the key; reads give false either way.
        store.putBoolean(PreferenceKey.SAW_LIMIT_WARNING.name(), false);
    }

    public int getConsecutiveDaysLaunchCount() {
        // Defaults to 1, not 0, when nothing is stored.
        return store.getInt(PreferenceKey.APP_CONSECUTIVE_DAYS_LAUNCH_COUNT.name(), 1);
    }

    public ConnectivityChangeReceiver.ConnectivityState getConnectivityState() {
        // The stored value is an enum constant's name; when it is absent, the default is the name
        // of CONNECTED.
        String value = store.getString(PreferenceKey.CONNECTIVITY_STATE.name(), ConnectivityChangeReceiver.ConnectivityState.CONNECTED.name());
        try {
            return ConnectivityChangeReceiver.ConnectivityState.valueOf(value);
        } catch (Exception ex) {
            // A stored string that matches no constant makes valueOf throw, and that is mapped to
            // CONNECTED too.
            return ConnectivityChangeReceiver.ConnectivityState.CONNECTED;
        }
    }

    public String getDeviceUuid() {
        return store.getString(PreferenceKey.DEVICE_UUID.name(), "");
    }

    public long getDaysSinceLastLaunch() {
        return store.getLong(PreferenceKey.APP_DAYS_SINCE_LAST_LAUNCH.name(), 0);
    }

    public boolean isDownloadTilesOnWifiOnly() {
        // Defaults to true until setDownloadTilesOnWifiOnly writes a value.
        return store.getBoolean(PreferenceKey.DOWNLOAD_TILES_ON_WIFI_ONLY.name(), true);
    }

    public long getFirstLaunchDate() {
        // Returns -1 while no first launch has been recorded; setFirstLaunchDate stores epoch
        // milliseconds.
        return store.getLong(PreferenceKey.APP_FIRST_LAUNCH_DATE.name(), -1);
    }

    public String getFarmInviteUuidFromUrl() {
        return store.getString(PreferenceKey.FARM_INVITE_UUID_FROM_URL.name(), null);
    }

    public boolean hasSelectedFarm() {
        // Reads the login flag; no separate farm selection is stored.
        return isUserLogin();
    }

    public boolean isFarmMapsVisible() {
        return store.getBoolean(PreferenceKey.FARM_MAPS_VISIBLE.name(), false);
    }

    public String getFirebaseToken() {
        return store.getString(PreferenceKey.FIREBASE_TOKEN.name(), null);
    }

    public int getLastVersion() {
        // Defaults to 965 when nothing is stored.
        return store.getInt(PreferenceKey.APP_LAST_VERSION.name(), 965);
    }

    public boolean isDashboardFilterGroupByArchived() {
        return store.getBoolean(PreferenceKey.DASHBOARD_FILTER_FIELDS_GROUP_BY_ARCHIVED.name(), false);
    }

    public boolean isDashboardFilterGroupByUse() {
        return store.getBoolean(PreferenceKey.DASHBOARD_FILTER_FIELDS_GROUP_BY_USE.name(), false);
    }

    public String getCacheHerdHistory(String id) {
        // Each id gets its own key, so id 42 reads CACHE_HERD_HISTORY_42; returns null when the
        // key is absent.
        return store.getString(String.format("%s_%s", PreferenceKey.CACHE_HERD_HISTORY.name(), id), null);
    }

    public String getIntercomHmacHash() {
        return store.getString(PreferenceKey.INTERCOM_HMAC_HASH.name(), "");
    }

    public long getLastLaunchDate() {
        // Returns -1 until setLastLaunchDate runs.
        return store.getLong(PreferenceKey.APP_LAST_LAUNCH_DATE.name(), -1);
    }

    public int getLaunchCount() {
        return store.getInt(PreferenceKey.APP_LAUNCH_COUNT.name(), 0);
    }

    public long getLastRecommendedVersion() {
        return store.getLong(PreferenceKey.LAST_RECOMMENDED_VERSION.name(), 0);
    }

    public long getReviewRequestLastShownDate() {
        // Returns -1 until a review request date is stored.
        return store.getLong(PreferenceKey.APP_REVIEW_REQUEST_LAST_SHOWN_DATE.name(), -1);
    }

    public int getReviewRequestCount() {
        return store.getInt(PreferenceKey.APP_REVIEW_REQUEST_COUNT.name(), 0);
    }

    public int getUserId() {
        // Returns 0 when no user id is stored.
        return store.getInt(PreferenceKey.KEY_USER_ID.name(), 0);
    }

    public void setFarmInviteUuidFromUrl(String uuid) {
        store.putString(PreferenceKey.FARM_INVITE_UUID_FROM_URL.name(), uuid);
    }

    public void setFirebaseToken(String token) {
        // A null token removes the key, so the getter returns its null default.
        if (token == null) {
            store.remove(PreferenceKey.FIREBASE_TOKEN.name());
        } else {
            store.putString(PreferenceKey.FIREBASE_TOKEN.name(), token);
        }
    }

    public boolean isTeamTracking() {
        return store.getBoolean(PreferenceKey.TEAM_TRACKING.name(), false);
    }

    public boolean isFarmMapsRgb() {
        return store.getBoolean(PreferenceKey.FARM_MAPS_RGB.name(), false);
    }

    public boolean isTeamTrackingEnablePrompt() {
        return store.getBoolean(PreferenceKey.TEAM_TRACKING_ENABLE_PROMPT.name(), false);
    }

    public boolean isForceNoteSync() {
        // Defaults to true, so this reads true until setForceNoteSync(false) is called.
        return store.getBoolean(PreferenceKey.FORCE_NOTE_SYNC_1.name(), true);
    }

    public boolean isForceSync820() {
        // Also reads true until setForceSync820(false) is called.
        return store.getBoolean(PreferenceKey.FORCE_SYNC_8_2_0.name(), true);
    }

    public void markTeamTrackingPromptEnabled() {
        store.putBoolean(PreferenceKey.TEAM_TRACKING_ENABLE_PROMPT.name(), true);
    }

    public boolean isPreferenceSet(PreferenceKey key) {
        // Generic flag lookup by any key's name; it is false unless markPreferenceTrue has written
        // it.
        return store.getBoolean(key.name(), false);
    }

    public void setCacheHerdHistory(String id, String history) {
        // Uses the same composed key as getCacheHerdHistory, so the two must stay in step; a null
        // id becomes the text null in the key.
        store.putString(String.format("%s_%s", PreferenceKey.CACHE_HERD_HISTORY.name(), id), history);
    }

    public void setAccountPrefsNeedSync(boolean sync) {
        store.putBoolean(PreferenceKey.ACCOUNT_PREFS_NEED_SYNC.name(), sync);
    }

    public void setFarmMapsRgb(boolean isRgb) {
        store.putBoolean(PreferenceKey.FARM_MAPS_RGB.name(), isRgb);
    }

    public void setFarmMapsVisible(boolean visible) {
        store.putBoolean(PreferenceKey.FARM_MAPS_VISIBLE.name(), visible);
    }

    public boolean isSawLimitWarning() {
        return store.getBoolean(PreferenceKey.SAW_LIMIT_WARNING.name(), false);
    }

    public boolean isUserLogin() {
        return store.getBoolean(PreferenceKey.USER_LOGIN.name(), false);
    }

    public boolean isAccountPrefsNeedSync() {
        return store.getBoolean(PreferenceKey.ACCOUNT_PREFS_NEED_SYNC.name(), false);
    }

    public void setDownloadTilesOnWifiOnly(boolean set) {
        store.putBoolean(PreferenceKey.DOWNLOAD_TILES_ON_WIFI_ONLY.name(), set);
    }

    public boolean isAppUpdated() {
        // Defaults to true while nothing has been written.
        return store.getBoolean(PreferenceKey.APP_UPDATED.name(), true);
    }

    public void setAppUpdated(boolean updated) {
        store.putBoolean(PreferenceKey.APP_UPDATED.name(), updated);
    }

    public void setAppConfiguration(AppConfiguration config) {
        // Serialization is left to the store; SharedPreferenceStore writes it as JSON.
        store.putObject(PreferenceKey.APP_CONFIG.name(), config);
    }

    public void setConnectivityState(ConnectivityChangeReceiver.ConnectivityState connectivityState) {
        // Stores the constant's name, which getConnectivityState parses back; a null state throws
        // NullPointerException.
        store.putString(
                PreferenceKey.CONNECTIVITY_STATE.name(),
                connectivityState.name()
        );
    }

    public void setDaysSinceLastLaunch(long days) {
        store.putLong(PreferenceKey.APP_DAYS_SINCE_LAST_LAUNCH.name(), days);
    }

    public void setConsecutiveDaysLaunchCount(int count) {
        store.putInt(PreferenceKey.APP_CONSECUTIVE_DAYS_LAUNCH_COUNT.name(), count);
    }

    public void setDeviceUuid(String id) {
        store.putString(PreferenceKey.DEVICE_UUID.name(), id);
    }

    public void setFirstLaunchDate(Date date) {
        // Stored as epoch milliseconds; a null date throws NullPointerException.
        store.putLong(PreferenceKey.APP_FIRST_LAUNCH_DATE.name(), date.getTime());
    }

    public void setForceNoteSync(boolean sync) {
        store.putBoolean(PreferenceKey.FORCE_NOTE_SYNC_1.name(), sync);
    }

    public void setForceSync820(boolean sync) {
        store.putBoolean(PreferenceKey.FORCE_SYNC_8_2_0.name(), sync);
    }

    public void setDashboardFilterGroupByArchived(boolean value) {
        store.putBoolean(PreferenceKey.DASHBOARD_FILTER_FIELDS_GROUP_BY_ARCHIVED.name(), value);
    }

    public void setDashboardFilterGroupByUse(boolean value) {
        store.putBoolean(PreferenceKey.DASHBOARD_FILTER_FIELDS_GROUP_BY_USE.name(), value);
    }

    public void setLastLaunchDate(Date date) {
        // Uses the same epoch-millisecond encoding as the first launch date.
        store.putLong(PreferenceKey.APP_LAST_LAUNCH_DATE.name(), date.getTime());
    }

    public void setLastRecommendedVersion(long version) {
        store.putLong(PreferenceKey.LAST_RECOMMENDED_VERSION.name(), version);
    }

    public void setLastVersion(int version) {
        store.putInt(PreferenceKey.APP_LAST_VERSION.name(), version);
    }

    public void markPreferenceTrue(PreferenceKey key) {
        // Only ever writes true for such keys.
        store.putBoolean(key.name(), true);
    }

    public void markSawLimitWarning() {
        store.putBoolean(PreferenceKey.SAW_LIMIT_WARNING.name(), true);
    }

    public void setLaunchCount(int count) {
        store.putInt(PreferenceKey.APP_LAUNCH_COUNT.name(), count);
    }

    public void setReviewRequestCount(int count) {
        store.putInt(PreferenceKey.APP_REVIEW_REQUEST_COUNT.name(), count);
    }

    public void setReviewRequestLastShownDate(Date date) {
        // Stored as epoch milliseconds and read back by getReviewRequestLastShownDate, which uses
        // -1 for the unset value.
        store.putLong(PreferenceKey.APP_REVIEW_REQUEST_LAST_SHOWN_DATE.name(), date.getTime());
    }

    public void setTeamTracking(boolean tracking) {
        // false removes the key instead of storing it; isTeamTracking then returns its false
        // default, so both cases read the same.
        if (!tracking) {
            store.remove(PreferenceKey.TEAM_TRACKING.name());
        } else {
            store.putBoolean(PreferenceKey.TEAM_TRACKING.name(), tracking);
        }
    }

    public void setUserId(int userId) {
        store.putInt(PreferenceKey.KEY_USER_ID.name(), userId);
    }

    public void setUserLogin(boolean login) {
        store.putBoolean(PreferenceKey.USER_LOGIN.name(), login);
    }

    public void setIntercomHmacHash(UserHash value) {
        // Null removes the key, after which the getter returns its default; otherwise only the
        // hash string taken from the object is stored.
        if (value == null) {
            store.remove(PreferenceKey.INTERCOM_HMAC_HASH.name());
        } else {
            store.putString(PreferenceKey.INTERCOM_HMAC_HASH.name(), value.getUserHash());
        }
    }

    public AppConfiguration getAppConfiguration() {
        // With SharedPreferenceStore this is null when nothing is stored, and otherwise a new
        // object parsed from JSON.
        return store.getObject(PreferenceKey.APP_CONFIG.name(), AppConfiguration.class);
    }
}

/*
 * Implements the store on two Android SharedPreferences files. Most keys live in the main file,
 * while the persisted-long methods use a second file that clearAll leaves untouched. Writes use
 * apply, which updates memory at once and saves to disk in the background. Objects are kept as
 * Gson JSON strings in the main file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharedPreferenceStore implements PreferenceStore {
    private final SharedPreferences preferences;
    private final SharedPreferences persistedPreferences;

    public SharedPreferenceStore(Context context) {
        // Both files are opened in multi-process mode; the second holds only the persisted longs.
        preferences = context.getSharedPreferences("welrozo_pref_file", Context.MODE_MULTI_PROCESS);
        persistedPreferences = context.getSharedPreferences("persisted_welrozo_pref_file", Context.MODE_MULTI_PROCESS);
    }

    public void clearAll() {
        // Clears the main file only, so persisted longs survive.
        preferences.edit().clear().apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putPersistedLong(String key, long value) {
        persistedPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public long getPersistedLong(String key, long defaultValue) {
        return persistedPreferences.getLong(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void putObject(String key, Object value) {
        // Creates a new Gson on each call; a null value serializes to the text null.
        String jsonValue = new Gson().toJson(value);
        preferences.edit().putString(key, jsonValue).apply();
    }

    @Override
    public <T> T getObject(String key, Class<T> clazz) {
        Gson gson = new Gson();
        String json = preferences.getString(key, "");
        // A missing key reads as empty text, so an absent key and an empty string both return null
        // without reaching Gson.
        if (json != null && !json.equals("")) {
            return gson.fromJson(json, clazz);
        } else {
            return null;
        }
    }

    @Override
    public void removeMatching(String keyContains) {
        // Matches by substring, so CACHE_HERD_HISTORY clears every per-id herd cache key; each
        // match is removed with its own apply.
        for (String key : preferences.getAll().keySet()) {
            if (key.contains(keyContains)) {
                remove(key);
            }
        }
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}

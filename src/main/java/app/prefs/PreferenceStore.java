/*
 * Key-value storage contract behind AppPreferences; each getter returns its default argument when
 * the key is missing.
 */
package app.prefs;

public interface PreferenceStore {

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    void putPersistedLong(String key, long value);

    long getPersistedLong(String key, long defValue);

    String getString(String key, String defValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void putObject(String key, Object value);

    <T> T getObject(String key, Class<T> clazz);

    /**
     * Removes every key whose name contains the given text.
     */
    void removeMatching(String keyContains);

    void remove(String key);
}

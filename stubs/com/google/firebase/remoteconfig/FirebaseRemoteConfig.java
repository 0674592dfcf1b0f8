package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config (not served), with the shortened member names the callers
 * use. There is no config server here: a fetch succeeds with nothing new, so the values are the
 * defaults read from the app's defaults XML (entry/key/value), and a key without a default reads
 * as Firebase's static default (0, false, "").
 */
public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().c();

    /** getInstance */
    public static synchronized FirebaseRemoteConfig k() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** setConfigSettingsAsync */
    public Task<Void> u(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** setDefaultsAsync(resourceId): reads the defaults XML of the app. */
    public Task<Void> w(int resourceId) {
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext()
                .getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** getInfo */
    public FirebaseRemoteConfigInfo j() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    /** fetch(minimumFetchIntervalInSeconds): no server answers, so nothing new is fetched. */
    public Task<Void> g(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** activate: a fetch brought no values here, so nothing changes (false). */
    public Task<Boolean> f() {
        return Tasks.forResult(Boolean.FALSE);
    }

    private String value(String key) {
        return defaults.get(key);
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        return v != null && TRUE.matcher(v.trim()).matches();
    }

    public long getLong(String key) {
        String v = value(key);
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        String v = value(key);
        try {
            return v == null ? 0D : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }
}

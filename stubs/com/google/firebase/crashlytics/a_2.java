package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Crashlytics under the shortened name a_2 (FirebaseCrashlytics extends it):
 * reports can't be sent from here, so the custom keys, log lines and recorded exceptions are kept
 * in memory while collection is enabled.
 */
public class a_2 {
    private static FirebaseCrashlytics instance;

    final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    volatile boolean collectionEnabled = true;

    /** getInstance */
    public static synchronized FirebaseCrashlytics a() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** setCustomKey */
    public void f(String key, String value) {
        if (collectionEnabled) customKeys.put(key, value);
    }

    /** log */
    public void c(String message) {
        if (collectionEnabled) logs.add(message);
    }
}

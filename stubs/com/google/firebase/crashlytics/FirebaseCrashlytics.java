package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics (not served): keeps keys, logs and non-fatal exceptions in
 * memory (see a_2, the shortened name of the same object).
 */
public class FirebaseCrashlytics extends a_2 {

    FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return a();
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setCustomKey(String key, String value) {
        f(key, value);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) exceptions.add(throwable);
    }
}

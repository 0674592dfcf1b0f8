package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings (not served), with the shortened member names
 * the callers use: b() is the minimum fetch interval in seconds (12 hours unless set).
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** getMinimumFetchIntervalInSeconds */
    public long b() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        /** build */
        public FirebaseRemoteConfigSettings c() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}

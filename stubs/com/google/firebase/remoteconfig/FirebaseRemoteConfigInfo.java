package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's info object (not served): a() gives the settings in force.
 */
public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** getConfigSettings */
    public FirebaseRemoteConfigSettings a() {
        return settings;
    }
}

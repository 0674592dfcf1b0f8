package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Intercom SDK (not served; it talks to Intercom's servers and draws its own
 * messenger UI). It keeps the workspace it was initialised with, the identified user, the user
 * hash and attributes, and what the app last asked it to show; logout forgets the user.
 */
public class Intercom {
    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private String userHash;
    private String userId;
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private String shownScreen;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    public synchronized void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        this.userId = registration.getUserId();
    }

    public synchronized void updateUser(UserAttributes attributes) {
        userAttributes.putAll(attributes.toMap());
    }

    public synchronized void logout() {
        userHash = null;
        userId = null;
        userAttributes.clear();
        shownScreen = null;
    }

    public synchronized void displayMessenger() {
        shownScreen = "messenger";
    }

    public synchronized void displayMessageComposer(String initialMessage) {
        shownScreen = "composer: " + initialMessage;
    }

    /** What the app last asked Intercom to show ("messenger" or "composer: <text>"), null if none. */
    public synchronized String getShownScreen() {
        return shownScreen;
    }
}

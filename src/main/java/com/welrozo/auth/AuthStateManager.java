package com.welrozo.auth;

import android.content.Context;
import android.content.SharedPreferences;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

/**
 * Holds the app's one AuthState (tokens and the authorization service configuration) and keeps it
 * in SharedPreferences, so a signed-in user stays signed in across restarts. Every change is
 * written through replace().
 */
public class AuthStateManager {
    private static final String STORE_NAME = "AuthState";
    private static final String KEY_STATE = "state";

    private static AuthStateManager instance;

    private final SharedPreferences prefs;
    private AuthState currentAuthState;

    public static synchronized AuthStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthStateManager(context.getApplicationContext());
        }
        return instance;
    }

    private AuthStateManager(Context context) {
        prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public synchronized AuthState getCurrent() {
        if (currentAuthState == null) {
            currentAuthState = readState();
        }
        return currentAuthState;
    }

    public AuthState current() {
        return getCurrent();
    }

    public AuthState getAuthState() {
        return getCurrent();
    }

    public synchronized AuthState replace(AuthState state) {
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).commit();
        currentAuthState = state;
        return state;
    }

    public void setAuthState(AuthState state) {
        replace(state);
    }

    public synchronized AuthState updateAfterAuthorization(AuthorizationResponse response, AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        return replace(current);
    }

    public synchronized AuthState updateAfterTokenResponse(TokenResponse response, AuthorizationException ex) {
        AuthState current = getCurrent();
        current.update(response, ex);
        return replace(current);
    }

    private AuthState readState() {
        String json = prefs.getString(KEY_STATE, null);
        if (json == null) {
            return new AuthState();
        }
        try {
            return AuthState.jsonDeserialize(json);
        } catch (JSONException ex) {
            return new AuthState();
        }
    }
}

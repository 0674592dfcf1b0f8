package com.welrozo.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.welrozo.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.connectivity.ConnectionBuilder;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in settings, read from res/raw/auth_config.json. Its endpoints are paths on the app's
 * server, whose address is a setting: the system property "welrozo.server", by default this
 * machine. The hash of the settings last used is kept, so a change can be told apart.
 */
public class Configuration {
    private static final String PREFS_NAME = "auth_config";
    private static final String KEY_LAST_HASH = "lastHash";

    private final SharedPreferences prefs;

    private String configJson;
    private String configError;

    private String clientId;
    private String scope;
    private Uri redirectUri;
    private Uri discoveryUri;
    private Uri authEndpointUri;
    private Uri tokenEndpointUri;
    private Uri registrationEndpointUri;
    private Uri endSessionEndpointUri;

    public static String serverUrl() {
        return System.getProperty("welrozo.server", "http://127.0.0.1:8080/");
    }

    public Configuration(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            readConfiguration(context);
        } catch (IOException | JSONException ex) {
            configError = ex.getMessage();
        }
    }

    public boolean isValid() {
        return configError == null;
    }

    public boolean isChanged() {
        return !TextUtils.equals(prefs.getString(KEY_LAST_HASH, null), configHash());
    }

    public void reset() {
        prefs.edit().putString(KEY_LAST_HASH, configHash()).apply();
    }

    public String clientId() {
        return clientId;
    }

    public Uri redirectUri() {
        return redirectUri;
    }

    public String scope() {
        return scope;
    }

    public Uri discoveryConfig() {
        return discoveryUri;
    }

    public Uri authorizationEndpoint() {
        return authEndpointUri;
    }

    public Uri tokenEndpoint() {
        return tokenEndpointUri;
    }

    public Uri registrationEndpoint() {
        return registrationEndpointUri;
    }

    public Uri endSessionEndpoint() {
        return endSessionEndpointUri;
    }

    /**
     * Opens plain connections as well as https ones: the server is on this machine.
     */
    public ConnectionBuilder connectionBuilder() {
        return uri -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(15));
            connection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(10));
            connection.setInstanceFollowRedirects(false);
            return connection;
        };
    }

    private String configHash() {
        return Integer.toHexString((serverUrl() + configJson).hashCode());
    }

    private void readConfiguration(Context context) throws IOException, JSONException {
        Buffer buffer = new Buffer();
        try (InputStream in = context.getResources().openRawResource(R.raw.auth_config)) {
            buffer.readFrom(in);
        }
        configJson = buffer.readString(StandardCharsets.UTF_8);
        JSONObject config = new JSONObject(configJson);

        clientId = config.getString("client_id");
        scope = config.getString("authorization_scope");
        redirectUri = Uri.parse(config.getString("redirect_uri"));
        discoveryUri = serverUri(config.optString("discovery_uri"));
        authEndpointUri = serverUri(config.getString("authorization_endpoint_uri"));
        tokenEndpointUri = serverUri(config.getString("token_endpoint_uri"));
        registrationEndpointUri = serverUri(config.optString("registration_endpoint_uri"));
        endSessionEndpointUri = serverUri(config.optString("end_session_endpoint_uri"));
    }

    private static Uri serverUri(String path) {
        return TextUtils.isEmpty(path) ? null : Uri.parse(serverUrl()).buildUpon().appendEncodedPath(path).build();
    }
}

/*
 * Sets the Bearer access token and a User-Agent header on outgoing OkHttp requests, and on a 401
 * or 403 response refreshes the token through AppAuth and retries the request once.
 * startTokenRefresh sends a refresh-token request through performTokenRequest, and
 * handleTokenResponse stores the result and signals refreshSubject, which refreshAccessToken
 * blocks on. The static refreshLock and lastRefreshTime are shared by all instances, so 401
 * handling is serialised and a refresh within the last 30 seconds leads to a retry instead of
 * another refresh. When no refresh token exists or the state is still unauthorised, the login flag
 * is cleared and UnauthorisedException is thrown.
 */
package app.auth;

import android.text.TextUtils;
import android.util.Log;

import app.prefs.AppPreferences;
import app.util.FarmUserKeys;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.api.UnauthorisedException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rx.observables.ConnectableObservable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Injects the access token and ensure it is valid
 */

public class TokenRefreshInterceptor implements Interceptor {
    /** To disallow multiple threads from requesting an access token. */
    private static final Object refreshLock = new Object();

    /** The time of the last attempted refresh. */
    private static long lastRefreshTime;

    /**
     * Holds the login flag, which is read during 401 handling and set to false whenever
     * authorisation is given up.
     */
    private final AppPreferences session;
    private final AuthStateManager authStateManager;
    private final AuthorizationService authService;

    /** Message channel for access token refresh events. */
    private volatile PublishSubject<Boolean> refreshSubject;

    public TokenRefreshInterceptor(AppPreferences session, AuthStateManager authStateManager, AuthorizationService authService) {
        this.session = session;
        this.authStateManager = authStateManager;
        this.authService = authService;
        // This subject is replaced on each refreshAccessToken call, so it only carries signals for
        // the refresh that is currently waiting.
        this.refreshSubject = PublishSubject.create();
    }

    private String getAuthHeader() {
        // The token is read anew on each call, so a header rebuilt after a refresh carries the new
        // token.
        return "Bearer " + authStateManager.getCurrent().getAccessToken();
    }

    private void handleTokenResponse(TokenResponse authResponse,
                                     AuthorizationException authEx) {
        Timber.tag("PresenterLogin").d("Handling access token response");
        authStateManager.updateAfterTokenResponse(authResponse, authEx);
        // This signal ends the blocking wait in refreshAccessToken. It emits false whatever the
        // outcome, so callers judge success by isAuthorized.
        refreshSubject.onNext(false);
    }

    private boolean hasAccessToken() {
        return !TextUtils.isEmpty(authStateManager.getCurrent().getAccessToken());
    }

    private boolean hasBearerHeader(Request request) {
        // Any Authorization value without "Basic" counts as bearer: "Bearer abc" gives true,
        // "Basic xyz" gives false, and a missing header gives false.
        return (request.headers().get("Authorization") != null
                && !request.headers().get("Authorization").contains("Basic"));
    }

    private boolean lacksAuthorizationHeader(Request request) {
        return (request.headers().get("Authorization") == null);
    }

    private void performTokenRequest(
            TokenRequest request,
            AuthorizationService.TokenResponseCallback callback) {
        ClientAuthentication clientAuthentication;
        try {
            // If this fails, the callback is called right away with a CLIENT_ERROR exception, so a
            // waiting refresh is still released instead of blocking.
            clientAuthentication = authStateManager.getCurrent().getClientAuthentication();
        } catch (ClientAuthentication.UnsupportedAuthenticationMethod ex) {
            Log.d("PresenterLogin", "Token request cannot be made, client authentication for the token "
                    + "endpoint could not be constructed (%s)", ex);
            callback.onTokenRequestCompleted(null, AuthorizationException.fromTemplate(
                    AuthorizationException.TokenRequestErrors.CLIENT_ERROR, ex));
            return;
        }

        authService.performTokenRequest(
                request,
                clientAuthentication,
                callback);
    }

    private void startTokenRefresh() {
        // ask for a fresh access token if there is a
        // refresh token to use
        if (authStateManager.getCurrent().getRefreshToken() == null) {
            // With no refresh token, the user is marked logged out and the request fails with
            // UnauthorisedException, which the call adapter passes on unwrapped.
            session.setUserLogin(false);
            throw new UnauthorisedException();
        } else {
            TokenRefreshInterceptor interceptor = this;
            // The method reference fits TokenResponseCallback, and AppAuth calls it once the token
            // exchange completes.
            performTokenRequest(authStateManager.getCurrent().createTokenRefreshRequest(),
                    interceptor::handleTokenResponse);
        }
    }

    /**
     * Whether the access token was just refreshed.
     */
    private boolean wasRefreshedRecently() {
        // Example: after a refresh at time t, a 401 at t+10s gives true and the request is
        // retried, while a 401 at t+31s gives false and starts a new refresh.
        return System.currentTimeMillis() - lastRefreshTime < TimeUnit.SECONDS.toMillis(30);
    }

    public static boolean isUnauthorizedCode(int code) {
        // 403 is treated the same as 401, so both lead to the refresh-and-retry path.
        return (code == 401 || code == 403);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request original = chain.request();
        final Request.Builder builder = original.newBuilder();

        /* othwerwise retrieve it from the auth state manager */
        if (lacksAuthorizationHeader(original) || hasBearerHeader(original)) {
            if (hasAccessToken()) {
                Timber.tag("PresenterLogin").d("Adding token from auth state manager");
                builder.header("Authorization", getAuthHeader());
            } else if (hasBearerHeader(original)) {
                /* no access token: refresh it if needed */
                if (this.authStateManager.getCurrent().getNeedsTokenRefresh()) {
                    startTokenRefresh();
                }
            }
        /* otherwise keep the existing authorization header, refreshing the token if needed */
        } else {
            // The Basic header is kept, but a pending token refresh is still started here.
            if (this.authStateManager.getCurrent().getNeedsTokenRefresh()) {
                startTokenRefresh();
            }
        }


        Timber.tag("PresenterLogin").d("mAuthStateManager.isAuthorized() = " + this.authStateManager.getCurrent().isAuthorized());
        // The User-Agent is set on every request, whichever auth branch was taken.
        builder.header("User-Agent", FarmUserKeys.userAgent("Croplog"));

        final Request request = builder.build();

        Response response = chain.proceed(request);

        /* handle unauthorized requests */
        if (isUnauthorizedCode(response.code())) {
            final HttpUrl url = response.request().url();
            Timber.tag("PresenterLogin").d("Request unauthorized: %s, code %s", url, response.code());
            // The lock lets only one thread refresh at a time. Threads that waited find
            // lastRefreshTime recent and retry with the new token instead of refreshing again.
            synchronized (refreshLock) {
                /* if the access token was just refreshed retry the request */
                if (wasRefreshedRecently()) {
                    // Within the 30-second window, the login flag decides: if it was cleared, the
                    // request fails; otherwise it is retried with the current token.
                    if (!this.session.isUserLogin()) {
                        Timber.tag("PresenterLogin").d("Access token refreshed recently and is invalid: url=%s", url);
                        this.session.setUserLogin(false);
                        throw new UnauthorisedException();
                    } else {
                        Timber.tag("PresenterLogin").d("Access token refreshed recently and is valid: url=%s", url);
                        builder.header("Authorization", getAuthHeader());
                        Request authorizedRequest = builder.build();
                        // The first response is closed before proceeding again, which releases its
                        // connection for the retry.
                        response.close();
                        response = chain.proceed(authorizedRequest);
                    }
                /* otherwise try to refresh the access token */
                } else {
                    // This blocks until handleTokenResponse signals, so the isAuthorized check
                    // below sees the updated state.
                    refreshAccessToken();
                    /* if the refresh failed throw an exception */
                    if (!this.authStateManager.getCurrent().isAuthorized()) {
                        Timber.tag("PresenterLogin").d("Not authorized!");
                        this.session.setUserLogin(false);
                        throw new UnauthorisedException();
                    }
                    Timber.tag("PresenterLogin").d("Authorized!");
                    /* otherwise retry the request */
                    builder.header("Authorization", getAuthHeader());
                    // The retry is rebuilt from the same builder, so its User-Agent and any other
                    // headers stay the same and only Authorization changes.
                    Request authorizedRequest = builder.build();
                    response.close();
                    response = chain.proceed(authorizedRequest);
                }
            }
        }

        return response;
    }

    /**
     * Starts a refresh of the access token and blocks until a token response is signalled.
     */
    public void refreshAccessToken() {
        Timber.tag("PresenterLogin").d("Attempting access token refresh");

        // The time is recorded before the refresh starts, so the 30-second window counts from the
        // attempt, and a failed attempt also holds off another refresh.
        lastRefreshTime = System.currentTimeMillis();

        // False is emitted on the old subject before it is replaced, so anything still waiting on
        // it is released.
        refreshSubject.onNext(false);

        this.refreshSubject = PublishSubject.create();
        // replay and connect run before startTokenRefresh, so a signal sent at once (as on the
        // client-authentication failure path) is kept for the blocking wait; first takes only one
        // signal.
        final ConnectableObservable<Boolean> pending = refreshSubject.first().replay();
        pending.connect();

        // With no refresh token this throws UnauthorisedException, and the blocking wait below
        // never starts.
        startTokenRefresh();

        // The value received is only logged; callers check isAuthorized afterwards.
        final boolean isAuthorized = pending.toBlocking().first();

        Timber.tag("PresenterLogin").d("Refreshed: " + isAuthorized);
    }
}

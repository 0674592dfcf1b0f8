package com.welrozo.common.firebase;

import com.welrozo.data.DataManager;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import container.callbacks.CompletionCallback;
import timber.log.Timber;
import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's Firebase session: signs in with the token the backend issues for the signed-in
 * account (farm chat and team tracking read Firestore only while signed in), and holds the
 * analytics events logged since the last flush.
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    private final List<String> events = new ArrayList<>();
    private String token;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public static AnalyticsTracker instance() {
        return getInstance();
    }

    public synchronized boolean isSignedIn() {
        return token != null;
    }

    /**
     * Null while signed out.
     */
    public FirebaseFirestore getFirestore() {
        return isSignedIn() ? FirebaseFirestore.getInstance() : null;
    }

    /**
     * Completes at once when already signed in; otherwise asks the backend for a token first.
     * The callback runs on the main thread.
     */
    public void signIn(CompletionCallback callback, DataManager dataManager) {
        if (isSignedIn()) {
            callback.onComplete();
            return;
        }
        dataManager.getFirestoreToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onTokenResponse(response, callback), callback::onError);
    }

    /**
     * Signs in if needed, then puts Firestore back online.
     */
    public void connect(CompletionCallback callback, DataManager dataManager) {
        signIn(new CompletionCallback() {
            @Override
            public void onComplete() {
                FirebaseFirestore.getInstance().d();
                callback.onComplete();
            }

            @Override
            public void onError(Throwable err) {
                callback.onError(err);
            }
        }, dataManager);
    }

    private void onTokenResponse(Response<ResponseBody> response, CompletionCallback callback) {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Firebase token request failed: code=" + response.code());
            }
            String received = response.body().string();
            synchronized (this) {
                token = received;
            }
            Timber.tag("AnalyticsTracker").i("Signed in to Firebase");
            callback.onComplete();
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    public synchronized void signOut() {
        token = null;
    }

    public void start() {
        logEvent("session_start");
    }

    public void logFarmCreated() {
        logEvent("farm_created");
    }

    private synchronized void logEvent(String name) {
        events.add(name);
    }

    /**
     * Writes the events logged since the last flush to the log and forgets them.
     */
    public synchronized void flushEvents() {
        for (String event : events) {
            Timber.tag("AnalyticsTracker").i("Event: %s", event);
        }
        events.clear();
    }

    /**
     * Ends the Firebase session and drops the unflushed events (sign-out).
     */
    public synchronized void reset() {
        signOut();
        events.clear();
    }
}

/*
 * Registers the device's push token with the backend for a logged-in user. fetchToken obtains a
 * token and hands non-null values to uploadToken. uploadToken stores a device UUID in preferences
 * if none is set, builds the request from token and UUID, and sends it on the io scheduler, only
 * logging the outcome.
 */
package com.welrozo.common.firebase;

import android.text.TextUtils;

import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.request.NotificationRegisterRequest;
import com.google.firebase.messaging.FirebaseMessaging;

import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;

import java.util.UUID;

import okhttp3.ResponseBody;

import timber.log.Timber;
import rx.schedulers.Schedulers;

public class DeviceTokenManager {
    private static DeviceTokenManager instance;
    private AppPreferences service;

    // Private constructor
    private DeviceTokenManager() {
        this.initService();
    }

    /**
     * Reads the UUID at call time, which is why uploadToken sets it before calling this.
     */
    private NotificationRegisterRequest buildRequest(String token) {
        return new NotificationRegisterRequest(token, service.getDeviceUuid());
    }

    /**
     * Static "constructor"
     */
    public static DeviceTokenManager getInstance() {
        if (instance == null) {
            instance = new DeviceTokenManager();
        }

        return instance;
    }

    private void onToken(DataManager dm, String token) {
        // A null token is dropped without upload or log.
        if (token != null) {
            this.uploadToken(token, dm);
        }
    }

    private static void onUploadSuccess(ResponseBody body) {
        Timber.tag("FirebaseCloudMessaging").i("Updated user device info");
    }

    private static void onUploadError(Throwable t) {
        t.printStackTrace();
        Timber.tag("FirebaseCloudMessaging").e(t);
    }

    private void initService() {
        service = new AppPreferences(new SharedPreferenceStore(WelrozoApp.getInstance()));
    }

    public void deleteDeviceInfo() {
        Timber.tag("FirebaseCloudMessaging").i("Deleting user device info");

        // Token deletion runs on a separate thread
        Thread thread = new Thread() {
            @Override
            public void run() {
                FirebaseMessaging.q().n();
            }
        };
        thread.start();
    }

    public void fetchToken(DataManager dm) {
        FirebaseMessaging.q().t().addOnSuccessListener(token -> onToken(dm, token));
    }

    public void uploadToken(String token, DataManager dataManager) {
        Timber.tag("FirebaseCloudMessaging").i("Updating user device info");
        Timber.tag("FirebaseCloudMessaging").d("FCM token: %s", token);

        // Logged-out users only get a warning; the token is not kept for a later upload.
        if (service.isUserLogin()) {
            // Ensure that UUID has been set
            if (TextUtils.isEmpty(service.getDeviceUuid())) {
                // Generated once and persisted, so later uploads reuse the same UUID.
                service.setDeviceUuid(UUID.randomUUID().toString());
            }

            // Upload token to API
            Timber.tag("FirebaseCloudMessaging").d("Registering push notification token");

            // Both scheduler calls use io, so the request and its callbacks run off the calling
            // thread; errors are only logged.
            dataManager
                    .registerPushToken(this.buildRequest(token))
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            body -> onUploadSuccess(body),
                            error -> onUploadError(error)
                    );
        }
        else {
            Timber.tag("FirebaseCloudMessaging").w("User not logged in. Ignoring device token");
        }
    }
}

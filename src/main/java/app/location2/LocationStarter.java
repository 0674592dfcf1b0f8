/*
 * Checks that fine-location permission is held and that the device location settings satisfy a
 * request built from a caller-supplied config, then reports the outcome through a Callback.
 * start() stores the config and callback, returns early with onPermissionMissing when permission
 * is absent, and otherwise builds a LocationRequest, wraps it in a LocationSettingsRequest and
 * hands it to the Play services SettingsClient. The asynchronous result arrives in
 * onSettingsSuccess or onSettingsFailure, which forward it to the stored callback.
 */
package app.location2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.location.LocationTracker;
import timber.log.Timber;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

public class LocationStarter {
    private final Context context;
    private Callback callback;
    private SettingsClient locationClient;
    /**
     * Set on every start() call and read only by buildLocationRequest, so start must run before
     * any request is built.
     */
    private LocationTracker.LocationRequestConfig config;
    private LocationRequest locationRequest;
    /**
     * Built from locationRequest, so it reflects the config of the latest start() call.
     */
    private LocationSettingsRequest settingsRequest;

    public LocationStarter(Context context) {
        this.context = context;
    }

    private void buildSettingsRequest() {
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder();
        // Reads locationRequest, which is why start() calls buildLocationRequest before this
        // method.
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        this.settingsRequest = builder.build();
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }


    private void checkLocationSettings() {
        locationClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(this::onSettingsSuccess)
                .addOnFailureListener(this::onSettingsFailure);
    }

    private void buildLocationRequest() {
        locationRequest = new LocationRequest()
                .setInterval(config.getIntervalMillis())
                .setPriority(config.getPriority());
    }

    private void onSettingsSuccess(LocationSettingsResponse response) {
        // We now have permission and location settings granted.
        callback.onSettingsSatisfied();
    }

    /**
     * Only RESOLUTION_REQUIRED is forwarded; any other status code leaves the callback uncalled,
     * so the caller hears nothing for that attempt.
     */
    private void onSettingsFailure(Exception exception) {
        ApiException apiException = (ApiException) exception;
        switch (apiException.getStatusCode()) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                ResolvableApiException resolvable = (ResolvableApiException) apiException;
                callback.onResolutionRequired(resolvable);
                Timber.d("Location settings are not satisfied. Attempting to upgrade " +
                        "location settings...");
                break;
        }
    }

    public void start(LocationTracker.LocationRequestConfig config, Callback callback) {
        this.config = config;
        this.callback = callback;

        // Check for permission
        if (!hasLocationPermission()) {
            // No client or requests are built on this path, and the check can be repeated by
            // calling start() again once permission is granted.
            this.callback.onPermissionMissing();
            return;
        }

        locationClient = LocationServices.getSettingsClient(context);
        buildLocationRequest();
        buildSettingsRequest();
        // Runs asynchronously: start() returns before either listener fires.
        checkLocationSettings();
    }

    public interface Callback {
        void onPermissionMissing();
        void onSettingsSatisfied();
        void onResolutionRequired(ResolvableApiException e);
    }
}

/*
 * Binds the BasePermission helpers to ACCESS_FINE_LOCATION, checking and requesting it as a single
 * permission.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;

public class FineLocationPermission extends BasePermission {
    public FineLocationPermission(Activity activity, int requestCode) {
        super(activity, requestCode);
    }

    @Override
    public boolean shouldShowRationale() {
        return shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean isPermissionGranted() {
        return isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean isResultGranted(int requestCode, String[] permissions, int[] grantResults) {
        return isResultGranted(permissions, grantResults);
    }

    @Override
    public void requestPermission() {
        requestSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }
}

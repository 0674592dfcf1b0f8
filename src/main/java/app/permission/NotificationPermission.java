/*
 * Binds the BasePermission helpers to POST_NOTIFICATIONS, checking and requesting it through a
 * one-entry array, while the rationale check names the permission directly.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;

public class NotificationPermission extends BasePermission {
    private static final String[] permissions = new String[] {
        Manifest.permission.POST_NOTIFICATIONS,
    };

    public NotificationPermission(Activity activity, int requestCode) {
        super(activity, requestCode);
    }

    @Override
    public boolean shouldShowRationale() {
        return shouldShowRationale(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Override
    public boolean isPermissionGranted() {
        return arePermissionsGranted(permissions);
    }

    @Override
    public boolean isResultGranted(int requestCode, String[] permissions, int[] grantResults) {
        return isResultGranted(permissions, grantResults);
    }

    @Override
    public void requestPermission() {
        requestPermissions(permissions);
    }
}

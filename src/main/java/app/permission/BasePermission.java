/*
 * Wraps Android runtime-permission calls for subclasses that each bind one permission. The
 * constructor stores the activity and request code, the request helpers pass that code to
 * ActivityCompat, and isResultGranted judges the grant results the activity later receives. Every
 * helper reads the activity through activityRef.get().
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public abstract class BasePermission implements PermissionHandler {
    /**
     * Held weakly so this handler does not keep the activity alive; get() yields null once the
     * activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Sent unchanged with every request so the activity can match the result callback to this
     * handler.
     */
    private int requestCode;

    public BasePermission(Activity activity, int requestCode) {
        this.activityRef = new WeakReference<>(activity);
        this.requestCode = requestCode;
    }

    /**
     * True when no results came back, as when the request was cancelled.
     */
    private boolean hasMismatchedResults(String[] permissions, int[] grantResults) {
        return grantResults.length == 0;
    }

    protected boolean isPermissionGranted(String permission) {
        int result = ContextCompat.checkSelfPermission(activityRef.get(), permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    protected boolean arePermissionsGranted(String[] permissions) {
        for(String p : permissions) {
            if(!isPermissionGranted(p)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Granted only if results came back and none is PERMISSION_DENIED, so empty arrays on both
     * sides count as not granted.
     */
    protected boolean isResultGranted(String[] permissions, int[] grantResults) {
        if(hasMismatchedResults(permissions, grantResults)) {
            return false;
        }

        // For example, results [GRANTED, DENIED] reach the second entry and return false.
        for(int result : grantResults) {
            if(result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }

        return true;
    }

    protected void requestSinglePermission(String permission) {
        ActivityCompat.requestPermissions(activityRef.get(), new String[] {permission}, requestCode);
    }

    protected void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(activityRef.get(), permissions, requestCode);
    }

    protected boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permission);
    }
}

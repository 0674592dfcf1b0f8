package app.permission;

import android.Manifest;
import android.app.Activity;

/**
 * Handles the CAMERA permission that taking a photo needs, as a single-permission request.
 */
public class ExtraPermission extends BasePermission {
    public ExtraPermission(Activity activity, int requestCode) {
        super(activity, requestCode);
    }

    @Override
    public boolean shouldShowRationale() {
        return shouldShowRationale(Manifest.permission.CAMERA);
    }

    @Override
    public boolean isPermissionGranted() {
        return isPermissionGranted(Manifest.permission.CAMERA);
    }

    @Override
    public boolean isResultGranted(int requestCode, String[] permissions, int[] grantResults) {
        return isResultGranted(permissions, grantResults);
    }

    @Override
    public void requestPermission() {
        requestSinglePermission(Manifest.permission.CAMERA);
    }
}

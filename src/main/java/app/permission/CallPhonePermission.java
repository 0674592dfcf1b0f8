/*
 * Binds the BasePermission helpers to CALL_PHONE, requesting it alone under the constructor's
 * request code. isResultGranted ignores its requestCode argument and decides only from the grant
 * results, so only this handler's callbacks should be routed here.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;

public class CallPhonePermission extends BasePermission {
    public CallPhonePermission(Activity activity, int requestCode) {
        super(activity, requestCode);
    }

    @Override
    public boolean shouldShowRationale() {
        return shouldShowRationale(Manifest.permission.CALL_PHONE);
    }

    @Override
    public boolean isPermissionGranted() {
        return isPermissionGranted(Manifest.permission.CALL_PHONE);
    }

    @Override
    public boolean isResultGranted(int requestCode, String[] permissions, int[] grantResults) {
        return isResultGranted(permissions, grantResults);
    }

    @Override
    public void requestPermission() {
        requestSinglePermission(Manifest.permission.CALL_PHONE);
    }
}

/*
 * Maps an integer type code to a PermissionHandler and reuses that same code as the handler's
 * request code, so the activity's result callback can pick the handler by the code it receives.
 * Any code other than the four listed throws a RuntimeException.
 */
package app.permission;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PermissionFactory {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionType {}

    public PermissionHandler createPermission(Activity activity, @PermissionType int type) {
        if(type == 220) {
            return new CallPhonePermission(activity, 220);
        } else if(type == 221) {
            return new ExtraPermission(activity, 221);
        } else if(type == 203) {
            return new FineLocationPermission(activity, 203);
        } else if(type == 248) {
            return new NotificationPermission(activity, 248);
        } else {
            throw new RuntimeException("Unknown permission type!");
        }
    }
}

/*
 * Contract for checking, requesting and judging the result of one runtime permission.
 */
package app.permission;

public interface PermissionHandler {

    boolean shouldShowRationale();
    boolean isPermissionGranted();
    boolean isResultGranted(int requestCode, String[] permissions, int[] grantResults);
    void requestPermission();
}

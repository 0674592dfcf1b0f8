/*
 * Wraps a Context to answer permission and package questions: permission checks, package metadata
 * lookups, whether the current binder caller is an instant app, and whether a package name belongs
 * to a uid. Each method queries the PackageManager, AppOpsManager or Context at call time. Apart
 * from what InstantAppDetector keeps, nothing is cached here.
 */
package permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.util.PlatformVersion;

public class PermissionHelper {
    protected final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public int checkCallingPermission(final String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; outside an incoming IPC
        // call it checks this process's own permissions.
        return context.checkCallingOrSelfPermission(permission);
    }

    @ResultIgnorabilityUnspecified
    public int checkPackagePermission(final String permission, final String pkgName) {
        // Checks the named package instead of the caller, with the same GRANTED or DENIED result.
        return context.getPackageManager().checkPermission(permission, pkgName);
    }

    public CharSequence getApplicationLabel2(final String packageName) throws PackageManager.NameNotFoundException {
        // Fetches ApplicationInfo with no flags only to read the label; an unknown package throws
        // NameNotFoundException.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public ApplicationInfo getApplicationInfo2(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @ResultIgnorabilityUnspecified
    public PackageInfo getPackageInfo2(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Own-process calls use the cached detector. Other callers are checked only when PlatformVersion.isAtLeastO() holds
     * and their uid maps to a name; otherwise the result is false.
     */
    public boolean isCallerInstantApp() {
        // Outside a binder transaction getCallingUid returns this process's uid, so local calls
        // take this branch too.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp2(context);
        } else {
            if (PlatformVersion.isAtLeastO()) {
                String callingPackage = context.getPackageManager()
                        .getNameForUid(Binder.getCallingUid());
                if (callingPackage != null) {
                    return context.getPackageManager().isInstantApp(callingPackage);
                }
            }

            return false;
        }
    }

    public final boolean doesPackageMatchUid(int uid, String packageName) {
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context
                        .getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager == null) {
                    // A missing AppOps service throws instead of returning false, because only
                    // SecurityException is caught below.
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }

                // checkPackage throws SecurityException when the package does not belong to the
                // uid, and that becomes false.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            String[] packagesForUid = context.getPackageManager()
                    .getPackagesForUid(uid);

            // Before KitKat, a null name or no packages for the uid gives false; otherwise the
            // uid's packages are scanned one by one.
            if (packageName != null && packagesForUid != null) {
                for (int i = 0; i < packagesForUid.length; i++) {
                    if (packageName.equals(packagesForUid[i])) {
                        return true;
                    }
                }
            }

            return false;
        }
    }
}

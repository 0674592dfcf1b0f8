/*
 * Reports whether the app runs as an instant app. The answer is cached in static fields tied to
 * the application Context it was computed for. The synchronized method computes it again when a
 * different application context object arrives.
 */
package permissions;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public class InstantAppDetector {
    private static Context appContext = null;
    private static Boolean isInstantAppCache = null;

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();

        // Reference equality: any other application Context object forces a fresh check.
        if (appContext != null && isInstantAppCache != null && appContext == applicationContext) {
            return isInstantAppCache;
        }

        isInstantAppCache = null;

        // If PlatformVersion.isAtLeastO() is false, the check falls back to probing whether that runtime class can be
        // loaded.
        if (PlatformVersion.isAtLeastO()) {
            isInstantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                isInstantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                isInstantAppCache = Boolean.FALSE;
            }
        }

        // Stored only after a result exists, so both cache fields are set together under the class
        // lock.
        appContext = applicationContext;

        return isInstantAppCache;
    }
}

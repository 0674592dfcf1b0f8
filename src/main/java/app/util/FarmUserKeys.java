package app.util;

import android.os.Build;

/**
 * Keys that join a uuid (a farm's, or the note or job a user is tagged on) and a user id: the
 * uuid followed directly by the decimal id, as the store's farmUserKey migration writes them.
 */
public final class FarmUserKeys {

    private FarmUserKeys() {
    }

    private static String join(String uuid, int userId) {
        return String.format("%s%s", uuid, String.valueOf(userId));
    }

    public static String create(String farmUuid, int userId) {
        return join(farmUuid, userId);
    }

    public static String farmUserKey(String farmUuid, int userId) {
        return join(farmUuid, userId);
    }

    public static String build(String parentUuid, int userId) {
        return join(parentUuid, userId);
    }

    public static String userKey(String parentUuid, int userId) {
        return join(parentUuid, userId);
    }

    public static String userTagId(String parentUuid, int userId) {
        return join(parentUuid, userId);
    }

    public static String userTagKey(String parentUuid, int userId) {
        return join(parentUuid, userId);
    }

    /**
     * e.g. "Croplog cropapp version 8.7.33 (965) (Android 15; Google Pixel 8)".
     */
    public static String userAgent(String appName) {
        return String.format("%s %s (Android %s; %s %s)", appName, VersionInfo.getVersionString(),
                Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL);
    }
}

/*
 * Builds a version label from constant parts.
 */
package app.util;

public final class VersionInfo {
    public static String getVersionString() {
        return String.format("%s %s %s (%s)", "cropapp", "version", getVersionName(),
                965);
    }

    private static String getVersionName() {
        // Keeps only the text before the first space of the version name.
        return "8.7.33".split(" ")[0];
    }
}

/*
 * Builds single-line log text as a priority label followed by an optional bracketed tag and the
 * message.
 */
package app.logging;

public final class LogFormatter {

    public static String formatLine(int priority, String tag, String message) {
        String label = priorityLabel(priority);
        // A null tag leaves out the bracket part: INFO, null tag, message "ok" gives "[INFO] ok".
        String suffix = tag != null ? "[" + tag + "] " + message : message;
        return label + suffix;
    }

    public static String priorityLabel(int priority) {
        switch (priority) {
            case android.util.Log.VERBOSE: return "[VERBOSE] ";
            case android.util.Log.DEBUG:   return "[DEBUG] ";
            case android.util.Log.INFO:    return "[INFO] ";
            case android.util.Log.WARN:    return "[WARN] ";
            case android.util.Log.ERROR:   return "[ERROR] ";
            case android.util.Log.ASSERT:  return "[ASSERT] ";
            // Unknown priorities keep their number, e.g. 9 gives "[UNKNOWN(9)] ".
            default:                       return "[UNKNOWN(" + priority + ")] ";
        }
    }
}

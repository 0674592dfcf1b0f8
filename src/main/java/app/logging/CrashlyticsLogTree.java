/*
 * Timber tree that routes each log call to Firebase Crashlytics by priority: verbose is dropped,
 * errors are recorded as non-fatal exceptions, debug text overwrites a single custom key, and
 * every other priority goes through logToCrashlytics. When no throwable is given, the message is
 * first formatted with LogFormatter so the priority label and tag travel with it.
 */
package app.logging;

import android.util.Log;

import com.welrozo.log.StackTraceRecorder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Tree that forwards log messages to Firebase Crashlytics.
 */
public class CrashlyticsLogTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Verbose logs are dropped
        if (priority == Log.VERBOSE) {
            return;
        }

        // Log as error for error priority
        if (priority == Log.ERROR) {
            recordError(priority, tag, message, t);
        } else {
            // Debug messages are stored as a custom key instead of a log entry
            if (priority == Log.DEBUG) {
                logDebugEvent(message);
            } else {
                logToCrashlytics(priority, tag, message, t);
            }
        }
    }

    protected void logDebugEvent(String message) {
        // Only the latest debug message survives, since each call replaces the value under the
        // same key.
        FirebaseCrashlytics.getInstance().setCustomKey("debug_event", message);
    }

    protected void recordError(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        } else {
            // Without a throwable the formatted line is wrapped in a StackTraceRecorder so it can
            // still be recorded as an exception; e.g. ERROR, tag "Sync", message "x" gives
            // "[ERROR] [Sync] x".
            String formattedMessage = formatMessage(priority, tag, message);
            FirebaseCrashlytics.getInstance().recordException(new StackTraceRecorder(formattedMessage));
        }
    }

    protected void logToCrashlytics(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            FirebaseCrashlytics.getInstance().recordException(t);
        } else {
            String formattedMessage = formatMessage(priority, tag, message);
            FirebaseCrashlytics.getInstance().c(formattedMessage);
        }
    }

    private String formatMessage(int priority, String tag, String message) {
        return LogFormatter.formatLine(priority, tag, message);
    }
}

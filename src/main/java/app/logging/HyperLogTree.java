/*
 * Timber tree that forwards log calls to HyperLog. Error priority, and any call carrying a
 * throwable, go through logThrowable; other calls without a throwable are dispatched by priority
 * in logByPriority.
 */
package app.logging;

import android.util.Log;

import com.hypertrack.hyperlog.HyperLog;

import timber.log.Timber;

public class HyperLogTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.ERROR) {
            logThrowable(priority, tag, message, t);
        } else {
            logByPriority(priority, tag, message, t);
        }
    }

    protected void logThrowable(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            HyperLog.i(tag, message, t);
        } else {
            HyperLog.f(tag, message);
        }
    }

    protected void logByPriority(int priority, String tag, String message, Throwable t) {
        // A throwable takes precedence over priority, so e.g. a WARN call with an exception is
        // handled exactly like an error.
        if (t != null) {
            logThrowable(priority, tag, message, t);
        } else {
            // Priorities outside the six Log constants match no case, so nothing is logged for
            // them.
            switch (priority) {
                case Log.INFO:
                    HyperLog.s(tag, message);
                    break;
                case Log.WARN:
                    HyperLog.C(tag, message);
                    break;
                case Log.ASSERT:
                    HyperLog.a(message);
                    break;
                case Log.DEBUG:
                    HyperLog.d(tag, message);
                    break;
                case Log.VERBOSE:
                    HyperLog.A(tag, message);
                    break;
            }
        }
    }
}

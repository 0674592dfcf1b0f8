/*
 * Small helpers for comparing floats, checking whether a context or fragment can still be used for
 * UI work, and scheduling jobs on a new thread or on the main looper.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class AppUtils {
    /**
     * Uses a fixed absolute tolerance of 0.0001, so 1.00005 and 1.0 count as equal; a NaN on
     * either side never does.
     */
    public static boolean isAlmostEqual(float x, float y) {
        float diff = Math.abs(x - y);
        return (diff < 0.0001);
    }

    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }

        // Only activities can be finishing; any other non-null context counts as alive.
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing();
        }

        return true;
    }

    public static boolean isFragmentAlive(Fragment f) {
        return f != null && f.isAdded() && isContextAlive(f.getContext());
    }

    /**
     * Each call starts a new thread that is not pooled, and the result is always true.
     */
    public static boolean runInBackground(Runnable job) {
        Thread workerThread = new Thread(job);
        workerThread.start();
        return true;
    }

    public static boolean runOnMainThread(Runnable job) {
        // A fresh handler is made on each call; the job is always queued, never run inline, even
        // when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(job);
        return true;
    }

    public static boolean runOnMainThreadDelayed(Runnable job, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(job, delay);
        return true;
    }
}

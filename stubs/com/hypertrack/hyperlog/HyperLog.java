package com.hypertrack.hyperlog;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for HyperLog (com.hypertrack:hyperlog, no longer served), with the shortened member
 * names the callers use. Like HyperLog it writes each line at or above the log level to logcat and
 * keeps it on the device, here in memory ("time | LEVEL | tag : message"), dropping lines older
 * than the expiry given to initialize.
 */
public class HyperLog {
    private static final Deque<Object[]> lines = new ArrayDeque<>();
    private static long expiryMillis = 7L * 24 * 3600 * 1000;
    private static int logLevel = Log.WARN;

    public static synchronized void initialize(Context context, int expiryTimeInSeconds) {
        expiryMillis = expiryTimeInSeconds * 1000L;
    }

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    /** v */
    public static void A(String tag, String message) {
        log(Log.VERBOSE, "VERBOSE", tag, message);
    }

    /** d */
    public static void d(String tag, String message) {
        log(Log.DEBUG, "DEBUG", tag, message);
    }

    /** i */
    public static void s(String tag, String message) {
        log(Log.INFO, "INFO", tag, message);
    }

    /** w */
    public static void C(String tag, String message) {
        log(Log.WARN, "WARN", tag, message);
    }

    /** e */
    public static void f(String tag, String message) {
        log(Log.ERROR, "ERROR", tag, message);
    }

    /** e with a throwable */
    public static void i(String tag, String message, Throwable t) {
        log(Log.ERROR, "ERROR", tag, message + '\n' + Log.getStackTraceString(t));
    }

    /** exception: an assert-level line under HyperLog's own tag */
    public static void a(String message) {
        log(Log.ASSERT, "ASSERT", "HyperLog", message);
    }

    /** The kept lines, oldest first. */
    public static synchronized List<String> getDeviceLogsAsStringList(Context context) {
        List<String> kept = new ArrayList<>();
        for (Object[] line : lines) {
            kept.add((String) line[1]);
        }
        return kept;
    }

    private static synchronized void log(int priority, String level, String tag, String message) {
        if (priority < logLevel) return;
        Log.println(priority, tag, message);
        long now = System.currentTimeMillis();
        while (!lines.isEmpty() && now - (Long) lines.peekFirst()[0] > expiryMillis) {
            lines.removeFirst();
        }
        lines.addLast(new Object[]{now, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
                .format(new Date(now)) + " | " + level + " | " + tag + " : " + message});
    }
}

package com.welrozo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Logs each screen's lifecycle, tagged with the screen's class name.
 */
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private final WelrozoApp app;

    public ActivityLifecycleHandler(WelrozoApp app) {
        this.app = app;
    }

    private void log(Activity activity, String event) {
        Timber.tag(activity.getClass().getSimpleName()).d("%s (app %s)", event, app.getPackageName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "Created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "Started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "Resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "Paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "Stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log(activity, "State saved");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "Destroyed");
    }
}

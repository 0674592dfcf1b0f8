package app.plugins;

import android.app.Application;

import timber.log.Timber;

import rx.plugins.RxJavaHooks;

/**
 * Sets up the RxJava plugin hooks for the whole app: an error that no subscriber takes is logged
 * instead of being lost.
 */
public final class PluginInitializer {

    private PluginInitializer() {
    }

    public static void init(Application application) {
        RxJavaHooks.setOnError(e -> Timber.tag(application.getClass().getSimpleName()).e(e, "Undeliverable error"));
    }
}

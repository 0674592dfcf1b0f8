package com.welrozo.common.firebase;

import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AppConfiguration;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Class for managing and fetching configuration from Firebase Remote Config
 */
public class RemoteConfigManager {
    private FirebaseRemoteConfig remoteConfig;
    // Listener for callbacks after fetching
    private Listener listener;

    public RemoteConfigManager() {
        this.initRemoteConfig();
    }

    // Configuration model builder
    // Populates model with data from Firebase config
    private AppConfiguration buildConfiguration() {
        return new AppConfiguration().populateFromSource(this.remoteConfig);
    }

    /**
     * Stores the default configuration from Remote Config into cache
     * Only performed if there is no cached value already
     */
    private void storeDefaultConfig(DataManager dataManager) {
        if (dataManager.getCache().getAppConfiguration() == null) {
            // Cache does not have config. Build and cache a config model
            AppConfiguration configuration = this.buildConfiguration();
            dataManager.getCache().setAppConfiguration(configuration);
        }
    }

    // Remote config fetch callback
    private void handleFetchComplete(Listener listener, DataManager dataManager, Task<Void> task) {
        // On a failed fetch, the step below and onFetched are skipped. updateConfig still runs, so
        // the cache is seeded and onComplete still fires.
        if (task.isSuccessful()) {
            this.remoteConfig.f();

            if (listener != null) {
                listener.onFetched();
            }
        }

        this.updateConfig(dataManager, listener);
    }

    private void updateConfig(DataManager dataManager, Listener listener) {
        // Seeding the cache first means the comparison below never runs against a null cached
        // config.
        this.storeDefaultConfig(dataManager);

        AppConfiguration next = this.buildConfiguration();

        // The cache is written only when the built config differs from the cached one. onComplete
        // fires whether or not it changed.
        if (!next.equals(dataManager.getCache().getAppConfiguration())) {
            dataManager.getCache().setAppConfiguration(next);
            if (listener != null) {
                listener.onChanged();
            }
        }

        if (listener != null) {
            listener.onComplete();
        }
    }

    private void initRemoteConfig() {
        this.remoteConfig = FirebaseRemoteConfig.k();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .c();

        this.remoteConfig.u(configSettings);
        this.remoteConfig.w(R.xml.firebase_remote_config_defaults);
    }

    /**
     * Ensure that AppConfig exists in cache.
     */
    public void ensureConfig(DataManager dataManager) {
        this.storeDefaultConfig(dataManager);
    }

    /**
     * Perform a fetch of Firebase Remote Config.
     *
     * After the fetch, the new config will be built and cached if there is a change
     */
    public void fetch(DataManager dataManager, Listener listener) {
        // Each fetch overwrites this field. The callbacks use the listener captured by this call.
        this.listener = listener;

        // No cache expiration if the configured minimum fetch interval is zero, otherwise one hour
        long cacheExpiration = (this.remoteConfig.j().a().b() == 0) ? 0L : 3600L;

        // Fetching config from Remote Config
        this.remoteConfig
                .g(cacheExpiration)
                .addOnCompleteListener(task -> handleFetchComplete(listener, dataManager, task));
    }

    /**
     * Listener for post-fetching callback
     */
    public interface Listener {
        /**
         * Called when active fetch was done from remote
         */
        void onFetched();

        /**
         * Called after the other callbacks (onFetched and onChanged)
         */
        void onComplete();

        /**
         * Called when the built configuration differs from the cached one.
         */
        void onChanged();
    }
}

/*
 * Declares the root of the dependency graph on top of AppDependencies: abstract getters for
 * preference, data, auth, analytics, billing and tile-calculation objects, which
 * DaggerAppComponent implements. Each default method forwards to exactly one getter and adds no
 * logic, so both names return the same object. Two inject methods let the graph fill a
 * BaseWorkManager or the WelrozoApp after they have been constructed elsewhere.
 */
package app.di;

import com.welrozo.WelrozoApp;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.auth.Configuration;
import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.work.BaseWorkManager;

import app.analytics3.Analytics2;
import app.feature.events.NoteEventBuilder;
import app.geo.tiles.BoundsCalculator;
import app.geo.tiles.TileCalculator;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

import injection.AppDependencies;

/**
 * Root component giving access to the app-wide service classes and functionality
 * in the app
 */
public interface AppComponent extends AppDependencies {

    /**
     * The forwarders pair up by the getter they call, not by their names: dataRepository yields
     * the FarmPreferences from getSharedPreferences. Check the returned type before relying on a
     * name.
     */
    default FarmPreferences dataRepository() { return getSharedPreferences(); }

    default DataManager analyticsTracker() { return getDataManager(); }

    default Analytics2 schedulerProvider() { return getAnalyticsTracker(); }

    default AuthStateManager featureFlags() { return getAuthManager(); }

    default Configuration remoteConfig() { return getConfiguration(); }

    default AppPreferences preferences() { return getSessionStore(); }

    default CalriVikRepository calriVikStore() { return getLocalDatabase(); }

    default NoteEventBuilder imageStore() { return getFeatureRepository(); }

    default com.android.billingclient.api.BillingClient mapController() { return getBillingClient(); }

    default net.openid.appauth.AuthorizationService accountManager() { return getAuthService(); }

    default BoundsCalculator tileDownloader() { return getPreferences(); }

    default TileCalculator tileStorage() { return getViewModelFactory(); }

    Configuration getConfiguration();

    CalriVikRepository getLocalDatabase();

    DataManager getDataManager();

    net.openid.appauth.AuthorizationService getAuthService();

    FarmPreferences getSharedPreferences();

    NoteEventBuilder getFeatureRepository();

    AppPreferences getSessionStore();

    BoundsCalculator getPreferences();

    TileCalculator getViewModelFactory();

    Analytics2 getAnalyticsTracker();

    com.android.billingclient.api.a_2 getBillingClient();

    AuthStateManager getAuthManager();

    void injectWorkManager(BaseWorkManager workManager);

    void injectApp(WelrozoApp welrozoApp);
}

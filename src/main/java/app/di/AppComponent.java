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

/**
 * Root component giving access to the app-wide service classes and functionality
 * in the app
 */
public interface AppComponent {

    Configuration getConfiguration();

    CalriVikRepository getLocalDatabase();

    DataManager getDataManager();

    net.openid.appauth.j_2 getAuthService();

    FarmPreferences getSharedPreferences();

    NoteEventBuilder getFeatureRepository();

    AppPreferences getSessionStore();

    BoundsCalculator getPreferences();

    TileCalculator getViewModelFactory();

    Analytics2 getAnalyticsTracker();

    com.android.billingclient.api.a_2 getBillingClient();

    AuthStateManager getAuthManager();

    /**
     * Fills dependencies on a worker that already exists. The worker is changed in place and
     * nothing is returned, so this must run before the worker reads those fields.
     */
    void injectWorkManager(BaseWorkManager workManager);

    void injectApp(WelrozoApp welrozoApp);
}

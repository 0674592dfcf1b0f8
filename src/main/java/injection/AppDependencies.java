package injection;

import app.analytics3.Analytics2;
import app.feature.events.NoteEventBuilder;
import app.geo.tiles.BoundsCalculator;
import app.geo.tiles.TileCalculator;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

import com.android.billingclient.api.BillingClient;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.auth.Configuration;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.DataManager;

import net.openid.appauth.AuthorizationService;

/**
 * The app-wide objects that the AppComponent hands to what its subcomponents build. Each method
 * is named for the place it fills in the graph.
 */
public interface AppDependencies {

  FarmPreferences dataRepository();

  DataManager analyticsTracker();

  Analytics2 schedulerProvider();

  AuthStateManager featureFlags();

  Configuration remoteConfig();

  AppPreferences preferences();

  CalriVikRepository calriVikStore();

  NoteEventBuilder imageStore();

  BillingClient mapController();

  AuthorizationService accountManager();

  BoundsCalculator tileDownloader();

  TileCalculator tileStorage();
}

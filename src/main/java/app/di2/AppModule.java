package app.di2;

import android.app.Application;
import android.content.Context;

import com.segment.analytics.Analytics;

import app.analytics3.Analytics2;
import app.analytics3.FarmAnalyticsTracker;
import app.feature.events.NoteEventBuilder;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;
import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;
import app.util.ErrorMessages;

/**
 * The app-wide objects built from the Application: preferences, error texts, analytics and billing.
 */
public class AppModule {
  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  public PreferenceStore provideLocalStore() {
    return new SharedPreferenceStore(application);
  }

  public AppPreferences provideRemoteRepository(PreferenceStore store) {
    return new AppPreferences(store);
  }

  public FarmPreferences provideRepository(PreferenceStore store) {
    return new FarmPreferences(store);
  }

  public ErrorMessages providePreferences() {
    return new ErrorMessages(application);
  }

  public NoteEventBuilder provideUtils() {
    return new NoteEventBuilder();
  }

  public Analytics provideAnalytics() {
    return Analytics.with(application);
  }

  public FarmAnalyticsTracker provideAnalyticsWrapper(Analytics analytics) {
    return new FarmAnalyticsTracker(analytics);
  }

  public Analytics2 provideAnalyticsTracker(FarmAnalyticsTracker tracker) {
    return tracker;
  }

  public com.android.billingclient.api.a_2 provideBillingClient(Context context) {
    return new com.android.billingclient.api.a_2(context);
  }
}

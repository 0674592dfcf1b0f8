/*
 * Runs one-time process setup in onCreate: a file cleanup guarded by shared preferences, Firebase
 * and Crashlytics, Timber logging trees, Realm, plugins, member injection, activity lifecycle
 * callbacks, Intercom, RevenueCat purchases and a connectivity broadcast receiver. A static weak
 * reference lets getInstance return the running application, and from casts any context's
 * application context. getAppComponent builds the dependency component lazily from three modules
 * and reuses it afterwards.
 */
package com.welrozo;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.content.SharedPreferences;

import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.di2.AppModule;
import app.di2.DataModule;
import app.di2.NetworkModule;
import timber.log.Timber;
import app.logging.CrashlyticsLogTree;
import app.logging.HyperLogTree;
import app.plugins.PluginInitializer;

import com.welrozo.data.realm.migration.WelrozoRealmMigration;
import com.welrozo.receivers.ConnectivityChangeReceiver;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hypertrack.hyperlog.HyperLog;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import io.intercom.android.sdk.Intercom;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * A custom application to hold global state, such as dependency injection scoped to the application
 * lifecycle.
 */
public class WelrozoApp extends Application {

  /**
   * Null until onCreate runs, so getInstance must not be called before then.
   */
  private static WeakReference<WelrozoApp> instance;
  private AppComponent appComponent;

  public static WelrozoApp from(Context context) {
    // Throws ClassCastException if the application context is not a WelrozoApp.
    return (WelrozoApp) context.getApplicationContext();
  }

  public static WelrozoApp getInstance() {
    return instance.get();
  }

  @Override
  public void onCreate() {
    // Order matters: Firebase is initialized before Crashlytics reads its instance, and logging
    // trees are added before Realm setup logs through Timber.
    super.onCreate();
    instance = new WeakReference<>(this);
    applyGoogleBugFix();
    initFirebase();
    initCrashlytics();
    initRealm();
    initPluginSystem();
    // Builds the component through getAppComponent if nothing has built it yet.
    injectMembers();
    registerLifecycleCallbacks();
    initIntercom();
    initPurchases();
    onAppStarted();
  }

  /**
   * Deletes the file "ZoomTables.data" from internal storage once, and remembers that in shared
   * preferences.
   */
  private void applyGoogleBugFix() {
    try {
      SharedPreferences prefs = getSharedPreferences("google_bug_154855417", MODE_PRIVATE);
      // Only the key's presence is checked and its value is never read. The result of delete is
      // ignored, so the flag is written whether or not the file existed.
      if (!prefs.contains("fixed")) {
        File file = new File(getFilesDir(), "ZoomTables.data");
        file.delete();
        prefs.edit().putBoolean("fixed", true).apply();
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Startup continues after any failure; if the failure came before the write, the flag stays
      // unset and the cleanup runs again on the next launch.
      Timber.tag("WelrozoApp").e(e);
    }
  }

  private void injectMembers() {
    getAppComponent().injectApp(this);
  }

  private void initFirebase() {
    FirebaseApp.initializeApp(this);
  }

  private void initPurchases() {
    Purchases.setDebugLogsEnabled(false);
    Purchases.configure(new PurchasesConfiguration(new PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY")));
  }

  private void initIntercom() {
    Intercom.initialize(this,
        "YOUR_INTERCOM_API_KEY",
        "YOUR_INTERCOM_APP_ID");
  }

  private void registerLifecycleCallbacks() {
    registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this));
  }

  private void initCrashlytics() {

    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    Timber.plant(new CrashlyticsLogTree());

    // The second argument is one hour in seconds, 3600.
    HyperLog.initialize(this, (int) TimeUnit.HOURS.toSeconds(1));
    HyperLog.setLogLevel(2);
    Timber.plant(new HyperLogTree());

    Timber.tag("WelrozoApp").i("Crashlytics disabled: %s", Boolean.FALSE);
  }

  private void initRealm() {
    Realm.init(this);
    try {
      // The first attempt passes WelrozoRealmMigration; on RealmMigrationNeededException the call
      // is repeated with a builder that has no migration and adds b().
      Realm.b2(new RealmConfiguration.Builder()
          .e(68)
          .migration(new WelrozoRealmMigration())
          .a());
    } catch (RealmMigrationNeededException e) {
      Realm.b2(new RealmConfiguration.Builder()
          .e(68)
          .b()
          .a());
      Timber.tag("WelrozoApp").w("Migration exception");
    }

    try {
      // A failure here picks a recovery path: a needed migration repeats the setup without
      // WelrozoRealmMigration, and an IllegalArgumentException calls Realm.T with such a builder
      // and then reruns initRealm from the start.
      Realm.U1().close();
    } catch (RealmMigrationNeededException e) {
      Timber.tag("WelrozoApp").e(e, "Critical migration exception");
      Realm.b2(new RealmConfiguration.Builder()
          .e(68)
          .b()
          .a());
    } catch (IllegalArgumentException e) {
      Timber.tag("WelrozoApp").e(e, "Critical realm exception");
      Realm.T(new RealmConfiguration.Builder()
          .e(68)
          .b()
          .a());
      // The rerun passes through both try blocks again before the path is logged below.
      initRealm();
    }

    Realm realm = Realm.U1();
    Timber.tag("WelrozoApp").d("Realm initialized at location: path=%s", realm.getPath());
    realm.close();
  }

  private void initPluginSystem() {
    PluginInitializer.init(this);
  }

  private void onAppStarted() {
    // Registered on the application for the whole process; nothing here unregisters it.
    registerReceiver(new ConnectivityChangeReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  public AppComponent getAppComponent() {
    if (appComponent == null) {
      // Built only on the first call; later calls return the same instance.
      appComponent = DaggerAppComponent.builder()
          .appModule(new AppModule(this))
          .networkModule(new NetworkModule())
          .dataModule(new DataModule(this))
          .build();
    }
    return appComponent;
  }
}

/*
 * Builds DataManager objects for dependency injection from six providers, one per constructor
 * argument. get resolves each provider at the time of the call and passes the results to
 * newInstance, so every get returns a new DataManager. create and newInstance are static shortcuts
 * for building the factory and the manager directly.
 */
package com.welrozo.data;

import com.welrozo.data.api.WelrozoService;
import com.welrozo.data.api.GoogleMapsTileService;
import com.welrozo.data.api.SentinelHubService;
import com.welrozo.protobuf.ProtoService;

import app.prefs.AppPreferences;

import javax.inject.Provider;

import app.util.ErrorMessages;

public final class DataManagerFactory implements Provider<DataManager> {
  /**
   * Fields hold providers rather than instances, so nothing is resolved until get is called.
   */
  private final Provider<ProtoService> protoServiceProvider;

  private final Provider<WelrozoService> dataServiceProvider;

  private final Provider<GoogleMapsTileService> googleMapsTileServiceProvider;

  private final Provider<SentinelHubService> sentinelHubServiceProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ErrorMessages> repositoryProvider;

  public DataManagerFactory(Provider<ProtoService> protoServiceProvider,
      Provider<WelrozoService> dataServiceProvider,
      Provider<GoogleMapsTileService> googleMapsTileServiceProvider,
      Provider<SentinelHubService> sentinelHubServiceProvider,
      Provider<AppPreferences> preferencesProvider, Provider<ErrorMessages> repositoryProvider) {
    this.protoServiceProvider = protoServiceProvider;
    this.dataServiceProvider = dataServiceProvider;
    this.googleMapsTileServiceProvider = googleMapsTileServiceProvider;
    this.sentinelHubServiceProvider = sentinelHubServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DataManager get() {
    // Provider order here mirrors newInstance's parameters; a new DataManager is made on every
    // call, with no caching.
    return newInstance(protoServiceProvider.get(), dataServiceProvider.get(), googleMapsTileServiceProvider.get(), sentinelHubServiceProvider.get(), preferencesProvider.get(), repositoryProvider.get());
  }

  public static DataManagerFactory create(Provider<ProtoService> protoServiceProvider,
      Provider<WelrozoService> dataServiceProvider,
      Provider<GoogleMapsTileService> googleMapsTileServiceProvider,
      Provider<SentinelHubService> sentinelHubServiceProvider,
      Provider<AppPreferences> preferencesProvider, Provider<ErrorMessages> repositoryProvider) {
    return new DataManagerFactory(protoServiceProvider, dataServiceProvider, googleMapsTileServiceProvider, sentinelHubServiceProvider, preferencesProvider, repositoryProvider);
  }

  public static DataManager newInstance(ProtoService protoService,
      WelrozoService dataService, GoogleMapsTileService googleMapsTileService,
      SentinelHubService sentinelHubService, AppPreferences preferences,
      ErrorMessages repository) {
    // The only place a DataManager is constructed here; both get and outside callers come through
    // it.
    return new DataManager(protoService, dataService, googleMapsTileService, sentinelHubService, preferences, repository);
  }
}

/*
 * Builds the concrete graph behind AppComponent. A Builder gathers three modules, then build()
 * creates AppComponentImpl, whose initialize() wires one Provider per dependency. Most providers
 * are wrapped by DoubleCheck, which calls the wrapped factory on the first get() and returns the
 * cached object afterwards. So each such dependency exists once per component, and nothing is
 * built until it is first requested. Network objects chain from interceptors to one OkHttpClient,
 * then to the proto and Retrofit services, which all feed the DataManager.
 */
package app.di;

import android.content.Context;

import app.analytics3.Analytics2;
import app.analytics3.FarmAnalyticsTracker;
import app.auth.AcceptLanguageInterceptor;
import app.auth.TokenRefreshInterceptor;
import app.di2.AppModule;
import app.di2.DataModule;
import app.di2.DataModuleProvideCacheFactory;
import app.di2.DataModuleProvideContextFactory;
import app.di2.DataModuleProvideRemoteDataSourceFactory;
import app.di2.DataModuleProvideSecondaryDataSourceFactory;
import app.di2.GsonConverterFactoryProvider;
import app.di2.GsonProvider;
import app.di2.LoggingInterceptorProvider;
import app.di2.ModuleProvideAnalyticsFactory;
import app.di2.ModuleProvideAnalyticsTrackerFactory;
import app.di2.ModuleProvideAnalyticsWrapperFactory;
import app.di2.ModuleProvideBillingClientFactory;
import app.di2.ModuleProvideGoogleMapsTileServiceFactory;
import app.di2.ModuleProvideGsonRetrofitBuilderFactory;
import app.di2.ModuleProvideHeaderInterceptorFactory;
import app.di2.ModuleProvideLocalStoreFactory;
import app.di2.ModuleProvideOkHttpClientFactory;
import app.di2.ModuleProvidePreferencesFactory;
import app.di2.ModuleProvideProtoConverterFactoryFactory;
import app.di2.ModuleProvideProtoServiceFactory;
import app.di2.ModuleProvideRemoteRepositoryFactory;
import app.di2.ModuleProvideRepositoryFactory;
import app.di2.ModuleProvideSentinelHubServiceFactory;
import app.di2.ModuleProvideUtilsFactory;
import app.di2.NetworkModule;
import app.di2.NetworkModuleProvideAuthInterceptorFactory;
import app.di2.NetworkModuleProvideAuthManagerFactory;
import app.di2.NetworkModuleProvideAuthServiceFactory;
import app.di2.NetworkModuleProvideCallAdapterFactoryFactory;
import app.di2.NetworkModuleProvideConfigurationFactory;
import app.di2.NetworkModuleProvideWelrozoServiceFactory;
import app.feature.events.NoteEventBuilder;
import app.geo.tiles.BoundsCalculator;
import app.geo.tiles.TileCalculator;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;
import app.prefs.PreferenceStore;
import app.util.ErrorMessages;

import com.welrozo.WelrozoApp;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.auth.Configuration;
import com.welrozo.data.DataManager;
import com.welrozo.data.DataManagerFactory;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.api.WelrozoService;
import com.welrozo.data.api.GoogleMapsTileService;
import com.welrozo.data.api.SentinelHubService;
import com.welrozo.protobuf.ProtoService;
import com.welrozo.work.BaseWorkManager;
import com.welrozo.work.BaseWorkManagerBinder;
import com.segment.analytics.Analytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Serves only as a holder for builder(). The private Builder constructor leaves builder() as the
 * sole way to start a graph.
 */
public final class DaggerAppComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private AppModule appModule;

        /**
         * Optional: when no NetworkModule was supplied, build() substitutes a freshly constructed
         * one.
         */
        private NetworkModule networkModule;

        private DataModule applicationModule;

        private Builder() {
        }

        /**
         * Checks in this order: AppModule first, then a missing NetworkModule is defaulted, then
         * DataModule. Dagger's checkBuilderRequirement throws IllegalStateException for a missing
         * module, so a builder given only appModule fails on DataModule. Each call makes a new
         * AppComponentImpl with its own DoubleCheck caches, so calling build() twice gives two
         * separate sets of cached objects.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            Preconditions.checkBuilderRequirement(applicationModule, DataModule.class);
            return new AppComponentImpl(appModule, networkModule, applicationModule);
        }

        /**
         * checkNotNull throws NullPointerException right here on a null argument, so a null module
         * never reaches build(). The other two setters behave the same way. Calling a setter twice
         * keeps the last module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder dataModule(DataModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }

    /**
     * Provider fields are assigned once in initialize() and then only read, by the getters and by
     * injectBaseWorkManager.
     */
    private static final class AppComponentImpl implements AppComponent {
        private final AppModule appModule;

        /**
         * Kept because three getters call DataModule factory methods on every request.
         * networkModule, by contrast, is used only inside initialize() and is not stored.
         */
        private final DataModule applicationModule;

        private final AppComponentImpl appComponentImpl = this;

        private Provider<Context> contextProvider;

        private Provider<Configuration> configurationProvider;

        private Provider<net.openid.appauth.AuthorizationService> authServiceProvider;

        private Provider<Analytics> analyticsProvider;

        /**
         * The middle step of the analytics chain: it wraps the raw Analytics from
         * analyticsProvider and is itself wrapped into the Analytics2 held by
         * analyticsTrackerProvider.
         */
        private Provider<FarmAnalyticsTracker> analyticsProvider2;

        private Provider<Analytics2> analyticsTrackerProvider;

        private Provider<AppPreferences> sessionStoreProvider;

        private Provider<PreferenceStore> sharedPreferencesProvider;

        /**
         * Holds the TokenRefreshInterceptor built by the auth interceptor factory. It is one of
         * the three interceptors given to the OkHttpClient provider.
         */
        private Provider<TokenRefreshInterceptor> preferencesStoreProvider;

        /**
         * Supplies the FarmPreferences that getSharedPreferences returns and that
         * injectBaseWorkManager sets on each worker.
         */
        private Provider<FarmPreferences> serviceDependenciesProvider;

        /**
         * Supplies the ErrorMessages that DataManagerFactory receives.
         */
        private Provider<ErrorMessages> httpConfigProvider;

        private Provider<AuthStateManager> authManagerProvider;

        private Provider<DataManager> dataManagerProvider;

        private Provider<com.android.billingclient.api.a_2> billingClientProvider;

        private Provider<NoteEventBuilder> featureRepositoryProvider;

        private Provider<ProtoConverterFactory> protoConverterFactoryProvider;

        private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

        private Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider;

        private Provider<OkHttpClient> okHttpClientProvider;

        private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

        private Provider<ProtoService> protoServiceProvider;

        private Provider<com.google.gson.Gson> gsonProvider;

        private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

        private Provider<Retrofit.Builder> retrofitBuilderProvider;

        private Provider<WelrozoService> welrozoServiceProvider;

        private Provider<GoogleMapsTileService> googleMapsTileServiceProvider;

        private Provider<SentinelHubService> sentinelHubServiceProvider;

        private AppComponentImpl(AppModule appModuleParam,
                                 NetworkModule networkModuleParam,
                                 DataModule applicationModuleParam) {
            this.appModule = appModuleParam;
            this.applicationModule = applicationModuleParam;
            initialize(appModuleParam, networkModuleParam, applicationModuleParam);
        }

        /**
         * Fills the worker in place through BaseWorkManagerBinder. The first get() on
         * dataManagerProvider can trigger construction of the DataManager and of whatever its
         * factory pulls from the providers it was given. That makes the first worker injection
         * potentially the first time that chain is built.
         */
        private BaseWorkManager injectBaseWorkManager(BaseWorkManager instance) {
            BaseWorkManagerBinder.setDataManager(instance, dataManagerProvider.get());
            BaseWorkManagerBinder.setDependency(instance, serviceDependenciesProvider.get());
            return instance;
        }

        @SuppressWarnings("unchecked")
        private void initialize(AppModule appModuleParam,
                                final NetworkModule networkModuleParam,
                                DataModule applicationModuleParam) {
            // Assignment order matters. Each create() receives the current value of the provider
            // fields passed to it, so a field must be assigned before any line that passes it. For
            // example, moving sharedPreferencesProvider below sessionStoreProvider would hand null
            // to the session store factory.
            this.protoConverterFactoryProvider = DoubleCheck.provider(ModuleProvideProtoConverterFactoryFactory.create(networkModuleParam));
            this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorProvider.create(networkModuleParam));
            this.sharedPreferencesProvider = DoubleCheck.provider(ModuleProvideLocalStoreFactory.create(appModuleParam));
            // The AppPreferences session store is built from the PreferenceStore above.
            // serviceDependenciesProvider also uses sharedPreferencesProvider, so both share one
            // PreferenceStore instance.
            this.sessionStoreProvider = DoubleCheck.provider(ModuleProvideRemoteRepositoryFactory.create(appModuleParam, sharedPreferencesProvider));
            // The context is not scoped, so it is not wrapped in a DoubleCheck
            this.contextProvider = DataModuleProvideContextFactory.create(applicationModuleParam);
            // Auth manager, configuration and billing client all take the unscoped
            // contextProvider, so each asks DataModule for the context when it is first built.
            this.authManagerProvider = DoubleCheck.provider(NetworkModuleProvideAuthManagerFactory.create(networkModuleParam, contextProvider));
            this.configurationProvider = DoubleCheck.provider(NetworkModuleProvideConfigurationFactory.create(networkModuleParam, contextProvider));
            // The authorization service needs configurationProvider, which is why that field is
            // assigned on the line before.
            this.authServiceProvider = DoubleCheck.provider(NetworkModuleProvideAuthServiceFactory.create(networkModuleParam, contextProvider, configurationProvider));
            // The token refresh interceptor combines the session store, auth manager and
            // authorization service, so all three providers must be set before this line.
            this.preferencesStoreProvider = DoubleCheck.provider(NetworkModuleProvideAuthInterceptorFactory.create(networkModuleParam, sessionStoreProvider, authManagerProvider, authServiceProvider));
            this.acceptLanguageInterceptorProvider = DoubleCheck.provider(ModuleProvideHeaderInterceptorFactory.create(networkModuleParam));
            // One cached OkHttpClient is shared by the proto service and the Gson Retrofit
            // builder, since both receive this DoubleCheck provider. It is built from the logging,
            // token refresh and AcceptLanguageInterceptor providers.
            this.okHttpClientProvider = DoubleCheck.provider(ModuleProvideOkHttpClientFactory.create(networkModuleParam, loggingInterceptorProvider, preferencesStoreProvider, acceptLanguageInterceptorProvider));
            // The call adapter factory is likewise a single cached instance shared by the proto
            // stack and the Retrofit builder.
            this.callAdapterFactoryProvider = DoubleCheck.provider(NetworkModuleProvideCallAdapterFactoryFactory.create(networkModuleParam));
            this.protoServiceProvider = DoubleCheck.provider(ModuleProvideProtoServiceFactory.create(networkModuleParam, protoConverterFactoryProvider, okHttpClientProvider, callAdapterFactoryProvider));
            this.gsonProvider = DoubleCheck.provider(GsonProvider.create(networkModuleParam));
            this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryProvider.create(networkModuleParam, gsonProvider));
            // A single cached Retrofit.Builder is handed to all three services below:
            // WelrozoService, GoogleMapsTileService and SentinelHubService.
            this.retrofitBuilderProvider = DoubleCheck.provider(ModuleProvideGsonRetrofitBuilderFactory.create(networkModuleParam, gsonConverterFactoryProvider, okHttpClientProvider, callAdapterFactoryProvider));
            this.welrozoServiceProvider = DoubleCheck.provider(NetworkModuleProvideWelrozoServiceFactory.create(networkModuleParam, retrofitBuilderProvider));
            this.googleMapsTileServiceProvider = DoubleCheck.provider(ModuleProvideGoogleMapsTileServiceFactory.create(networkModuleParam, retrofitBuilderProvider));
            this.sentinelHubServiceProvider = DoubleCheck.provider(ModuleProvideSentinelHubServiceFactory.create(networkModuleParam, retrofitBuilderProvider));
            this.httpConfigProvider = DoubleCheck.provider(ModuleProvidePreferencesFactory.create(appModuleParam));
            // DataManager combines the proto service, the three Retrofit services, the session
            // store and the ErrorMessages. Every argument is a provider, so under DoubleCheck each
            // object is built only when first requested through it.
            this.dataManagerProvider = DoubleCheck.provider(DataManagerFactory.create(
                    protoServiceProvider,
                    welrozoServiceProvider,
                    googleMapsTileServiceProvider,
                    sentinelHubServiceProvider,
                    sessionStoreProvider,
                    httpConfigProvider));
            this.serviceDependenciesProvider = DoubleCheck.provider(ModuleProvideRepositoryFactory.create(appModuleParam, sharedPreferencesProvider));
            this.featureRepositoryProvider = DoubleCheck.provider(ModuleProvideUtilsFactory.create(appModuleParam));
            // Analytics is built in three steps: the raw Analytics, a FarmAnalyticsTracker
            // wrapping it, then the Analytics2 that getAnalyticsTracker returns.
            this.analyticsProvider = DoubleCheck.provider(ModuleProvideAnalyticsFactory.create(appModuleParam));
            this.analyticsProvider2 = DoubleCheck.provider(ModuleProvideAnalyticsWrapperFactory.create(appModuleParam, analyticsProvider));
            this.analyticsTrackerProvider = DoubleCheck.provider(ModuleProvideAnalyticsTrackerFactory.create(appModuleParam, analyticsProvider2));
            this.billingClientProvider = DoubleCheck.provider(ModuleProvideBillingClientFactory.create(appModuleParam, contextProvider));
        }

        @Override
        public Configuration getConfiguration() {
            return configurationProvider.get();
        }

        @Override
        public CalriVikRepository getLocalDatabase() {
            // Unlike the cached getters, this calls the DataModule factory method directly on each
            // call. Whether callers share one CalriVikRepository therefore depends on DataModule.
            // The same holds for getPreferences and getViewModelFactory below.
            return DataModuleProvideCacheFactory.provideCache(applicationModule);
        }

        @Override
        public DataManager getDataManager() {
            return dataManagerProvider.get();
        }

        @Override
        public net.openid.appauth.AuthorizationService getAuthService() {
            return authServiceProvider.get();
        }

        @Override
        public FarmPreferences getSharedPreferences() {
            // Backed by serviceDependenciesProvider, the same cached FarmPreferences instance that
            // workers receive in injectBaseWorkManager.
            return serviceDependenciesProvider.get();
        }

        @Override
        public NoteEventBuilder getFeatureRepository() {
            return featureRepositoryProvider.get();
        }

        @Override
        public AppPreferences getSessionStore() {
            return sessionStoreProvider.get();
        }

        @Override
        public BoundsCalculator getPreferences() {
            // Returns a BoundsCalculator from DataModule's secondary data source method, uncached
            // at this level.
            return DataModuleProvideSecondaryDataSourceFactory.provideSecondaryDataSource(applicationModule);
        }

        @Override
        public TileCalculator getViewModelFactory() {
            // Returns a TileCalculator from DataModule's remote data source method, also fetched
            // anew on each call.
            return DataModuleProvideRemoteDataSourceFactory.provideRemoteDataSource(applicationModule);
        }

        @Override
        public Analytics2 getAnalyticsTracker() {
            return analyticsTrackerProvider.get();
        }

        @Override
        public AuthStateManager getAuthManager() {
            return authManagerProvider.get();
        }

        @Override
        public void injectApp(WelrozoApp welrozoApp) {
        }

        @Override
        public void injectWorkManager(BaseWorkManager worker) {
            injectBaseWorkManager(worker);
        }

        @Override
        public com.android.billingclient.api.a_2 getBillingClient() {
            return billingClientProvider.get();
        }
    }
}

package app.di2;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.auth.Configuration;
import com.welrozo.data.api.GoogleMapsTileService;
import com.welrozo.data.api.SentinelHubService;
import com.welrozo.data.api.WelrozoService;
import com.welrozo.protobuf.ProtoService;

import app.auth.AcceptLanguageInterceptor;
import app.auth.ErrorHandlingCallAdapterFactory;
import app.auth.TokenRefreshInterceptor;
import app.prefs.AppPreferences;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Sign-in and the HTTP stack: one OkHttp client with logging, token refresh and Accept-Language,
 * and the Retrofit services on the server that Configuration names.
 */
public class NetworkModule {

  public AuthStateManager provideAuthManager(Context context) {
    return AuthStateManager.getInstance(context);
  }

  public Configuration provideConfiguration(Context context) {
    return new Configuration(context);
  }

  public AuthorizationService provideAuthService(Context context, Configuration configuration) {
    return new AuthorizationService(context, new AppAuthConfiguration.Builder()
        .setConnectionBuilder(configuration.connectionBuilder())
        .build());
  }

  public TokenRefreshInterceptor provideAuthInterceptor(AppPreferences session,
      AuthStateManager authStateManager, AuthorizationService authService) {
    return new TokenRefreshInterceptor(session, authStateManager, authService);
  }

  public AcceptLanguageInterceptor provideHeaderInterceptor() {
    return new AcceptLanguageInterceptor();
  }

  public HttpLoggingInterceptor newLoggingInterceptor() {
    return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      TokenRefreshInterceptor authInterceptor, AcceptLanguageInterceptor headerInterceptor) {
    return new OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(headerInterceptor)
        .build();
  }

  public CallAdapter.Factory provideCallAdapterFactory() {
    return ErrorHandlingCallAdapterFactory.create();
  }

  public ProtoConverterFactory provideProtoConverterFactory() {
    return ProtoConverterFactory.create();
  }

  public ProtoService provideProtoService(ProtoConverterFactory converterFactory,
      OkHttpClient client, CallAdapter.Factory callAdapterFactory) {
    return new Retrofit.Builder()
        .baseUrl(Configuration.serverUrl())
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .build()
        .create(ProtoService.class);
  }

  public Gson newGson() {
    return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
  }

  public GsonConverterFactory newGsonConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  public Retrofit.Builder provideGsonRetrofitBuilder(GsonConverterFactory converterFactory,
      OkHttpClient client, CallAdapter.Factory callAdapterFactory) {
    return new Retrofit.Builder()
        .baseUrl(Configuration.serverUrl())
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory);
  }

  public WelrozoService provideWelrozoService(Retrofit.Builder builder) {
    return builder.build().create(WelrozoService.class);
  }

  public GoogleMapsTileService provideGoogleMapsTileService(Retrofit.Builder builder) {
    return builder.build().create(GoogleMapsTileService.class);
  }

  public SentinelHubService provideSentinelHubService(Retrofit.Builder builder) {
    return builder.build().create(SentinelHubService.class);
  }
}

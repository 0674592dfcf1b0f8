package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Generated-style factory for NetworkModule.provideGsonRetrofitBuilder().
 */
public final class ModuleProvideGsonRetrofitBuilderFactory implements Provider<Retrofit.Builder> {
  private final NetworkModule module;
  private final Provider<GsonConverterFactory> converterFactoryProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private ModuleProvideGsonRetrofitBuilderFactory(NetworkModule module, Provider<GsonConverterFactory> converterFactoryProvider, Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNullFromProvides(module.provideGsonRetrofitBuilder(converterFactoryProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get()));
  }

  public static ModuleProvideGsonRetrofitBuilderFactory create(NetworkModule module, Provider<GsonConverterFactory> converterFactoryProvider, Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new ModuleProvideGsonRetrofitBuilderFactory(module, converterFactoryProvider, clientProvider, callAdapterFactoryProvider);
  }
}

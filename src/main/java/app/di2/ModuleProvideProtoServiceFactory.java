package app.di2;

import com.welrozo.protobuf.ProtoService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Generated-style factory for NetworkModule.provideProtoService().
 */
public final class ModuleProvideProtoServiceFactory implements Provider<ProtoService> {
  private final NetworkModule module;
  private final Provider<ProtoConverterFactory> converterFactoryProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private ModuleProvideProtoServiceFactory(NetworkModule module, Provider<ProtoConverterFactory> converterFactoryProvider, Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public ProtoService get() {
    return Preconditions.checkNotNullFromProvides(module.provideProtoService(converterFactoryProvider.get(), clientProvider.get(), callAdapterFactoryProvider.get()));
  }

  public static ModuleProvideProtoServiceFactory create(NetworkModule module, Provider<ProtoConverterFactory> converterFactoryProvider, Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new ModuleProvideProtoServiceFactory(module, converterFactoryProvider, clientProvider, callAdapterFactoryProvider);
  }
}

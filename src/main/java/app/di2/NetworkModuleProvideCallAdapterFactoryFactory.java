package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.CallAdapter;

/**
 * Generated-style factory for NetworkModule.provideCallAdapterFactory().
 */
public final class NetworkModuleProvideCallAdapterFactoryFactory implements Provider<CallAdapter.Factory> {
  private final NetworkModule module;

  private NetworkModuleProvideCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return Preconditions.checkNotNullFromProvides(module.provideCallAdapterFactory());
  }

  public static NetworkModuleProvideCallAdapterFactoryFactory create(NetworkModule module) {
    return new NetworkModuleProvideCallAdapterFactoryFactory(module);
  }
}

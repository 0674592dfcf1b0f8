package app.di2;

import com.welrozo.data.api.GoogleMapsTileService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated-style factory for NetworkModule.provideGoogleMapsTileService().
 */
public final class ModuleProvideGoogleMapsTileServiceFactory implements Provider<GoogleMapsTileService> {
  private final NetworkModule module;
  private final Provider<Retrofit.Builder> builderProvider;

  private ModuleProvideGoogleMapsTileServiceFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public GoogleMapsTileService get() {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleMapsTileService(builderProvider.get()));
  }

  public static ModuleProvideGoogleMapsTileServiceFactory create(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ModuleProvideGoogleMapsTileServiceFactory(module, builderProvider);
  }
}

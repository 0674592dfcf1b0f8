package app.di2;

import com.welrozo.data.api.WelrozoService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated-style factory for NetworkModule.provideWelrozoService().
 */
public final class NetworkModuleProvideWelrozoServiceFactory implements Provider<WelrozoService> {
  private final NetworkModule module;
  private final Provider<Retrofit.Builder> builderProvider;

  private NetworkModuleProvideWelrozoServiceFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public WelrozoService get() {
    return Preconditions.checkNotNullFromProvides(module.provideWelrozoService(builderProvider.get()));
  }

  public static NetworkModuleProvideWelrozoServiceFactory create(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModuleProvideWelrozoServiceFactory(module, builderProvider);
  }
}

package app.di2;

import com.welrozo.data.api.SentinelHubService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Generated-style factory for NetworkModule.provideSentinelHubService().
 */
public final class ModuleProvideSentinelHubServiceFactory implements Provider<SentinelHubService> {
  private final NetworkModule module;
  private final Provider<Retrofit.Builder> builderProvider;

  private ModuleProvideSentinelHubServiceFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public SentinelHubService get() {
    return Preconditions.checkNotNullFromProvides(module.provideSentinelHubService(builderProvider.get()));
  }

  public static ModuleProvideSentinelHubServiceFactory create(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ModuleProvideSentinelHubServiceFactory(module, builderProvider);
  }
}

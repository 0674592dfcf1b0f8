package app.di2;

import android.content.Context;
import com.welrozo.auth.Configuration;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.openid.appauth.AuthorizationService;

/**
 * Generated-style factory for NetworkModule.provideAuthService().
 */
public final class NetworkModuleProvideAuthServiceFactory implements Provider<AuthorizationService> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Configuration> configurationProvider;

  private NetworkModuleProvideAuthServiceFactory(NetworkModule module, Provider<Context> contextProvider, Provider<Configuration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AuthorizationService get() {
    return Preconditions.checkNotNullFromProvides(module.provideAuthService(contextProvider.get(), configurationProvider.get()));
  }

  public static NetworkModuleProvideAuthServiceFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<Configuration> configurationProvider) {
    return new NetworkModuleProvideAuthServiceFactory(module, contextProvider, configurationProvider);
  }
}

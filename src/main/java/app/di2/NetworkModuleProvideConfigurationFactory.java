package app.di2;

import android.content.Context;
import com.welrozo.auth.Configuration;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for NetworkModule.provideConfiguration().
 */
public final class NetworkModuleProvideConfigurationFactory implements Provider<Configuration> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  private NetworkModuleProvideConfigurationFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Configuration get() {
    return Preconditions.checkNotNullFromProvides(module.provideConfiguration(contextProvider.get()));
  }

  public static NetworkModuleProvideConfigurationFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModuleProvideConfigurationFactory(module, contextProvider);
  }
}

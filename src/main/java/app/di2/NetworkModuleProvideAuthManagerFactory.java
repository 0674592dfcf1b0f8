package app.di2;

import android.content.Context;
import com.welrozo.auth.AuthStateManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for NetworkModule.provideAuthManager().
 */
public final class NetworkModuleProvideAuthManagerFactory implements Provider<AuthStateManager> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  private NetworkModuleProvideAuthManagerFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthStateManager get() {
    return Preconditions.checkNotNullFromProvides(module.provideAuthManager(contextProvider.get()));
  }

  public static NetworkModuleProvideAuthManagerFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModuleProvideAuthManagerFactory(module, contextProvider);
  }
}

package app.di2;

import app.auth.TokenRefreshInterceptor;
import app.prefs.AppPreferences;
import com.welrozo.auth.AuthStateManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.openid.appauth.AuthorizationService;

/**
 * Generated-style factory for NetworkModule.provideAuthInterceptor().
 */
public final class NetworkModuleProvideAuthInterceptorFactory implements Provider<TokenRefreshInterceptor> {
  private final NetworkModule module;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<AuthStateManager> authStateManagerProvider;
  private final Provider<AuthorizationService> authServiceProvider;

  private NetworkModuleProvideAuthInterceptorFactory(NetworkModule module, Provider<AppPreferences> sessionProvider, Provider<AuthStateManager> authStateManagerProvider, Provider<AuthorizationService> authServiceProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public TokenRefreshInterceptor get() {
    return Preconditions.checkNotNullFromProvides(module.provideAuthInterceptor(sessionProvider.get(), authStateManagerProvider.get(), authServiceProvider.get()));
  }

  public static NetworkModuleProvideAuthInterceptorFactory create(NetworkModule module, Provider<AppPreferences> sessionProvider, Provider<AuthStateManager> authStateManagerProvider, Provider<AuthorizationService> authServiceProvider) {
    return new NetworkModuleProvideAuthInterceptorFactory(module, sessionProvider, authStateManagerProvider, authServiceProvider);
  }
}

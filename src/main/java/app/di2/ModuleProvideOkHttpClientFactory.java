package app.di2;

import app.auth.AcceptLanguageInterceptor;
import app.auth.TokenRefreshInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Generated-style factory for NetworkModule.provideOkHttpClient().
 */
public final class ModuleProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  private final Provider<TokenRefreshInterceptor> authInterceptorProvider;
  private final Provider<AcceptLanguageInterceptor> headerInterceptorProvider;

  private ModuleProvideOkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<TokenRefreshInterceptor> authInterceptorProvider, Provider<AcceptLanguageInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(loggingInterceptorProvider.get(), authInterceptorProvider.get(), headerInterceptorProvider.get()));
  }

  public static ModuleProvideOkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<TokenRefreshInterceptor> authInterceptorProvider, Provider<AcceptLanguageInterceptor> headerInterceptorProvider) {
    return new ModuleProvideOkHttpClientFactory(module, loggingInterceptorProvider, authInterceptorProvider, headerInterceptorProvider);
  }
}

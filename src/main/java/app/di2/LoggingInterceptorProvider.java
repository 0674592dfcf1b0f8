/*
 * Supplies an OkHttp HttpLoggingInterceptor for Dagger injection by delegating each get() to
 * NetworkModule.newLoggingInterceptor through the static provideLoggingInterceptor, which can also
 * be called directly with a module instance.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider implements javax.inject.Provider<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorProvider create(NetworkModule module) {
    return new LoggingInterceptorProvider(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    // A null interceptor from the module fails here with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newLoggingInterceptor());
  }
}

package app.di2;

import app.auth.AcceptLanguageInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for NetworkModule.provideHeaderInterceptor().
 */
public final class ModuleProvideHeaderInterceptorFactory implements Provider<AcceptLanguageInterceptor> {
  private final NetworkModule module;

  private ModuleProvideHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AcceptLanguageInterceptor get() {
    return Preconditions.checkNotNullFromProvides(module.provideHeaderInterceptor());
  }

  public static ModuleProvideHeaderInterceptorFactory create(NetworkModule module) {
    return new ModuleProvideHeaderInterceptorFactory(module);
  }
}

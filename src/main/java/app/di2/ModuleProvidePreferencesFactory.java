package app.di2;

import app.util.ErrorMessages;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.providePreferences().
 */
public final class ModuleProvidePreferencesFactory implements Provider<ErrorMessages> {
  private final AppModule module;

  private ModuleProvidePreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ErrorMessages get() {
    return Preconditions.checkNotNullFromProvides(module.providePreferences());
  }

  public static ModuleProvidePreferencesFactory create(AppModule module) {
    return new ModuleProvidePreferencesFactory(module);
  }
}

package app.di2;

import app.prefs.PreferenceStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.provideLocalStore().
 */
public final class ModuleProvideLocalStoreFactory implements Provider<PreferenceStore> {
  private final AppModule module;

  private ModuleProvideLocalStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferenceStore get() {
    return Preconditions.checkNotNullFromProvides(module.provideLocalStore());
  }

  public static ModuleProvideLocalStoreFactory create(AppModule module) {
    return new ModuleProvideLocalStoreFactory(module);
  }
}

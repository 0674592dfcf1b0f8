package app.di2;

import app.prefs.FarmPreferences;
import app.prefs.PreferenceStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.provideRepository().
 */
public final class ModuleProvideRepositoryFactory implements Provider<FarmPreferences> {
  private final AppModule module;
  private final Provider<PreferenceStore> storeProvider;

  private ModuleProvideRepositoryFactory(AppModule module, Provider<PreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public FarmPreferences get() {
    return Preconditions.checkNotNullFromProvides(module.provideRepository(storeProvider.get()));
  }

  public static ModuleProvideRepositoryFactory create(AppModule module, Provider<PreferenceStore> storeProvider) {
    return new ModuleProvideRepositoryFactory(module, storeProvider);
  }
}

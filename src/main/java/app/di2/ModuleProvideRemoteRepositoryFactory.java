package app.di2;

import app.prefs.AppPreferences;
import app.prefs.PreferenceStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.provideRemoteRepository().
 */
public final class ModuleProvideRemoteRepositoryFactory implements Provider<AppPreferences> {
  private final AppModule module;
  private final Provider<PreferenceStore> storeProvider;

  private ModuleProvideRemoteRepositoryFactory(AppModule module, Provider<PreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public AppPreferences get() {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteRepository(storeProvider.get()));
  }

  public static ModuleProvideRemoteRepositoryFactory create(AppModule module, Provider<PreferenceStore> storeProvider) {
    return new ModuleProvideRemoteRepositoryFactory(module, storeProvider);
  }
}

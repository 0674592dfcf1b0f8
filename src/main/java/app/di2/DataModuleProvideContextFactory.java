package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for DataModule.provideContext().
 */
public final class DataModuleProvideContextFactory implements Provider<Context> {
  private final DataModule module;

  private DataModuleProvideContextFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  public static DataModuleProvideContextFactory create(DataModule module) {
    return new DataModuleProvideContextFactory(module);
  }
}

package app.di2;

import app.feature.events.NoteEventBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.provideUtils().
 */
public final class ModuleProvideUtilsFactory implements Provider<NoteEventBuilder> {
  private final AppModule module;

  private ModuleProvideUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NoteEventBuilder get() {
    return Preconditions.checkNotNullFromProvides(module.provideUtils());
  }

  public static ModuleProvideUtilsFactory create(AppModule module) {
    return new ModuleProvideUtilsFactory(module);
  }
}

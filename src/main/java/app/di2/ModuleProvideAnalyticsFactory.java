package app.di2;

import com.segment.analytics.Analytics;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.provideAnalytics().
 */
public final class ModuleProvideAnalyticsFactory implements Provider<Analytics> {
  private final AppModule module;

  private ModuleProvideAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Analytics get() {
    return Preconditions.checkNotNullFromProvides(module.provideAnalytics());
  }

  public static ModuleProvideAnalyticsFactory create(AppModule module) {
    return new ModuleProvideAnalyticsFactory(module);
  }
}

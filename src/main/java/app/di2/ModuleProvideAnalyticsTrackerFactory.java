package app.di2;

import app.analytics3.Analytics2;
import app.analytics3.FarmAnalyticsTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.provideAnalyticsTracker().
 */
public final class ModuleProvideAnalyticsTrackerFactory implements Provider<Analytics2> {
  private final AppModule module;
  private final Provider<FarmAnalyticsTracker> trackerProvider;

  private ModuleProvideAnalyticsTrackerFactory(AppModule module, Provider<FarmAnalyticsTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Analytics2 get() {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(trackerProvider.get()));
  }

  public static ModuleProvideAnalyticsTrackerFactory create(AppModule module, Provider<FarmAnalyticsTracker> trackerProvider) {
    return new ModuleProvideAnalyticsTrackerFactory(module, trackerProvider);
  }
}

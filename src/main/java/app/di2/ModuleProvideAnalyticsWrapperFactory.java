package app.di2;

import app.analytics3.FarmAnalyticsTracker;
import com.segment.analytics.Analytics;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory for AppModule.provideAnalyticsWrapper().
 */
public final class ModuleProvideAnalyticsWrapperFactory implements Provider<FarmAnalyticsTracker> {
  private final AppModule module;
  private final Provider<Analytics> analyticsProvider;

  private ModuleProvideAnalyticsWrapperFactory(AppModule module, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FarmAnalyticsTracker get() {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsWrapper(analyticsProvider.get()));
  }

  public static ModuleProvideAnalyticsWrapperFactory create(AppModule module, Provider<Analytics> analyticsProvider) {
    return new ModuleProvideAnalyticsWrapperFactory(module, analyticsProvider);
  }
}

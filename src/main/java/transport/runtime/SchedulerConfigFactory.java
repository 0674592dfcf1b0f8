/*
 * Provider that turns the Clock supplied by configProvider into a SchedulerConfig by calling
 * SchedulerConfigModule.config. A null result is rejected with the message shown below.
 */
package transport.runtime;

import dagger.internal.Preconditions;
import di.providers.ScopedProvider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import inject.Provider;

import time.Clock;

public final class SchedulerConfigFactory implements ScopedProvider<SchedulerConfig> {
  private final Provider<Clock> configProvider;

  public SchedulerConfigFactory(Provider<Clock> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SchedulerConfig get() {
    // The Clock is fetched again on every call to get, and the config is built from it each time.
    return provideSchedulerConfig(configProvider.get());
  }

  public static SchedulerConfigFactory create(Provider<Clock> configProvider) {
    return new SchedulerConfigFactory(configProvider);
  }

  public static SchedulerConfig provideSchedulerConfig(Clock config) {
    // checkNotNull throws NullPointerException with this message if config returns null, instead
    // of passing null on.
    return Preconditions.checkNotNull(
        SchedulerConfigModule.config(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}

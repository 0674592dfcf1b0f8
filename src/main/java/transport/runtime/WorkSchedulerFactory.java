/*
 * Provider that resolves a context, an event store, a scheduler config and the Clock held by
 * guardProvider on each call to get. It passes them to SchedulingModule.createUploader, which
 * creates the WorkScheduler. provideWorkScheduler wraps that call in checkNotNull, so a null
 * result surfaces as an exception instead of being injected. create builds the factory from
 * providers, and provideWorkScheduler can be used directly with values that are already resolved.
 */
package transport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import dagger.internal.Preconditions;
import di.providers.ScopedProvider;

import inject.Provider;

import persistence.EventStore;

import app.net.WorkScheduler;

import time.Clock;

public final class WorkSchedulerFactory implements ScopedProvider<WorkScheduler> {
  private final Provider<Context> contextProvider;
  private final Provider<EventStore> eventStoreProvider;
  private final Provider<SchedulerConfig> schedulerConfigProvider;
  private final Provider<Clock> guardProvider;

  public WorkSchedulerFactory(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Clock> guardProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerConfigProvider = schedulerConfigProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public WorkScheduler get() {
    // Each call to get yields a new WorkScheduler, because createUploader constructs one every
    // time and this factory keeps none.
    return provideWorkScheduler(
        contextProvider.get(),
        eventStoreProvider.get(),
        schedulerConfigProvider.get(),
        guardProvider.get());
  }

  public static WorkSchedulerFactory create(
      Provider<Context> contextProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Clock> guardProvider) {
    // Only the providers are stored here. They are resolved later, when get is called.
    return new WorkSchedulerFactory(
        contextProvider, eventStoreProvider, schedulerConfigProvider, guardProvider);
  }

  public static WorkScheduler provideWorkScheduler(
      Context context,
      EventStore eventStore,
      SchedulerConfig config,
      Clock clock) {
    // If createUploader ever returned null, checkNotNull would throw NullPointerException with
    // this message. The createUploader shown always returns a new object.
    return Preconditions.checkNotNull(
        SchedulingModule.createUploader(context, eventStore, config, clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

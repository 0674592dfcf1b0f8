/*
 * Dependency-injection provider that builds a DefaultEventScheduler from five providers. Each call
 * to get resolves every provider again and constructs a new scheduler, so this class caches
 * nothing itself. Whether dependencies are reused depends on the providers passed in. create wraps
 * a set of providers in a factory, while newInstance builds a scheduler directly from dependencies
 * that are already resolved.
 */
package transport.runtime;

import backends.BackendRegistry;

import di.providers.ScopedProvider;

import inject.Provider;

import java.util.concurrent.Executor;

import persistence.EventStore;

import app.net.WorkScheduler;

import synchronization.SynchronizationGuard;

public final class DefaultEventSchedulerFactory implements ScopedProvider<DefaultEventScheduler> {
  private final Provider<Executor> executorProvider;
  private final Provider<BackendRegistry> backendRegistryProvider;
  private final Provider<WorkScheduler> workSchedulerProvider;
  private final Provider<EventStore> eventStoreProvider;
  private final Provider<SynchronizationGuard> guardProvider;

  public DefaultEventSchedulerFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public DefaultEventScheduler get() {
    // Providers are resolved in constructor order: executor, backend registry, work scheduler,
    // event store, guard.
    return newInstance(
        executorProvider.get(),
        backendRegistryProvider.get(),
        workSchedulerProvider.get(),
        eventStoreProvider.get(),
        guardProvider.get());
  }

  public static DefaultEventSchedulerFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SynchronizationGuard> guardProvider) {
    // The factory only stores the providers. Nothing is resolved until get is called.
    return new DefaultEventSchedulerFactory(
        executorProvider,
        backendRegistryProvider,
        workSchedulerProvider,
        eventStoreProvider,
        guardProvider);
  }

  public static DefaultEventScheduler newInstance(
      Executor executor,
      BackendRegistry backendRegistry,
      WorkScheduler workScheduler,
      EventStore eventStore,
      SynchronizationGuard guard) {
    // The argument order must match DefaultEventScheduler's constructor. All five parameters have
    // distinct types, so an accidental swap fails to compile.
    return new DefaultEventScheduler(
        executor, backendRegistry, workScheduler, eventStore, guard);
  }
}

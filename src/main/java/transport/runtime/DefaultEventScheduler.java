/*
 * Schedules events for delivery without blocking the caller. schedule queues a task on the
 * executor, and that task looks up the backend named by the transport context and lets it decorate
 * the event. Inside the synchronization guard's critical section, the task stores the event and
 * asks the work scheduler to run. The callback receives null on success or the exception on
 * failure, and it is called from inside the executor task rather than from the caller.
 */
package transport.runtime;

import backends.BackendRegistry;
import backends.TransportBackend;

import core.EventInternal;
import core.TransportContext;
import core.TransportRuntime;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import persistence.EventStore;

import app.net.WorkScheduler;

import synchronization.SynchronizationGuard;

import transport.ScheduleCallback;

public class DefaultEventScheduler implements EventScheduler {
    private static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    private final BackendRegistry backendRegistry;
    private final WorkScheduler workScheduler;
    private final EventStore eventStore;
    private final Executor executor;
    private final SynchronizationGuard synchronizationGuard;

    public DefaultEventScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            WorkScheduler workScheduler,
            EventStore eventStore,
            SynchronizationGuard synchronizationGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizationGuard = synchronizationGuard;
    }

    @Override
    public void schedule(TransportContext transportContext, EventInternal event, ScheduleCallback callback) {
        // schedule returns at once, so callers must not assume the event has been stored when it
        // returns. Lookup, decoration and storage all happen when the executor runs the task.
        executor.execute(
                () -> {
                    try {
                        TransportBackend transportBackend =
                                backendRegistry.get(transportContext.getBackendName());
                        // An unregistered backend name is logged and reported to the callback as
                        // IllegalArgumentException instead of being thrown.
                        if (transportBackend == null) {
                            String message =
                                    String.format(
                                            "Transport backend '%s' is not registered",
                                            transportContext.getBackendName());
                            LOGGER.warning(message);
                            callback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            // Decoration runs outside the critical section. Only the
                            // persist-and-schedule pair is guarded.
                            EventInternal finalEvent = transportBackend.decorate(event);
                            synchronizationGuard.runCriticalSection(
                                    () -> persistAndSchedule(transportContext, finalEvent));
                            // Success is reported only after the guarded section has finished
                            // without throwing.
                            callback.onSchedule(null);
                        }
                    } catch (Exception ex) {
                        // An exception from the backend lookup, decoration or the guarded section
                        // ends up here and is passed to the callback.
                        LOGGER.warning("Error scheduling event " + ex.getMessage());
                        callback.onSchedule(ex);
                    }
                });
    }

    private Object persistAndSchedule(TransportContext transportContext, EventInternal event) {
        // Storing the event first means it is already in the store when the work scheduler is
        // asked to run.
        eventStore.persist(transportContext, event);
        workScheduler.schedule(transportContext, 1);
        // The null return carries no data. The method returns Object so that it fits the lambda
        // passed to runCriticalSection.
        return null;
    }
}

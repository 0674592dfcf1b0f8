package transport.runtime;

import core.EventInternal;
import core.TransportContext;

import transport.ScheduleCallback;

/**
 * The outcome is reported only through ScheduleCallback. In DefaultEventScheduler, schedule
 * returns before the work has run.
 */
public interface EventScheduler {

    /**
     * Schedules the given event for delivery. Once the event is persisted into the persistence store
     * and passed to the workScheduler the {@link ScheduleCallback}'s
     * {@link ScheduleCallback#onSchedule} is called with null value.
     */
    void schedule(TransportContext transportContext, EventInternal event, ScheduleCallback callback);
}

/*
 * Static factory that builds the WorkScheduler as a JobWorkScheduler from the context, event store
 * and scheduler config. WorkSchedulerFactory.provideWorkScheduler calls it.
 */
package transport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import persistence.EventStore;

import scheduling.JobWorkScheduler;
import app.net.WorkScheduler;

import time.Clock;

public abstract class SchedulingModule {

  static WorkScheduler createUploader(
      Context context,
      EventStore eventStore,
      SchedulerConfig config,
      Clock clock) {
    // Every call constructs a new JobWorkScheduler, so there is no shared instance at this level.
    return new JobWorkScheduler(context, eventStore, config);
  }
}

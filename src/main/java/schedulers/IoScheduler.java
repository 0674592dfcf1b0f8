package schedulers;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The scheduler for blocking work (disk, database, network).
 */
public final class IoScheduler {

    private IoScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler instance() {
        return Schedulers.io();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}

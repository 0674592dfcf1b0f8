package schedulers;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The schedulers the app runs its streams on, in one place.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    /** Blocking work: disk, database, network. */
    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler scheduler() {
        return Schedulers.io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    /** Runs the work on the thread that subscribes, in order. */
    public static Scheduler syncThread() {
        return Schedulers.trampoline();
    }
}

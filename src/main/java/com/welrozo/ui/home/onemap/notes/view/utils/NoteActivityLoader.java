/*
 * Loads a note's activity-log history for display, optionally syncing it from the server first.
 * checkAndLoad starts ActivityLogNoteSync for the note's UUID; its completion lambda is moved onto
 * the Android main thread by onSyncDone, and handleSyncResult then either reports a failure or
 * calls loadNoteActivities. That method reads the logs from DataManager on the io scheduler, sorts
 * them by activity date and hands them to loadContainers. loadContainers merges and wraps them off
 * the main thread and delivers a List of ContainerModel to ActivityLogCallback. Every callback may
 * be null; a null callback is skipped.
 */
package com.welrozo.ui.home.onemap.notes.view.utils;

import com.welrozo.data.DataManager;
import com.welrozo.data.api.UnauthorisedException;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.note.NoteModel;

import app.prefs.FarmPreferences;
import rx.Observable;
import app.sync.ActivityLogNoteSync;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class NoteActivityLoader {

    /**
     * The merge runs on the io scheduler and the result or error is delivered on the main thread,
     * so callers can touch views from either callback; any exception thrown by mergeActivityLogs
     * arrives at errorCallback.
     */
    private static void loadContainers(DataManager dataManager, Farm farm, List<ActivityLogModel> list, ActivityLogCallback activityLogCallback, ErrorCallback errorCallback) {
        Observable.fromCallable(() -> toContainers(dataManager, list, farm)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(containers -> notifySuccess(activityLogCallback, containers), th -> notifyError(errorCallback, th));
    }

    /**
     * The result has one ContainerModel per merged log, in the order mergeActivityLogs returns
     * them, each tagged with ActivityLogModel.class. For example, three merged logs give three
     * containers. An empty merge gives an empty list, which is still reported as success.
     */
    private static List toContainers(DataManager dataManager, List list, Farm farm) throws Exception {
        List<ActivityLogModel> mergeActivityLogs = NoteActivityLogs.mergeActivityLogs(dataManager, list, farm);
        ArrayList arrayList = new ArrayList();
        for (ActivityLogModel activityLogModel : mergeActivityLogs) {
            arrayList.add(new ContainerModel(ActivityLogModel.class, activityLogModel));
        }
        return arrayList;
    }

    private static void notifySuccess(ActivityLogCallback activityLogCallback, List list) {
        if (activityLogCallback != null) {
            activityLogCallback.onSuccess(list);
        }
    }

    private static void notifyError(ErrorCallback errorCallback, Throwable th) {
        if (errorCallback != null) {
            errorCallback.onError(th);
        }
    }

    // Single value used to move the sync result onto the scheduler
    private static Object doneSignal() throws Exception {
        return Boolean.TRUE;
    }

    /**
     * Failures are checked in a fixed order: unauthorised wins over an error message, and only
     * when both are clear are the activities loaded. When activityLogCallback is null, nothing is
     * loaded at all, so errorCallback hears nothing on success either.
     */
    private static void handleSyncResult(boolean unauthorised, ErrorCallback errorCallback, String errorMessage, ActivityLogCallback activityLogCallback, CompositeSubscription subscriptions, DataManager dataManager, Farm farm, NoteModel noteModel, Object result) {
        if (unauthorised) {
            if (errorCallback != null) {
                errorCallback.onError(new UnauthorisedException());
            }
        } else if (errorMessage != null) {
            if (errorCallback != null) {
                errorCallback.onError(new Exception(errorMessage));
            }
        } else if (activityLogCallback != null) {
            // Reads the logs again from DataManager after the sync, so entries the sync stored are
            // included.
            loadNoteActivities(subscriptions, dataManager, farm, noteModel.getUuid(), activityLogCallback, errorCallback);
        }
    }

    private static void onSyncDone(ErrorCallback errorCallback, ActivityLogCallback activityLogCallback, CompositeSubscription subscriptions, DataManager dataManager, Farm farm, NoteModel noteModel, String errorMessage, boolean unauthorised, String extra) {
        // Subscribing and observing on the main thread makes handleSyncResult run there, whatever
        // thread ActivityLogNoteSync calls back on.
        Observable.fromCallable(() -> doneSignal()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> handleSyncResult(unauthorised, errorCallback, errorMessage, activityLogCallback, subscriptions, dataManager, farm, noteModel, result));
    }

    /**
     * Gives ascending order, oldest first: a log dated earlier than another yields a negative
     * result and sorts before it. Both activity dates must be non-null, or compareTo throws.
     */
    private static Integer compareByActivityDate(ActivityLogModel activityLogModel, ActivityLogModel activityLogModel2) {
        return activityLogModel.getActivityDate().compareTo(activityLogModel2.getActivityDate());
    }

    private static void onActivityLogsLoaded(DataManager dataManager, Farm farm, ActivityLogCallback activityLogCallback, ErrorCallback errorCallback, List list) {
        loadContainers(dataManager, farm, list, activityLogCallback, errorCallback);
    }

    private static void notifyLoadError(ErrorCallback errorCallback, Throwable th) {
        if (errorCallback != null) {
            errorCallback.onError(th);
        }
    }

    public static void checkAndLoad(CompositeSubscription subscriptions, DataManager dataManager, FarmPreferences farmPreferences, Farm farm, String token, NoteModel noteModel, ActivityLogCallback activityLogCallback, ErrorCallback errorCallback) {
        ActivityLogNoteSync.start(true, farmPreferences, token, noteModel.getUuid(), dataManager,
                (errorMessage, unauthorised, extra) -> onSyncDone(errorCallback, activityLogCallback, subscriptions, dataManager, farm, noteModel, errorMessage, unauthorised, extra));
    }

    public static void loadNoteActivities(CompositeSubscription subscriptions, DataManager dataManager, Farm farm, String noteUuid, ActivityLogCallback activityLogCallback, ErrorCallback errorCallback) {
        // toSortedList buffers every emitted log and emits a single sorted list only when the
        // source observable completes. The subscription is added to the caller's
        // CompositeSubscription, so clearing that set cancels the load.
        subscriptions.add(dataManager.observeActivityLogsByFarm(noteUuid).flatMapIterable(list -> asIterable(list))
                .toSortedList((first, second) -> compareByActivityDate(first, second)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> onActivityLogsLoaded(dataManager, farm, activityLogCallback, errorCallback, list),
                        th -> notifyLoadError(errorCallback, th)));
    }

    private static Iterable<ActivityLogModel> asIterable(List<ActivityLogModel> list) {
        return list;
    }

    public interface ActivityLogCallback {
        void onSuccess(List<ContainerModel> list);
    }

    public interface ErrorCallback {
        void onError(Throwable th);
    }
}

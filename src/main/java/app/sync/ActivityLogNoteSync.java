/*
 * Rebuilds the activity log of one note from its comments and media. start checks connectivity and
 * the selected farm, and stores the run's inputs in static fields. It then fetches comments and
 * media together, turns each into an ActivityLogModel, validates every entry and sorts them by
 * activity date. The sorted list is saved on an io thread, and finish reports the outcome to the
 * callback and clears all static state. The fetch and save helpers read these statics, so they
 * only work between start and finish.
 */
package app.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.touples.Touple;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.subscriptions.CompositeSubscription;
import app.prefs.FarmPreferences;

public class ActivityLogNoteSync {

    /**
     * Run state shared by every helper: set by start and reset to null by finish.
     */
    private static WeakReference<DataManager> dataManagerRef;
    private static SyncCallback callback;
    private static CompositeSubscription subscription;
    private static String farmUuid;
    private static String noteUuid;
    /**
     * Guards against overlapping runs; a start call made while it is true only logs and returns.
     */
    private static boolean running;
    private static Gson gson = new Gson();

    private static void logError(Throwable e) {
        e.printStackTrace();
        timber.log.Timber.tag("SyncActivityLogNote").e(e);
    }

    /**
     * Flattens the comment list, maps each comment to an activity and gathers the results back
     * into a single list.
     */
    private static Observable<List<ActivityLogModel>> fetchCommentActivities(String noteMediaUUID) {
        return dataManagerRef.get()
                .getComments(farmUuid, noteMediaUUID, noteUuid)
                .flatMapIterable(data -> data)
                .map(commentModel -> commentToActivityLog(commentModel))
                .toList();
    }

    /**
     * The comment's parent UUID becomes the note UUID and its own UUID the payload id. The whole
     * comment is serialized to JSON as the payload.
     */
    private static ActivityLogModel commentToActivityLog(CommentModel commentModel) {
        ActivityLogModel activity = new ActivityLogModel();
        activity.setId(commentModel.getId());
        activity.setCategory("NOTE_DISCUSSION");
        activity.setAction("NEW");
        activity.setActivityDate(commentModel.getCreatedDate());
        activity.setUserId(commentModel.getCreatedByUserId());
        activity.setPayloadId(commentModel.getUuid());
        activity.setNoteUUID(commentModel.getParentUUID());
        activity.setRead(commentModel.isRead());
        activity.setPayload(gson.toJson(commentModel));
        return activity;
    }

    private static Touple<List<ActivityLogModel>, List<ActivityLogModel>> pairLists(List<ActivityLogModel> first, List<ActivityLogModel> second) {
        return new Touple<>(first, second);
    }


    private static Observable<List<ActivityLogModel>> fetchMediaActivities(String noteMediaUUID) {
        return dataManagerRef.get()
                .getMedia(farmUuid, noteMediaUUID, noteUuid)
                .flatMapIterable(data -> data)
                .map(mediaModel -> mediaToActivityLog(mediaModel))
                .toList();
    }

    private static ActivityLogModel mediaToActivityLog(MediaModel mediaModel) {
        ActivityLogModel activity = new ActivityLogModel();
        // Media entries get id -1, take the note UUID from the run state and are always marked
        // read.
        activity.setId(-1);
        activity.setCategory("NOTE_MEDIA");
        activity.setAction("NEW");
        activity.setActivityDate(mediaModel.getCreatedDate());
        activity.setUserId(mediaModel.getCreatedByUserId());
        activity.setPayloadId(mediaModel.getId());
        activity.setNoteUUID(noteUuid);
        activity.setRead(true);

        activity.setPayload(gson.toJson(mediaModel));
        return activity;
    }

    /**
     * zip waits for one list from each source and pairs them; the merged list holds all comments
     * before all media.
     */
    private static Observable<List<ActivityLogModel>> fetchActivityLogs(String noteMediaUUID) {
        return Observable.zip(
                        fetchCommentActivities(noteMediaUUID),
                        fetchMediaActivities(noteMediaUUID),
                        (comments, media) -> pairLists(comments, media)
                ).map(touple -> flattenOneLevel(touple));
    }

    private static List<ActivityLogModel> flattenOneLevel(Touple<List<ActivityLogModel>, List<ActivityLogModel>> touple) {
        List<ActivityLogModel> activities = new ArrayList<ActivityLogModel>();
        activities.addAll(touple.getFirst());
        activities.addAll(touple.getSecond());
        return activities;
    }

    private static Observable<List<ActivityLogModel>> fetchAllActivities(String noteMediaUUID) {
        return fetchActivityLogs(noteMediaUUID);
    }

    private static Object saveActivityLogs(List<ActivityLogModel> logs) throws Exception {
        // The delete runs before the save, so if the delete throws nothing is saved and the error
        // goes to onSaveError.
        dataManagerRef.get().deleteManualSensorGroups(noteUuid);
        dataManagerRef.get().saveActivityLogArray(logs.toArray(new ActivityLogModel[logs.size()]));
        // Returning null gives fromCallable a single value to emit, so the success handler runs.
        return null;
    }

    private static void saveActivityLogsAsync(List<ActivityLogModel> logs) {
        Observable.fromCallable(() -> saveActivityLogs(logs))
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(data -> onSaveSuccess(data), e -> onSaveError(e));
    }

    private static void onSaveSuccess(Object data) {
        finish(null);
    }

    private static void onSaveError(Throwable throwable) {
        logError(throwable);
        finish(throwable);
    }

    public static void start(boolean isConnected, FarmPreferences farmPreferences, String noteMediaUUID, String noteUuid, DataManager dataManager, SyncCallback listener) {
        if (running) {
            timber.log.Timber.tag("SyncActivityLogNote").d("Still running");
            return;
        }
        if (!isConnected) {
            // Without a connection the listener gets no error message and running stays false, so
            // a later call can start a run.
            listener.onComplete(null, false, null);
            return;
        }
        if (!farmPreferences.hasFarmUuid()) {
            listener.onComplete("No farm selected", false, null);
            return;
        }
        running = true;
        farmUuid = farmPreferences.getFarmUuid();
        ActivityLogNoteSync.noteUuid = noteUuid;
        dataManagerRef = new WeakReference<>(dataManager);
        callback = listener;
        subscription = new CompositeSubscription();
        // defer delays the fetch until subscription, after the statics above are set. toSortedList
        // emits the whole sorted list once, and any fetch error reaches onSaveError and ends the
        // run.
        subscription.add(
                Observable.defer(() -> fetchAllActivities(noteMediaUUID))
                        .flatMapIterable(activities -> activities)
                        .map(activity -> validateActivityLog(activity))
                        .toSortedList((activity1, activity2) -> compareActivityDates(activity1, activity2))
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(data -> saveActivityLogsAsync(data), e -> onSaveError(e))
        );
    }

    private static Integer compareActivityDates(ActivityLogModel activity1, ActivityLogModel activity2) {
        // Orders by ascending activity date; a null activity date makes compareTo throw.
        return activity1.getActivityDate().compareTo(activity2.getActivityDate());
    }

    private static ActivityLogModel validateActivityLog(ActivityLogModel activityLogDto) {
        // Called only for its effect on the entry; the same instance is passed on.
        activityLogDto.validatePayloadJson();
        return activityLogDto;
    }

    private static void finish(Throwable err) {
        // A null error yields a null message, which is replaced by an empty Touple so the callback
        // can still be given both parts.
        Touple<String, String> msg = SyncErrors.buildSyncFailure("SyncActivityLogNote", err);
        if (msg == null) {
            msg = new Touple<>();
        }
        // The callback runs before running is reset, so a start call made from inside it is
        // rejected as still running.
        callback.onComplete(msg.getFirst(), SyncErrors.isUnauthorised(err), msg.getSecond());
        if (subscription.hasSubscriptions()) {
            subscription.clear();
        }
        callback = null;
        subscription = null;
        dataManagerRef = null;
        farmUuid = null;
        noteUuid = null;
        running = false;
        timber.log.Timber.tag("SyncActivityLogNote").i(err,"Finished");
    }
}

/*
 * Uploads media attached to notes one item at a time, records each item's outcome on its activity
 * log, then removes logs whose media can no longer be uploaded. start resets the static counters,
 * callback and subscription. fetchItems then loads the note activity logs, keeps those whose note
 * is uploadable, and passes them to uploadFrom, which calls itself with the next index from each
 * upload handler. After the last item, or at once when nothing qualifies, cleanUpOrphans reloads
 * every note log, deleteOrphans prunes them, and finish reports to the callback. markUploadFailed
 * is also called by FarmChatMediaSync; these public helpers use this class's static callback and
 * counters.
 */
package com.welrozo.services.sync;

import android.content.Context;

import com.welrozo.data.DataManager;
import com.welrozo.data.api.RetrofitException;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.MediaToSync;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.touples.Touple;

import java.io.File;
import java.util.List;

import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import app.sync.SyncErrors;

public class NoteMediaSync {
    private static int completedCount;
    private static int totalCount;
    private static CompositeSubscription subscription;
    private static NoteSyncCallback callback;

    /**
     * Resets both counters before reporting. The touple must be non-null, which every caller here
     * ensures.
     */
    private static void finish(Throwable throwable, Touple<String, String> touple) {
        completedCount = 0;
        totalCount = 0;
        if (callback != null) {
            callback.onComplete(touple.getFirst(), SyncErrors.isUnauthorised(throwable), touple.getSecond());
        }
        NoteMediaSync.cancelSubscription();
        callback = null;
        Timber.tag("SyncMediaNote").i(throwable, "Finished");
    }

    private static void cancelSubscription() {
        try {
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();
                subscription.clear();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-increments the count: totalCount 2 gives onProgress(2,1) then onFinished(2). Only items
     * passing through deleteLocalFile are counted.
     */
    private static void reportProgress() {
        int count = ++completedCount;
        if (totalCount != count) {
            if (callback != null) {
                callback.onProgress(totalCount, count);
            }
        } else if (callback != null) {
            callback.onFinished(totalCount);
        }
    }

    /**
     * Reloads the note activity logs without the uploadable filter, so logs left out by fetchItems
     * are checked too. The run ends in deleteOrphans or onCleanupError.
     */
    private static void cleanUpOrphans(DataManager dataManager) {
        Timber.tag("SyncMediaNote").d("Cleaning up items to sync");
        subscription.add(dataManager.observeActivityLogsForNotes().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe((List<ActivityLogModel> items) -> NoteMediaSync.deleteOrphans(dataManager, items), (Throwable throwable) -> NoteMediaSync.onCleanupError(throwable)));
    }

    /**
     * Each step either uploads and continues from the result handler, or skips and recurses
     * synchronously. Past the end, it moves to cleanup rather than finishing directly.
     */
    private static void uploadFrom(int index, List<ActivityLogModel> toSync, DataManager dataManager, Context context) {
        Timber.tag("SyncMediaNote").d("Processing item to sync: index=%s", index);
        if (index < toSync.size()) {
            ActivityLogModel activityLogModel = toSync.get(index);
            NoteModel stateTrackMixer = dataManager.getNoteOrOperation(activityLogModel.getNoteUUID());
            MediaToSync mediaToSync = dataManager.getMediaToSync(activityLogModel.getPayloadId());
            // An upload needs both the note or operation and a media record whose file is on disk.
            boolean proceed = mediaToSync != null && mediaToSync.fileExists();
            if (stateTrackMixer != null && proceed) {
                File file = new File(mediaToSync.getFilePath());
                Timber.tag("SyncMediaNote").d("Uploading item to sync: index=%s path=%s size=%sb", index, file.getAbsolutePath(), file.length());
                // The upload is addressed by the note's farm, the type name looked up for the
                // note, the note uuid and the media uuid.
                subscription.add(dataManager.uploadMedia(stateTrackMixer.getFarmUuid(), dataManager.noteTypeName(activityLogModel.getNoteUUID()), activityLogModel.getNoteUUID(), mediaToSync.getUuid(), mediaToSync.multipartFile(context).build()).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe((MediaModel mediaModel) -> onItemUploaded(dataManager, activityLogModel, index, mediaToSync, toSync, context, mediaModel), (Throwable throwable) -> onUploadError(dataManager, activityLogModel, index, toSync, context, throwable)));
            } else {
                // Only a missing media record or file deletes the log; a missing note with its
                // file intact leaves the log in place.
                if (!proceed) {
                    Timber.tag("SyncMediaNote").w("Local media does not exist for item tp sync: index=%s => deleting", index);
                    dataManager.deleteActivityLogById(activityLogModel.getId());
                }
                NoteMediaSync.uploadFrom(index + 1, toSync, dataManager, context);
            }
        } else {
            NoteMediaSync.cleanUpOrphans(dataManager);
        }
    }

    /**
     * Logs filtered out here are not deleted. Only the later cleanup pass can remove them, and
     * only when their media is missing.
     */
    private static void fetchItems(DataManager dataManager, Context context) {
        Timber.tag("SyncMediaNote").d("Fetching items to sync");
        // flatten the list into single logs, keep the uploadable ones and collect them again
        subscription.add(dataManager.observeActivityLogsForNotes().flatMapIterable((List<ActivityLogModel> logs) -> logs).filter((ActivityLogModel model) -> NoteMediaSync.isUploadable(dataManager, model)).toList().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe((List<ActivityLogModel> items) -> NoteMediaSync.onItemsFetched(dataManager, context, items), (Throwable throwable) -> NoteMediaSync.onFetchError(throwable)));
    }

    private static Touple<String, String> resolveError(Throwable throwable) {
        Touple<String, String> touple = SyncErrors.buildSyncFailure("note media", throwable);
        // A null result becomes an empty pair, so finish and logError can read it without a null
        // check.
        return touple != null ? touple : new Touple<>();
    }

    /**
     * Prints the stack trace, then logs with the pair's text when it has a first value, otherwise
     * the throwable alone.
     */
    private static void logError(Throwable throwable, Touple<String, String> touple) {
        throwable.printStackTrace();
        if (touple == null || touple.getFirst() == null) {
            Timber.tag("SyncMediaNote").e(throwable);
        } else {
            Timber.tag("SyncMediaNote").e(throwable, " %s %s", touple.getFirst(), touple.getSecond());
        }
    }

    /**
     * Logs outside the NOTE_MEDIA category are left as they are. A media log whose media record
     * or file is missing is deleted.
     */
    private static void deleteOrphans(DataManager dataManager, List<ActivityLogModel> items) {
        Timber.tag("SyncMediaNote").d("Found items to clean up: size=%s", items.size());
        for (ActivityLogModel activityLogModel : items) {
            if (!"NOTE_MEDIA".equals(activityLogModel.getCategory())) continue;
            MediaToSync mediaToSync = dataManager.getMediaToSync(activityLogModel.getPayloadId());
            boolean proceed = mediaToSync != null && mediaToSync.fileExists();
            if (proceed) continue;
            Timber.tag("SyncMediaNote").w("Found item with no content to upload => deleting");
            dataManager.deleteActivityLogById(activityLogModel.getId());
        }
        // Cleanup always ends the run with no error, whether or not anything was deleted.
        NoteMediaSync.finish(null, new Touple<>());
    }

    private static void onCleanupError(Throwable throwable) {
        Touple<String, String> touple = NoteMediaSync.resolveError(throwable);
        NoteMediaSync.logError(throwable, touple);
        NoteMediaSync.finish(throwable, touple);
    }

    /**
     * Marks the log uploaded before deleteLocalFile removes logs for the media uuid and counts
     * progress, then moves to the next index.
     */
    private static void onItemUploaded(DataManager dataManager, ActivityLogModel activityLogModel, int index, MediaToSync mediaToSync, List<ActivityLogModel> toSync, Context context, MediaModel mediaModel) {
        NoteMediaSync.markUploaded(dataManager, activityLogModel, index, "SyncMediaNote");
        NoteMediaSync.deleteLocalFile(dataManager, mediaToSync);
        NoteMediaSync.uploadFrom(index + 1, toSync, dataManager, context);
    }

    /**
     * A failed item is recorded and skipped; the run continues, and the item is not counted toward
     * progress.
     */
    private static void onUploadError(DataManager dataManager, ActivityLogModel activityLogModel, int index, List<ActivityLogModel> toSync, Context context, Throwable throwable) {
        NoteMediaSync.markUploadFailed(dataManager, activityLogModel, index, throwable, "SyncMediaNote");
        NoteMediaSync.uploadFrom(index + 1, toSync, dataManager, context);
    }

    private static Boolean isUploadable(DataManager dataManager, ActivityLogModel logModel) {
        NoteModel stateTrackMixer = dataManager.getNoteOrOperation(logModel.getNoteUUID());
        // A note qualifies only when it exists, its action state is not 7, and it exists on the
        // server.
        return stateTrackMixer != null && stateTrackMixer.getActionState() != 7 && stateTrackMixer.existsOnServer();
    }

    /**
     * An empty list still goes through cleanup, so orphaned logs are pruned even when nothing is
     * uploaded.
     */
    private static void onItemsFetched(DataManager dataManager, Context context, List<ActivityLogModel> items) {
        Timber.tag("SyncMediaNote").d("Fetched items to sync: size=%s", items.size());
        totalCount = items.size();
        completedCount = 0;
        if (!items.isEmpty()) {
            if (callback != null) {
                callback.onTotalKnown(totalCount);
            }
            uploadFrom(0, items, dataManager, context);
        } else {
            NoteMediaSync.cleanUpOrphans(dataManager);
        }
    }

    private static void onFetchError(Throwable throwable) {
        Touple<String, String> touple = NoteMediaSync.resolveError(throwable);
        NoteMediaSync.logError(throwable, touple);
        NoteMediaSync.finish(throwable, touple);
    }

    /**
     * Cancels pending work without telling the callback or resetting the counters.
     */
    static void stop() {
        Timber.tag("SyncMediaNote").i("Stopping");
        NoteMediaSync.cancelSubscription();
    }

    /**
     * With shouldStart false, the callback gets an empty result at once and nothing is reset, so
     * the callback must not be null then.
     */
    static void start(Context context, boolean shouldStart, final DataManager dataManager, final NoteSyncCallback noteSyncCallback) {
        if (!shouldStart) {
            noteSyncCallback.onComplete(null, false, null);
            return;
        }
        completedCount = 0;
        totalCount = 0;
        callback = noteSyncCallback;
        subscription = new CompositeSubscription();
        
        fetchItems(dataManager, context);
    }

    /**
     * Sets the log state from the error kind: a RetrofitException of kind NETWORK gives 1, while
     * any other RetrofitException or any non-Retrofit throwable gives 2. The log is saved and
     * reported to this class's callback, whichever sync made the call.
     */
    public static void markUploadFailed(DataManager dataManager, ActivityLogModel logModel, int index, Throwable throwable, String tag) {
        Timber.tag(tag).d("Failed to upload item to sync: index=%s", index);
        Touple<String, String> touple = NoteMediaSync.resolveError(throwable);
        NoteMediaSync.logError(throwable, touple);
        if (!(throwable instanceof RetrofitException)) {
            logModel.setState(2);
        } else {
            RetrofitException err = (RetrofitException)throwable;
            if (err.getKind() == RetrofitException.Kind.NETWORK) {
                logModel.setState(1);
            } else {
                logModel.setState(2);
            }
        }
        dataManager.saveActivityLogArray(logModel);
        if (callback != null) {
            callback.onItem(logModel);
        }
    }

    /**
     * Sets state 0 and saves; a null log only produces a warning, with no callback.
     */
    public static void markUploaded(DataManager dataManager, ActivityLogModel logModel, int index, String tag) {
        if (logModel != null) {
            Timber.tag(tag).d("Uploaded item to sync: index=%s", index);
            logModel.setState(0);
            dataManager.saveActivityLogArray(logModel);
            if (callback != null) {
                callback.onItem(logModel);
            }
        } else {
            Timber.tag(tag).w("Item to sync is null after upload");
        }
    }

    /**
     * Deletes all activity logs for the media uuid and the file if present, then counts one
     * completed item.
     */
    public static void deleteLocalFile(DataManager dataManager, MediaToSync mediaToSync) {
        dataManager.deleteActivityLogs(mediaToSync.getUuid());
        File file = new File(mediaToSync.getFilePath());
        if (file.exists()) {
            file.delete();
        }
        reportProgress();
    }

    /**
     * onComplete and onItem, which the syncs also call, come from the extended
     * CommentsNoteSync.ItemCallback.
     */
    public static interface NoteSyncCallback
    extends CommentsNoteSync.ItemCallback {
        /**
         * Sent once per run with the number of queued items, and only when that number is above
         * zero.
         */
        public void onTotalKnown(int total);

        /**
         * Sent after each counted item except the last, with completed running from 1 up to total
         * minus 1.
         */
        public void onProgress(int total, int completed);

        /**
         * Sent when the counted items reach the total.
         */
        public void onFinished(int total);
    }
}

/*
 * Uploads queued note comments one at a time and reports the outcome through a stored
 * SyncCallback. start resets the shared static subscription and callback, then fetchItems collects
 * the activity log entries whose notes qualify, and syncItem walks that list by index. Each upload
 * result, success or failure, waits 300 ms on the main thread before syncItem moves to the next
 * index. Past the last index, finish reports to the callback and releases the subscription. Only
 * one run's state is held at a time, because start and finish overwrite or clear the shared
 * fields.
 */
package com.welrozo.services.sync;

import app.sync.SyncCallback;
import app.sync.SyncErrors;
import app.util.AppUtils;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.touples.Touple;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class CommentsNoteSync {
    /**
     * Holds the fetch and every upload of the current run. start replaces it, and the delayed
     * continuations compare against it to tell whether their run is still current.
     */
    private static CompositeSubscription subscription;
    /**
     * Set by start and cleared by finish, so finish reports to it at most once per run.
     */
    private static SyncCallback callback;
    public interface ItemCallback extends SyncCallback {
        void onItem(ActivityLogModel alm);
    }
    /**
     * Releases the subscription without calling the callback, so a stopped run reports no
     * completion; callback stays set until the next finish or start.
     */
    static void stop() {
        timber.log.Timber.tag("SyncCommentsNote").i("Stopping");
        releaseSubscription();
    }
    /**
     * With syncData false the callback is told at once of completion with no error, and the stored
     * subscription and callback are left untouched.
     */
    static void start(boolean syncData,
                              final DataManager dm,
                              final SyncCallback callbackI) {
        if (!syncData) {
            callbackI.onComplete(null, false, null);
        } else {
            releaseSubscription();
            subscription = new CompositeSubscription();
            callback = callbackI;
            fetchItems(dm);
        }
    }
    private static void fetchItems(final DataManager dm) {
        timber.log.Timber.tag("SyncCommentsNote").d("Fetching items to sync");
        // toList emits only once observeActivityLogs completes, so onItemsFetched runs after the
        // whole set of log entries has been filtered. An error anywhere in the chain ends the run
        // through onFetchFailed.
        subscription.add(dm.observeActivityLogs()
                .flatMapIterable(list -> {
                    return list;
                })
        .filter(alm -> needsSync(dm, alm))
                .toList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(list ->
                        onItemsFetched(dm, list),
                exc -> onFetchFailed(exc)
        ));
    }

    /**
     * An entry qualifies only when its note is found, the note's action state is not 7 and the
     * note exists on the server. A missing note counts as not needing sync.
     */
    private static Boolean needsSync(final DataManager dm, final ActivityLogModel alm) {
        final NoteModel note = dm.getNoteOrOperation(alm.getNoteUUID());
        return note != null && note.getActionState().intValue() != 7 && note.existsOnServer();
    }

    private static void onItemsFetched(final DataManager dm, final List<ActivityLogModel> list) {
        timber.log.Timber.tag("SyncCommentsNote").d("Fetched items to sync: size=%s", list.size());
        syncItem(0, list, dm);
    }
    private static void onFetchFailed(Throwable exc) {
        final Touple<String, String> error = buildErrorInfo(exc);
        onError(exc, error);
        finish(exc, error);
    }

    private static Touple<String, String> buildErrorInfo(Throwable exc) {
        final Touple<String, String> syncFailure = SyncErrors.buildSyncFailure("note comments", exc);
        // Falls back to an empty pair so finish can read both parts without a null check.
        return syncFailure == null ? new Touple<>() : syncFailure;
    }
    private static void onError(Throwable exc, Touple<String, String> error) {
        exc.printStackTrace();
        if (error != null && error.getFirst() != null) {
            timber.log.Timber.tag("SyncCommentsNote").e(exc, "%s %s", error.getFirst(), error.getSecond());
        } else {
            timber.log.Timber.tag("SyncCommentsNote").e(exc);
        }
    }
    /**
     * Advances by recursion on pos. For a list of three entries, pos 0 uploads and its result
     * schedules pos 1, then pos 2, and pos 3 reaches finish. An empty list finishes at once with
     * no error.
     */
    private static void syncItem(final int pos, final List<ActivityLogModel> list, final DataManager dm) {
        timber.log.Timber.tag("SyncCommentsNote").d("Processing item to sync: index=%s", pos);
        if (pos < list.size()) {
            final ActivityLogModel alm = list.get(pos);
            // The note is looked up again because it may be gone since the fetch. The payload is
            // still parsed first, so a bad payload throws even for an entry that would be skipped.
            final NoteModel note = dm.getNoteOrOperation(alm.getNoteUUID());
            // The payload must be an JsonObject; any other type throws ClassCastException here.
            final JsonObject json = (JsonObject)list.get(pos).getPayload();
            final CommentModel comment = new Gson().fromJson(json, CommentModel.class);

            if (note != null) {
                timber.log.Timber.tag("SyncCommentsNote").d("Uploading item to sync: index=%s", pos);
                subscription.add(dm.sendComment(
                        note.getFarmUuid(),
                        dm.noteTypeName(comment.getParentUUID()),
                        comment.getParentUUID(),
                        comment)
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(
                                uploadedComment -> onUploaded(dm, alm, pos, list, uploadedComment),
                                exc -> onUploadFailed(dm, alm, pos, list, exc)
                        )
                );
            } else {
                // A missing note skips straight to the next index without the 300 ms delay.
                syncItem(pos + 1, list, dm);
            }
        } else {
            finish(null, new Touple<>());
        }
    }
    private static void onUploaded(final DataManager dm,
                                   final ActivityLogModel alm,
                                   final int rowPosition,
                                   final List<ActivityLogModel> list,
                                   ActivityLogModel ignored) {
        // Uses NoteMediaSync's bookkeeping to mark the log entry, passing this class's log tag.
        NoteMediaSync.markUploaded(dm, alm, rowPosition, "SyncCommentsNote");
        // A later start assigns a new subscription, so the captured one no longer matches. This
        // run's continuation is then dropped instead of interleaving with the new run.
        final CompositeSubscription owner = subscription;
        AppUtils.runOnMainThreadDelayed(() -> {
            if (owner == subscription) {
                continueSync(rowPosition, list, dm);
            }
        }, 300);
    }
    /**
     * A failure is recorded for its entry but does not end the run. The next index is still
     * processed, and finish reports no error for failed uploads.
     */
    private static void onUploadFailed(final DataManager dm, final ActivityLogModel alm, final int rowPosition, final List<ActivityLogModel> list, final Throwable exc) {
        NoteMediaSync.markUploadFailed(dm, alm, rowPosition, exc, "SyncCommentsNote");
        final CompositeSubscription owner = subscription;
        AppUtils.runOnMainThreadDelayed(() -> {
            if (owner == subscription) {
                continueAfterFailure(rowPosition, list, dm);
            }
        }, 300);
    }
    private static void continueSync(final int rowPosition, final List<ActivityLogModel> list, final DataManager dm) {
        syncItem(rowPosition + 1, list, dm);
    }
    private static void continueAfterFailure(final int rowPosition, final List<ActivityLogModel> list, final DataManager dm) {
        syncItem(rowPosition + 1, list, dm);
    }
    /**
     * Used both for the normal end and for a fetch failure. exc is null on the normal path, and
     * SyncErrors.isUnauthorised receives it either way.
     */
    private static void finish(Throwable exc, Touple<String, String> error) {
        if (callback != null) {
            callback.onComplete(error.getFirst(), SyncErrors.isUnauthorised(exc), error.getSecond());
        }
        releaseSubscription();
        callback = null;
        timber.log.Timber.tag("SyncCommentsNote").i(exc,"Finished");
    }

    /**
     * Unsubscribes only when something was added. The object stays assigned, so a later stop or a
     * delayed continuation still sees the same instance.
     */
    private static void releaseSubscription() {
        try {
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();
                subscription.clear();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}

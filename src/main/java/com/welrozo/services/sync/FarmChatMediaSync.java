/*
 * Uploads queued farm-chat photos one at a time. For each photo the server accepts, it writes a
 * matching message document to Firestore and removes the local copy. A run begins in start, which
 * connects the analytics tracker before anything is fetched. The queue is then loaded, and
 * uploadFrom walks it by index: each upload's success or error handler calls uploadFrom with the
 * next index until the end, where finish reports to the callback. Counters, callback, subscription
 * and sender id are static, so there is one run at a time and start replaces whatever a previous
 * run left; fetch and connect failures end the run through handleError.
 */
package com.welrozo.services.sync;

import android.content.Context;

import com.welrozo.common.firebase.AnalyticsTracker;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.ChatMediaToSync;
import com.welrozo.data.model.MediaModel;
import com.welrozo.data.model.MediaToSync;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.onemap.farmchat.controller.firebase.FirebaseMessageModel;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

import container.callbacks.CompletionCallback;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import app.sync.SyncErrors;

public class FarmChatMediaSync {
    /**
     * Counts items finished with a successful upload in this run; reportProgress compares it
     * against totalCount.
     */
    private static int completedCount;
    private static int totalCount;
    private static CompositeSubscription subscription;
    /**
     * Set by start and cleared by finish, so events arriving after finish are dropped by the null
     * checks around each call.
     */
    private static NoteMediaSync.NoteSyncCallback callback;
    /**
     * Read once when a non-empty queue arrives and cleared by finish; writeFirestoreMessage writes
     * nothing while it is null.
     */
    private static Integer senderId;

    /**
     * Handles the item at index and continues by recursion, synchronously when the local file is
     * missing or from the upload's result handler otherwise. An index at or past the end finishes
     * the run with no error, so an exhausted or empty remainder ends cleanly.
     */
    private static void uploadFrom(Context context, int index, List<ChatMediaToSync> toSync, DataManager dataManager) {
        Timber.tag("SyncMediaFarmChat").d("Processing item to sync: index=%s", index);
        if (index < toSync.size()) {
            ChatMediaToSync chatMediaToSync = toSync.get(index);
            ActivityLogModel logModel = new ActivityLogModel();
            logModel.setPayloadId(chatMediaToSync.getPayloadUUID());
            logModel.setPayload(chatMediaToSync);
            MediaToSync mediaToSync = dataManager.getMediaToSync(chatMediaToSync.getPayloadUUID());
            // An entry can only be uploaded when its media record exists and its file is still on
            // disk.
            boolean fileExists = mediaToSync != null && mediaToSync.fileExists();
            if (fileExists) {
                File file = new File(mediaToSync.getFilePath());
                Timber.tag("SyncMediaFarmChat").d("Uploading item to sync: index=%s path=%s size=%sb", index, file.getAbsolutePath(), file.length());
                subscription.add(dataManager.uploadChatPhoto(chatMediaToSync.getFarmUuid(), chatMediaToSync.getChannelUUID(), chatMediaToSync.getMessageUUID(), mediaToSync.getUuid(), mediaToSync.multipartFile(context).build()).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe((MediaModel mediaModel) -> onUploadSuccess(chatMediaToSync, dataManager, mediaToSync, logModel, context, index, toSync, mediaModel), (Throwable throwable) -> onUploadError(dataManager, logModel, index, context, toSync, throwable)));
            } else {
                Timber.tag("SyncMediaFarmChat").w("Local media does not exist for item tp sync: index=%s => deleting", index);
                // Entries without a local file are removed by message uuid and skipped without
                // counting toward progress.
                dataManager.deleteMediaAndPairs(chatMediaToSync.getMessageUUID());
                uploadFrom(context, index + 1, toSync, dataManager);
            }
        } else {
            FarmChatMediaSync.finish(null, new Touple<>());
        }
    }

    private static void requestItems(Context context, DataManager dataManager) {
        Timber.tag("SyncMediaFarmChat").d("Fetching items to sync");
        // The list is delivered on the IO scheduler to onItemsFetched; a failure ends the run
        // through onFetchError.
        subscription.add(dataManager.observeChatMediaToSync().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe((List<ChatMediaToSync> items) -> onItemsFetched(dataManager, context, items), (Throwable throwable) -> onFetchError(throwable)));
    }

    /**
     * Shared failure path: builds the pair from SyncErrors, logs it, and ends the run with the
     * throwable, which finish also checks for an unauthorised error.
     */
    private static void handleError(Throwable throwable) {
        Touple<String, String> touple = FarmChatMediaSync.resolveError(throwable);
        FarmChatMediaSync.logError(throwable, touple);
        FarmChatMediaSync.finish(throwable, touple);
    }

    private static Touple<String, String> resolveError(Throwable throwable) {
        Touple<String, String> touple = SyncErrors.buildSyncFailure("farm chat media", throwable);
        // A null result from SyncErrors becomes an empty pair, so finish can call getFirst and
        // getSecond without a null check.
        return touple != null ? touple : new Touple<>();
    }

    private static void logError(Throwable throwable, Touple<String, String> touple) {
        throwable.printStackTrace();
        if (touple == null || touple.getFirst() == null) {
            Timber.tag("SyncMediaFarmChat").e(throwable);
        } else {
            Timber.tag("SyncMediaFarmChat").e(throwable, "%s %s", touple.getFirst(), touple.getSecond());
        }
    }

    /**
     * Order matters: the Firestore message is written from the server media before finishItem
     * deletes the local records and file, and only then is the next index processed.
     */
    private static void onUploadSuccess(ChatMediaToSync chatMediaToSync, DataManager dataManager, MediaToSync mediaToSync, ActivityLogModel logModel, Context context, int index, List<ChatMediaToSync> toSync, MediaModel mediaModel) {
        FarmChatMediaSync.writeFirestoreMessage(chatMediaToSync, mediaModel);
        FarmChatMediaSync.finishItem(dataManager, mediaToSync, logModel);
        FarmChatMediaSync.uploadFrom(context, index + 1, toSync, dataManager);

    }

    /**
     * The failure is recorded through NoteMediaSync.markUploadFailed, whose item callback is
     * NoteMediaSync's own static callback rather than this class's. The run moves on instead of
     * stopping, and reportProgress is not called for this item.
     */
    private static void onUploadError(DataManager dataManager, ActivityLogModel logModel, int index, Context context, List<ChatMediaToSync> toSync, Throwable throwable) {
        NoteMediaSync.markUploadFailed(dataManager, logModel, index, throwable, "SyncMediaFarmChat");
        FarmChatMediaSync.uploadFrom(context, index + 1, toSync, dataManager);
    }

    private static void onItemsFetched(DataManager dataManager, Context context, List<ChatMediaToSync> items) {
        Timber.tag("SyncMediaFarmChat").d("Fetched items to sync: size=%s", items.size());
        // The total comes from the fetched size; with 4 items, onFinished fires when the fourth
        // successful upload is counted.
        totalCount = items.size();
        completedCount = 0;
        if (!items.isEmpty()) {
            senderId = dataManager.getCache().getUserId();
            if (callback != null) {
                callback.onTotalKnown(totalCount);
            }
            FarmChatMediaSync.uploadFrom(context, 0, items, dataManager);
        } else {
            FarmChatMediaSync.finish(null, new Touple<>());
        }
    }

    private static void onFetchError(Throwable throwable) {
        FarmChatMediaSync.handleError(throwable);
    }

    /**
     * Reports the item, removes its activity logs and media pairs by media uuid, deletes the file
     * if it is still there, then advances progress.
     */
    private static void finishItem(DataManager dataManager, MediaToSync mediaToSync, ActivityLogModel logModel) {
        if (callback != null) {
            callback.onItem(logModel);
        }
        dataManager.deleteActivityLogs(mediaToSync.getUuid());
        dataManager.deleteMediaAndPairs(mediaToSync.getUuid());
        File file = new File(mediaToSync.getFilePath());
        if (file.exists()) {
            file.delete();
        }
        FarmChatMediaSync.reportProgress();
    }

    /**
     * The collection path is built from the farm and channel uuids (farm f1 and channel c7 give
     * farms/f1/messageGroups/c7/messages), and the message is keyed by its uuid. When Firestore is
     * unavailable or no sender id is set, nothing is written, yet the caller still deletes the
     * local media.
     */
    private static void writeFirestoreMessage(ChatMediaToSync chatMediaToSync, MediaModel mediaModel) {
        FirebaseFirestore firebaseFirestore = AnalyticsTracker.getInstance().getFirestore();
        if (firebaseFirestore != null) {
            String path = String.format("farms/%s/messageGroups/%s/messages", chatMediaToSync.getFarmUuid(), chatMediaToSync.getChannelUUID());
            CollectionReference groups = firebaseFirestore.a(path);
            if (senderId != null) {
                // Creation time comes from the queued item's millisecond value; the media type is
                // lower-cased from the server response.
                FirebaseMessageModel firebaseMessageModel = new FirebaseMessageModel(chatMediaToSync.getMessageUUID(), senderId, new Date(chatMediaToSync.getCreatedDate().longValue()), mediaModel.getMediaType().toLowerCase(), null, chatMediaToSync.getPayloadUUID(), null, null, mediaModel.getUrl());
                Map<String, Object> params = firebaseMessageModel.asMap();
                params.put("serverCreatedDate", FieldValue.b());
                groups.x(firebaseMessageModel.getUuid()).m(params);
            }
        }
    }

    /**
     * Only cancels pending work. The callback is not told, and the counters and sender id keep
     * their values until the next start.
     */
    static void stop() {
        Timber.tag("SyncMediaFarmChat").i("Stopping");
        FarmChatMediaSync.cancelSubscription();
    }

    /**
     * With shouldStart false, the callback gets an empty result at once and no state is touched,
     * so the callback must be non-null in that case. Otherwise the counters are reset, a fresh
     * CompositeSubscription replaces the one unsubscribed at the last finish, and fetching waits
     * for the tracker's connect callback.
     */
    static void start(Context context, boolean shouldStart, DataManager dataManager, NoteMediaSync.NoteSyncCallback noteSyncCallback) {
        if (!shouldStart) {
            noteSyncCallback.onComplete(null, false, null);
            return;
        }
        completedCount = 0;
        totalCount = 0;
        callback = noteSyncCallback;
        subscription = new CompositeSubscription();

        AnalyticsTracker.getInstance().connect(new CompletionCallback() {
            @Override
            public void onComplete() {
                FarmChatMediaSync.fetchItems(context, dataManager);
            }

            @Override
            public void onError(Throwable throwable) {
                FarmChatMediaSync.onFirebaseError(throwable);
            }
        }, dataManager);
    }

    /**
     * Passes the pair and whether the throwable counts as unauthorised to the callback, then
     * cancels remaining work and drops the callback. The touple must be non-null, which every
     * caller here ensures.
     */
    private static void finish(Throwable throwable, Touple<String, String> touple) {
        senderId = null;
        if (callback != null) {
            callback.onComplete(touple.getFirst(), SyncErrors.isUnauthorised(throwable), touple.getSecond());
        }
        FarmChatMediaSync.cancelSubscription();
        callback = null;
        Timber.tag("SyncMediaFarmChat").i(throwable, "Finished");

    }

    /**
     * Unsubscribes and empties the shared subscription; any Exception is printed and swallowed, so
     * it does not escape to stop or finish.
     */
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
     * Pre-increments the success count: with totalCount 3, successive calls give onProgress(3,1),
     * onProgress(3,2), then onFinished(3). Only successful uploads are counted, so a run with
     * failures reports progress without reaching onFinished.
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
     * Called from the connect callback in start once the tracker is ready.
     */
    static void fetchItems(Context context, DataManager dataManager) {
        FarmChatMediaSync.requestItems(context, dataManager);
    }

    /**
     * Called when the tracker fails to connect; ends the run with that error.
     */
    static void onFirebaseError(Throwable throwable) {
        FarmChatMediaSync.handleError(throwable);
    }
}

/*
 * Pushes the queued user tag changes for the selected farm: first each removal, then each
 * creation, one request at a time. startUserTagSync stores the farm uuid, the callback and a fresh
 * subscription in static fields that later steps read. deleteNextItem walks the filtered removals
 * by index, and its finished runnable starts the create pass. createNextItem walks the creations
 * and, past the last one, calls finish. Only fetch errors reach handleError and end the sync. A
 * single failed request is skipped. finish clears the static state.
 */
package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.user.UserTagToSync;

import java.util.List;

import okhttp3.ResponseBody;

import app.prefs.FarmPreferences;
import app.sync.SyncCallback;
import app.sync.SyncErrors;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class UserTagSync {

    private static SyncCallback callback;
    private static CompositeSubscription subscription;
    /**
     * Every request in deleteNextItem and createNextItem reads this. finish sets it to null.
     */
    private static String farmUuid;

    /**
     * There are two early exits that report at once. When disabled, it reports no error. When no
     * farm is selected, it reports "No farm selected" with failed false. In both cases no static
     * field changes.
     */
    static void startUserTagSync(boolean isDarkColoursEnabled, FarmPreferences farmPreferences, DataManager dataManager, SyncCallback callback) {
        if (!isDarkColoursEnabled) {
            callback.onComplete(null, false, null);
            return;
        }
        if (!farmPreferences.hasFarmUuid()) {
            callback.onComplete("No farm selected", false, null);
            return;
        }
        farmUuid = farmPreferences.getFarmUuid();
        UserTagSync.callback = callback;
        subscription = new CompositeSubscription();
        runSync(subscription, dataManager, UserTagSync::handleError);
    }

    /**
     * Handles fetch errors only. It ends the whole sync through finish, marking it failed only
     * when SyncErrors treats the throwable as unauthorised.
     */
    private static void handleError(Throwable throwable) {
        final Touple<String, String> e = toErrorPair(throwable);

        logError(throwable, e);

        finish(throwable, e);
    }

    private static Touple<String, String> toErrorPair(final Throwable throwable) {
        final Touple<String, String> e = SyncErrors.buildSyncFailure("user tags",
                throwable);

        return e == null ? new Touple<>() : e;
    }

    private static void logError(final Throwable throwable, final Touple<String, String> e) {
        throwable.printStackTrace();
        if (e != null && e.getFirst() != null) {
            Timber.tag("SyncUserTags").e(throwable, "%s %s", e.getFirst(), e.getSecond());

        } else {
            Timber.tag("SyncUserTags").e(throwable);
        }
    }

    /**
     * Deletions run before creations. The runnable handed to fetchItemsToDelete starts the create
     * pass after the last deletion. If the delete fetch fails, creations do not run.
     */
    private static void runSync(final CompositeSubscription subscription, final DataManager dataManager, ErrorCallback errorCallback) {
        fetchItemsToDelete(
                () -> createItems(subscription, dataManager, errorCallback),
                subscription, dataManager, errorCallback);
    }

    private static void createItems(final CompositeSubscription subscription, final DataManager dataManager, ErrorCallback errorCallback) {
        fetchItemsToCreate(subscription, dataManager, errorCallback);
    }

    private static void fetchItemsToDelete(final Runnable finished,
            final CompositeSubscription subscription, final DataManager dataManager, ErrorCallback errorCallback) {
        Timber.tag("SyncUserTags").d("Fetching items to delete");
        // toList emits once the source completes, so deleteNextItem receives all filtered tags
        // together. An empty source yields an empty list, which goes straight to finished.
        subscription.add(dataManager.observeUserTagsDelete().flatMapIterable(UserTagSync::toDeleteIterable)
                .filter(item -> isDeletableTag(dataManager, item))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(items -> onDeletesFetched(finished, subscription, dataManager, items),
                        throwable -> notifyError(errorCallback, throwable)));
    }

    /**
     * A null errorCallback drops the error.
     */
    private static void notifyError(ErrorCallback errorCallback, Throwable throwable) {
        if (errorCallback != null) { errorCallback.onError(throwable); }
    }

    private static void onDeletesFetched(final Runnable finished,
            final CompositeSubscription subscription, final DataManager dataManager, final List<UserTagToSync> items) {
        Timber.tag("SyncUserTags").d("Fetched items to delete: size=%s", items.size());
        deleteNextItem(0, items, finished, subscription, dataManager);
    }

    private static Iterable<UserTagToSync> toDeleteIterable(final List<UserTagToSync> items) {
        return items;
    }

    /**
     * A tag whose parent is missing, is in action state 7 or has never reached the server is
     * filtered out. This class does not remove such a tag from the local queue.
     */
    private static Boolean isDeletableTag(DataManager dataManager, final UserTagToSync item) {
        final NoteModel note = dataManager.getNoteOrOperation(item.getParentUUID());

        // Only tags whose parent note exists on the server and is not in action state 7
        return note != null && note.getActionState().intValue() != 7 && note.existsOnServer();
    }

    private static void fetchItemsToCreate(final CompositeSubscription subscription, final DataManager dataManager,
            ErrorCallback errorCallback) {
        Timber.tag("SyncUserTags").d("Fetching items to create");
        // Same shape as the delete fetch. Errors go through notifyCreateError.
        subscription.add(dataManager.loadUserTagsToCreateObservable().flatMapIterable(UserTagSync::toCreateIterable)
                .filter(item -> isCreatableTag(dataManager, item))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(items -> onItemsToCreateFetched(subscription, dataManager, items),
                        throwable -> notifyCreateError(errorCallback, throwable)));
    }

    private static void notifyCreateError(ErrorCallback errorCallback, Throwable throwable) {
        if (errorCallback != null) { errorCallback.onError(throwable); }
    }

    private static void onItemsToCreateFetched(final CompositeSubscription subscription, final DataManager dataManager,
            final List<UserTagToSync> items) {
        Timber.tag("SyncUserTags").d("Fetched items to create: size=%s", items.size());
        createNextItem(0, items, subscription, dataManager);
    }

    private static Iterable<UserTagToSync> toCreateIterable(final List<UserTagToSync> items) {
        return items;
    }

    /**
     * Applies the same parent check as isDeletableTag.
     */
    private static Boolean isCreatableTag(DataManager dataManager, final UserTagToSync item) {
        final NoteModel note = dataManager.getNoteOrOperation(item.getParentUUID());

        // Only tags whose parent note exists on the server and is not in action state 7
        return note != null && note.getActionState().intValue() != 7 && note.existsOnServer();
    }

    /**
     * Steps by index through callbacks: the success and failure handlers both call this with index
     * + 1, so only one removal is in flight. Example: three items run indexes 0, 1 and 2, and the
     * call with 3 runs finished. Each request is added to the shared subscription, so cancelling
     * it stops the chain.
     */
    private static void deleteNextItem(final int index,
            final List<UserTagToSync> items,
            final Runnable finished,
            final CompositeSubscription subscription,
            final DataManager dataManager) {
        Timber.tag("SyncUserTags").d("Processing item to delete: index=%s", index);
        if (index < items.size()) {
            final UserTagToSync item = items.get(index);
            Timber.tag("SyncUserTags").d("Deleting item: user=%s", item.getUserId());
            subscription.add(dataManager.removeUserTags(farmUuid,
                    dataManager.noteTypeName(item.getParentUUID()),
                    item.getParentUUID(),
                    item.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(body -> onItemDeleted(dataManager, item, index, items, finished, subscription, body),
                            throwable -> onItemDeleteFailed(dataManager, item, index, items, finished, subscription, throwable)));
        } else {
            finished.run();
        }
    }

    /**
     * Same index stepping as deleteNextItem. Past the end, it calls finish with a null throwable
     * and an empty Touple instead of a runnable.
     */
    private static void createNextItem(final int index,
            final List<UserTagToSync> items,
            final CompositeSubscription subscription,
            final DataManager dataManager) {
        Timber.tag("SyncUserTags").d("Processing item to create: index=%s", index);
        if (index < items.size()) {
            final UserTagToSync item = items.get(index);
            Timber.tag("SyncUserTags").d("Creating item: user=%s", item.getUserId());
            subscription.add(dataManager.uploadUserTag(farmUuid,
                    dataManager.noteTypeName(item.getParentUUID()),
                    item)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(created -> onItemCreated(dataManager, item, index, items, subscription, created),
                        throwable -> onItemCreateFailed(index, items, subscription, dataManager, throwable)));
        } else {
            finish(null, new Touple<>());
        }
    }

    /**
     * If the parent note still exists, clears this user's tagged flag on it. Then it drops the
     * queued tag so the tag is not sent again.
     */
    private static void onItemDeleted(DataManager dataManager,
            final UserTagToSync item, final int index,
            final List<UserTagToSync> items, final Runnable finished,
            final CompositeSubscription subscription,
            ResponseBody body) {
        NoteModel note = dataManager.getNoteOrOperation(item.getParentUUID());
        if (note != null) {
            note.setTaggedUserId(item.getUserId(), false);
            dataManager.saveNote(note);
        }

        Timber.tag("SyncUserTags").d("Item deleted: user=%s", item.getUserId());
        dataManager.deleteUserTagsByUuid(item.getId());
        deleteNextItem(index + 1, items, finished, subscription, dataManager);
    }

    /**
     * A failed removal is logged, yet the queued tag is still dropped, so it is not retried. The
     * chain moves on to the next item.
     */
    private static void onItemDeleteFailed(final DataManager dataManager, final UserTagToSync item,
            final int index, final List<UserTagToSync> items,
            final Runnable finished, final CompositeSubscription subscription,
            final Throwable throwable) {
        throwable.printStackTrace();
        Timber.tag("SyncUserTags").e(throwable);
        dataManager.deleteUserTagsByUuid(item.getId());
        deleteNextItem(index + 1, items, finished, subscription, dataManager);
    }

    /**
     * Sets this user's tagged flag on the parent note if the note still exists, then drops the
     * queued tag.
     */
    private static void onItemCreated(DataManager dataManager,
            final UserTagToSync item, final int index,
            final List<UserTagToSync> items,
            final CompositeSubscription subscription,
            UserTagToSync created) {
        NoteModel note = dataManager.getNoteOrOperation(item.getParentUUID());

        if (note != null) {
            note.setTaggedUserId(item.getUserId(), true);
            dataManager.saveNote(note);
        }

        Timber.tag("SyncUserTags").d("Item created: user=%s", item.getUserId());
        dataManager.deleteUserTagsByUuid(item.getId());
        createNextItem(index + 1, items, subscription, dataManager);
    }

    /**
     * The error is discarded and the queued tag is left in place. The chain moves on to the next
     * item.
     */
    private static void onItemCreateFailed(final int index, final List<UserTagToSync> items,
            final CompositeSubscription subscription,
            final DataManager dataManager, final Throwable throwable) {
        createNextItem(index + 1, items, subscription, dataManager);
    }

    /**
     * Unsubscribes the current chain without calling finish, so the callback is not told and the
     * static fields stay set.
     */
    static void stop() {
        Timber.tag("SyncUserTags").i("Stopping");
        cancelSubscription();
    }

    /**
     * Skips a missing or empty subscription. Exceptions are printed rather than thrown.
     */
    private static void cancelSubscription() {
        try {
            if (subscription != null && subscription.hasSubscriptions()) {
                subscription.unsubscribe();

                subscription.clear();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports first, then cancels the subscription, which ends any request still attached. Last,
     * it nulls the statics, so a second finish does not report again.
     */
    private static void finish(Throwable throwable, Touple<String, String> e) {
        if (callback != null) {
            callback.onComplete(e.getFirst(), SyncErrors.isUnauthorised(throwable), e.getSecond());
        }

        cancelSubscription();

        callback = null;
        subscription = null;
        farmUuid = null;

        Timber.tag("SyncUserTags").i(throwable, "Finished");
    }

    /**
     * Lets the fetch steps pass their errors to handleError.
     */
    private interface ErrorCallback {
        void onError(Throwable error);

    }
}

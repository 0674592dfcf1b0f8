/*
 * Changes a note or note aggregate from the UI and pushes the change toward sync. The archive
 * toggles flip the flag, persist it through the DataManager, request a sync and report only newly
 * archived items to analytics. The edit checks allow the farm owner or the item's creator.
 * Deletion runs off the calling thread: notes already on the server are marked for deletion and
 * saved so the sync can remove them remotely, while local-only notes are removed at once.
 */
package com.welrozo.ui.home.onemap.notes.view.utils;

import android.content.Context;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.services.sync.FarmSync;
import com.welrozo.services.sync.SyncIntents;
import com.google.protobuf.InvalidProtocolBufferException;

import app.analytics3.Analytics2;
import app.feature.events.NoteEventBuilder;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

import org.joda.time.DateTime;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NoteActions {

    public static void toggleNoteArchived(
            final Context context,
            final DataManager dataManager,
            NoteModel note,
            Analytics2 analytics2) {
        boolean isNoteArchived = note.getArchived();
        note.setArchived(!isNoteArchived);
        // Both timestamps and the sync-modify mark are set before the save, so the stored note
        // carries the change for the sync requested right after.
        note.setLastActivityDate(DateTime.now().getMillis());
        note.setLastModifiedDate(DateTime.now().getMillis());
        note.setSyncModify();
        dataManager.saveNote(note);
        SyncIntents.sendRelatedEntitiesSync(context);

        // Unarchiving sends no analytics event; only the state after the flip decides.
        if (note.getArchived())
            analytics2.taskOrNoteArchived(note.getFarmUuid(), note.getUuid(), note.getTask());
    }

    public static void toggleAggregateArchived(final DataManager dataManager,
                                               NoteAggregate noteAggregate,
                                               Analytics2 analytics2,
                                               FarmPreferences prefs,
                                               int userId,
                                               Navigator navigator,
                                               NoteEventBuilder eventBuilder) throws InvalidProtocolBufferException {
        // The flag is flipped before the event is built, so the event carries the new state; if
        // the builder throws InvalidProtocolBufferException, the aggregate stays flipped in memory
        // and neither the data manager nor the sync is called.
        noteAggregate.setArchived(!noteAggregate.getArchived());
        dataManager.deletePair(eventBuilder.archiveNoteEvent(noteAggregate, prefs, noteAggregate.getArchived(), userId));
        // A sync is requested after the event is handed to the data manager.
        navigator.syncAll();
        if (noteAggregate.getArchived())
            analytics2.taskOrNoteArchived(noteAggregate.getFarmUuid(), noteAggregate.getUuid(), noteAggregate.getTask());
    }

    public static boolean canEditNote(final Farm farm,
                                      final DataManager mDataManager,
                                      final NoteModel note) {
        // A null note is never editable; otherwise the cached current user may edit when they own
        // the farm or created the note.
        if (note == null) return false;

        int currentUserId = mDataManager.getCache().getUserId();
        return (farm.isOwner(currentUserId) || currentUserId == note.getCreatedByUserId());
    }

    public static boolean canEditAggregate(final Farm farm,
                                           final DataManager mDataManager,
                                           final NoteAggregate aggregate) {
        if (aggregate == null) return false;

        int currentUserId = mDataManager.getCache().getUserId();
        return (farm.isOwner(currentUserId) || currentUserId == aggregate.getCreatedByUserId());
    }

    private static Object deleteNote(final NoteModel noteModel,
                                     final DataManager dataManager,
                                     final Context context) throws Exception {

        // A note known to the server is flagged for deletion and saved for the sync to carry out;
        // a note never uploaded is removed directly.
        if (noteModel.existsOnServer()) {
            noteModel.setSyncDelete();
            dataManager.saveNote(noteModel);
        } else {
            FarmSync.removeLocalNote(dataManager, noteModel, false);
        }

        SyncIntents.sendRelatedEntitiesSync(context);
        return null; // doesn't return anything
    }

    private static Observable deleteNoteTask(final NoteModel noteModel,
                                      final DataManager dataManager,
                                      final Context context) {
        return Observable.fromCallable(() -> deleteNote(noteModel, dataManager, context));
    }

    public static void deleteNoteAsync(final Context context,
                                       final DataManager dataManager,
                                       final NoteModel noteModel) {
        // defer builds the task only on subscription, and subscribeOn runs the save or removal on
        // an IO thread, so the caller returns without waiting for it.
        Observable.defer(() -> deleteNoteTask(noteModel, dataManager, context))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}

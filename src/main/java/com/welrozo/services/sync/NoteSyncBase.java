package com.welrozo.services.sync;

import android.text.TextUtils;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.request.sync.SyncModelRequest;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLogs;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class containing common sync logic for notes.
 * Generic methods use {@code <T extends NoteModel>} to work with any note subtype.
 */
abstract class NoteSyncBase {

    /**
     * Formats a user's name from first and last name.
     */
    private static String formatUserName(UserModel user) {
        // A null part is left out, so first name "Ann" with no last name gives
        // "Ann".
        String first = user.getFirstName() != null ? user.getFirstName() : "";
        String last = user.getLastName() != null ? user.getLastName() : "";
        return String.format("%s %s", first, last).trim();
    }

    /**
     * Collects UUIDs of notes whose action state is 4.
     *
     * @param dm          the data manager
     * @param farmPrimaryKey the farm to scope the query to
     * @return list of matching note UUIDs
     */
    private List<String> collectPendingNoteUuids(DataManager dm, String farmPrimaryKey) {
        List<String> pending = new ArrayList<>();
        for (NoteModel note : queryUnsyncedNotes(farmPrimaryKey, dm)) {
            // Unboxing requires a non-null action state; a null one throws NullPointerException.
            if (note.getActionState().intValue() == 4) {
                pending.add(note.getUuid());
            }
        }
        return pending;
    }

    /**
     * Finds the index of a note in a list by UUID match.
     *
     * @param note the note to find
     * @param list the list to search
     * @return the index, or -1 if not found
     */
    private int indexOfNote(NoteModel note, List<NoteModel> list) {
        for (int i = 0; i < list.size(); i++) {
            // The first UUID match wins, so with duplicate UUIDs in the list only the earliest one
            // is replaced.
            if (list.get(i).getUuid().equals(note.getUuid())) return i;
        }
        return -1;
    }

    /**
     * Loads all notes for the given farm from the local database.
     *
     * @param dm          the data manager
     * @param farmPrimaryKey the farm to query
     * @return list of all notes for the farm
     */
    private List<NoteModel> loadNotes(DataManager dm, String farmPrimaryKey) {
        return queryAllNotes(farmPrimaryKey, dm);
    }

    /**
     * Marks a failed note in the local database with a failure reason and server state.
     */
    private void markNoteFailed(NoteModel note, DataManager dm) {
        NoteModel local = dm.getNoteOrOperation(note.getUuid());
        // A failed note with no local row is dropped without any record.
        if (local != null) {
            local.setFailedSyncReason(note.getFailedSyncReason());
            local.setServerState(2);
            dm.saveNotes(local);
        }
    }

    /**
     * Merges the received notes with the failed ones by UUID.
     * A failed note whose version is not older than the received one replaces it with server state 2;
     * failed notes that were not received are marked in the local database.
     *
     * @param response     the sync response containing note entities
     * @param dm           the data manager
     * @return merged list of notes
     */
    private List<NoteModel> mergeNoteResponses(SyncRelatedEntitiesResponse response, DataManager dm) {
        List<NoteModel> merged = new ArrayList<>();
        List<NoteModel> entities = getNoteEntities(response);
        List<NoteModel> failed = getFailedNotes(response);
        // The copy is a new list, so the set calls below never change the response's own list; a
        // null entity list counts as empty.
        merged.addAll(entities != null ? entities : new ArrayList<NoteModel>());
        if (failed != null && !failed.isEmpty()) {
            for (NoteModel note : failed) {
                int idx = indexOfNote(note, merged);
                if (idx != -1) {
                    NoteModel clientNote = merged.get(idx);
                    // The received note's version must be non-null for the <= unboxing. Received
                    // version 3 with failed version 3 or 4 takes the failed note; failed version 2
                    // keeps the received one.
                    if (note.getVersion() != null && clientNote.getVersion() <= note.getVersion()) {
                        note.setServerState(2);
                        merged.set(idx, note);
                    }
                } else {
                    // A failed note that was not received is only updated in place and never joins
                    // the saved list.
                    markNoteFailed(note, dm);
                }
            }
        }
        return merged;
    }

    /**
     * Deletes notes identified by their UUIDs from the local database.
     */
    private void deleteNotes(List<String> uuids, DataManager dm) {
        for (String noteUuid : uuids) {
            deleteNote(noteUuid, dm);
        }
    }

    /**
     * Assigns farm UUID and user names to notes, then saves them to the local database.
     */
    private void saveNotes(String farmUuid, List<NoteModel> list, DataManager dm) {
        for (NoteModel note : list) {
            // A farm UUID is set only when it is null or empty; an existing one is kept.
            if (TextUtils.isEmpty(note.getFarmUuid())) note.setFarmUuid(farmUuid);
            if (note.getCreatedByUserId() != null) {
                // The display name is rebuilt from the creator's user record on every sync.
                UserModel user = NoteActivityLogs.getUser(dm, note.getCreatedByUserId());
                note.setUser(formatUserName(user));
            }
        }
        dm.saveNotes(list.toArray(new NoteModel[list.size()]));
    }

    /**
     * Builds a sync request for notes, collecting pending UUIDs and loading current models.
     *
     * @return the sync request
     */
    <T extends NoteModel> SyncModelRequest<T, String> createNoteRequest(DataManager dm, String farmPrimaryKey) {
        List<String> uuids = collectPendingNoteUuids(dm, farmPrimaryKey);
        List<NoteModel> notes = loadNotes(dm, farmPrimaryKey);
        // This is a raw constructor call, so T is never checked against the loaded list's element
        // type.
        return new SyncModelRequest(uuids, notes);
    }

    /**
     * Syncs note response data with the local database: merges failed notes, removes
     * server-deleted notes, and saves the resulting set.
     */
    void syncNotes(SyncRelatedEntitiesResponse response, DataManager dm, String farmUuid) {
        // Merging runs first, so failed notes are marked while their local rows still exist.
        List<NoteModel> merged = mergeNoteResponses(response, dm);
        deleteNotes(getDeletedNoteUuids(response), dm);
        // Saving runs after the deletions, so a UUID that is both received and listed as deleted
        // is written back.
        saveNotes(farmUuid, merged, dm);
    }

    /**
     * Queries the database for the notes checked for pending deletion.
     */
    protected abstract List<NoteModel> queryUnsyncedNotes(String farmPrimaryKey, DataManager dm);

    /**
     * Queries the database for all notes of this type for the given farm.
     */
    protected abstract List<NoteModel> queryAllNotes(String farmPrimaryKey, DataManager dm);

    /**
     * Deletes a note from the local database by UUID.
     */
    protected abstract void deleteNote(String noteUuid, DataManager dm);

    // --- Abstract data extractors ---

    abstract List<NoteModel> getNoteEntities(SyncRelatedEntitiesResponse response);
    /**
     * This may return null; the merge treats null as empty.
     */
    abstract List<NoteModel> getFailedNotes(SyncRelatedEntitiesResponse response);
    /**
     * This must not return null, because deleteNotes iterates it directly.
     */
    abstract List<String> getDeletedNoteUuids(SyncRelatedEntitiesResponse response);
}

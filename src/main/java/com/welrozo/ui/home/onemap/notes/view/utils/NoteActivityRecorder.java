/*
 * Stamps a NoteModel with a LastActivityModel that describes the latest user action on it. Each
 * public method first calls createActivity, which sets the note's last-modifier, resolves its
 * auxiliary models and makes an activity holding the user ID and the current time. The method then
 * sets a category, an action and optional metadata, and attaches the activity to the note. All
 * changes happen in place on the passed note; nothing is saved here.
 */
package com.welrozo.ui.home.onemap.notes.view.utils;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.model.note.NoteModel;

import java.util.Date;

public class NoteActivityRecorder {
    /**
     * Changes the note before returning: the last-modified user is set and resolveAuxModels runs
     * against dataManager. The activity's date is the current time in epoch milliseconds from
     * java.util.Date.
     */
    private static LastActivityModel createActivity(int userId, NoteModel noteModel, DataManager dataManager) {
        noteModel.setLastModifiedByUserId(userId);
        noteModel.resolveAuxModels(dataManager);
        LastActivityModel lastActivityModel = new LastActivityModel();
        lastActivityModel.setUserId(userId);
        lastActivityModel.setDate(new Date().getTime());
        return lastActivityModel;
    }

    /**
     * The category follows the note's own type: an operation gives "OPERATION", anything else
     * "NOTE". The action is always "NEW" and no metadata is set.
     */
    public static void recordNewNote(int userId, NoteModel noteModel, DataManager dataManager) {
        LastActivityModel createActivity = createActivity(userId, noteModel, dataManager);
        createActivity.setCategory(noteModel.isOperation() ? "OPERATION" : "NOTE");
        createActivity.setAction("NEW");
        noteModel.setLastActivity(createActivity);
    }

    public static void recordNewDiscussion(int userId, String discussionUuid, NoteModel noteModel, DataManager dataManager) {
        LastActivityModel createActivity = createActivity(userId, noteModel, dataManager);
        createActivity.setCategory("NOTE_DISCUSSION");
        createActivity.setAction("NEW");
        createActivity.setMetadata(discussionUuid);
        noteModel.setLastActivity(createActivity);
    }

    public static void recordNewMedia(int userId, String mediaUuid, NoteModel noteModel, DataManager dataManager) {
        LastActivityModel createActivity = createActivity(userId, noteModel, dataManager);
        createActivity.setCategory("NOTE_MEDIA");
        createActivity.setAction("NEW");
        createActivity.setMetadata(mediaUuid);
        noteModel.setLastActivity(createActivity);
    }

    /**
     * A non-null fieldUuid marks completion of one field within an operation ("OPERATION_FIELD",
     * metadata = field UUID). A null fieldUuid marks the whole operation ("OPERATION") with null
     * metadata.
     */
    public static void recordOperationCompleted(int userId, NoteModel noteModel, DataManager dataManager, String fieldUuid) {
        LastActivityModel createActivity = createActivity(userId, noteModel, dataManager);
        createActivity.setCategory(fieldUuid != null ? "OPERATION_FIELD" : "OPERATION");
        createActivity.setAction("COMPLETED");
        createActivity.setMetadata(fieldUuid);
        noteModel.setLastActivity(createActivity);
    }

    /**
     * Unlike recordOperationCompleted, the category is always "OPERATION_FIELD", even when
     * fieldUuid is null.
     */
    public static void recordFieldTodo(int userId, NoteModel noteModel, DataManager dataManager, String fieldUuid) {
        LastActivityModel createActivity = createActivity(userId, noteModel, dataManager);
        createActivity.setCategory("OPERATION_FIELD");
        createActivity.setAction("TODO");
        createActivity.setMetadata(fieldUuid);
        noteModel.setLastActivity(createActivity);
    }

    public static void recordCompleted(int userId, NoteModel noteModel, DataManager dataManager) {
        LastActivityModel createActivity = createActivity(userId, noteModel, dataManager);
        createActivity.setCategory(noteModel.isOperation() ? "OPERATION" : "NOTE");
        createActivity.setAction("COMPLETED");
        noteModel.setLastActivity(createActivity);
    }

    public static void recordTodo(int userId, NoteModel noteModel, DataManager dataManager) {
        LastActivityModel createActivity = createActivity(userId, noteModel, dataManager);
        createActivity.setCategory(noteModel.isOperation() ? "OPERATION" : "NOTE");
        createActivity.setAction("TODO");
        noteModel.setLastActivity(createActivity);
    }
}

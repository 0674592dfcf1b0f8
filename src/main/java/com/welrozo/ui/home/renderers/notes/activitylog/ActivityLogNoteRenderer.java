/*
 * Shows an activity-log entry that marks a note as a to-do or as completed, as a bolded user name
 * followed by a status phrase. It reuses the tag row's layout and text field, but it runs only the
 * common binding and never the tag-list rendering. The phrase is the to-do text for to-do actions;
 * otherwise it is the completion text, with the completion time when the note has a completed
 * date.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.note.NoteModel;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Expects an ActivityLogModel payload that is a NoteModel.
 */
public class ActivityLogNoteRenderer extends ActivityLogTagRenderer {

    /**
     * The 24-hour pattern prints, for example, 2:05 pm as 14:05.
     */
    private DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm");

    public ActivityLogNoteRenderer(int layoutId, Integer position, ActivityLogRendererAdapter.ActivityLogModelProvider activityLogModelProvider, ActivityLogRendererAdapter.RowInfoProvider rowInfoProvider) {
        super(layoutId, position, activityLogModelProvider, rowInfoProvider);
    }

    private Spanned buildNoteText(ActivityLogModel activityLogModel, NoteModel noteModel) {
        // The to-do action is checked before the completion date, so a to-do entry never shows a
        // time even if the note has one.
        final String linkText;
        String text = getUserLink(noteModel.getLastActivityByUser());

        final Context context = taggedUsersField.getContext();

        if (activityLogModel.isActionTodo()) {
            linkText = context.getString(R.string.activity_log_mark_todo);
        } else if (noteModel.getCompletedDate() != null) {
            // The completed date is turned into a Joda DateTime in the default time zone before
            // the time is printed.
            DateTime completedDate = new DateTime(noteModel.getCompletedDate());

            linkText = context.getString(R.string.activity_log_mark_complete_at, timeFormatter.print(completedDate));
        } else {
            linkText = context.getString(R.string.activity_log_mark_complete);
        }

        // For example, user "Ann" and completion at 14:05 give the bold name, a space, then the
        // complete-at string filled with "14:05".
        text += " " + linkText;

        return Html.fromHtml(text);
    }

    @Override
    public void render() {
        // bindBase runs only the common render, because the tag render would cast this row's
        // NoteModel payload to a tag list.
        super.bindBase();

        ActivityLogModel activityLogModel = (ActivityLogModel) getContent().model();

        NoteModel noteModel = (NoteModel) activityLogModel.getPayload();

        taggedUsersField.setText(buildNoteText(activityLogModel, noteModel));
    }
}

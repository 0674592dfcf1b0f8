/*
 * Fills a notes dashboard row for a NoteModel: render() sets up the field list once, then binds
 * title, archived marker, icon and due date, activity text, read/archived background, field chips,
 * operation progress and the sync-failed banner. Every value is read through getItem(), cast to
 * NoteModel, so the adapter must only give this holder note items. The activity text needs the
 * current user id, so the preferences object has to exist before bindActivityLog runs. Taps on the
 * row and on the field list both reach onNoteClicked, which hands the note to the listener.
 */
package com.welrozo.ui.home.renderers.notes;

import app.list.FieldListItem;
import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;
import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemLongClickListener;
import app.util.DateUtils;

import media.gallery.HighlightableViewHolder;
import media.gallery.ViewTypeDelegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

import java.util.List;

class NoteDashboardAdapter$ViewHolderNote extends HighlightableViewHolder<Object> {

    @BindView(R.id.note_container) LinearLayout mNoteContainer;

    @BindView(R.id.clickableNote) View mClickableNote;
    @BindView(R.id.note_title) TextView mNoteTitle;
    @BindView(R.id.activityLog) TextView mActivityLog;
    @BindView(R.id.archivedLayout) View mArchivedLayout;
    @BindView(R.id.archived) TextView mArchived;
    @BindView(R.id.layout_sync_failed) View mLayoutSyncFailed;
    @BindView(R.id.tv_sync_error_label) TextView mSyncFailedLabel;

    @BindView(R.id.taskIcn) ImageView mTaskIcon;

    @BindView(R.id.taskDueDateLbl) TextView mTaskDueDateLbl;
    @BindView(R.id.fieldsList) TouchyRecyclerView mFieldsList;
    @BindView(R.id.completeSummary) TextView mCompleteSummary;
    @BindView(R.id.completeLbl) View mCompleteLbl;

    private ViewTypeDelegate fieldProvider;

    /**
     * Created on the first render and reused afterwards; bindFields depends on it being set.
     */
    private MultiTypeAdapter fieldsAdapter;
    /**
     * Built lazily in ensureItemDecoration; bindActivityLog reads the user id from it.
     */
    private AppPreferences appPreferences;

    private final OnItemLongClickListener<NoteModel> noteClickListener;

    /**
     * The listener may be null, which makes taps do nothing; fieldProvider must be non-null for
     * setupFieldsList.
     */
    NoteDashboardAdapter$ViewHolderNote(int layoutId, final SearchTextProvider searchTextProvider, final OnItemLongClickListener<NoteModel> noteClickListener, ViewTypeDelegate fieldProvider) {
        super(layoutId, searchTextProvider);
        this.noteClickListener = noteClickListener;
        this.fieldProvider = fieldProvider;
    }

    private void bindSyncState()
    {
        // Server state 2: the note itself failed to sync; 0: synced, but its comments may have failed
        final int noteServerState = getNoteModel().getServerState();
        // Any server state other than 0 or 2 hides the banner, as does state 0 without aux errors.
        final boolean text = noteServerState == 2;
        final boolean aux = noteServerState == 0 && getNoteModel().auxDataHasErrors();

        if(text)
        {
            mLayoutSyncFailed.setVisibility(View.VISIBLE);
            // The label is picked in the order task, then operation, then plain note, so a task
            // that is also an operation gets the task text.
            mSyncFailedLabel.setText(
                    getNoteModel().getTask()
                            ? R.string.label_task_failed_sync
                            : getNoteModel().isOperation()
                                ? R.string.label_operation_failed_sync
                                : R.string.label_note_failed_sync);
        }
        else if(aux)
        {
            mLayoutSyncFailed.setVisibility(View.VISIBLE);
            mSyncFailedLabel.setText(
                    getNoteModel().getTask()
                            ? R.string.label_task_comments_failed_sync
                            : getNoteModel().isOperation()
                                ? R.string.label_operation_comments_failed_sync
                                : R.string.label_note_comments_failed_sync);
        }
        else
        {
            // Hiding explicitly matters for recycled holders that showed the banner for an earlier
            // note.
            mLayoutSyncFailed.setVisibility(View.GONE);
        }
    }

    private void bindTaskIcon() {
        mTaskIcon.setVisibility(View.VISIBLE);

        // Taskable notes get the operation icon when they are operations and the task icon
        // otherwise; the tint turns note_author once completed, accent while open.
        if (getNoteModel().isTaskable()) {
            mTaskIcon.setImageResource(
                    getNoteModel().isOperation()
                            ? R.drawable.ic_field_operation
                            : R.drawable.ic_action_task
            );
            mTaskIcon.setColorFilter(ContextCompat.getColor(getItemView().getContext(), getNoteModel().isCompleted() ? R.color.note_author : R.color.accent), PorterDuff.Mode.SRC_IN);

            // Visible only for an open task with a due date; a completed task with a date keeps
            // the text set below but hidden.
            mTaskDueDateLbl.setVisibility(getNoteModel().isCompleted() || getNoteModel().getDueDate() == null ? View.GONE : View.VISIBLE);
            if (getNoteModel().getDueDate() != null) DateUtils.setDueText(mTaskDueDateLbl, getNoteModel().getDueDate());
        } else {
            // Non-taskable notes always show the note icon in accent with no due date.
            mTaskIcon.setImageResource(R.drawable.ic_activity_note);
            mTaskIcon.setColorFilter(ContextCompat.getColor(getItemView().getContext(), R.color.accent), PorterDuff.Mode.SRC_IN);
            mTaskDueDateLbl.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the preferences at most once per holder; it must run before bindActivityLog.
     */
    private void ensureItemDecoration() {
        if (appPreferences == null) {
            appPreferences = new AppPreferences(new SharedPreferenceStore(getItemView().getContext()));
        }
    }

    /**
     * Runs only on the first render of this holder; later renders reuse the same horizontal list
     * setup.
     */
    private void setupFieldsList() {
        if (fieldsAdapter == null) {
            final Context c = getItemView().getContext();
            fieldsAdapter = new MultiTypeAdapter<>(c, new ShapeAdapter(
                    R.layout.item_association_field_note_mini, null, false, fieldProvider.getAccountPreferences()));
            mFieldsList.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            mFieldsList.setAdapter(fieldsAdapter);
            // Chip taps are replayed as a click on the row so they reach onNoteClicked.
            mFieldsList.setOnRecyclerClickListener(this::performNoteClick);
        }
    }

    private void applyArchivedBackground() {
        mNoteContainer.setBackgroundColor(ContextCompat.getColor(getItemView().getContext(), R.color.note_archived_background));
    }

    private void applyDefaultBackground() {
        mNoteTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        mNoteContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    private void applyUnreadBackground() {
        mNoteTitle.setTypeface(null, Typeface.BOLD);
        mNoteContainer.setBackgroundColor(ContextCompat.getColor(getItemView().getContext(), R.color.note_unread_background));
    }

    private NoteModel getNoteModel() {
        // Throws ClassCastException if the bound item is not a NoteModel.
        return (NoteModel) getItem();
    }

    private void performNoteClick() {
        mClickableNote.performClick();
    }

    private void bindActivityLog() {
        // Passes the stored user id to the note's summary; this throws if appPreferences was never
        // created, hence the order in render.
        mActivityLog.setText(
                getNoteModel().getLastActivitySummary(getItemView().getContext(), appPreferences.getUserId()));
    }

    /**
     * Taskable notes never show the archived marker; others show it only when archived.
     */
    private void bindArchived() {
        if (getNoteModel().isTaskable()) {
            mArchivedLayout.setVisibility(View.GONE);
        } else {
            mArchivedLayout.setVisibility(getNoteModel().getArchived() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Visibility comes from hasAssociatedFields and the chips from getAssociatedFieldUIModels;
     * clearing first drops chips from a previously bound note.
     */
    private void bindFields() {
        mFieldsList.setVisibility(getNoteModel().hasAssociatedFields() ? View.VISIBLE : View.GONE);
        fieldsAdapter.clearItems();

        // The first associated field is left out of the list
        final List<FieldListItem> fields = getNoteModel().getAssociatedFieldUIModels();
        if (getNoteModel().hasAssociatedFields() && fields != null && !fields.isEmpty()) {
            // With [A, B, C] the chips are B and C; a single field gives an empty sublist, leaving
            // the list visible with no chips.
            fieldsAdapter.addItems(fields.subList(1, fields.size()));
        }
        fieldsAdapter.notifyDataSetChanged();
    }

    private void bindCompleteState() {

        // The label and summary appear only for operations, dimmed to 0.5 alpha once completed.
        mCompleteLbl.setVisibility(getNoteModel().isOperation() ? View.VISIBLE : View.GONE);
        mCompleteLbl.setAlpha(getNoteModel().isCompleted() ? 0.5f : 1.0f);

        mCompleteSummary.setVisibility(getNoteModel().isOperation() ? View.VISIBLE : View.GONE);
        mCompleteSummary.setAlpha(getNoteModel().isCompleted() ? 0.5f : 1.0f);

        // Completed items use light_black in normal weight, open ones accent in bold.
        mCompleteSummary.setTextColor(ContextCompat.getColor(mCompleteSummary.getContext(), getNoteModel().isCompleted() ? R.color.light_black : R.color.accent));
        mCompleteSummary.setTypeface(null, getNoteModel().isCompleted() ? Typeface.NORMAL : Typeface.BOLD);

        if (getNoteModel().isOperation()) {
            // Relies on isOperation being true only for OperationModel instances; otherwise the
            // cast throws.
            mCompleteSummary.setText(((OperationModel) getNoteModel()).getCompletedProgress());
        }

    }

    private void bindReadState() {
        // A null read flag counts as read, so only an explicit false marks the row unread.
        final boolean read = getNoteModel().getRead() == null || getNoteModel().getRead();
        final boolean archived = getNoteModel().getArchived();

        if (read) {
            applyDefaultBackground();
        } else {
            applyUnreadBackground();
        }

        // Checked after the read state so the archived background wins, while the title typeface
        // from the read state stays.
        if (archived) {
            applyArchivedBackground();
        }
    }

    @Override
    public void render() {
        // Must precede bindFields, which uses the adapter created here.
        setupFieldsList();
        // Must precede bindActivityLog, which reads the user id from the preferences.
        ensureItemDecoration();

        mClickableNote.setOnClickListener(this::onNoteClicked);
        mNoteTitle.setText(highlightMatch(getNoteModel().getNote()));

        bindArchived();
        bindTaskIcon();
        bindActivityLog();
        bindReadState();
        bindFields();
        bindCompleteState();

        bindSyncState();
    }

    /**
     * Forwards the current note to the listener's onItemLongClick on a plain click; the view
     * argument is not used.
     */
    public void onNoteClicked(final View _unused) {
        if (noteClickListener == null) return;
        noteClickListener.onItemLongClick(getNoteModel());
    }

}

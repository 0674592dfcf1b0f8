/*
 * Fills a notes dashboard row for a NoteAggregate: render() sets up the horizontal field list
 * once, then writes the title, archived marker, icon and due date, activity text, read/archived
 * background, field chips and completion styling. All data comes from getItem(), cast to
 * NoteAggregate, so the adapter must only hand this holder aggregate items. Any tap on the row or
 * on its field list ends up in onNoteClicked, which passes the aggregate to the listener. The
 * sync-failed banner is always hidden for aggregates.
 */
package com.welrozo.ui.home.renderers.notes;

import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemLongClickListener;

import app.list.FieldListItem;
import app.prefs.AppPreferences;
import app.prefs.SharedPreferenceStore;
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
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

import java.util.List;

class NoteDashboardAdapter$ViewHolderAggregate extends HighlightableViewHolder<Object> {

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
    /**
     * Horizontal list of the aggregate's associated fields after the first; its adapter is
     * attached in setupFieldsList.
     */
    @BindView(R.id.fieldsList) TouchyRecyclerView mFieldsList;
    @BindView(R.id.completeSummary) TextView mCompleteSummary;
    @BindView(R.id.completeLbl) View mCompleteLbl;

    private ViewTypeDelegate fieldProvider;

    /**
     * Created on the first render and reused afterwards, so bindFields must run after
     * setupFieldsList.
     */
    private MultiTypeAdapter fieldsAdapter;
    private AppPreferences appPreferences;

    private final OnItemLongClickListener<NoteAggregate> noteClickListener;
    /**
     * Passed to getLastActivitySummary on every render; it is fixed when the holder is built and
     * never updated here.
     */
    private int now;

    /**
     * The listener may be null, in which case taps do nothing; fieldProvider must be non-null
     * because setupFieldsList reads its account preferences.
     */
    NoteDashboardAdapter$ViewHolderAggregate(int layoutId, final SearchTextProvider searchTextProvider, final OnItemLongClickListener<NoteAggregate> noteClickListener, ViewTypeDelegate fieldProvider, int now) {
        super(layoutId, searchTextProvider);
        this.noteClickListener = noteClickListener;
        this.fieldProvider = fieldProvider;
        this.now = now;
    }

    private void hideSyncFailed()
    {
        mLayoutSyncFailed.setVisibility(View.GONE);
    }

    /**
     * Taskable aggregates get the task icon, tinted note_author when completed and accent
     * otherwise; any other aggregate gets the note icon in accent with no due date.
     */
    private void bindTaskIcon() {
        mTaskIcon.setVisibility(View.VISIBLE);

        if (getAggregate().isTaskable()) {
            mTaskIcon.setImageResource(R.drawable.ic_action_task);
            mTaskIcon.setColorFilter(ContextCompat.getColor(getItemView().getContext(), getAggregate().isCompleted() ? R.color.note_author : R.color.accent), PorterDuff.Mode.SRC_IN);

            // The due date shows only for an open task that has one, e.g. completed or no due date
            // gives GONE, open with a date gives VISIBLE.
            mTaskDueDateLbl.setVisibility(getAggregate().isCompleted() || getAggregate().getDueDate() == null ? View.GONE : View.VISIBLE);
            // The text is filled whenever a date exists, even when the label was just hidden
            // because the task is completed.
            if (getAggregate().getDueDate() != null) DateUtils.setDueText(mTaskDueDateLbl, getAggregate().getDueDate());
        } else {
            mTaskIcon.setImageResource(R.drawable.ic_activity_note);
            mTaskIcon.setColorFilter(ContextCompat.getColor(getItemView().getContext(), R.color.accent), PorterDuff.Mode.SRC_IN);
            mTaskDueDateLbl.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the preferences object at most once per holder, on the first render.
     */
    private void ensureItemDecoration() {
        if (appPreferences == null) {
            appPreferences = new AppPreferences(new SharedPreferenceStore(getItemView().getContext()));
        }
    }

    /**
     * Runs its body only on the first render of this holder; later renders, possibly for other
     * items, reuse the same adapter and layout manager.
     */
    private void setupFieldsList() {
        if (fieldsAdapter == null) {
            final Context c = getItemView().getContext();
            fieldsAdapter = new MultiTypeAdapter<>(c, new ShapeAdapter(
                    R.layout.item_association_field_note_mini, null, false, fieldProvider.getAccountPreferences()));
            mFieldsList.setLayoutManager(new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false));
            mFieldsList.setAdapter(fieldsAdapter);
            // Taps on the field chips are replayed as a click on the row, so they reach
            // onNoteClicked through the listener set in render.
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

    /**
     * Throws ClassCastException if the bound item is not a NoteAggregate.
     */
    private NoteAggregate getAggregate() {
        return (NoteAggregate) getItem();
    }

    private void performNoteClick() {
        mClickableNote.performClick();
    }

    private void bindActivityLog() {
        mActivityLog.setText(
                getAggregate().getLastActivitySummary(mTaskDueDateLbl.getContext(), now));
    }

    /**
     * Taskable aggregates never show the archived marker, whatever their archived flag says.
     */
    private void bindArchived() {
        if (getAggregate().isTaskable()) {
            mArchivedLayout.setVisibility(View.GONE);
        } else {
            mArchivedLayout.setVisibility(getAggregate().getArchived() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Visibility follows hasAssociatedFields, while the items come from
     * getAssociatedFieldUIModels; clearing first keeps a recycled holder from keeping the previous
     * row's chips.
     */
    private void bindFields() {
        mFieldsList.setVisibility(getAggregate().hasAssociatedFields() ? View.VISIBLE : View.GONE);
        fieldsAdapter.clearItems();

        // The first associated field is left out of the list
        final List<FieldListItem> fields = getAggregate().getAssociatedFieldUIModels();
        if (getAggregate().hasAssociatedFields() && fields != null && !fields.isEmpty()) {
            // For fields [A, B, C] this adds B and C; with a single field subList(1, 1) is empty,
            // so the list is shown but holds nothing.
            fieldsAdapter.addItems(fields.subList(1, fields.size()));
        }
        fieldsAdapter.notifyDataSetChanged();
    }

    private void bindCompleteState() {

        // The label is always hidden for aggregates; alpha, colour and typeface below are still
        // applied, dimmed to 0.5 when completed.
        mCompleteLbl.setVisibility(View.GONE);
        mCompleteLbl.setAlpha(getAggregate().isCompleted() ? 0.5f : 1.0f);

        mCompleteSummary.setVisibility(View.GONE);
        mCompleteSummary.setAlpha(getAggregate().isCompleted() ? 0.5f : 1.0f);

        mCompleteSummary.setTextColor(ContextCompat.getColor(mCompleteSummary.getContext(), getAggregate().isCompleted() ? R.color.light_black : R.color.accent));
        mCompleteSummary.setTypeface(null, getAggregate().isCompleted() ? Typeface.NORMAL : Typeface.BOLD);

    }

    private void bindReadState() {
        // A null read flag counts as read, so only an explicit false gives the bold title and
        // unread background.
        final boolean read = getAggregate().getRead() == null || getAggregate().getRead();
        final boolean archived = getAggregate().getArchived();

        if (read) {
            applyDefaultBackground();
        } else {
            applyUnreadBackground();
        }

        // Applied last so an archived row gets the archived background over the read or unread
        // one, while the title typeface chosen above stays.
        if (archived) {
            applyArchivedBackground();
        }
    }

    @Override
    public void render() {
        // Must come first: bindFields uses the adapter created here.
        setupFieldsList();
        ensureItemDecoration();

        mClickableNote.setOnClickListener(this::onNoteClicked);
        mNoteTitle.setText(highlightMatch(getAggregate().getNote()));

        bindArchived();
        bindTaskIcon();
        bindActivityLog();
        bindReadState();
        bindFields();
        bindCompleteState();

        hideSyncFailed();
    }

    /**
     * Sends the current aggregate to the listener's onItemLongClick even though it is triggered by
     * a plain click; the view argument is ignored.
     */
    public void onNoteClicked(final View _unused) {
        if (noteClickListener == null) return;
        noteClickListener.onItemLongClick(getAggregate());
    }

}

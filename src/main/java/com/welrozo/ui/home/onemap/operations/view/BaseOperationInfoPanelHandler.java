/*
 * Fills an operation's info panel from a NoteModel and turns taps on it into OperationCallbacks
 * calls. The constructor binds the views, then builds horizontal lists for tagged users, fields
 * and geometry shapes, and a vertical list for herds. bindAll or bindNote runs every update step
 * in a fixed order, and updateLocationVisibility runs last because it overrides visibilities that
 * earlier steps set. Geometry entries come from setGeometryItems and a replacement note from
 * setNote; neither refreshes the views until the next bind call. Several view references are
 * null-checked so the same class can serve layouts that lack those views.
 */
package com.welrozo.ui.home.onemap.operations.view;

import app.recycler.MultiTypeAdapter;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.DimensionUtils;
import geometry2.GeometryEntry;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.associations.herdfield.HerdFieldAssociationAdapter;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter;
import com.welrozo.ui.home.renderers.users.UserTagShowRenderer;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Handles setting up the views of an operation info panel
 */
public class BaseOperationInfoPanelHandler {

    /**
     * Fields below are filled by ButterKnife.bind in the constructor, so they can be used only
     * after construction.
     */
    @BindView(R.id.noteYear)
    TextView mYearLbl;

    @BindView(R.id.completeTaskBtn)
    public TextView mCompleteTaskBtn;

    @BindView(R.id.createdDateLayout)
    View mCreatedDateContainer;

    @BindView(R.id.tagLayout)
    View mTagsContainer;

    @BindView(R.id.fieldsList)
    protected TouchyRecyclerView mFieldsList;

    @BindView(R.id.fieldsIcon)
    View mFieldsIcon;

    @BindView(R.id.fieldsEmptyPlaceholder)
    TextView mFieldsEmptyPlaceholder;

    @BindView(R.id.geometryLayout)
    View mGeometryLayout;

    @BindView(R.id.note_users_tag)
    TouchyRecyclerView mTagsList;

    @BindView(R.id.editTagsBtn)
    public View mEditTagsBtn;

    @BindView(R.id.deleteReminderBtn)
    View mDeleteDueDateBtn;

    @BindView(R.id.geometryEmptyPlaceholder)
    TextView mGeometryEmptyPlaceholder;

    @BindView(R.id.geometryList)
    TouchyRecyclerView mGeometryList;

    @BindView(R.id.mapButtonsLayout)
    View mMapButtonsLayout;

    @BindView(R.id.geometryIcon)
    View mGeometryIcon;

    @BindView(R.id.note_users_tag_prompt)
    TextView mTagsPrompt;

    @BindView(R.id.note_created_date_text)
    TextView mCreatedDateLbl;

    @BindView(R.id.addDateIndicatorImg)
    View mAddDateIndicatorImg;

    @BindView(R.id.reminderLayout)
    protected View mDueDateContainer;

    @BindView(R.id.note_reminder_text)
    TextView mDueDateLbl;

    @BindView(R.id.note_reminder_text_top)
    protected TextView mDueDateLblTop;

    @BindView(R.id.herdsList)
    RecyclerView mHerdsList;

    @BindView(R.id.herdsLayout)
    View mHerdsContainer;

    @BindView(R.id.herdsEmptyPlaceholder)
    TextView mHerdsEmptyPlaceholder;

    @BindView(R.id.taskDueCompletedDateTitle)
    TextView mTaskDueCompleteDateTitle;

    @BindView(R.id.locationLayout)
    protected View mLocationLayout;

    @BindView(R.id.noLocationLayout)
    View mNoLocationLayout;

    @BindView(R.id.makeTaskCheckbox)
    CheckBox mMakeTaskCheckbox;

    /**
     * Receives every tap forwarded from the panel; each handler checks it for null, so a null
     * listener silently drops events.
     */
    protected OperationCallbacks listener;

    /**
     * Adapter behind the fields list; protected so subclasses can refill it.
     */
    protected MultiTypeAdapter fieldsAdapter;

    private MultiTypeAdapter tagsAdapter;

    private MultiTypeAdapter geometryAdapter;

    private MultiTypeAdapter herdsAdapter;

    /**
     * Stays null until setGeometryItems is called; null and empty both count as "no geometry", but
     * hasLocationData only treats non-null as present.
     */
    private List<GeometryEntry> geometryItems;

    protected NoteModel note;

    /**
     * Passed to both ShapeAdapter instances when they are built, so replacing it later does not
     * reach the adapters.
     */
    protected AccountPreferences preferences;

    public BaseOperationInfoPanelHandler(View noteView, NoteModel note, OperationCallbacks listener, AccountPreferences preferences) {
        super();
        // Binding must come before setupAdapters, because getContext reads mTagsContainer and the
        // adapters attach to bound lists.
        ButterKnife.bind(this, noteView);
        this.listener = listener;
        this.note = note;
        this.preferences = preferences;
        setupAdapters();
    }

    /**
     * Tag list and prompt are mutually exclusive; the container itself is always shown. With tags,
     * the adapter is cleared and refilled from getTaggedUsers.
     */
    private void updateTags() {
        mTagsList.setVisibility(note.hasTags() ? View.VISIBLE : View.GONE);
        mTagsPrompt.setVisibility(!note.hasTags() ? View.VISIBLE : View.GONE);
        mTagsContainer.setVisibility(View.VISIBLE);
        if (note.hasTags()) {
            tagsAdapter.clearItems();
            tagsAdapter.addItems(note.getTaggedUsers());
            tagsAdapter.notifyDataSetChanged();
        } else {
            mTagsPrompt.setText(R.string.activity_log_no_tags);
        }
    }

    private void updateMakeTaskCheckbox() {
        if (mMakeTaskCheckbox != null) {
            // The checkbox is hidden for notes that are already taskable and shown otherwise;
            // skipped when the layout has no such checkbox.
            mMakeTaskCheckbox.setVisibility(note.isTaskable() ? View.GONE : View.VISIBLE);
        }
    }

    private void updateYear() {
        mYearLbl.setVisibility(View.VISIBLE);
        // Concatenating with an empty string produces a String, so TextView.setText treats the
        // year as text rather than as a resource id.
        mYearLbl.setText((note.defaultedYear() + ""));
    }

    /**
     * Creates each adapter even when its list view is null, so the herds and geometry adapters
     * always exist for later refills and comparisons.
     */
    private void setupAdapters() {
        Context context = getContext();
        tagsAdapter = new MultiTypeAdapter(context, new UserTagShowRenderer(R.drawable.circle_white_gray_outline));
        mTagsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mTagsList.setAdapter(tagsAdapter);
        // Touches inside the list are routed to the same callbacks as tapping the surrounding
        // section.
        mTagsList.setOnRecyclerClickListener(this::onTagsRecyclerClick);
        fieldsAdapter = new MultiTypeAdapter(context, new ShapeAdapter(null, false, preferences));
        mFieldsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mFieldsList.setAdapter(fieldsAdapter);
        mFieldsList.setOnRecyclerClickListener(this::onFieldsRecyclerClick);
        geometryAdapter = new MultiTypeAdapter(context, new ShapeAdapter(null, false, preferences));
        if (mGeometryList != null) {
            mGeometryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mGeometryList.setAdapter(geometryAdapter);
            mGeometryList.setOnRecyclerClickListener(this::onGeometryRecyclerClick);
        }
        herdsAdapter = new MultiTypeAdapter(context, new HerdFieldAssociationAdapter(this::onHerdSelected));
        if (mHerdsList != null) {
            mHerdsList.setLayoutManager(new LinearLayoutManager(context));
            mHerdsList.setAdapter(herdsAdapter);
        }
    }

    /**
     * Runs after updateFields and updateGeometry and adjusts the empty-state and map-button
     * layouts from three facts: field UI models present, geometry non-empty, and location data
     * present. Example: no field models, geometryItems an empty list and field UI models non-null
     * makes hasLocationData true, so the no-location layout shows and map buttons hide. With
     * geometryItems null, those two layouts are left as they were. With both field models and
     * geometry present nothing is changed.
     */
    private void updateLocationVisibility()
    {
        if (!hasAssociatedFieldModels())
        {
            if (!hasGeometryItems())
            {
                if (mFieldsEmptyPlaceholder != null) {
                    mFieldsEmptyPlaceholder.setVisibility(View.VISIBLE);
                    mFieldsEmptyPlaceholder.setText(R.string.activity_log_no_locations_prompt);
                }
                if (mGeometryLayout != null) {
                    mGeometryLayout.setVisibility(View.GONE);
                }
                // Only when both sources are non-null does the panel state outright that there is
                // no location.
                if (hasLocationData()) {
                    mNoLocationLayout.setVisibility(View.VISIBLE);
                    mMapButtonsLayout.setVisibility(View.GONE);
                }
            }
            else
            {
                if (mFieldsEmptyPlaceholder != null) {
                    mFieldsEmptyPlaceholder.setVisibility(View.GONE);
                }
                mNoLocationLayout.setVisibility(View.GONE);
                mMapButtonsLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (!hasGeometryItems())
            {
                if (mGeometryEmptyPlaceholder != null) {
                    mGeometryEmptyPlaceholder.setVisibility(View.GONE);
                }
                mNoLocationLayout.setVisibility(View.GONE);
                mMapButtonsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null for an incomplete note, which clears the left drawable on the button. setBounds
     * is required because setCompoundDrawables draws using the drawable's own bounds; 18dp is
     * converted to pixels for the square size.
     */
    private Drawable createCompletedIcon() {
        if (!note.isCompleted()) {
            return null;
        }
        int size = DimensionUtils.dpToPx(18);
        @SuppressWarnings({"UnnecessaryLocalVariable", "deprecation"}) Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_check_white_24dp);
        drawable.setBounds(0, 0, size, size);
        Drawable wrapped = DrawableCompat.wrap(drawable);
        // Tinting the wrapped copy through DrawableCompat gives the check the accent colour.
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(getContext(), R.color.accent));
        return wrapped;
    }

    /**
     * Sorts both lists in place with Collections.sort, so HerdModel must be Comparable, and then
     * compares them element by element; equal contents in any order count as unchanged.
     */
    private boolean herdsChanged() {
        List<HerdModel> herds = herdsAdapter.getItems();
        List<HerdModel> associatedHerds = note.getAssociatedHerds();
        Collections.sort(herds);
        Collections.sort(associatedHerds);
        return !herds.equals(associatedHerds);
    }

    private void onMakeTaskChecked() {
        // Read when the delayed call runs, not at the tap. Example: checking and unchecking within
        // 500 ms leaves the box unchecked, so neither queued call fires onMakeTaskChanged. The
        // context check skips the callback if the screen has gone.
        if (mMakeTaskCheckbox != null && mMakeTaskCheckbox.isChecked() && AppUtils.isContextAlive(mMakeTaskCheckbox.getContext()))  {
            if (this.listener != null) {
                this.listener.onMakeTaskChanged();
            }
        }
    }

    private void onTagsRecyclerClick() {
        if (this.listener != null) {
            this.listener.onTagsClicked();
        }
    }

    private void onFieldsRecyclerClick() {
        if (this.listener != null) {
            this.listener.onFieldsClicked();
        }
    }

    /**
     * Geometry taps use the same callback as field taps.
     */
    private void onGeometryRecyclerClick() {
        if (this.listener != null) {
            this.listener.onFieldsClicked();
        }
    }

    private void onHerdSelected(HerdModel model) {
        if (this.listener != null) {
            this.listener.onHerdClicked(model);
        }
    }

    private boolean hasGeometryItems()
    {
        return geometryItems != null && !geometryItems.isEmpty();
    }

    private boolean hasLocationData()
    {
        // True when both location sources are non-null, even if both are empty.
        return note.getAssociatedFieldUIModels() != null && geometryItems != null;
    }

    /**
     * Replaces the whole herd list and redraws everything rather than diffing.
     */
    private void updateHerds(List<HerdModel> models) {
        herdsAdapter.clearItems();
        herdsAdapter.addItems(models);
        herdsAdapter.notifyDataSetChanged();
    }

    /**
     * The created line is shown only for non-taskable notes, but its text is set in either case;
     * it expects getCreatedByUser to be non-null.
     */
    private void updateCreatedDate() {
        if (mCreatedDateContainer != null) {
            mCreatedDateContainer.setVisibility(note.isTaskable() ? View.GONE : View.VISIBLE);
            mCreatedDateLbl.setText(getContext().getString(R.string.activity_log_created_date_on,
                    DateUtils.formatDateTime(note.getActiveCreateDate()), note.getCreatedByUser().getFullName()));
        }
    }

    /**
     * Gated on mGeometryLayout alone; when it exists, the list, icon and placeholder are assumed
     * to exist too. The icon copies the list's visibility, so both appear only for a non-empty
     * list.
     */
    private void updateGeometry() {
        if (mGeometryLayout != null) {
            mGeometryList.setVisibility(geometryItems != null && geometryItems.size() > 0 ? View.VISIBLE : View.GONE);
            mGeometryIcon.setVisibility(mGeometryList.getVisibility());
            mGeometryEmptyPlaceholder.setVisibility(geometryItems != null && geometryItems.size() > 0 ? View.GONE : View.VISIBLE);
            if (hasGeometryItems()) {
                geometryAdapter.clearItems();
                geometryAdapter.addItems(geometryItems);
                geometryAdapter.notifyDataSetChanged();
                mGeometryLayout.setVisibility(View.VISIBLE);
                // Location layout visibility defers to the shouldShowLocation hook.
                mLocationLayout.setVisibility(shouldShowLocation() ? View.VISIBLE : View.GONE);
            } else {
                mGeometryEmptyPlaceholder.setText(R.string.activity_log_no_fields);
            }
        }
    }

    /**
     * Updates the complete task button
     */
    protected void updateTaskButton() {
        // Colour, background, label and icon all switch on isCompleted, while visibility depends
        // only on isTaskable.
        if (mCompleteTaskBtn != null) {
            mCompleteTaskBtn.setVisibility(note.isTaskable() ? View.VISIBLE : View.GONE);
            mCompleteTaskBtn.setTextColor(ContextCompat.getColor(getContext(), note.isCompleted() ? R.color.accent : R.color.white));
            mCompleteTaskBtn.setBackgroundResource(note.isCompleted() ? R.drawable.rounded_corners_task_complete : R.drawable.rounded_corners_task_incomplete);
            mCompleteTaskBtn.setText(note.isCompleted() ? R.string.create_task_completed : R.string.create_task_mark_done);
            mCompleteTaskBtn.setCompoundDrawables(createCompletedIcon(), null, null, null);
        }
    }

    /**
     * Keeps the field UI models from the note being replaced by copying them onto the new note, so
     * a current note must already be set. Views keep showing the old note until a bind method
     * runs.
     */
    public void setNote(NoteModel note) {
        note.setAssociatedFieldUIModels(this.note.getAssociatedFieldUIModels());
        this.note = note;
    }

    /**
     * Stores the list for the next bind; nothing is redrawn here.
     */
    public void setGeometryItems(List<GeometryEntry> geometryItems) {
        this.geometryItems = geometryItems;
    }

    protected Context getContext() {
        // Any bound view would supply the context; the tags container is used because it is always
        // bound.
        return mTagsContainer.getContext();
    }

    /**
     * Both the fields list and the map-button row lead to the fields callback.
     */
    @OnClick({R.id.fieldsList, R.id.mapButtonsLayout})
    void onClickAssociatedFields() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onFieldsClicked();
        }
    }

    @SuppressWarnings("unused")
    @Optional
    @OnClick(R.id.completeTaskBtn)
    void onClickComplete() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onCompleteClicked();
        }
    }

    @Optional
    @SuppressWarnings("unused")
    @OnClick(R.id.createdDateLayout)
    void onClickCreatedDate() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onCreatedDateClicked();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.deleteReminderBtn)
    void onClickDeleteReminder() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onDeleteReminder();
        }
    }

    /**
     * Exactly one callback fires per tap: onDueDateCompleted for a completed note,
     * onDueDateClicked otherwise.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.reminderLayout)
    void onClickDueDate() {
        if (note == null) {
            return;
        }
        if (listener != null && !note.isCompleted()) {
            listener.onDueDateClicked();
        }
        if (listener != null && note.isCompleted()) {
            listener.onDueDateCompleted();
        }
    }

    @SuppressWarnings("unused")
    @Optional
    @OnCheckedChanged(R.id.makeTaskCheckbox)
    void onClickMakeTask() {
        if (note == null) {
            return;
        }
        // defer for a moment
        AppUtils.runOnMainThreadDelayed(this::onMakeTaskChecked, 500L);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tagLayout, R.id.note_users_tag})
    void onClickTags() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onTagsClicked();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.noteYear)
    void onClickYear() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onYearClicked();
        }
    }

    @SuppressWarnings("unused")
    @Optional
    @OnClick(R.id.herdsLayout)
    void onEditHerd() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onEditHerd2();
        }
    }

    /**
     * Needs both the note's flag and a non-null UI model list; subclasses use this to decide what
     * the location area shows.
     */
    protected boolean hasAssociatedFieldModels()
    {
        return note.hasAssociatedFields() && note.getAssociatedFieldUIModels() != null;
    }

    /**
     * The typeface is reset to normal first so that an italic "no reminder" style from an earlier
     * bind does not carry over.
     */
    protected void updateDueDate() {
        mDueDateContainer.setVisibility(note.isTaskable() ? View.VISIBLE : View.GONE);
        mDueDateLbl.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        // A completed note with a completion date shows the same completion text in both labels,
        // and the add indicator is shown while the delete button is hidden. A completed note
        // without a completion date falls through to the due-date branch.
        if (note.isCompleted() && note.getCompletedDate() != null) {
            String dateString = String.format(
                    getContext().getString(R.string.create_note_content_reminder_content_completed),
                    DateUtils.formatDateTime(note.getCompletedDate()), note.getCompletedByUser().getActivityLogName());
            mDueDateLblTop.setText(dateString);
            mDueDateLblTop.setTextColor(ContextCompat.getColor(getContext(), R.color.note_meta));
            mDueDateLblTop.setVisibility(View.VISIBLE);
            mTaskDueCompleteDateTitle.setText(R.string.activity_log_completed_date_title);
            mDueDateLbl.setText(dateString);
            mAddDateIndicatorImg.setVisibility(View.VISIBLE);
            mDeleteDueDateBtn.setVisibility(View.GONE);
        } else {
            // With a due date the delete button shows and the add indicator hides; without one,
            // the reverse.
            mAddDateIndicatorImg.setVisibility(note.getDueDate() != null ? View.GONE : View.VISIBLE);
            mDeleteDueDateBtn.setVisibility(note.getDueDate() != null ? View.VISIBLE : View.GONE);
            mTaskDueCompleteDateTitle.setText(R.string.create_task_due_date_title_set);
            if (note.getDueDate() != null) {
                mDueDateLbl.setText(getContext().getString(R.string.create_task_due, DateUtils.formatDateTime(note.getDueDate())));
                // The top label's text is produced by DateUtils.setDueText from the due date.
                DateUtils.setDueText(mDueDateLblTop, note.getDueDate());
                mDueDateLblTop.setVisibility(View.VISIBLE);
            } else {
                mDueDateLbl.setText(R.string.activity_log_no_reminder);
                mDueDateLbl.setTypeface(Typeface.create("sans-serif", Typeface.ITALIC));
                mDueDateLblTop.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("unused")
    public void updateFields() {
        // The list is visible whenever the note claims fields, even if the UI models are not
        // loaded yet.
        mFieldsList.setVisibility(note.hasAssociatedFields() ? View.VISIBLE : View.GONE);
        if (mFieldsIcon != null) {
            mFieldsIcon.setVisibility(mFieldsList.getVisibility());
        }
        if (mFieldsEmptyPlaceholder != null) {
            // The placeholder shows when there are no fields or their UI models are missing, so it
            // can appear alongside a visible but empty list.
            mFieldsEmptyPlaceholder.setVisibility(!note.hasAssociatedFields() || !note.hasAssociatedFieldUIModels() ? View.VISIBLE : View.GONE);
        }
        if (hasAssociatedFieldModels()) {
            fieldsAdapter.clearItems();
            fieldsAdapter.addItems(note.getAssociatedFieldUIModels());
            fieldsAdapter.notifyDataSetChanged();
            mLocationLayout.setVisibility(shouldShowLocation() ? View.VISIBLE : View.GONE);
        } else if (mFieldsEmptyPlaceholder != null) {
            mFieldsEmptyPlaceholder.setText(R.string.activity_log_no_fields);
        }
    }

    public void updateHerdsSection() {
        // Refills the herd adapter only when the sorted contents differ, so unchanged herds are
        // not redrawn. The empty placeholder is updated separately, from the note's list alone.
        if (mHerdsContainer != null && herdsChanged()) {
            updateHerds(note.getAssociatedHerds());
        }
        if (mHerdsEmptyPlaceholder != null) {
            if (note.getAssociatedHerds().isEmpty()) {
                mHerdsEmptyPlaceholder.setVisibility(View.VISIBLE);
            } else {
                mHerdsEmptyPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the same steps as bindNote but without the null-note check or setting the note text;
     * updateLocationVisibility must stay last.
     */
    public void bindAll() {
        updateTaskButton();
        updateDueDate();
        updateCreatedDate();
        updateTags();
        updateFields();
        updateGeometry();
        updateYear();
        updateMakeTaskCheckbox();
        updateLocationVisibility();
    }

    /**
     * Does nothing when no note is set; otherwise sets the body text and then refreshes every
     * section.
     */
    public void bindNote(TextView noteContent) {
        if (note == null) {
            return;
        }
        noteContent.setText(note.getNote());
        updateTaskButton();
        updateDueDate();
        updateCreatedDate();
        updateTags();
        updateFields();
        updateGeometry();
        updateYear();
        updateMakeTaskCheckbox();
        updateLocationVisibility();
    }

    /**
     * Subclasses can override this hook to hide the location layout when fields or geometry exist;
     * here it always allows it.
     */
    protected boolean shouldShowLocation() {
        return true;
    }

    /**
     * Implemented by the panel's owner. Every method takes no arguments except onHerdClicked,
     * which gets the herd tapped in the herds list.
     */
    public interface OperationCallbacks {
        void onCreatedDateClicked();

        void onYearClicked();

        void onCompleteClicked();

        void onFieldsClicked();

        void onDueDateCompleted();

        void onDueDateClicked();

        void onTagsClicked();

        void onDeleteReminder();

        /**
         * Sent when the herds section itself is tapped, as opposed to a single herd row.
         */
        void onEditHerd2();

        void onHerdClicked(final HerdModel herd);

        void onMakeTaskChanged();
    }
}

/*
 * Fills a note's info panel with its text, task state, due or completed date, creator line, tagged
 * users, associated fields, features, geometries and year, and forwards taps on those views to a
 * Listener. The constructor binds the views with ButterKnife and builds one MultiTypeAdapter per
 * list. render then reads the shared NoteAggregate and the geometries list and sets texts,
 * visibilities and adapter items. Callers store the note and geometries before calling render, and
 * herds are refreshed only through updateHerdsSection. Subclasses can replace showLocation,
 * updateCompleteButton, updateDueDate and the field and feature model checks.
 */
package com.welrozo.ui.home.onemap.notes.view.utils;

import app.recycler.MultiTypeAdapter;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.DimensionUtils;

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
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.associations.herdfield.HerdFieldAssociationAdapter;
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter;
import com.welrozo.ui.home.renderers.users.UserTagShowRenderer;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

import geometry2.GeometryEntry;

import java.util.Collections;
import java.util.List;

/**
 * Common handler for a section that displays info about a note.
 */
public class NoteInfoPanelHandler {

    /**
     * Callbacks the panel fires on taps, and every notify and click method skips the call when no
     * listener is set. Taps on the fields, features and geometry lists and on the fields
     * placeholder all arrive as onFieldsClick.
     */
    public interface Listener {
        void onTagsClick();
        void onFieldsClick();
        void onCompleteClick();
        void onCompletedDateClick();
        void onDeleteReminderClick();
        void onDueDateClick();
        void onYearClick();
        void onMakeTaskChanged();
        void onHerdClick(HerdModel selectedHerd);
        void onCreatedDateClick();
        void onEditHerdClick();
    }

    /**
     * The note being shown; render and each click handler return early while it is null, and
     * setNote replaces it without redrawing.
     */
    protected NoteAggregate note;
    protected Listener listener;
    /**
     * Handed to each ShapeAdapter the panel builds.
     */
    protected AccountPreferences preferences;

    @BindView(R.id.note_users_tag)
    TouchyRecyclerView mTagsList;

    @BindView(R.id.tagLayout)
    View mTagsContainer;

    @BindView(R.id.herdsLayout)
    View mHerdsContainer;

    @BindView(R.id.note_users_tag_prompt)
    TextView mTagsPrompt;

    @BindView(R.id.featuresIcon)
    View mFeaturesIcon;

    @BindView(R.id.geometryLayout)
    View mGeometryLayout;

    @BindView(R.id.geometryList)
    TouchyRecyclerView mGeometryList;

    @BindView(R.id.geometryEmptyPlaceholder)
    TextView mGeometryEmptyPlaceholder;

    @BindView(R.id.geometryIcon)
    View mGeometryIcon;

    @BindView(R.id.fieldsIcon)
    View mFieldsIcon;

    @BindView(R.id.featuresList)
    protected TouchyRecyclerView mFeaturesList;

    @BindView(R.id.fieldsEmptyPlaceholder)
    TextView mFieldsEmptyPlaceholder;

    @BindView(R.id.featuresEmptyPlaceholder)
    TextView mFeaturesEmptyPlaceholder;

    @BindView(R.id.fieldsList)
    protected TouchyRecyclerView mFieldsList;

    @BindView(R.id.herdsEmptyPlaceholder)
    TextView mHerdsEmptyPlaceholder;

    @BindView(R.id.reminderLayout)
    protected View mDueDateContainer;

    @BindView(R.id.createdDateLayout)
    View mCreatedDateContainer;

    @BindView(R.id.herdsList)
    RecyclerView mHerdsList;

    @BindView(R.id.note_reminder_text_top)
    protected TextView mDueDateLblTop;

    @BindView(R.id.completeTaskBtn)
    public TextView mCompleteTaskBtn;

    @BindView(R.id.taskDueCompletedDateTitle)
    TextView mTaskDueCompleteDateTitle;

    @BindView(R.id.note_reminder_text)
    TextView mDueDateLbl;

    @BindView(R.id.deleteReminderBtn)
    View mDeleteDueDateBtn;

    @BindView(R.id.note_created_date_text)
    TextView mCreatedDateLbl;

    @BindView(R.id.noteYear)
    TextView mYearLbl;

    @BindView(R.id.makeTaskCheckbox)
    CheckBox mMakeTaskCheckbox;

    @BindView(R.id.editTagsBtn)
    public View mEditTagsBtn;

    @BindView(R.id.mapButtonsLayout)
    View mMapButtonsLayout;

    @BindView(R.id.addDateIndicatorImg)
    View mAddDateIndicatorImg;

    @BindView(R.id.noLocationLayout)
    View mNoLocationLayout;

    @BindView(R.id.locationLayout)
    protected View mLocationLayout;
    /**
     * Each adapter is created once in initAdapters and then refilled by clearing and re-adding
     * items, so each list keeps the same adapter instance across renders.
     */
    protected MultiTypeAdapter fieldsAdapter;
    protected MultiTypeAdapter featuresAdapter;
    private MultiTypeAdapter herdsAdapter;
    private MultiTypeAdapter tagsAdapter;
    private MultiTypeAdapter geometryAdapter;
    /**
     * Set by setGeometries. Null means none were supplied, which hasLocationData treats
     * differently from an empty list.
     */
    private List<GeometryEntry> geometries;

    public NoteInfoPanelHandler(View container,
                                NoteAggregate note,
                                Listener listener,
                                AccountPreferences preferences) {
        // Binding has to come first, because initAdapters and getContext both read bound views.
        ButterKnife.bind(this, container);
        this.listener = listener;
        this.note = note;
        this.preferences = preferences;
        initAdapters();
    }

    // always show default year
    private void updateYear() {
        mYearLbl.setVisibility(View.VISIBLE);
        mYearLbl.setText(note.defaultedYear() + "");
    }

    private void updateMakeTask() {
        if (mMakeTaskCheckbox != null) {
            mMakeTaskCheckbox.setVisibility(note.isTaskable() ? View.GONE : View.VISIBLE);
        }
    }

    private void initAdapters() {
        final Context context = getContext();

        tagsAdapter = new MultiTypeAdapter(context, new UserTagShowRenderer(R.drawable.circle_white_gray_outline));
        // Lists scroll horizontally. Tags, fields, features and geometry report a tap on the whole
        // list through TouchyRecyclerView's click listener, not a tap on one item.
        mTagsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mTagsList.setAdapter(tagsAdapter);
        mTagsList.setOnRecyclerClickListener(this::notifyTagsClicked);
        fieldsAdapter = new MultiTypeAdapter(context, new ShapeAdapter(null, false, preferences));
        mFieldsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mFieldsList.setAdapter(fieldsAdapter);
        mFieldsList.setOnRecyclerClickListener(this::notifyFieldsClicked);
        featuresAdapter = new MultiTypeAdapter(context, new ShapeAdapter(null, false, preferences));
        mFeaturesList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mFeaturesList.setAdapter(featuresAdapter);
        mFeaturesList.setOnRecyclerClickListener(this::notifyFeaturesClicked);
        // The geometry adapter is built even when its list is absent from the layout, so
        // updateGeometry can still fill it.
        geometryAdapter  = new MultiTypeAdapter(context, new ShapeAdapter(null, false, preferences));
        if (mGeometryList != null) {
            mGeometryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mGeometryList.setAdapter(geometryAdapter);
            mGeometryList.setOnRecyclerClickListener(this::notifyGeometryClicked);
        }
        // Herd rows pass the tapped HerdModel to notifyHerdClicked; this list uses the default
        // vertical layout.
        herdsAdapter = new MultiTypeAdapter(context, new HerdFieldAssociationAdapter(this::notifyHerdClicked));
        if (mHerdsList != null) {
            mHerdsList.setLayoutManager(new LinearLayoutManager(context));
            mHerdsList.setAdapter(herdsAdapter);
        }
    }

    /**
     * Runs only when the geometry section exists in the layout. With two entries, the list and its
     * icon show and the placeholder hides; with null or empty geometries, the placeholder shows
     * the no-fields text. updateLocationViews, which render calls later, may hide that placeholder
     * again.
     */
    private void updateGeometry() {
        if (mGeometryLayout != null) {
            mGeometryList.setVisibility(geometries != null && geometries.size() > 0 ? View.VISIBLE : View.GONE);
            mGeometryIcon.setVisibility(mGeometryList.getVisibility());
            mGeometryEmptyPlaceholder.setVisibility(geometries != null && geometries.size() > 0 ? View.GONE : View.VISIBLE);
            if (hasGeometries()) {
                geometryAdapter.clearItems();
                geometryAdapter.addItems(geometries);
                geometryAdapter.notifyDataSetChanged();
                mGeometryLayout.setVisibility(View.VISIBLE);
                // showLocation lets a subclass keep the location section hidden even when
                // geometries exist.
                mLocationLayout.setVisibility(showLocation() ? View.VISIBLE : View.GONE);
            } else {
                mGeometryEmptyPlaceholder.setText(R.string.activity_log_no_fields);
            }
        }
    }

    /**
     * Allows subclasses to override logic for whether location maps should be shown
     */
    protected boolean showLocation() {
        return true;
    }

    /**
     * Runs last in render and overrides placeholder visibility set by the earlier steps. With
     * field or feature models but no geometries, the geometry placeholder and the no-location
     * layout hide and the map buttons show. With geometries but no models, the fields placeholder
     * hides and the map buttons show. With neither, the fields placeholder shows the no-locations
     * prompt and the geometry section hides.
     */
    private void updateLocationViews() {
        if (hasFieldModels() || hasFeatureModels()) {
            if (!hasGeometries()) {
                if (mGeometryEmptyPlaceholder != null) {
                    mGeometryEmptyPlaceholder.setVisibility(View.GONE);
                }
                mNoLocationLayout.setVisibility(View.GONE);
                mMapButtonsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (hasGeometries()) {
                if (mFieldsEmptyPlaceholder != null) {
                    mFieldsEmptyPlaceholder.setVisibility(View.GONE);
                }
                mNoLocationLayout.setVisibility(View.GONE);
                mMapButtonsLayout.setVisibility(View.VISIBLE);
            } else {
                if (mFieldsEmptyPlaceholder != null) {
                    mFieldsEmptyPlaceholder.setVisibility(View.VISIBLE);
                    mFieldsEmptyPlaceholder.setText(R.string.activity_log_no_locations_prompt);
                }
                if (mGeometryLayout != null) {
                    mGeometryLayout.setVisibility(View.GONE);
                }
                // The no-location layout replaces the map buttons only when field models and
                // geometries are both non-null. If either has not been supplied, both views keep
                // their current state.
                if (hasLocationData()) {
                    mNoLocationLayout.setVisibility(View.VISIBLE);
                    mMapButtonsLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns null for an incomplete note, so the button has no icon. The 18dp bounds are set by
     * hand because setCompoundDrawables draws with the drawable's own bounds. Wrapping with
     * DrawableCompat lets the accent tint work on older platform versions too.
     */
    private Drawable createCompleteIcon() {
        if (!note.isCompleted()) {
            return null;
        }
        int size = DimensionUtils.dpToPx(18);
        Drawable checkmark = getContext().getResources().getDrawable(R.drawable.ic_check_white_24dp);
        checkmark.setBounds(0, 0, size, size);
        Drawable wrappedDrawable = DrawableCompat.wrap(checkmark);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), R.color.accent));
        return wrappedDrawable;
    }

    /**
     * Both lists are sorted in place with Collections.sort, so their elements must be Comparable,
     * and then compared with equals. The same herds in another order therefore count as unchanged,
     * which lets updateHerdsSection skip a refresh.
     */
    private boolean haveHerdsChanged() {
        List current = herdsAdapter.getItems();
        List added = note.getAssociatedHerds();
        Collections.sort(current);
        Collections.sort(added);
        return !current.equals(added);
    }

    /**
     * Runs 500 ms after the checkbox changes. It fires onMakeTaskChanged only if the box is still
     * checked and its context is still alive at that moment. Unchecking, or checking and then
     * unchecking within the delay, sends nothing.
     */
    private void notifyMakeTask() {
        if (mMakeTaskCheckbox != null && mMakeTaskCheckbox.isChecked()
                && AppUtils.isContextAlive(mMakeTaskCheckbox.getContext())) {
            if (listener != null) {
                listener.onMakeTaskChanged();
            }
        }
    }

    private void notifyTagsClicked() {
        if (listener != null) {
            listener.onTagsClick();
        }
    }

    private void notifyFieldsClicked() {
        if (listener != null) {
            listener.onFieldsClick();
        }
    }

    /**
     * Feature taps are reported through onFieldsClick; the listener has no separate feature
     * callback.
     */
    private void notifyFeaturesClicked() {
        if (listener != null) {
            listener.onFieldsClick();
        }
    }

    /**
     * Geometry taps are reported through onFieldsClick as well.
     */
    private void notifyGeometryClicked() {
        if (listener != null) {
            listener.onFieldsClick();
        }
    }

    private void notifyHerdClicked(HerdModel model) {
        if (listener != null) {
            listener.onHerdClick(model);
        }
    }

    private boolean hasGeometries() {
        return geometries != null && !geometries.isEmpty();
    }

    /**
     * True once field UI models and geometries are both non-null, even when both are empty.
     */
    private boolean hasLocationData() {
        return note.getAssociatedFieldUIModels() != null && geometries != null;
    }

    private void updateHerds(List<HerdModel> associatedHerds) {
        herdsAdapter.clearItems();
        herdsAdapter.addItems(associatedHerds);
        herdsAdapter.notifyDataSetChanged();
    }

    private void updateCreatedDate() {
        if (mCreatedDateContainer != null) {
            // The created-date row shows only for notes that are not tasks. The label is still
            // filled when the row is hidden, and it reads the creator's full name, so
            // getCreatedByUser must return a user.
            mCreatedDateContainer.setVisibility(note.isTaskable() ? View.GONE : View.VISIBLE);
            CharSequence createdText = getContext().getString(
                    R.string.activity_log_created_date_on,
                    DateUtils.formatDateTime(note.getActiveCreateDate()),
                    note.getCreatedByUser().getFullName());
            mCreatedDateLbl.setText(createdText);
        }

    }

    /**
     * Returns without touching any view when no note is set. The steps run in this order because
     * updateLocationViews reads the results of the field, feature and geometry updates and
     * overrides their placeholders. Herds are not refreshed here.
     */
    public void render(TextView contentView) {
        if (note == null) {
            return;
        }
        contentView.setText(note.getNote());
        updateCompleteButton();
        updateDueDate();
        updateCreatedDate();
        updateTags();
        updateFieldsAndFeatures();
        updateGeometry();
        updateYear();
        updateMakeTask();
        updateLocationViews();
    }

    /**
     * The button shows only for taskable notes. A completed task gets accent text, the complete
     * background, the completed label and a tinted check icon. Any other note gets white text, the
     * incomplete background, the mark-done label and no icon.
     */
    protected void updateCompleteButton() {
        if (mCompleteTaskBtn != null) {
            mCompleteTaskBtn.setVisibility(note.isTaskable() ? View.VISIBLE : View.GONE);
            mCompleteTaskBtn.setTextColor(ContextCompat.getColor(getContext(),
                    note.isCompleted() ? R.color.accent : R.color.white));
            mCompleteTaskBtn.setBackgroundResource(note.isCompleted() ?
                    R.drawable.rounded_corners_task_complete : R.drawable.rounded_corners_task_incomplete);
            mCompleteTaskBtn.setText(note.isCompleted() ? R.string.create_task_completed : R.string.create_task_mark_done);
            mCompleteTaskBtn.setCompoundDrawables(createCompleteIcon(), null, null, null);
        }
    }

    /**
     * Only stores the note; the views change on the next render.
     */
    public void setNote(NoteAggregate note) {
        this.note = note;
    }

    /**
     * Only stores the list; it takes effect on the next render and also decides hasLocationData.
     */
    public void setGeometries(List<GeometryEntry> geometries) {
        this.geometries = geometries;
    }

    /* -------- Events ---------- */

    protected Context getContext() {
        // Uses the bound tags container, so it is only valid after ButterKnife.bind in the
        // constructor.
        return mTagsContainer.getContext();
    }

    /**
     * Taps on the fields recycler and on its empty placeholder share this handler.
     */
    @OnClick({R.id.noteFieldRecycler, R.id.fieldsEmptyPlaceholder})
    void onClickAssociatedFields() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onFieldsClick();
        }
    }

    @Optional
    @OnClick(R.id.completeTaskBtn)
    void onClickComplete() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onCompleteClick();
        }
    }

    @Optional
    @OnClick(R.id.createdDateLayout)
    void onClickCreatedDate() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onCreatedDateClick();
        }
    }

    @OnClick(R.id.deleteReminderBtn)
    void onClickDeleteReminder() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onDeleteReminderClick();
        }
    }

    /**
     * Exactly one callback fires: onCompletedDateClick for a completed note, otherwise
     * onDueDateClick.
     */
    @OnClick(R.id.dueDate)
    void onClickDueDate() {
        if (note == null) {
            return;
        }
        if (listener != null && !note.isCompleted()) {
            listener.onDueDateClick();
        }
        if (listener != null && note.isCompleted()) {
            listener.onCompletedDateClick();
        }
    }

    /**
     * Fires on both checking and unchecking. The 500 ms delay leaves the decision to
     * notifyMakeTask, which reads the checkbox state again when it runs.
     */
    @Optional
    @OnCheckedChanged(R.id.makeTaskCheckbox)
    void onClickMakeTask() {
        if (note == null) {
            return;
        }
        AppUtils.runOnMainThreadDelayed(this::notifyMakeTask, 500L);
    }

    /**
     * The tag list and the edit button share this handler.
     */
    @OnClick({R.id.noteUsersTagRecycler, R.id.editTagsBtn})
    void onClickTags() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onTagsClick();
        }
    }

    @OnClick(R.id.noteYear)
    void onClickYear() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onYearClick();
        }
    }

    @Optional
    @OnClick(R.id.editHerdBtn)
    void onEditHerd() {
        if (note == null) {
            return;
        }
        if (listener != null) {
            listener.onEditHerdClick();
        }
    }

    /**
     * True only when the note flags features and its feature UI model list is non-null; an empty
     * list still counts.
     */
    protected boolean hasFeatureModels() {
        return note.hasAssociatedFeatures() && note.getAssociatedFeatureUIModels() != null;
    }

    /**
     * Same rule for fields: the flag must be set and the UI model list must be non-null.
     */
    protected boolean hasFieldModels() {
        return note.hasAssociatedFields() && note.getAssociatedFieldUIModels() != null;
    }

    protected void updateDueDate() {
        mDueDateContainer.setVisibility(note.isTaskable() ? View.VISIBLE : View.GONE);
        // The typeface is reset to normal first, because the no-reminder branch sets italic.
        // Without the reset, italic would stay after a due date is set and the panel is rendered
        // again.
        mDueDateLbl.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        // A completed note with a completed date shows the same completed text, with the
        // completer's activity-log name, in both labels. It shows the add-date indicator and hides
        // the delete button. A completed note with no date falls through to the due-date branch.
        if (note.isCompleted() && note.getCompletedDate() != null) {
            String completedText = String.format(
                    getContext().getString(R.string.create_note_content_reminder_content_completed),
                    DateUtils.formatDateTime(note.getCompletedDate()),
                    note.getCompletedByUser().getActivityLogName());
            mDueDateLblTop.setText(completedText);
            mDueDateLblTop.setTextColor(ContextCompat.getColor(getContext(), R.color.note_meta));
            mDueDateLblTop.setVisibility(View.VISIBLE);
            mTaskDueCompleteDateTitle.setText(R.string.activity_log_completed_date_title);
            mDueDateLbl.setText(completedText);
            mAddDateIndicatorImg.setVisibility(View.VISIBLE);
            mDeleteDueDateBtn.setVisibility(View.GONE);
        } else {
            // Here the add-date indicator shows only when there is no due date, and the delete
            // button only when there is one.
            mAddDateIndicatorImg.setVisibility(note.getDueDate() != null ? View.GONE : View.VISIBLE);
            mDeleteDueDateBtn.setVisibility(note.getDueDate() != null ? View.VISIBLE : View.GONE);
            mTaskDueCompleteDateTitle.setText(R.string.create_task_due_date_title_set);
            if (note.getDueDate() != null) {
                mDueDateLbl.setText(getContext().getString(R.string.create_task_due, DateUtils.formatDateTime(note.getDueDate())));
                // DateUtils.setDueText fills the top label from the due date.
                DateUtils.setDueText(mDueDateLblTop, note.getDueDate());
                mDueDateLblTop.setVisibility(View.VISIBLE);
            } else {
                mDueDateLbl.setText(R.string.activity_log_no_reminder);
                mDueDateLbl.setTypeface(Typeface.create("sans-serif", Typeface.ITALIC));
                mDueDateLblTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fields and features are handled the same way. Each list shows when the note flags that kind
     * of association, and its icon is set to match only in that case. The placeholder hides only
     * when both the flag and the has-UI-models check are true. The adapter is refilled only when
     * hasFieldModels or hasFeatureModels holds. Models of either kind show the location layout,
     * subject to showLocation.
     */
    public void updateFieldsAndFeatures() {
        mFieldsList.setVisibility(note.hasAssociatedFields() ? View.VISIBLE : View.GONE);
        if (mFieldsIcon != null && note.hasAssociatedFields()) {
            mFieldsIcon.setVisibility(mFieldsList.getVisibility());
        }
        if (mFieldsEmptyPlaceholder != null) {
            mFieldsEmptyPlaceholder.setVisibility(
                    (note.hasAssociatedFields() && note.hasAssociatedFieldUIModels()) ?
                    View.GONE : View.VISIBLE);
        }
        if (hasFieldModels()) {
            fieldsAdapter.clearItems();
            fieldsAdapter.addItems(note.getAssociatedFieldUIModels());
            fieldsAdapter.notifyDataSetChanged();
            mLocationLayout.setVisibility(showLocation() ? View.VISIBLE : View.GONE);
        } else {
            if (mFieldsEmptyPlaceholder != null) {
                // No field models: the placeholder gets the no-fields text, while its visibility
                // stays as set above.
                mFieldsEmptyPlaceholder.setText(R.string.activity_log_no_fields);
            }
        }
        mFeaturesList.setVisibility(note.hasAssociatedFeatures() ? View.VISIBLE : View.GONE);
        if (mFeaturesIcon != null && note.hasAssociatedFeatures()) {
            mFeaturesIcon.setVisibility(mFeaturesList.getVisibility());
        }
        if (mFeaturesEmptyPlaceholder != null) {
            mFeaturesEmptyPlaceholder.setVisibility(
                    (note.hasAssociatedFeatures() && note.hasAssociatedFeatureUIModels()) ?
                    View.GONE : View.VISIBLE);
        }
        if (hasFeatureModels()) {
            featuresAdapter.clearItems();
            featuresAdapter.addItems(note.getAssociatedFeatureUIModels());
            featuresAdapter.notifyDataSetChanged();
            mLocationLayout.setVisibility(showLocation() ? View.VISIBLE : View.GONE);
        } else {
            if (mFeaturesEmptyPlaceholder != null) {
                mFeaturesEmptyPlaceholder.setText(R.string.activity_log_no_features);
            }
        }
    }

    /**
     * The tags container is always shown. The list and the no-tags prompt exclude each other
     * according to hasTags, and the adapter is refilled with the tagged users on each render.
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

    /**
     * render does not call this, so callers must invoke it when herds may have changed. The
     * adapter is refilled only when the herds container is bound and haveHerdsChanged finds a
     * difference.
     */
    public void updateHerdsSection() {
        if (mHerdsContainer != null && haveHerdsChanged()) {
            updateHerds(note.getAssociatedHerds());
        }
        // The herds placeholder tracks whether the note's herd list is empty, which requires
        // getAssociatedHerds to return a non-null list.
        if (mFieldsEmptyPlaceholder != null) {
            if (note.getAssociatedHerds().isEmpty()) {
                mHerdsEmptyPlaceholder.setVisibility(View.VISIBLE);
            } else {
                mHerdsEmptyPlaceholder.setVisibility(View.GONE);
            }
        }
    }
}

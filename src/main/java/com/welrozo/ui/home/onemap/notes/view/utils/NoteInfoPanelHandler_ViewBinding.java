/*
 * Binds the views of a note info panel into a NoteInfoPanelHandler and routes their clicks to its
 * handler methods. The constructor looks each view up by ID in the given root view and assigns it
 * to a target field. For clickable views it also installs a listener and keeps the view in a
 * private field. Lookups through Utils.findRequiredView or findRequiredViewAsType fail at bind
 * time if the view is missing. Lookups through findViewById or findOptionalViewAsType allow null,
 * so the listeners they need are guarded. unbind reverses everything once: it nulls the target's
 * fields and detaches every listener stored here.
 */
package com.welrozo.ui.home.onemap.notes.view.utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

public class NoteInfoPanelHandler_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the binding has already
     * been released.
     */
    private NoteInfoPanelHandler target;
    /**
     * These private view fields exist only so unbind can detach the listeners it installed. Views
     * with no click handling are not kept here.
     */
    private View editTagsButtonView;
    private View tagsContainerView;
    private View locationLayoutView;
    private View noLocationLayoutView;
    private View dueDateContainerView;
    private View deleteDueDateView;
    private View createdDateContainerView;
    private View makeTaskCheckboxView;
    private View completeTaskView;
    private View yearLayoutView;
    private View btnEditHerdView;

    /**
     * The order matters only for the fields: each lookup's description string names the target
     * field and method and appears in the error raised when a required view is absent.
     */
    public NoteInfoPanelHandler_ViewBinding(final NoteInfoPanelHandler target, View view) {
        this.target = target;
        // Uses a debouncing listener, which ignores further clicks until the main thread has
        // handled the current one, so a double tap calls onClickTags only once.
        View findRequiredView = Utils.findRequiredView(view, R.id.editTagsBtn, "field 'mEditTagsBtn' and method 'onClickTags'");
        target.mEditTagsBtn = findRequiredView;
        this.editTagsButtonView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTags();
            }
        });
        // Both the edit-tags button and the whole tag layout call onClickTags, so a tap anywhere
        // in the tags area opens the same action.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tagLayout, "field 'mTagsContainer' and method 'onClickTags'");
        target.mTagsContainer = findRequiredView2;
        this.tagsContainerView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTags();
            }
        });
        target.mTagsPrompt = Utils.findRequiredViewAsType(view, R.id.note_users_tag_prompt, "field 'mTagsPrompt'", TextView.class);
        target.mTagsList = Utils.findRequiredViewAsType(view, R.id.note_users_tag, "field 'mTagsList'", TouchyRecyclerView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.locationLayout, "field 'mLocationLayout' and method 'onClickAssociatedFields'");
        target.mLocationLayout = findRequiredView3;
        this.locationLayoutView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssociatedFields();
            }
        });
        // Plain findViewById: the icon may be absent from this layout, and the field is then null
        // with no error raised.
        target.mFieldsIcon = view.findViewById(R.id.fieldsIcon);
        // Optional lookup: the placeholder may be null, so code in NoteInfoPanelHandler must check
        // it before use. The fields list just below is required.
        target.mFieldsEmptyPlaceholder = Utils.findOptionalViewAsType(view, R.id.fieldsEmptyPlaceholder, "field 'mFieldsEmptyPlaceholder'", TextView.class);
        target.mFieldsList = Utils.findRequiredViewAsType(view, R.id.fieldsList, "field 'mFieldsList'", TouchyRecyclerView.class);
        target.mFeaturesIcon = view.findViewById(R.id.featuresIcon);
        target.mFeaturesEmptyPlaceholder = Utils.findOptionalViewAsType(view, R.id.featuresEmptyPlaceholder, "field 'mFeaturesEmptyPlaceholder'", TextView.class);
        target.mFeaturesList = Utils.findRequiredViewAsType(view, R.id.featuresList, "field 'mFeaturesList'", TouchyRecyclerView.class);
        target.mHerdsContainer = view.findViewById(R.id.herdsLayout);
        target.mHerdsList = Utils.findOptionalViewAsType(view, R.id.herdsList, "field 'mHerdsList'", RecyclerView.class);
        target.mHerdsEmptyPlaceholder = Utils.findOptionalViewAsType(view, R.id.herdsEmptyPlaceholder, "field 'mHerdsEmptyPlaceholder'", TextView.class);
        target.mMapButtonsLayout = Utils.findRequiredView(view, R.id.mapButtonsLayout, "field 'mMapButtonsLayout'");
        // The no-location layout shares onClickAssociatedFields with locationLayout, so either
        // variant of the location area leads to the same handler.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.noLocationLayout, "field 'mNoLocationLayout' and method 'onClickAssociatedFields'");
        target.mNoLocationLayout = findRequiredView4;
        this.noLocationLayoutView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAssociatedFields();
            }
        });
        target.mGeometryLayout = view.findViewById(R.id.geometryLayout);
        target.mGeometryIcon = view.findViewById(R.id.geometryIcon);
        target.mGeometryEmptyPlaceholder = Utils.findOptionalViewAsType(view, R.id.geometryEmptyPlaceholder, "field 'mGeometryEmptyPlaceholder'", TextView.class);
        target.mGeometryList = Utils.findOptionalViewAsType(view, R.id.geometryList, "field 'mGeometryList'", TouchyRecyclerView.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.reminderLayout, "field 'mDueDateContainer' and method 'onClickDueDate'");
        target.mDueDateContainer = findRequiredView5;
        this.dueDateContainerView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDueDate();
            }
        });
        target.mDueDateLblTop = Utils.findRequiredViewAsType(view, R.id.note_reminder_text_top, "field 'mDueDateLblTop'", TextView.class);
        target.mTaskDueCompleteDateTitle = Utils.findRequiredViewAsType(view, R.id.taskDueCompletedDateTitle, "field 'mTaskDueCompleteDateTitle'", TextView.class);
        target.mDueDateLbl = Utils.findRequiredViewAsType(view, R.id.note_reminder_text, "field 'mDueDateLbl'", TextView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.deleteReminderBtn, "field 'mDeleteDueDateBtn' and method 'onClickDeleteReminder'");
        target.mDeleteDueDateBtn = findRequiredView6;
        this.deleteDueDateView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteReminder();
            }
        });
        target.mAddDateIndicatorImg = Utils.findRequiredView(view, R.id.addDateIndicatorImg, "field 'mAddDateIndicatorImg'");
        // The created-date container is optional; its listener and its stored reference exist only
        // when the view is present in the layout.
        View findViewById = view.findViewById(R.id.createdDateLayout);
        target.mCreatedDateContainer = findViewById;
        if (findViewById != null) {
            this.createdDateContainerView = findViewById;
            findViewById.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickCreatedDate();
                }
            });
        }
        target.mCreatedDateLbl = Utils.findOptionalViewAsType(view, R.id.note_created_date_text, "field 'mCreatedDateLbl'", TextView.class);
        target.mYearLbl = Utils.findRequiredViewAsType(view, R.id.noteYear, "field 'mYearLbl'", TextView.class);
        // The checkbox is optional and is checked with castView against CheckBox. Its listener
        // fires on every checked-state change, including changes made in code through setChecked,
        // and calls onClickMakeTask each time.
        View findViewById2 = view.findViewById(R.id.makeTaskCheckbox);
        target.mMakeTaskCheckbox = Utils.castView(findViewById2, R.id.makeTaskCheckbox, "field 'mMakeTaskCheckbox'", CheckBox.class);
        if (findViewById2 != null) {
            this.makeTaskCheckboxView = findViewById2;
            ((CompoundButton) findViewById2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    target.onClickMakeTask();
                }
            });
        }
        View findViewById3 = view.findViewById(R.id.completeTaskBtn);
        target.mCompleteTaskBtn = Utils.castView(findViewById3, R.id.completeTaskBtn, "field 'mCompleteTaskBtn'", TextView.class);
        if (findViewById3 != null) {
            this.completeTaskView = findViewById3;
            findViewById3.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickComplete();
                }
            });
        }
        // The year layout has no target field; it is required only to carry the onClickYear
        // listener.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.yearLayout, "method 'onClickYear'");
        this.yearLayoutView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickYear();
            }
        });
        // The herd edit button is optional and has no target field; only its click routing to
        // onEditHerd is bound.
        View findViewById4 = view.findViewById(R.id.btnEditHerd);
        if (findViewById4 != null) {
            this.btnEditHerdView = findViewById4;
            findViewById4.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onEditHerd();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second call to unbind finds target null and throws IllegalStateException, so each
        // binding must be released exactly once.
        NoteInfoPanelHandler noteInfoPanelHandler = this.target;
        if (noteInfoPanelHandler == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released, before the views and listeners are
        // cleared.
        this.target = null;
        noteInfoPanelHandler.mEditTagsBtn = null;
        noteInfoPanelHandler.mTagsContainer = null;
        noteInfoPanelHandler.mTagsPrompt = null;
        noteInfoPanelHandler.mTagsList = null;
        noteInfoPanelHandler.mLocationLayout = null;
        noteInfoPanelHandler.mFieldsIcon = null;
        noteInfoPanelHandler.mFieldsEmptyPlaceholder = null;
        noteInfoPanelHandler.mFieldsList = null;
        noteInfoPanelHandler.mFeaturesIcon = null;
        noteInfoPanelHandler.mFeaturesEmptyPlaceholder = null;
        noteInfoPanelHandler.mFeaturesList = null;
        noteInfoPanelHandler.mHerdsContainer = null;
        noteInfoPanelHandler.mHerdsList = null;
        noteInfoPanelHandler.mHerdsEmptyPlaceholder = null;
        noteInfoPanelHandler.mMapButtonsLayout = null;
        noteInfoPanelHandler.mNoLocationLayout = null;
        noteInfoPanelHandler.mGeometryLayout = null;
        noteInfoPanelHandler.mGeometryIcon = null;
        noteInfoPanelHandler.mGeometryEmptyPlaceholder = null;
        noteInfoPanelHandler.mGeometryList = null;
        noteInfoPanelHandler.mDueDateContainer = null;
        noteInfoPanelHandler.mDueDateLblTop = null;
        noteInfoPanelHandler.mTaskDueCompleteDateTitle = null;
        noteInfoPanelHandler.mDueDateLbl = null;
        noteInfoPanelHandler.mDeleteDueDateBtn = null;
        noteInfoPanelHandler.mAddDateIndicatorImg = null;
        noteInfoPanelHandler.mCreatedDateContainer = null;
        noteInfoPanelHandler.mCreatedDateLbl = null;
        noteInfoPanelHandler.mYearLbl = null;
        noteInfoPanelHandler.mMakeTaskCheckbox = null;
        noteInfoPanelHandler.mCompleteTaskBtn = null;
        // Detaching each listener drops the view's reference to the anonymous listener, which
        // holds the handler. Every view stored unconditionally in the constructor is non-null
        // here.
        this.editTagsButtonView.setOnClickListener(null);
        this.editTagsButtonView = null;
        this.tagsContainerView.setOnClickListener(null);
        this.tagsContainerView = null;
        this.locationLayoutView.setOnClickListener(null);
        this.locationLayoutView = null;
        this.noLocationLayoutView.setOnClickListener(null);
        this.noLocationLayoutView = null;
        this.dueDateContainerView.setOnClickListener(null);
        this.dueDateContainerView = null;
        this.deleteDueDateView.setOnClickListener(null);
        this.deleteDueDateView = null;
        // The optional views were stored only when found, so each is checked for null before its
        // listener is removed.
        View view = this.createdDateContainerView;
        if (view != null) {
            view.setOnClickListener(null);
            this.createdDateContainerView = null;
        }
        View view2 = this.makeTaskCheckboxView;
        if (view2 != null) {
            ((CompoundButton) view2).setOnCheckedChangeListener(null);
            this.makeTaskCheckboxView = null;
        }
        View view3 = this.completeTaskView;
        if (view3 != null) {
            view3.setOnClickListener(null);
            this.completeTaskView = null;
        }
        this.yearLayoutView.setOnClickListener(null);
        this.yearLayoutView = null;
        View view4 = this.btnEditHerdView;
        if (view4 != null) {
            view4.setOnClickListener(null);
            this.btnEditHerdView = null;
        }
    }
}

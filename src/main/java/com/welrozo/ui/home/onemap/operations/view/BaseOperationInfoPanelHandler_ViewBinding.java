/*
 * Finds the info panel's views in a root view, stores them in fields of a
 * BaseOperationInfoPanelHandler, and sends their clicks and checkbox changes to the handler's
 * methods. The constructor looks each view up once. Required views throw if the layout lacks them.
 * Optional ones may leave a field null, and they get a listener only when found. Each view that
 * received a listener is also kept in a private field here so unbind can detach it. unbind may run
 * only once: it clears the handler's view fields and the listeners, and a second call throws.
 */
package com.welrozo.ui.home.onemap.operations.view;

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

public class BaseOperationInfoPanelHandler_ViewBinding implements Unbinder {
  /**
   * The handler being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BaseOperationInfoPanelHandler target;

  /**
   * This and the other view fields below exist only so unbind can remove listeners. The handler's
   * own fields are cleared separately.
   */
  private View viewEditTagsBtn;

  private View viewTagLayout;

  private View viewLocationLayout;

  private View viewNoLocationLayout;

  private View viewReminderLayout;

  private View viewDeleteReminderBtn;

  private View viewCreatedDateLayout;

  private View viewMakeTaskCheckbox;

  private View viewCompleteTaskBtn;

  private View viewYearLayout;

  private View viewBtnEditHerd;

  public BaseOperationInfoPanelHandler_ViewBinding(final BaseOperationInfoPanelHandler target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message thrown when the view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.editTagsBtn, "field 'mEditTagsBtn' and method 'onClickTags'");
    target.mEditTagsBtn = view;
    viewEditTagsBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onClickTags once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTags();
      }
    });
    // Both the tag area and the edit button lead to onClickTags, so tapping either one starts the
    // same action.
    view = Utils.findRequiredView(source, R.id.tagLayout, "field 'mTagsContainer' and method 'onClickTags'");
    target.mTagsContainer = view;
    viewTagLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTags();
      }
    });
    target.mTagsPrompt = Utils.findRequiredViewAsType(source, R.id.note_users_tag_prompt, "field 'mTagsPrompt'", TextView.class);
    target.mTagsList = Utils.findRequiredViewAsType(source, R.id.note_users_tag, "field 'mTagsList'", TouchyRecyclerView.class);
    // This location layout and the no-location layout below both call onClickAssociatedFields, so
    // the same action runs whichever of the two is shown.
    view = Utils.findRequiredView(source, R.id.locationLayout, "field 'mLocationLayout' and method 'onClickAssociatedFields'");
    target.mLocationLayout = view;
    viewLocationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAssociatedFields();
      }
    });
    // Plain findViewById leaves the field null without an exception when the layout lacks the
    // view. Code that uses mFieldsIcon, mHerdsContainer, mGeometryLayout or mGeometryIcon has to
    // allow for null.
    target.mFieldsIcon = source.findViewById(R.id.fieldsIcon);
    // findOptionalViewAsType also accepts a missing view and yields null, but it still checks the
    // type of a view it finds.
    target.mFieldsEmptyPlaceholder = Utils.findOptionalViewAsType(source, R.id.fieldsEmptyPlaceholder, "field 'mFieldsEmptyPlaceholder'", TextView.class);
    target.mFieldsList = Utils.findRequiredViewAsType(source, R.id.fieldsList, "field 'mFieldsList'", TouchyRecyclerView.class);
    target.mHerdsContainer = source.findViewById(R.id.herdsLayout);
    target.mHerdsList = Utils.findOptionalViewAsType(source, R.id.herdsList, "field 'mHerdsList'", RecyclerView.class);
    target.mHerdsEmptyPlaceholder = Utils.findOptionalViewAsType(source, R.id.herdsEmptyPlaceholder, "field 'mHerdsEmptyPlaceholder'", TextView.class);
    target.mMapButtonsLayout = Utils.findRequiredView(source, R.id.mapButtonsLayout, "field 'mMapButtonsLayout'");
    view = Utils.findRequiredView(source, R.id.noLocationLayout, "field 'mNoLocationLayout' and method 'onClickAssociatedFields'");
    target.mNoLocationLayout = view;
    viewNoLocationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAssociatedFields();
      }
    });
    target.mGeometryLayout = source.findViewById(R.id.geometryLayout);
    target.mGeometryIcon = source.findViewById(R.id.geometryIcon);
    target.mGeometryEmptyPlaceholder = Utils.findOptionalViewAsType(source, R.id.geometryEmptyPlaceholder, "field 'mGeometryEmptyPlaceholder'", TextView.class);
    target.mGeometryList = Utils.findOptionalViewAsType(source, R.id.geometryList, "field 'mGeometryList'", TouchyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reminderLayout, "field 'mDueDateContainer' and method 'onClickDueDate'");
    target.mDueDateContainer = view;
    viewReminderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDueDate();
      }
    });
    target.mDueDateLblTop = Utils.findRequiredViewAsType(source, R.id.note_reminder_text_top, "field 'mDueDateLblTop'", TextView.class);
    target.mTaskDueCompleteDateTitle = Utils.findRequiredViewAsType(source, R.id.taskDueCompletedDateTitle, "field 'mTaskDueCompleteDateTitle'", TextView.class);
    target.mDueDateLbl = Utils.findRequiredViewAsType(source, R.id.note_reminder_text, "field 'mDueDateLbl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteReminderBtn, "field 'mDeleteDueDateBtn' and method 'onClickDeleteReminder'");
    target.mDeleteDueDateBtn = view;
    viewDeleteReminderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDeleteReminder();
      }
    });
    target.mAddDateIndicatorImg = Utils.findRequiredView(source, R.id.addDateIndicatorImg, "field 'mAddDateIndicatorImg'");
    // The created-date layout is optional. The listener and the saved reference exist only if the
    // view was found, and unbind repeats the same null test.
    view = source.findViewById(R.id.createdDateLayout);
    target.mCreatedDateContainer = view;
    if (view != null) {
      viewCreatedDateLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickCreatedDate();
        }
      });
    }
    target.mCreatedDateLbl = Utils.findOptionalViewAsType(source, R.id.note_created_date_text, "field 'mCreatedDateLbl'", TextView.class);
    target.mYearLbl = Utils.findRequiredViewAsType(source, R.id.noteYear, "field 'mYearLbl'", TextView.class);
    view = source.findViewById(R.id.makeTaskCheckbox);
    target.mMakeTaskCheckbox = Utils.castView(view, R.id.makeTaskCheckbox, "field 'mMakeTaskCheckbox'", CheckBox.class);
    // The listener passes every checked-state change, on or off, to onClickMakeTask without the
    // new state. Android also fires it when setChecked is called from code.
    if (view != null) {
      viewMakeTaskCheckbox = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          target.onClickMakeTask();
        }
      });
    }
    view = source.findViewById(R.id.completeTaskBtn);
    target.mCompleteTaskBtn = Utils.castView(view, R.id.completeTaskBtn, "field 'mCompleteTaskBtn'", TextView.class);
    if (view != null) {
      viewCompleteTaskBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickComplete();
        }
      });
    }
    // The year layout is required but has no handler field. It is looked up only to attach the
    // onClickYear listener.
    view = Utils.findRequiredView(source, R.id.yearLayout, "method 'onClickYear'");
    viewYearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickYear();
      }
    });
    // The edit-herd button is optional and, like the year layout, is kept only for its listener.
    view = source.findViewById(R.id.btnEditHerd);
    if (view != null) {
      viewBtnEditHerd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onEditHerd();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind fail at once
    // with the exception below, instead of working on cleared views.
    BaseOperationInfoPanelHandler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines drop the handler's references to every bound view, including optional ones that
    // may already be null.
    target.mEditTagsBtn = null;
    target.mTagsContainer = null;
    target.mTagsPrompt = null;
    target.mTagsList = null;
    target.mLocationLayout = null;
    target.mFieldsIcon = null;
    target.mFieldsEmptyPlaceholder = null;
    target.mFieldsList = null;
    target.mHerdsContainer = null;
    target.mHerdsList = null;
    target.mHerdsEmptyPlaceholder = null;
    target.mMapButtonsLayout = null;
    target.mNoLocationLayout = null;
    target.mGeometryLayout = null;
    target.mGeometryIcon = null;
    target.mGeometryEmptyPlaceholder = null;
    target.mGeometryList = null;
    target.mDueDateContainer = null;
    target.mDueDateLblTop = null;
    target.mTaskDueCompleteDateTitle = null;
    target.mDueDateLbl = null;
    target.mDeleteDueDateBtn = null;
    target.mAddDateIndicatorImg = null;
    target.mCreatedDateContainer = null;
    target.mCreatedDateLbl = null;
    target.mYearLbl = null;
    target.mMakeTaskCheckbox = null;
    target.mCompleteTaskBtn = null;

    // Views from findRequiredView cannot be null once the constructor has succeeded. Only the
    // optionally found views below need a null test.
    viewEditTagsBtn.setOnClickListener(null);
    viewEditTagsBtn = null;
    viewTagLayout.setOnClickListener(null);
    viewTagLayout = null;
    viewLocationLayout.setOnClickListener(null);
    viewLocationLayout = null;
    viewNoLocationLayout.setOnClickListener(null);
    viewNoLocationLayout = null;
    viewReminderLayout.setOnClickListener(null);
    viewReminderLayout = null;
    viewDeleteReminderBtn.setOnClickListener(null);
    viewDeleteReminderBtn = null;
    if (viewCreatedDateLayout != null) {
      viewCreatedDateLayout.setOnClickListener(null);
      viewCreatedDateLayout = null;
    }
    // Removing the checked-change listener stops a later state change from calling into the
    // unbound handler.
    if (viewMakeTaskCheckbox != null) {
      ((CompoundButton) viewMakeTaskCheckbox).setOnCheckedChangeListener(null);
      viewMakeTaskCheckbox = null;
    }
    if (viewCompleteTaskBtn != null) {
      viewCompleteTaskBtn.setOnClickListener(null);
      viewCompleteTaskBtn = null;
    }
    viewYearLayout.setOnClickListener(null);
    viewYearLayout = null;
    if (viewBtnEditHerd != null) {
      viewBtnEditHerd.setOnClickListener(null);
      viewBtnEditHerd = null;
    }
  }
}

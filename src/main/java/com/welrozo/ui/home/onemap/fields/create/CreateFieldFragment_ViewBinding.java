/*
 * Binds CreateFieldFragment's views from its layout. The constructor lets the base binding bind
 * first, then finds each required view by id, checks its type and stores it in the fragment. A
 * missing or wrongly typed view throws, naming the field. unbind clears the stored target so that
 * a second call throws, nulls every field, then unbinds the base class.
 */
package com.welrozo.ui.home.onemap.fields.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.base.onemap.shapes.BaseShapeDrawingFragment_ViewBinding;
import com.welrozo.ui.views.button.ShapeTools;

public class CreateFieldFragment_ViewBinding extends BaseShapeDrawingFragment_ViewBinding {
  /**
   * Holds the fragment only until unbind. Null here means the bindings are already cleared.
   */
  private CreateFieldFragment target;

  public CreateFieldFragment_ViewBinding(CreateFieldFragment target, View source) {
    // The base class binds its own views before the fields of this class.
    super(target, source);

    this.target = target;

    // Plain View fields use the untyped lookup, with no cast check.
    target.mBottomPanel = Utils.findRequiredView(source, R.id.controls, "field 'mBottomPanel'");
    target.shapeTools = Utils.findRequiredViewAsType(source, R.id.shapeTools, "field 'shapeTools'", ShapeTools.class);
    target.mFieldNameContainer = Utils.findRequiredView(source, R.id.fieldNameContainer, "field 'mFieldNameContainer'");
    target.mFieldNameInput = Utils.findRequiredViewAsType(source, R.id.fieldNameInput, "field 'mFieldNameInput'", EditText.class);
    target.mPanelSave = Utils.findRequiredViewAsType(source, R.id.panel_save, "field 'mPanelSave'", LinearLayout.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'mButtonSave'", Button.class);
    target.mButtonSaveAddAnother = Utils.findRequiredViewAsType(source, R.id.button_save_create_another, "field 'mButtonSaveAddAnother'", Button.class);
    target.mRpaHint = Utils.findRequiredViewAsType(source, R.id.hint_boundary, "field 'mRpaHint'", TextView.class);
    target.mSendRpaInstruction = Utils.findRequiredViewAsType(source, R.id.button_send_rpa_instructions, "field 'mSendRpaInstruction'", TextView.class);
    target.mFieldNameLabel = Utils.findRequiredViewAsType(source, R.id.fieldNameLabel, "field 'mFieldNameLabel'", TextView.class);
    target.mButtonSearch = Utils.findRequiredViewAsType(source, R.id.buttonSearch, "field 'mButtonSearch'", Button.class);
    target.mShowDrawControls = Utils.findRequiredViewAsType(source, R.id.buttonDraw, "field 'mShowDrawControls'", Button.class);
  }

  @Override
  public void unbind() {
    CreateFieldFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomPanel = null;
    target.shapeTools = null;
    target.mFieldNameContainer = null;
    target.mFieldNameInput = null;
    target.mPanelSave = null;
    target.mButtonSave = null;
    target.mButtonSaveAddAnother = null;
    target.mRpaHint = null;
    target.mSendRpaInstruction = null;
    target.mFieldNameLabel = null;
    target.mButtonSearch = null;
    target.mShowDrawControls = null;

    // The base bindings are released after this class has cleared its own fields.
    super.unbind();
  }
}

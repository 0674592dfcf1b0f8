/*
 * Assigns the four ShapeTools button fields by id, casting each to Button, and nulls them again on
 * unbind; a missing id or a non-Button view makes the constructor throw, and a second unbind
 * throws because target is cleared.
 */
package com.welrozo.ui.views.button;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ShapeTools_ViewBinding implements Unbinder {
  private ShapeTools target;

  public ShapeTools_ViewBinding(ShapeTools shapeTools, View view) {
    this.target = shapeTools;
    shapeTools.mCloseShapeBtn = Utils.findRequiredViewAsType(view, R.id.closeShapeBtn, "field 'mCloseShapeBtn'", Button.class);
    shapeTools.mUndoBtn = Utils.findRequiredViewAsType(view, R.id.undoBtn, "field 'mUndoBtn'", Button.class);
    shapeTools.mAddBtn = Utils.findRequiredViewAsType(view, R.id.addBtn, "field 'mAddBtn'", Button.class);
    shapeTools.mSaveBtn = Utils.findRequiredViewAsType(view, R.id.saveBtn, "field 'mSaveBtn'", Button.class);
  }

  public void unbind() {
    ShapeTools shapeTools = this.target;
    if (shapeTools == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the fields marks the binding as spent for any later unbind call.
    this.target = null;
    shapeTools.mCloseShapeBtn = null;
    shapeTools.mUndoBtn = null;
    shapeTools.mAddBtn = null;
    shapeTools.mSaveBtn = null;
  }
}

/*
 * Connects the five view fields of CreateFieldUsageActivity to a layout root and clears them
 * again. The constructor finds each view by id and checks its type, so a missing or mistyped view
 * fails at bind time. After unbind the activity's view fields are null, and unbind works only
 * once.
 */
package com.welrozo.ui.home.field.fieldusage.create;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.ToolbarButton;
import com.welrozo.ui.views.fieldusage.CreateFieldUsageView;

public class CreateFieldUsageActivity_ViewBinding implements Unbinder {
  private CreateFieldUsageActivity target;

  public CreateFieldUsageActivity_ViewBinding(CreateFieldUsageActivity target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.toolbar_far_right_bttn, "field 'save'", ToolbarButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.cropAndColourPickerView = Utils.findRequiredViewAsType(source, R.id.cropAndColourPicker, "field 'cropAndColourPickerView'", CreateFieldUsageView.class);
  }

  @Override
  public void unbind() {
    CreateFieldUsageActivity target = this.target;
    // target is nulled below, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on the view tree.
    target.parentLayout = null;
    target.toolbar = null;
    target.save = null;
    target.toolbarTitle = null;
    target.cropAndColourPickerView = null;
  }
}

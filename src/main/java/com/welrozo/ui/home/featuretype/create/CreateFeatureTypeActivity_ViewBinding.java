/*
 * Looks up each view that CreateFeatureTypeActivity binds by its resource id and stores it in the
 * matching field; unbind clears those fields again.
 */
package com.welrozo.ui.home.featuretype.create;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.NameAndColourPickerView;
import com.welrozo.ui.views.ToolbarButton;

public class CreateFeatureTypeActivity_ViewBinding implements Unbinder {
  private CreateFeatureTypeActivity target;

  public CreateFeatureTypeActivity_ViewBinding(CreateFeatureTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must provide all five views.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.toolbar_far_right_bttn, "field 'save'", ToolbarButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.nameAndColourPickerView = Utils.findRequiredViewAsType(source, R.id.nameAndColourPicker, "field 'nameAndColourPickerView'", NameAndColourPickerView.class);
  }

  @Override
  public void unbind() {
    CreateFeatureTypeActivity target = this.target;
    // A binding can be undone only once. A second call throws because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released after unbinding.
    target.parentLayout = null;
    target.toolbar = null;
    target.save = null;
    target.toolbarTitle = null;
    target.nameAndColourPickerView = null;
  }
}

/*
 * Binds the views of a FieldDetailsFragment layout to the fragment's fields and later clears them,
 * following the Butterknife Unbinder contract. The constructor looks up each id under the given
 * root view and assigns it to the matching field. unbind then nulls those same fields. The
 * constructor must run before unbind, and unbind may succeed only once per binding instance.
 */
package com.welrozo.ui.home.onemap.fields.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.tabbar.BaseTabBarWrap;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class FieldDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released,
   * which is what the guard in unbind checks.
   */
  private FieldDetailsFragment target;

  public FieldDetailsFragment_ViewBinding(FieldDetailsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from source,
    // and the AsType variants also cast to the given class, so the layout must supply every id
    // here with a compatible type.
    target.mFieldNameInput = Utils.findRequiredViewAsType(source, R.id.fieldNameInput, "field 'mFieldNameInput'", EditText.class);
    // Fields bound with plain findRequiredView get a View, so no type cast is checked for them.
    target.mLayoutContent = Utils.findRequiredView(source, R.id.content, "field 'mLayoutContent'");
    target.mSlidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingPanel'", SlidingUpPanelLayout.class);
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
    target.mAddOperationBtn = Utils.findRequiredView(source, R.id.addOperationBtn, "field 'mAddOperationBtn'");
    target.mAddNoteBtn = Utils.findRequiredView(source, R.id.addNoteBtn, "field 'mAddNoteBtn'");
    target.mLabelArchived = Utils.findRequiredViewAsType(source, R.id.label_archived, "field 'mLabelArchived'", TextView.class);
    target.mUsageBtn = Utils.findRequiredViewAsType(source, R.id.usageBtn, "field 'mUsageBtn'", LinearLayout.class);
    target.mUsageImg = Utils.findRequiredViewAsType(source, R.id.usageImg, "field 'mUsageImg'", ImageView.class);
    target.mUsageNameLbl = Utils.findRequiredViewAsType(source, R.id.usageNameLbl, "field 'mUsageNameLbl'", TextView.class);
    target.mFitMapBoundsBtn = Utils.findRequiredView(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'");
    target.mIbCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mIbCurrentLocation'", ImageButton.class);
    target.mPbCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mPbCurrentLocationProgress'", ProgressBar.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'mTabBar'", BaseTabBarWrap.class);
    target.mPanelInfo = Utils.findRequiredViewAsType(source, R.id.panelInfo, "field 'mPanelInfo'", ViewGroup.class);
    target.mPanelTodo = Utils.findRequiredViewAsType(source, R.id.panelTodo, "field 'mPanelTodo'", ViewGroup.class);
    target.mPanelHistory = Utils.findRequiredViewAsType(source, R.id.panelHistory, "field 'mPanelHistory'", ViewGroup.class);
    target.mPanelReport = Utils.findRequiredViewAsType(source, R.id.panelReport, "field 'mPanelReport'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FieldDetailsFragment target = this.target;
    // A second unbind call fails here instead of running again on a released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer references the fragment.
    this.target = null;

    // Nulls exactly the fields set in the constructor so the fragment drops its view references;
    // any field added to the constructor needs a matching line here.
    target.mFieldNameInput = null;
    target.mLayoutContent = null;
    target.mSlidingPanel = null;
    target.mLayoutLoading = null;
    target.mAddOperationBtn = null;
    target.mAddNoteBtn = null;
    target.mLabelArchived = null;
    target.mUsageBtn = null;
    target.mUsageImg = null;
    target.mUsageNameLbl = null;
    target.mFitMapBoundsBtn = null;
    target.mIbCurrentLocation = null;
    target.mPbCurrentLocationProgress = null;
    target.mTabBar = null;
    target.mPanelInfo = null;
    target.mPanelTodo = null;
    target.mPanelHistory = null;
    target.mPanelReport = null;
  }
}

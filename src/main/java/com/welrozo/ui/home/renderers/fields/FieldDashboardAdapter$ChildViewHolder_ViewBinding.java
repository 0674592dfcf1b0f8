/*
 * Connects the ten views of the field row layout to the matching fields of the child holder and
 * releases them again. The constructor looks each view up by id under source, and the field name
 * is used in the error if a required view is absent. The typed lookups also check the view class,
 * while mContainer and mLayoutSyncFailed are taken as plain View.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldDashboardAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FieldDashboardAdapter$ChildViewHolder target;

  public FieldDashboardAdapter$ChildViewHolder_ViewBinding(
      FieldDashboardAdapter$ChildViewHolder target, View source) {
    this.target = target;

    target.mFieldUsageName = Utils.findRequiredViewAsType(source, R.id.tv_field_usage, "field 'mFieldUsageName'", TextView.class);
    target.mFieldUsageColor = Utils.findRequiredViewAsType(source, R.id.iv_field_usage_icon, "field 'mFieldUsageColor'", ImageView.class);
    target.mSubtitleLbl = Utils.findRequiredViewAsType(source, R.id.tv_feature_type, "field 'mSubtitleLbl'", TextView.class);
    target.mFieldId = Utils.findRequiredViewAsType(source, R.id.tv_field_id, "field 'mFieldId'", TextView.class);
    target.mSubtitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_feature_shape, "field 'mSubtitleIcon'", ImageView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.clickableFeature, "field 'mContainer'");
    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.feature_title, "field 'mTitleLbl'", TextView.class);
    target.mLayoutSyncFailed = Utils.findRequiredView(source, R.id.layout_sync_failed, "field 'mLayoutSyncFailed'");
    target.mSyncFailedLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_error_label, "field 'mSyncFailedLabel'", TextView.class);
    target.mFieldLocked = Utils.findRequiredViewAsType(source, R.id.field_locked, "field 'mFieldLocked'", ImageView.class);
  }

  @Override
  public void unbind() {
    FieldDashboardAdapter$ChildViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to the detached row's views
    // after unbind.
    target.mFieldUsageName = null;
    target.mFieldUsageColor = null;
    target.mSubtitleLbl = null;
    target.mFieldId = null;
    target.mSubtitleIcon = null;
    target.mContainer = null;
    target.mTitleLbl = null;
    target.mLayoutSyncFailed = null;
    target.mSyncFailedLabel = null;
    target.mFieldLocked = null;
  }
}

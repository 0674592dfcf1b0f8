/*
 * Binds and clears the six views of BottomSheetInviteDetails: the constructor looks each one up by
 * id in the inflated layout, checking the type for TextView fields, and unbind() sets all of them
 * back to null. A binding can be unbound once only.
 */
package com.welrozo.ui.home.settings.team.bottomsheets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class BottomSheetInviteDetails_ViewBinding implements Unbinder {
  private BottomSheetInviteDetails target;

  public BottomSheetInviteDetails_ViewBinding(BottomSheetInviteDetails target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name when its id is missing from the
    // layout, rather than leaving the field null.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'mTvUserEmail'", TextView.class);
    target.mTvUserAvatar = Utils.findRequiredViewAsType(source, R.id.tv_user_avatar, "field 'mTvUserAvatar'", TextView.class);
    target.mViewUserIsOwnerIndicator = Utils.findRequiredView(source, R.id.tv_user_owner_indicator, "field 'mViewUserIsOwnerIndicator'");
    target.mViewDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mViewDelete'", TextView.class);
    target.mViewEdit = Utils.findRequiredView(source, R.id.tv_edit, "field 'mViewEdit'");
  }

  @Override
  public void unbind() {
    BottomSheetInviteDetails target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches repeated calls.
    this.target = null;

    target.mTvUserName = null;
    target.mTvUserEmail = null;
    target.mTvUserAvatar = null;
    target.mViewUserIsOwnerIndicator = null;
    target.mViewDelete = null;
    target.mViewEdit = null;
  }
}

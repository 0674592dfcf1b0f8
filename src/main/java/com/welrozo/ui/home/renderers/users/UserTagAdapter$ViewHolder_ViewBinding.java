/*
 * Binds the six views of a tag row to the holder and nulls them on unbind. The owner indicator is
 * looked up as a plain View, so any view type with that id satisfies it; the other lookups also
 * check the view class.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class UserTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserTagAdapter$ViewHolder target;

  public UserTagAdapter$ViewHolder_ViewBinding(UserTagAdapter$ViewHolder target, View source) {
    this.target = target;

    // A missing id or the wrong view class throws IllegalStateException while the row is bound,
    // and the message names the field.
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container, "field 'userContainer'", LinearLayout.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", TextView.class);
    target.mTvUserIsOwnerIndicator = Utils.findRequiredView(source, R.id.tv_user_is_owner_indicator, "field 'mTvUserIsOwnerIndicator'");
    target.mIvUserTagged = Utils.findRequiredViewAsType(source, R.id.iv_user_tagged, "field 'mIvUserTagged'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserTagAdapter$ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userContainer = null;
    target.userEmail = null;
    target.userName = null;
    target.userAvatar = null;
    target.mTvUserIsOwnerIndicator = null;
    target.mIvUserTagged = null;
  }
}

/*
 * Binds the avatar TextView of a shown tag and clears it on unbind. A missing user_avatar, or one
 * that is not a TextView, throws IllegalStateException, and a second unbind throws because target
 * is already null.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class UserTagShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserTagShowAdapter$ViewHolder target;

  public UserTagShowAdapter$ViewHolder_ViewBinding(UserTagShowAdapter$ViewHolder target, View source) {
    this.target = target;

    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTagShowAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
  }
}

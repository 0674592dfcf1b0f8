/*
 * Attaches the four views of an active-user row to the holder's fields and nulls them on unbind,
 * so the holder keeps no view references after release.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FarmUserAdapter$ViewHolderUser_ViewBinding implements Unbinder {
  private FarmUserAdapter$ViewHolderUser target;

  public FarmUserAdapter$ViewHolderUser_ViewBinding(FarmUserAdapter$ViewHolderUser target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view is not a TextView,
    // so the row layout must provide all four.
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userOwner = Utils.findRequiredViewAsType(source, R.id.user_owner, "field 'userOwner'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmUserAdapter$ViewHolderUser target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userEmail = null;
    target.userName = null;
    target.userOwner = null;
    target.userAvatar = null;
  }
}

/*
 * Looks up the email view in a pending-user row, stores it on the holder, and releases it again on
 * unbind.
 */
package com.welrozo.ui.home.renderers.users;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FarmUserAdapter$ViewHolderUserPending_ViewBinding implements Unbinder {
  private FarmUserAdapter$ViewHolderUserPending target;

  public FarmUserAdapter$ViewHolderUserPending_ViewBinding(FarmUserAdapter$ViewHolderUserPending target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws IllegalStateException here, so the row
    // layout must supply one.
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    FarmUserAdapter$ViewHolderUserPending target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userEmail = null;
  }
}

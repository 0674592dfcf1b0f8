/*
 * Fills the account header's three TextView fields from a source view by id and clears them on
 * unbind. A missing id makes the constructor throw.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class AccountNavigationDrawerHeaderView_ViewBinding implements Unbinder {
  private AccountNavigationDrawerHeaderView target;

  public AccountNavigationDrawerHeaderView_ViewBinding(AccountNavigationDrawerHeaderView target,
      View source) {
    this.target = target;

    target.mTvInitials = Utils.findRequiredViewAsType(source, R.id.tv_user_initials, "field 'mTvInitials'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'mTvUserEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountNavigationDrawerHeaderView target = this.target;
    // Calling unbind again after target has been cleared throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the header's setters would hit a null TextView.
    target.mTvInitials = null;
    target.mTvUserName = null;
    target.mTvUserEmail = null;
  }
}

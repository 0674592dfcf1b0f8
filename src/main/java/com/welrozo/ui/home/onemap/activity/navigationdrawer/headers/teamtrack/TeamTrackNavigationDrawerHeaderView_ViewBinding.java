/*
 * Fills the location-sharing header's switch, title and info icon fields from a source view by id,
 * throwing if any of them is missing, and sets them to null on unbind.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.teamtrack;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class TeamTrackNavigationDrawerHeaderView_ViewBinding implements Unbinder {
  private TeamTrackNavigationDrawerHeaderView target;

  public TeamTrackNavigationDrawerHeaderView_ViewBinding(
      TeamTrackNavigationDrawerHeaderView target, View source) {
    this.target = target;

    // These ids must match the @BindView ids on TeamTrackNavigationDrawerHeaderView, or the
    // required lookups fail.
    target.mSwLocationSharing = Utils.findRequiredViewAsType(source, R.id.sw_location_sharing, "field 'mSwLocationSharing'", SwitchCompat.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_title_location, "field 'mTvTitle'", TextView.class);
    target.mIvInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'mIvInfo'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TeamTrackNavigationDrawerHeaderView target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwLocationSharing = null;
    target.mTvTitle = null;
    target.mIvInfo = null;
  }
}

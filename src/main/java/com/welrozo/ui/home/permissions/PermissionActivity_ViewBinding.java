/*
 * Binds PermissionActivity's view fields to views found under a source view and clears them again
 * on unbind. The constructor looks up each id once. An optional lookup leaves its field null when
 * the layout lacks that id instead of failing, which is why the activity checks ok before using
 * it. unbind may run only once: it drops the target first, so a second call sees null and throws
 * IllegalStateException.
 */
package com.welrozo.ui.home.permissions;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // This and panelStepOne use plain findViewById, so they receive a View with no type check, and
    // null when the id is absent.
    target.mLayoutParent = source.findViewById(R.id.layout_parent);
    target.mIvIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_permission_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findOptionalViewAsType(source, R.id.tv_permission_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.ok = Utils.findOptionalViewAsType(source, R.id.ok, "field 'ok'", Button.class);
    target.maybeLater = Utils.findOptionalViewAsType(source, R.id.button_maybe_later, "field 'maybeLater'", Button.class);
    target.privacyPolicy = Utils.findOptionalViewAsType(source, R.id.button_privacy_policy, "field 'privacyPolicy'", Button.class);
    target.panelStepOne = source.findViewById(R.id.layout_step_1);
    target.buttonNext = Utils.findOptionalViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
  }

  @Override
  public void unbind() {
    PermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.mLayoutParent = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.ok = null;
    target.maybeLater = null;
    target.privacyPolicy = null;
    target.panelStepOne = null;
    target.buttonNext = null;
  }
}

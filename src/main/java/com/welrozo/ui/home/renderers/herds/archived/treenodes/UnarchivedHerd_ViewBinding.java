/*
 * View binder for UnarchivedHerd, which assigns eleven view fields from a row view when
 * constructed and nulls all of them on unbind. Typed lookups check both that the id exists and
 * that the view has the given class. Untyped lookups only need the id to exist, which suits views
 * that are handled only as plain View. Unbind drops the holder reference first, so this binder can
 * release its target only once.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class UnarchivedHerd_ViewBinding implements Unbinder {
  private UnarchivedHerd holder;

  public UnarchivedHerd_ViewBinding(UnarchivedHerd target, View source) {
    this.holder = target;

    // Untyped lookup: the field is a plain View, so only the id's presence is checked.
    target.mClickableArea = Utils.findRequiredView(source, R.id.clickableArea, "field 'mClickableArea'");
    target.mColorIcon = Utils.findRequiredViewAsType(source, R.id.colorIcon, "field 'mColorIcon'", ImageView.class);
    target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
    target.mLocationLbl = Utils.findRequiredViewAsType(source, R.id.locationLbl, "field 'mLocationLbl'", TextView.class);
    target.mDateLbl = Utils.findRequiredViewAsType(source, R.id.dateLbl, "field 'mDateLbl'", TextView.class);
    target.mCountLbl = Utils.findRequiredViewAsType(source, R.id.countLbl, "field 'mCountLbl'", TextView.class);
    // The sync failure layout and its label are bound separately, letting the holder toggle the
    // container and set the text on its own.
    target.mLayoutSyncFailed = Utils.findRequiredView(source, R.id.layout_sync_failed, "field 'mLayoutSyncFailed'");
    target.mSyncFailedLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_error_label, "field 'mSyncFailedLabel'", TextView.class);
    target.mLockIcn = Utils.findRequiredView(source, R.id.lockIcn, "field 'mLockIcn'");
    target.mMoveBtn = Utils.findRequiredView(source, R.id.moveBtn, "field 'mMoveBtn'");
    // Typed as ImageView, so a layout that puts another widget under this id fails right here.
    target.mHerdSelectionIndicator = Utils.findRequiredViewAsType(source, R.id.herdSelectionIndicator, "field 'mHerdSelectionIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnarchivedHerd target = this.holder;
    // Guards against a second unbind, which would otherwise null fields on a holder that may
    // already be rebound elsewhere.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mClickableArea = null;
    target.mColorIcon = null;
    target.mTitleLbl = null;
    target.mLocationLbl = null;
    target.mDateLbl = null;
    target.mCountLbl = null;
    target.mLayoutSyncFailed = null;
    target.mSyncFailedLabel = null;
    target.mLockIcn = null;
    target.mMoveBtn = null;
    target.mHerdSelectionIndicator = null;
  }
}

/*
 * ButterKnife binding for SelectableHerd: the constructor fetches ten views by id and stores them
 * in the holder's fields. Unbind nulls the same ten fields and refuses a second call.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class SelectableHerd_ViewBinding implements Unbinder {

    private SelectableHerd target;

    public SelectableHerd_ViewBinding(SelectableHerd target, View source) {
        this.target = target;
        // Fields typed as View use the untyped lookup, and the others are cast to the stated
        // class; a view of another class under that id makes binding fail, naming the quoted
        // field.
        target.mClickableArea = Utils.findRequiredView(source, R.id.clickableArea, "field 'mClickableArea'");
        target.mColorIcon = Utils.findRequiredViewAsType(source, R.id.colorIcon, "field 'mColorIcon'", ImageView.class);
        target.mTitleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'mTitleLbl'", TextView.class);
        target.mLocationLbl = Utils.findRequiredViewAsType(source, R.id.locationLbl, "field 'mLocationLbl'", TextView.class);
        target.mDateLbl = Utils.findRequiredViewAsType(source, R.id.dateLbl, "field 'mDateLbl'", TextView.class);
        target.mCountLbl = Utils.findRequiredViewAsType(source, R.id.countLbl, "field 'mCountLbl'", TextView.class);
        // The sync banner is declared as a plain View, so it is fetched without a type check.
        target.mLayoutSyncFailed = Utils.findRequiredView(source, R.id.layout_sync_failed, "field 'mLayoutSyncFailed'");
        target.mSyncFailedLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_error_label, "field 'mSyncFailedLabel'", TextView.class);
        target.mLockIcn = Utils.findRequiredView(source, R.id.lockIcn, "field 'mLockIcn'");
        // The checkbox must really be a CheckBox, because the holder sets its checked state and
        // its change listener.
        target.mMergeCheckbox = Utils.findRequiredViewAsType(source, R.id.mergeCheck, "field 'mMergeCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SelectableHerd target = this.target;
        // Target is nulled before the fields are cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClickableArea = null;
        target.mColorIcon = null;
        target.mTitleLbl = null;
        target.mLocationLbl = null;
        target.mDateLbl = null;
        target.mCountLbl = null;
        target.mLayoutSyncFailed = null;
        target.mSyncFailedLabel = null;
        target.mLockIcn = null;
        target.mMergeCheckbox = null;
    }
}

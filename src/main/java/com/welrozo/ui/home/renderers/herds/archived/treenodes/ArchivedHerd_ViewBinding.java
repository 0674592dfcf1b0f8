/*
 * ButterKnife binding for ArchivedHerd: the constructor resolves each of the eleven bound views by
 * id and writes it into the holder. Unbind writes null back into each of them, so the holder keeps
 * no view references after release. ButterKnife.bind in the holder's constructor finds this class
 * by its name and builds it.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ArchivedHerd_ViewBinding implements Unbinder {

    private ArchivedHerd target;

    public ArchivedHerd_ViewBinding(ArchivedHerd target, View source) {
        this.target = target;
        // The colour icon and the clickable area are plain View fields, so they are fetched
        // without a type check; the others use the typed lookup, which fails when the view under
        // that id is not of the named class.
        target.mColorIcon = Utils.findRequiredView(source, R.id.colorIcon, "field 'mColorIcon'");
        target.mClickableArea = Utils.findRequiredView(source, R.id.clickableArea, "field 'mClickableArea'");
        // Every lookup is required: a layout that lacks any of these ids makes construction fail,
        // and the message carries the quoted field name.
        target.herdActionPanel = Utils.findRequiredViewAsType(source, R.id.herdActionPanel, "field 'herdActionPanel'", LinearLayout.class);
        target.titleLbl = Utils.findRequiredViewAsType(source, R.id.titleLbl, "field 'titleLbl'", TextView.class);
        target.countLbl = Utils.findRequiredViewAsType(source, R.id.countLbl, "field 'countLbl'", TextView.class);
        target.locationLbl = Utils.findRequiredViewAsType(source, R.id.locationLbl, "field 'locationLbl'", TextView.class);
        target.dateLbl = Utils.findRequiredViewAsType(source, R.id.dateLbl, "field 'dateLbl'", TextView.class);
        target.layoutSyncFailed = Utils.findRequiredViewAsType(source, R.id.layout_sync_failed, "field 'layoutSyncFailed'", LinearLayout.class);
        target.herdSelectionIndicator = Utils.findRequiredViewAsType(source, R.id.herdSelectionIndicator, "field 'herdSelectionIndicator'", ImageView.class);
        target.moveBtn = Utils.findRequiredViewAsType(source, R.id.moveBtn, "field 'moveBtn'", Button.class);
        target.locationOptions = Utils.findRequiredViewAsType(source, R.id.locationOptions, "field 'locationOptions'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ArchivedHerd target = this.target;
        // Target is nulled before the fields are cleared, so a repeated unbind hits this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mColorIcon = null;
        target.mClickableArea = null;
        target.herdActionPanel = null;
        target.titleLbl = null;
        target.countLbl = null;
        target.locationLbl = null;
        target.dateLbl = null;
        target.layoutSyncFailed = null;
        target.herdSelectionIndicator = null;
        target.moveBtn = null;
        target.locationOptions = null;
    }
}

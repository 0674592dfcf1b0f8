/*
 * ButterKnife binding for ArchivedHerdHolder: the constructor looks up the arrow, summary, type
 * label and type icon by id, checks each view's class and assigns them to the holder; unbind nulls
 * all four.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ArchivedHerdHolder_ViewBinding implements Unbinder {

    private ArchivedHerdHolder target;

    public ArchivedHerdHolder_ViewBinding(ArchivedHerdHolder target, View source) {
        this.target = target;
        target.expandArrow = Utils.findRequiredViewAsType(source, R.id.expandArrow, "field 'expandArrow'", ImageView.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
        // The holder field is named herdType while the layout id is typeLbl; the quoted field name
        // is what an error about a missing or wrongly typed view reports.
        target.herdType = Utils.findRequiredViewAsType(source, R.id.typeLbl, "field 'herdType'", TextView.class);
        target.typeIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArchivedHerdHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandArrow = null;
        target.summary = null;
        target.herdType = null;
        target.typeIcon = null;
    }
}

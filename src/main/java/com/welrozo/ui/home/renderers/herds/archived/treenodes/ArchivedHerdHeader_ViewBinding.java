/*
 * ButterKnife binding for ArchivedHerdHeader: the constructor looks up the expand arrow by id,
 * checks that it is an ImageView and stores it in the holder, and unbind clears it.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ArchivedHerdHeader_ViewBinding implements Unbinder {

    private ArchivedHerdHeader target;

    public ArchivedHerdHeader_ViewBinding(ArchivedHerdHeader target, View source) {
        this.target = target;
        target.expandArrow = Utils.findRequiredViewAsType(source, R.id.expandArrow, "field 'expandArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArchivedHerdHeader target = this.target;
        // Target is nulled before the field, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandArrow = null;
    }
}

/*
 * Butter Knife binding for the herd adapter's child holder: the constructor requires a view with
 * id clickableArea under the source view, and unbind reports the bindings as already cleared.
 */
package com.welrozo.ui.home.renderers.herds;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class HerdAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public HerdAdapter$ChildViewHolder_ViewBinding(HerdAdapter$ChildViewHolder target, View source) {
        Utils.findRequiredView(source, R.id.clickableArea, "field 'mClickableArea'");
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Butter Knife binding for the herd adapter's parent holder: the constructor requires an ImageView
 * with id typeIcon under the source view, and unbind reports the bindings as already cleared.
 */
package com.welrozo.ui.home.renderers.herds;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class HerdAdapter$ParentViewHolder_ViewBinding implements Unbinder {
    public HerdAdapter$ParentViewHolder_ViewBinding(HerdAdapter$ParentViewHolder target, View source) {
        Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'mTypeIcon'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}

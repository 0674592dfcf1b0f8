/*
 * Fills and clears the two row fields of ImageSourceAlertDialog. The constructor looks up pickFile
 * and takePhoto in the given view and fails if either is missing or of the wrong type; unbind
 * nulls both fields.
 */
package com.welrozo.ui.dialog.imagesource;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ImageSourceAlertDialog_ViewBinding implements Unbinder {
    private ImageSourceAlertDialog target;

    public ImageSourceAlertDialog_ViewBinding(ImageSourceAlertDialog target, View source) {
        this.target = target;

        target.pickFile = Utils.findRequiredViewAsType(source, R.id.pickFile, "field 'pickFile'", LinearLayout.class);
        target.takePhoto = Utils.findRequiredViewAsType(source, R.id.takePhoto, "field 'takePhoto'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ImageSourceAlertDialog target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickFile = null;
        target.takePhoto = null;
    }
}

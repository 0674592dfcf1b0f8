/*
 * Looks up the three views of a media row by id in the source view and stores them in the holder's
 * fields. unbind clears them and detaches from the holder.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class MediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaAdapter$ViewHolder target;

  public MediaAdapter$ViewHolder_ViewBinding(MediaAdapter$ViewHolder target, View source) {
    this.target = target;

    // Each lookup here is required, so a layout lacking any of these ids makes binding throw, with
    // the quoted field name in the message.
    target.mFileTypeIcon = Utils.findRequiredViewAsType(source, R.id.fileTypeIcon, "field 'mFileTypeIcon'", ImageView.class);
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'mFileName'", TextView.class);
    target.mBttnDelete = Utils.findRequiredViewAsType(source, R.id.bttnDelete, "field 'mBttnDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaAdapter$ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFileTypeIcon = null;
    target.mFileName = null;
    target.mBttnDelete = null;
  }
}

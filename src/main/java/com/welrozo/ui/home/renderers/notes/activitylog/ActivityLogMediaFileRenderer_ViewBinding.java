/*
 * Connects an activity-log file row's icon, name, size and bubble views, and its tappable file
 * area, to the row renderer, and disconnects them again. The constructor fills the renderer fields
 * from required views and wires the file area to onClickFile through a debouncing listener. unbind
 * works only once; it clears these fields and the listener and then lets the parent binding clear
 * the shared views.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ActivityLogMediaFileRenderer_ViewBinding extends ActivityLogCommonRenderer_ViewBinding {
  private ActivityLogMediaFileRenderer target;

  private View fileContentView;

  public ActivityLogMediaFileRenderer_ViewBinding(ActivityLogMediaFileRenderer target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id makes the lookup fail with an error that names the quoted field, so the file
    // layout must provide all four views.
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", RelativeLayout.class);
    target.fileTypeIcon = Utils.findRequiredViewAsType(source, R.id.fileTypeIcon, "field 'fileTypeIcon'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    View view;
    // The file area view is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.fileContentLayout, "method 'onClickFile'");
    fileContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFile(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityLogMediaFileRenderer target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleLayout = null;
    target.fileTypeIcon = null;
    target.fileName = null;
    target.fileSize = null;

    // Removing the listener stops the file area from calling back into a renderer that has been
    // released.
    fileContentView.setOnClickListener(null);
    fileContentView = null;

    // The parent binding is cleared last, after this subclass's own fields.
    super.unbind();
  }
}

/*
 * Adds the comment bubble views to the common bindings and attaches debounced click listeners on
 * deleteBtn and retryBtn that call the renderer's onClickDelete and onClickRetry. The button views
 * are kept in fields so unbind can detach their listeners. unbind nulls this class's fields first
 * and then calls the base unbind.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

public class ActivityLogDiscussionRenderer_ViewBinding extends ActivityLogCommonRenderer_ViewBinding {
  private ActivityLogDiscussionRenderer target;

  private View deleteButton;
  private View retryButton;

  public ActivityLogDiscussionRenderer_ViewBinding(ActivityLogDiscussionRenderer target, View source) {
    super(target, source);
    this.target = target;
    target.commentField  = Utils.findRequiredViewAsType(source, R.id.commentField,  "field 'commentField'", TextView.class);
    target.bubbleLayout  = Utils.findRequiredView(source, R.id.bubbleLayout,  "field 'bubbleLayout'");
    target.stalkLayout  = Utils.findRequiredViewAsType(source, R.id.stalkLayout,  "field 'stalkLayout'", RelativeLayout.class);
    target.stalk  = Utils.findRequiredView(source, R.id.stalk,  "field 'stalk'");
    target.failedToSendLayout  = Utils.findRequiredView(source, R.id.failedToSendLayout,  "field 'failedToSendLayout'");
    target.pendingLayout  = Utils.findRequiredView(source, R.id.pendingLayout,  "field 'pendingLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.deleteBtn,  "method 'onClickDelete'");
    deleteButton = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not call onClickDelete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDelete(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.retryBtn,  "method 'onClickRetry'");
    retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRetry(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityLogDiscussionRenderer target  = this.target;
    if (target  == null) throw new IllegalStateException("Bindings already cleared.");
    this.target  = null;
    target.commentField  = null;
    target.bubbleLayout  = null;
    target.stalkLayout  = null;
    target.stalk  = null;
    target.failedToSendLayout  = null;
    target.pendingLayout  = null;

    // Removing the listeners drops the anonymous classes' references to the renderer held by the
    // views.
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    retryButton.setOnClickListener(null);
    retryButton = null;
    super.unbind();
  }
}

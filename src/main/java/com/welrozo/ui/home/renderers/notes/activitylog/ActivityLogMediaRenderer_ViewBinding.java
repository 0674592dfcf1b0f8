/*
 * Connects an activity-log single-media row's bubble, image and status overlay views to the row
 * renderer, and wires its delete and retry buttons to onClickDelete and onClickRetry. The
 * constructor writes every required view into the renderer and keeps the button views so their
 * debouncing listeners can be removed. unbind can run only once; it nulls every field and listener
 * it set before calling the parent unbind.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

/**
 * Holds the renderer only while bound; unbind sets it to null, which marks the binding as cleared.
 */
public class ActivityLogMediaRenderer_ViewBinding extends ActivityLogCommonRenderer_ViewBinding {
  private ActivityLogMediaRenderer target;

  private View deleteButtonView;

  private View retryButtonView;

  public ActivityLogMediaRenderer_ViewBinding(ActivityLogMediaRenderer target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error that names the quoted field if the media layout
    // lacks that id.
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", RelativeLayout.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'mediaView'", ImageView.class);
    target.failedToSendLayout = Utils.findRequiredView(source, R.id.failedToSendLayout, "field 'failedToSendLayout'");
    target.pendingLayout = Utils.findRequiredView(source, R.id.pendingLayout, "field 'pendingLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'onClickDelete'");
    deleteButtonView = view;
    // Debouncing ignores a second tap that comes in while the first is being handled, so a double
    // tap does not send two deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'onClickRetry'");
    retryButtonView = view;
    // Retry is wired the same way, so taps go to onClickRetry with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityLogMediaRenderer target = this.target;
    // Unbinding twice throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleLayout = null;
    target.mediaView = null;
    target.failedToSendLayout = null;
    target.pendingLayout = null;

    // Both listeners are detached so the button views no longer call into the released renderer.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    super.unbind();
  }
}

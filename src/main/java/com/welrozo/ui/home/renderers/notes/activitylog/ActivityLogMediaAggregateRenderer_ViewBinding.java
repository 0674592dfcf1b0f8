/*
 * Connects an activity-log media-aggregate row's views and its delete and retry buttons to the row
 * renderer, and disconnects them again. The constructor looks up each required view by id and
 * writes it into the renderer's fields, then wires both buttons through debouncing listeners to
 * the renderer's click methods. unbind must be called at most once; it clears every field and
 * listener it set before the parent binding clears the shared ones.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

/**
 * The renderer is kept so unbind can null its fields, and the button views are kept so their
 * listeners can be removed.
 */
public class ActivityLogMediaAggregateRenderer_ViewBinding extends ActivityLogCommonRenderer_ViewBinding {
  private ActivityLogMediaAggregateRenderer target;

  private View deleteButtonView;

  private View retryButtonView;

  public ActivityLogMediaAggregateRenderer_ViewBinding(ActivityLogMediaAggregateRenderer target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the row
    // layout, so the layout must contain all four views.
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", RelativeLayout.class);
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'mediaView'", ImageView.class);
    target.failedToSendLayout = Utils.findRequiredView(source, R.id.failedToSendLayout, "field 'failedToSendLayout'");
    target.pendingLayout = Utils.findRequiredView(source, R.id.pendingLayout, "field 'pendingLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'onClickDelete'");
    deleteButtonView = view;
    // A debouncing listener drops a repeated tap that arrives while a click is still being
    // handled, so one quick double tap deletes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retryBtn, "method 'onClickRetry'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityLogMediaAggregateRenderer target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleLayout = null;
    target.mediaView = null;
    target.failedToSendLayout = null;
    target.pendingLayout = null;

    // The listeners are detached before the references are dropped, so the button views no longer
    // hold the renderer.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    // The parent binding runs last and releases the views shared by all activity-log rows.
    super.unbind();
  }
}

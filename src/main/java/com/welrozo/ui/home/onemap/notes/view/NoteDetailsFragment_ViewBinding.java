/*
 * Binds views from a source hierarchy into fields of a NoteDetailsFragment, and releases them
 * again. The constructor looks up each view by id with ButterKnife's Utils helpers, which throw if
 * a required view is missing or of the wrong type, and assigns it straight to the fragment field.
 * Clicks on the send view are routed to the fragment's onClickSend. unbind is meant to run once
 * after construction: it nulls every field the constructor set and detaches the click listener.
 */
package com.welrozo.ui.home.onemap.notes.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.WarningView;
import com.welrozo.ui.views.slidingpanel.HorizontalSlidingUpPanelLayout;
import com.welrozo.ui.views.tabbar.BaseTabBarWrap;

public class NoteDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private NoteDetailsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View sendButton;

  public NoteDetailsFragment_ViewBinding(final NoteDetailsFragment target, View source) {
    this.target = target;

    // The description string names the target field so that the exception raised for a missing or
    // mistyped id points at it.
    target.mNoteTitle = Utils.findRequiredViewAsType(source, R.id.titleField, "field 'mNoteTitle'", TextView.class);
    target.mNoLocationPlaceholder = Utils.findRequiredViewAsType(source, R.id.noLocationPlaceholder, "field 'mNoLocationPlaceholder'", TextView.class);
    target.mRvActivityLog = Utils.findRequiredViewAsType(source, R.id.rv_activity_log_list, "field 'mRvActivityLog'", RecyclerView.class);
    target.commentField = Utils.findRequiredViewAsType(source, R.id.commentField, "field 'commentField'", EditText.class);
    target.mSlidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingPanel'", HorizontalSlidingUpPanelLayout.class);
    // findRequiredView does no type check, so these fields receive the view as a plain View.
    target.newMessagesLayout = Utils.findRequiredView(source, R.id.newMessagesLayout, "field 'newMessagesLayout'");
    target.newMessagesBtn = Utils.findRequiredViewAsType(source, R.id.newMessagesBtn, "field 'newMessagesBtn'", Button.class);
    target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
    target.attachBtn = Utils.findRequiredView(source, R.id.attach, "field 'attachBtn'");
    target.mCommentsLoadingIndicator = Utils.findRequiredView(source, R.id.initial_progress_bar, "field 'mCommentsLoadingIndicator'");
    target.mNoCommentsView = Utils.findRequiredView(source, R.id.emptyCommentsView, "field 'mNoCommentsView'");
    target.mCommentBar = Utils.findRequiredView(source, R.id.commentBar, "field 'mCommentBar'");
    target.mOfflineWarningView = Utils.findRequiredViewAsType(source, R.id.offlineWarningView, "field 'mOfflineWarningView'", WarningView.class);
    target.mSyncErrorWarningView = Utils.findRequiredViewAsType(source, R.id.syncErrorWarningView, "field 'mSyncErrorWarningView'", WarningView.class);
    target.mFitMapBoundsBtn = Utils.findRequiredView(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'");
    target.mIbCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mIbCurrentLocation'", ImageButton.class);
    target.mPbCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mPbCurrentLocationProgress'", ProgressBar.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'mTabBar'", BaseTabBarWrap.class);
    target.mPanelInfo = Utils.findRequiredView(source, R.id.panelInfo, "field 'mPanelInfo'");
    target.mPanelComments = Utils.findRequiredView(source, R.id.panelComments, "field 'mPanelComments'");
    // The description names the method rather than a field, because this view is looked up only to
    // route its clicks.
    sendButton = Utils.findRequiredView(source, R.id.send, "method 'onClickSend'");
    // DebouncingOnClickListener filters out rapid repeated taps before calling onClickSend with
    // the tapped view.
    sendButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any work, so calling
    // unbind again throws IllegalStateException instead of clearing twice.
    NoteDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to the views of the hierarchy it
    // was bound to.
    target.mNoteTitle = null;
    target.mNoLocationPlaceholder = null;
    target.mRvActivityLog = null;
    target.commentField = null;
    target.mSlidingPanel = null;
    target.newMessagesLayout = null;
    target.newMessagesBtn = null;
    target.mLayoutLoading = null;
    target.attachBtn = null;
    target.mCommentsLoadingIndicator = null;
    target.mNoCommentsView = null;
    target.mCommentBar = null;
    target.mOfflineWarningView = null;
    target.mSyncErrorWarningView = null;
    target.mFitMapBoundsBtn = null;
    target.mIbCurrentLocation = null;
    target.mPbCurrentLocationProgress = null;
    target.mTabBar = null;
    target.mPanelInfo = null;
    target.mPanelComments = null;

    // The anonymous listener captures the fragment, so removing it breaks the reference from the
    // send view back to the fragment.
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}

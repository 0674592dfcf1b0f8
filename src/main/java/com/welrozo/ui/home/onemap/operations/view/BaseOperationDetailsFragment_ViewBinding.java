/*
 * Connects a BaseOperationDetailsFragment to the views of its layout through ButterKnife. The
 * constructor looks up each view by id in the source view, stores it in the matching fragment
 * field and wires the send button to the fragment's onClickSend. unbind must be called once, after
 * the constructor, when those views go away: it clears every field set here and removes the click
 * listener, so the fragment keeps no references to old views.
 */
package com.welrozo.ui.home.onemap.operations.view;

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

public class BaseOperationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BaseOperationDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the send button.
   */
  private View sendView;

  public BaseOperationDetailsFragment_ViewBinding(
      final BaseOperationDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the layout has no view with that id or the view has another
    // type; the quoted text names the field or method in that error.
    target.mNoteTitle = Utils.findRequiredViewAsType(source, R.id.titleField, "field 'mNoteTitle'", TextView.class);
    target.mNoLocationPlaceholder = Utils.findRequiredViewAsType(source, R.id.noLocationPlaceholder, "field 'mNoLocationPlaceholder'", TextView.class);
    target.mRvActivityLog = Utils.findRequiredViewAsType(source, R.id.rv_activity_log_list, "field 'mRvActivityLog'", RecyclerView.class);
    target.commentField = Utils.findRequiredViewAsType(source, R.id.commentField, "field 'commentField'", EditText.class);
    target.mSlidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingPanel'", HorizontalSlidingUpPanelLayout.class);
    // Fields bound with findRequiredView keep the plain View type, with no cast.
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
    view = Utils.findRequiredView(source, R.id.send, "method 'onClickSend'");
    sendView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // rapid double tap does not call onClickSend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSend(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaseOperationDetailsFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views.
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

    // The listener holds the fragment, so it is removed as well to keep the button from reaching
    // it.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}

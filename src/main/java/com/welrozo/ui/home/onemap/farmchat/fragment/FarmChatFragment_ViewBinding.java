/*
 * Binds the chat fragment's views and click handlers from a root view using ButterKnife's lookup
 * helpers, and releases them again in unbind. The constructor stores each required view into a
 * fragment field and wires three views to fragment methods: scroll to bottom, attach and send. It
 * also keeps its own references to those three clickable views, because unbind clears the fragment
 * fields first and still has to detach their listeners afterwards.
 */
package com.welrozo.ui.home.onemap.farmchat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.empty.EmptyDetailsView;

public class FarmChatFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already released.
   */
  private FarmChatFragment target;

  /**
   * Kept apart from target.mScrollToBottom because unbind nulls that fragment field before it
   * removes this view's listener.
   */
  private View viewScrollToBottom;

  private View viewAttach;

  private View viewSend;

  public FarmChatFragment_ViewBinding(final FarmChatFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from source; the quoted text only names
    // the field or method in that error.
    target.mRvActivityLog = Utils.findRequiredViewAsType(source, R.id.rv_activity_log_list, "field 'mRvActivityLog'", RecyclerView.class);
    target.mCommentField = Utils.findRequiredViewAsType(source, R.id.commentField, "field 'mCommentField'", EditText.class);
    // A single lookup feeds both the fragment field and the click handler for the scroll-to-bottom
    // view.
    view = Utils.findRequiredView(source, R.id.scrollToBottom, "field 'mScrollToBottom' and method 'scrollToBottom'");
    target.mScrollToBottom = view;
    viewScrollToBottom = view;
    // The debouncing listener drops a rapid repeat click, so a double tap triggers scrollToBottom
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scrollToBottom();
      }
    });
    target.mUnreadCountIndicatorContainer = Utils.findRequiredView(source, R.id.unreadCountIndicatorContainer, "field 'mUnreadCountIndicatorContainer'");
    target.mNewReceivedCountIndicator = Utils.findRequiredViewAsType(source, R.id.newReceivedCountIndicator, "field 'mNewReceivedCountIndicator'", TextView.class);
    target.mContainerUnreadMessagesIndicator = Utils.findRequiredView(source, R.id.container_unread_messages_indicator, "field 'mContainerUnreadMessagesIndicator'");
    target.mTvUnreadMessagesIndicator = Utils.findRequiredViewAsType(source, R.id.tv_unread_messages_indicator, "field 'mTvUnreadMessagesIndicator'", TextView.class);
    target.mTvMarkAsRead = Utils.findRequiredView(source, R.id.tv_markAsRead, "field 'mTvMarkAsRead'");
    target.mEmptyState = Utils.findRequiredViewAsType(source, R.id.emptyState, "field 'mEmptyState'", EmptyDetailsView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    // The attach and send views have no fragment field, so these local references are the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.attach, "method 'addMedia'");
    viewAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onClickSend'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other two handlers, onClickSend receives the clicked view.
        target.onClickSend(v);
      }
    });
  }

  @Override
  public void unbind() {
    FarmChatFragment target = this.target;
    // A second unbind fails loudly instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvActivityLog = null;
    target.mCommentField = null;
    target.mScrollToBottom = null;
    target.mUnreadCountIndicatorContainer = null;
    target.mNewReceivedCountIndicator = null;
    target.mContainerUnreadMessagesIndicator = null;
    target.mTvUnreadMessagesIndicator = null;
    target.mTvMarkAsRead = null;
    target.mEmptyState = null;
    target.mProgressBar = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views from
    // holding it after unbind.
    viewScrollToBottom.setOnClickListener(null);
    viewScrollToBottom = null;
    viewAttach.setOnClickListener(null);
    viewAttach = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}

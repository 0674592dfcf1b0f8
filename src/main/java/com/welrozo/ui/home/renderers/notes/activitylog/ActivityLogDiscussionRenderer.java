/*
 * Row for a comment in the activity log: the text sits in a chat-style bubble with a stalk, delete
 * and retry buttons go to an ActivityLogActionListener, and the current user's comments show
 * pending or failed markers. The align overrides run from updateLayout inside super.render, so
 * bubble placement and backgrounds are set before render writes the comment text. The stalk is
 * hidden when itemSource.getItemAt for this position returns a discussion by the same user on the
 * same day.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.CommentModel;

public class ActivityLogDiscussionRenderer extends ActivityLogCommonRenderer {
    /**
     * May be null, in which case delete and retry clicks do nothing.
     */
    private ActivityLogRendererAdapter.ActivityLogActionListener listener;
    @BindView(R.id.commentField)
    TextView commentField;
    @BindView(R.id.bubbleLayout)
    View bubbleLayout;
    @BindView(R.id.stalkLayout)
    RelativeLayout stalkLayout;
    @BindView(R.id.stalk)
    View stalk;
    @BindView(R.id.failedToSendLayout)
    View failedToSendLayout;
    @BindView(R.id.pendingLayout)
    View pendingLayout;

    public ActivityLogDiscussionRenderer(int layoutId, Integer currentUserId, ActivityLogRendererAdapter.ActivityLogModelProvider itemSource, ActivityLogRendererAdapter.RowInfoProvider newMessagesSource, ActivityLogRendererAdapter.ActivityLogActionListener listener) {
        super(layoutId, currentUserId, itemSource, newMessagesSource);
        this.listener = listener;
    }

    @Override
    public void render() {
        super.render();
        ActivityLogModel model = (ActivityLogModel) getContent().model();
        // The payload must be a CommentModel.
        CommentModel comment = (CommentModel) (model).getPayload();
        commentField.setText(comment.getComment());
        // measure(0,0) measures with unspecified bounds, so the measured width is the text's full
        // unwrapped width.
        commentField.measure(0,0);
        int commentWidth = commentField.getMeasuredWidth();
        int maxCommentWidth = commentField.getContext().getResources().getDimensionPixelSize(R.dimen.activity_log_discussions_comment_max_width);
        int timeMargin = commentField.getContext().getResources().getDimensionPixelSize(R.dimen.margin_small);
        if (timeField != null){
            timeField.measure(0,0);
        }
        // Example: a comment 200px wide, time 60px and margin 8px against a 260px maximum gives
        // 268 ≥ 260, so the spaces go on a new line. At 180px the total is 248 and they stay on
        // the same line.
        int timeWidth = timeField != null ? timeField.getMeasuredWidth() : 0;
        // Pad the comment to leave room for the time, on a new line when it would not fit
        if (commentWidth + timeWidth + timeMargin >= maxCommentWidth) {
            commentField.setText(comment.getComment().concat("\n").concat( "           "));
        } else{
            commentField.setText(comment.getComment().concat( "           "));
        }
        // Assumes the discussion layout has authorLayout, since actionVerbField is only found
        // together with it.
        actionVerbField.setText(R.string.activity_log_wrote);
    }

    @OnClick(R.id.deleteBtn)
    public void onClickDelete(View view){
        // The item position is forwarded so the listener can locate the row.
        if (listener == null){return;}
        ActivityLogModel model = (ActivityLogModel) (getContent().model());
        listener.onDelete(model, getItemPosition());
    }

    @OnClick(R.id.retryBtn)
    public void onClickRetry(View view){
        if (listener == null){return;}
        ActivityLogModel model = (ActivityLogModel) (getContent().model());
        listener.onRetry(model, getItemPosition());
    }

    /**
     * Other users' comments never show pending or failed markers. Here the stalk's RIGHT_OF rule
     * is cleared (0 removes it) and the bubble is placed right of the stalk, undoing any layout
     * left by an earlier alignEnd on a recycled holder.
     */
    @Override
    protected void alignStart() {
        super.alignStart();
        failedToSendLayout.setVisibility(View.GONE);
        pendingLayout.setVisibility(View.GONE);
        stalkLayout.setGravity(Gravity.START);
        stalk.setBackgroundResource(R.drawable.activity_log_message_incoming_stalk);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stalk.getLayoutParams();
        params.addRule(RelativeLayout.RIGHT_OF, 0);
        stalk.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
        params2.addRule(RelativeLayout.RIGHT_OF, R.id.stalk);
        bubbleLayout.setLayoutParams(params2);
        // Uses getItemAt, not the getGroupAt used in the common renderer, to find the entry the
        // bubble chains from.
        ActivityLogModel previousModel = itemSource.getItemAt(getItemPosition());
        boolean isSameDay = isSameDay(previousModel, (ActivityLogModel) getContent().model());
        if (previousModel != null && previousModel.isCategoryDiscussion() &&
                previousModel.isByUser(((ActivityLogModel) getContent().model()).getUser()) && isSameDay) {
            bubbleLayout.setBackgroundResource(R.drawable.activity_log_message_incoming);
            // INVISIBLE rather than GONE keeps the stalk's space, so consecutive bubbles stay
            // aligned.
            stalk.setVisibility(View.INVISIBLE);
        } else {
            bubbleLayout.setBackgroundResource(R.drawable.activity_log_message_incoming_for_stalk);
            stalk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void alignEnd() {
        super.alignEnd();
        stalkLayout.setGravity(Gravity.END);
        stalk.setBackgroundResource(R.drawable.activity_log_message_outgoing_stalk);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stalk.getLayoutParams();
        // Mirror of alignStart: stalk right of the bubble, and the bubble's RIGHT_OF rule removed.
        params.addRule(RelativeLayout.RIGHT_OF, R.id.bubbleLayout);
        stalk.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) bubbleLayout.getLayoutParams();
        params2.addRule(RelativeLayout.RIGHT_OF, 0);
        bubbleLayout.setLayoutParams(params2);
        ActivityLogModel previousModel = itemSource.getItemAt(getItemPosition());
        boolean isSameDay = isSameDay(previousModel, (ActivityLogModel) getContent().model());
        if (previousModel != null && previousModel.isCategoryDiscussion() &&
                previousModel.isByUser(((ActivityLogModel) getContent().model()).getUser()) && isSameDay) {
            bubbleLayout.setBackgroundResource(R.drawable.activity_log_message_outgoing);
            stalk.setVisibility(View.INVISIBLE);
        } else {
            bubbleLayout.setBackgroundResource(R.drawable.activity_log_message_outgoing_for_stalk);
            stalk.setVisibility(View.VISIBLE);
        }
        ActivityLogModel currentModel = (ActivityLogModel) getContent().model();
        // For a plain discussion, state 2 shows only the failed marker, state 0 shows neither, and
        // any other state shows the pending marker.
        if (currentModel.isCategoryDiscussion()) {
            if (currentModel.getState() == 2) {
                failedToSendLayout.setVisibility(View.VISIBLE);
                pendingLayout.setVisibility(View.GONE);
            } else {
                failedToSendLayout.setVisibility(View.GONE);
                if (currentModel.getState() == 0) {
                    pendingLayout.setVisibility(View.GONE);
                } else {
                    pendingLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (currentModel.isCategoryDiscussionAggregate()) {
            // For an aggregate, only the pending marker is set, from the comment's isSent flag.
            boolean sent = ((CommentModel)currentModel.getPayload()).isSent();
            pendingLayout.setVisibility(sent ? View.GONE : View.VISIBLE);
        }
    }
}

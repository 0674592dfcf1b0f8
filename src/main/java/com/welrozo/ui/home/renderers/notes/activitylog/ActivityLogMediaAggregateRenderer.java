/*
 * Row for an image in the activity log: it loads the media payload's url into mediaView through
 * FMGlideModule.loadUrlWithAuth, sends taps to an OnItemClickListener<MediaModel>, and sends
 * delete and retry to an ActivityLogActionListener. The align overrides place the time right of
 * the image for other users and left of it for the current user. For the current user they also
 * choose the pending or failed marker: aggregated media by its sync-status string, other media by
 * the entry state.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.recycler.OnItemClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.common.FMGlideModule;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.MediaModel;

public class ActivityLogMediaAggregateRenderer extends ActivityLogCommonRenderer {
    /**
     * Either listener may be null, which turns its taps into no-ops.
     */
    private OnItemClickListener<MediaModel> mediaListener;
    private ActivityLogRendererAdapter.ActivityLogActionListener actionListener;
    @BindView(R.id.mediaView)
    ImageView mediaView;
    @BindView(R.id.bubbleLayout)
    RelativeLayout bubbleLayout;
    @BindView(R.id.failedToSendLayout)
    View failedToSendLayout;
    @BindView(R.id.pendingLayout)
    View pendingLayout;

    public ActivityLogMediaAggregateRenderer(int layoutId, Integer currentUserId, ActivityLogRendererAdapter.ActivityLogModelProvider itemSource, ActivityLogRendererAdapter.RowInfoProvider newMessagesSource, OnItemClickListener<MediaModel> mediaListener, ActivityLogRendererAdapter.ActivityLogActionListener actionListener) {
        super(layoutId, currentUserId, itemSource, newMessagesSource);
        this.mediaListener = mediaListener;
        this.actionListener = actionListener;
    }

    /**
     * Sent as the maxLongSide query value, so a synced image is requested with a long side of 300.
     */
    private Integer getMaxImageSide() {
        return 300;
    }

    private void onMediaClicked(MediaModel model, View view) {
        // The row position is not forwarded; the listener always receives -1.
        if (mediaListener != null)
            mediaListener.onItemClick(model, -1);
    }

    private void loadMediaImage() {
        // The payload must be a MediaModel.
        MediaModel media = (MediaModel) ((ActivityLogModel) getContent().model()).getPayload();
        String url = media.getUrl();
        // With no url, any image or tap handler from an earlier bind is cleared.
        if (url == null){
            mediaView.setImageDrawable(null);
            mediaView.setOnClickListener(null);
            return;
        }
        // Synced images are requested at a reduced size
        if(media.getPending().equals("SYNC_SUCCESS"))
            url += "?maxLongSide=" + getMaxImageSide();
        // activity_log_message_image serves as the placeholder while the image loads.
        FMGlideModule.loadUrlWithAuth(getView().getContext(), url, R.drawable.activity_log_message_image, mediaView);
        // The lambda captures this bind's media, so rebinding the holder replaces the target of
        // the tap.
        mediaView.setOnClickListener((view -> onMediaClicked(media, view)));
    }

    @Override
    public void render() {
        super.render();
        // Assumes the layout has authorLayout, since actionVerbField is only found together with
        // it.
        actionVerbField.setText(R.string.activity_log_added);
        loadMediaImage();
    }

    @OnClick(R.id.deleteBtn)
    public void onClickDelete(View view) {
        if (actionListener == null) {return;}
        ActivityLogModel model = (ActivityLogModel) (getContent().model());
        actionListener.onDelete(model, getItemPosition());
    }

    @OnClick(R.id.retryBtn)
    public void onClickRetry(View view) {
        if (actionListener == null) {return;}
        ActivityLogModel model = (ActivityLogModel) (getContent().model());
        actionListener.onRetry(model, getItemPosition());
    }

    @Override
    protected void alignStart() {
        super.alignStart();
        // Other users' media never shows markers.
        failedToSendLayout.setVisibility(View.GONE);
        pendingLayout.setVisibility(View.GONE);
        Context context = parentLayout.getContext();
        bubbleLayout.setGravity(Gravity.START);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) timeField.getLayoutParams();
        // LEFT_OF is cleared and the margins swapped so rules from an earlier alignEnd on a
        // recycled holder do not remain.
        params2.addRule(RelativeLayout.RIGHT_OF, R.id.mediaView);
        params2.addRule(RelativeLayout.LEFT_OF, 0);
        params2.rightMargin = 0;
        params2.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_log_media_time_margin_side);
        timeField.setLayoutParams(params2);
    }

    @Override
    protected void alignEnd() {
        super.alignEnd();
        Context context = parentLayout.getContext();
        bubbleLayout.setGravity(Gravity.END);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) timeField.getLayoutParams();
        params2.addRule(RelativeLayout.LEFT_OF, R.id.mediaView);
        params2.addRule(RelativeLayout.RIGHT_OF, 0);
        params2.leftMargin = 0;
        params2.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_log_media_time_margin_side);
        timeField.setLayoutParams(params2);
        ActivityLogModel currentModel = (ActivityLogModel) getContent().model();
        // The category is matched by exact string, so any other category uses the state-based
        // branch below.
        if(currentModel.getCategory().equals("NOTE_AGGREGATE_MEDIA")) {
            // SYNC_REQUIRED shows pending, SYNC_FAILED shows failed, and any other status shows
            // neither; each case is logged under the MEDIA tag.
            if(((MediaModel) currentModel.getPayload()).getPending().equals("SYNC_REQUIRED")) {
                Log.d("MEDIA", "Renderer: SYNC_REQUIRED");
                pendingLayout.setVisibility(View.VISIBLE);
                failedToSendLayout.setVisibility(View.GONE);
            } else if (((MediaModel) currentModel.getPayload()).getPending().equals("SYNC_FAILED")) {
                Log.d("MEDIA", "Renderer: SYNC_FAILED");
                pendingLayout.setVisibility(View.GONE);
                failedToSendLayout.setVisibility(View.VISIBLE);
            }
            else {
                Log.d("MEDIA", "Renderer: " + ((MediaModel) currentModel.getPayload()).getPending());
                pendingLayout.setVisibility(View.GONE);
                failedToSendLayout.setVisibility(View.GONE);
            }

        }
        else {
            // Same mapping as the discussion row: 2 shows failed, 0 shows nothing, and any other
            // value shows pending.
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
        }
    }
}

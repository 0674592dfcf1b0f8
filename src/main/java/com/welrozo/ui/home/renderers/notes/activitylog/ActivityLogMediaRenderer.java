/*
 * Shows an activity-log entry for an added image as a bubble that loads the media URL with
 * authentication and opens the media when tapped. When the row is aligned to the end, its state
 * picks which status overlay to show, failed or pending, and the delete and retry buttons report
 * the row's model and position to the action listener. Alignment also moves the time label to the
 * opposite side of the image by rewriting its RelativeLayout rules. Start-aligned rows always hide
 * both status overlays.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.recycler.OnItemClickListener;

import com.welrozo.R;
import com.welrozo.common.FMGlideModule;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.MediaModel;

/**
 * Requires the ActivityLogModel payload to be a MediaModel; bindMedia casts it without checking.
 */
public class ActivityLogMediaRenderer extends ActivityLogCommonRenderer {

    @BindView(R.id.bubbleLayout)
    RelativeLayout bubbleLayout;

    @BindView(R.id.mediaView)
    ImageView mediaView;

    @BindView(R.id.failedToSendLayout)
    View failedToSendLayout;

    @BindView(R.id.pendingLayout)
    View pendingLayout;

    /**
     * Either listener may be null, and then the clicks it would handle do nothing.
     */
    private OnItemClickListener<MediaModel> mediaListener;

    private ActivityLogRendererAdapter.ActivityLogActionListener actionListener;

    public ActivityLogMediaRenderer(int layoutId, Integer position, ActivityLogRendererAdapter.ActivityLogModelProvider activityLogModelProvider, ActivityLogRendererAdapter.RowInfoProvider rowInfoProvider, OnItemClickListener<MediaModel> mediaListener, ActivityLogRendererAdapter.ActivityLogActionListener actionListener) {
        super(layoutId, position, activityLogModelProvider, rowInfoProvider);

        this.mediaListener = mediaListener;
        this.actionListener = actionListener;
    }

    /**
     * The view argument is not used; the listener gets the media and -1, because the image is not
     * an item of a list that the listener knows about.
     */
    private void onMediaClick(MediaModel media, View v) {
        if (mediaListener != null) {
            mediaListener.onItemClick(media, -1);
        }
    }

    private void bindMedia() {
        final MediaModel media = (MediaModel) ((ActivityLogModel) getContent().model()).getPayload();

        // With no URL, no image is loaded and any image or click handler from an earlier bind is cleared.
        if (media.getUrl() != null) {
            // The activity_log_message_image drawable is passed as the placeholder while the
            // authenticated request loads the image into mediaView.
            FMGlideModule.loadUrlWithAuth(getRootView().getContext(), media.getUrl(), R.drawable.activity_log_message_image, mediaView);

            // The lambda holds the media from this bind, so the listener is set again on every
            // render to follow recycled rows.
            mediaView.setOnClickListener((v) -> onMediaClick(media, v));
        } else {
            mediaView.setImageDrawable(null);
            mediaView.setOnClickListener(null);
        }
    }

    @Override
    public void render() {
        super.render();

        // Set after the common render so "added" takes the place of the base class's verb.
        actionVerbField.setText(R.string.activity_log_added);
        bindMedia();
    }

    @OnClick(R.id.deleteBtn)
    public void onClickDelete(View v) {
        if (actionListener != null) {
            // getPosition comes from the common renderer and tells the listener which row to
            // delete.
            actionListener.onDelete((ActivityLogModel) getContent().model(), getPosition());
        }
    }

    @OnClick(R.id.retryBtn)
    public void onClickRetry(View v) {
        if (actionListener != null) {
            actionListener.onRetry((ActivityLogModel) getContent().model(), getPosition());
        }
    }

    @Override
    protected void alignStart() {
        super.alignStart();

        // Start-aligned rows never show send status, so both overlays are hidden even if an
        // earlier end-aligned bind had shown one.
        failedToSendLayout.setVisibility(View.GONE);
        pendingLayout.setVisibility(View.GONE);

        Context context = parentLayout.getContext();

        bubbleLayout.setGravity(Gravity.START);

        // The same layout params object is reused across recycled binds, so the opposite rule is
        // cleared with 0 and its margin reset, or both sides would stay set.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)timeField.getLayoutParams();
        params.addRule(RelativeLayout.RIGHT_OF, R.id.mediaView);
        params.addRule(RelativeLayout.LEFT_OF, 0);
        params.rightMargin = 0;
        // For example, if the dimension is 8dp, the time sits 8dp to the right of the image, with
        // no right margin.
        params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_log_media_time_margin_side);
        timeField.setLayoutParams(params);
    }

    @Override
    protected void alignEnd() {
        super.alignEnd();

        Context context = parentLayout.getContext();

        bubbleLayout.setGravity(Gravity.END);

        // This mirrors alignStart: the time goes left of the image, and the right margin carries
        // the side offset.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)timeField.getLayoutParams();
        params.addRule(RelativeLayout.LEFT_OF, R.id.mediaView);
        params.addRule(RelativeLayout.RIGHT_OF, 0);
        params.leftMargin = 0;
        params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_log_media_time_margin_side);
        timeField.setLayoutParams(params);

        ActivityLogModel activityLogModel = (ActivityLogModel) getContent().model();

        // State 2 shows the failed-to-send layout; any state other than 0 shows the pending layout
        if (activityLogModel.getState() == 2) {
            failedToSendLayout.setVisibility(View.VISIBLE);
            pendingLayout.setVisibility(View.GONE);
        } else {
            failedToSendLayout.setVisibility(View.GONE);

            // For example, state 1 shows the pending overlay and state 0 hides both, since only
            // state 2 reaches the failed branch.
            if (activityLogModel.getState() == 0) {
                pendingLayout.setVisibility(View.GONE);
            } else {
                pendingLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}

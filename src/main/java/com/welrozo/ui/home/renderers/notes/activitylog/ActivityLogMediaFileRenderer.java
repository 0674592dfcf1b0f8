/*
 * Shows an activity-log entry for an added non-image file, such as a PDF, as a row with an icon,
 * name and size. Rendering first runs the common row binding and sets the action verb to "added",
 * then reads the MediaModel payload to fill the file details. Tapping the file area passes the
 * media to the file listener, but only when the media has a URL. The alignment overrides extend
 * the common alignment by moving the bubble to the matching side.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.files.FileUtils;
import app.recycler.OnItemClickListener;

import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.MediaModel;

/**
 * Requires the ActivityLogModel payload to be a MediaModel, since both render and onClickFile cast
 * it without checking.
 */
public class ActivityLogMediaFileRenderer extends ActivityLogCommonRenderer {

    @BindView(R.id.bubbleLayout)
    RelativeLayout bubbleLayout;

    @BindView(R.id.fileTypeIcon)
    ImageView fileTypeIcon;

    @BindView(R.id.fileName)
    TextView fileName;

    @BindView(R.id.fileSize)
    TextView fileSize;

    /**
     * May be null; if so, taps on the file are ignored.
     */
    private OnItemClickListener<MediaModel> mediaListener;

    public ActivityLogMediaFileRenderer(int layoutId, Integer position, ActivityLogRendererAdapter.ActivityLogModelProvider activityLogModelProvider, ActivityLogRendererAdapter.RowInfoProvider rowInfoProvider, OnItemClickListener<MediaModel> mediaListener) {
        super(layoutId, position, activityLogModelProvider, rowInfoProvider);

        this.mediaListener = mediaListener;
    }

    /**
     * When the size is missing it shows "--", and the same goes for a missing file name. The icon
     * is the PDF drawable only when isPDF is true, and the general file drawable otherwise.
     */
    private void bindFileDetails() {
        final MediaModel media = (MediaModel) ((ActivityLogModel) getContent().model()).getPayload();

        fileTypeIcon.setImageResource(media.isPDF() ? R.drawable.ic_pdf_file : R.drawable.ic_general_file);
        // The size is narrowed to int before formatting, so it is only exact for values that fit
        // in an int.
        fileSize.setText(media.getSize() != null ? FileUtils.formatSize(media.getSize().intValue()) : "--");
        fileName.setText(media.getFileName() != null ? media.getFileName() : "--");
    }

    @Override
    public void render() {
        super.render();

        // This runs after the common render, so "added" replaces whatever verb the base class set.
        actionVerbField.setText(R.string.activity_log_added);
        bindFileDetails();
    }

    @OnClick(R.id.fileContentLayout)
    public void onClickFile(View v) {
        MediaModel media = (MediaModel) ((ActivityLogModel) getContent().model()).getPayload();

        // The position is passed as -1 because the file is not an item of a list that the listener
        // knows about.
        if (media.getUrl() != null && mediaListener != null) {
            mediaListener.onItemClick(media, -1);
        }
    }

    @Override
    protected void alignStart() {
        super.alignStart();

        Context context = parentLayout.getContext();

        // Start gravity keeps the bubble's contents on the leading edge; alignEnd sets the
        // opposite side.
        bubbleLayout.setGravity(Gravity.START);
    }

    @Override
    protected void alignEnd() {
        super.alignEnd();

        Context context = parentLayout.getContext();

        bubbleLayout.setGravity(Gravity.END);
    }
}

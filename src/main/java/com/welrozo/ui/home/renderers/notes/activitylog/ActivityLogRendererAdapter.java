/*
 * Chooses which activity-log row renderer draws each ContainerModel and supplies one prototype of
 * every renderer to the base builder. All prototypes share the same unique-item value, model
 * provider and row-info provider, while each one gets only the listeners it uses.
 * getPrototypeClass reads the entry's category, and sometimes its action or media payload, to
 * choose a renderer class, and it throws for any model that is not an ActivityLogModel or any
 * category it does not handle.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import app.recycler.OnItemClickListener;
import app.recycler.BaseViewHolder;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.MediaModel;

import java.util.Arrays;

public class ActivityLogRendererAdapter extends RendererBuilder<ContainerModel> {

    /**
     * Gives a renderer its row position and tag from the list that hosts it.
     */
    public interface RowInfoProvider {
        int getPosition();
        String getTag();
    }

    /**
     * Gets called with the entry and its row position when the user taps delete or retry on a
     * media or discussion row.
     */
    public interface ActivityLogActionListener {
        void onDelete(ActivityLogModel activityLogModel, int position);
        void onRetry(ActivityLogModel activityLogModel, int position);
    }

    /**
     * Looks up a single entry or a group entry at a list position for the renderers.
     */
    public interface ActivityLogModelProvider {
        ActivityLogModel getItemAt(int position);
        ActivityLogModel getGroupAt(int position);
    }

    public ActivityLogRendererAdapter(Integer uniqueItem, ActivityLogModelProvider activityLogModelProvider, RowInfoProvider rowInfoProvider, OnItemClickListener<MediaModel> mediaListener, OnItemClickListener<MediaModel> fileListener, ActivityLogActionListener actionListener) {
        // Every class that getPrototypeClass returns has exactly one prototype here; the note and
        // tag renderers share one layout, and the single-media and media-aggregate renderers share
        // another.
        super(
                Arrays.asList(new BaseViewHolder[]{
                    new ActivityLogCreatedRenderer(R.layout.item_activity_log_created, uniqueItem, activityLogModelProvider, rowInfoProvider),
                    new ActivityLogTagRenderer(R.layout.item_activity_log_tag, uniqueItem, activityLogModelProvider, rowInfoProvider),
                    new ActivityLogNoteRenderer(R.layout.item_activity_log_tag, uniqueItem, activityLogModelProvider, rowInfoProvider),
                    new ActivityLogMediaRenderer(R.layout.item_activity_log_media, uniqueItem, activityLogModelProvider, rowInfoProvider, mediaListener, actionListener),
                    new ActivityLogMediaAggregateRenderer(R.layout.item_activity_log_media, uniqueItem, activityLogModelProvider, rowInfoProvider, mediaListener, actionListener),
                    new ActivityLogDiscussionRenderer(R.layout.item_activity_log_discussion, uniqueItem, activityLogModelProvider, rowInfoProvider, actionListener),
                    new ActivityLogMediaFileRenderer(R.layout.item_activity_log_media_file, uniqueItem, activityLogModelProvider, rowInfoProvider, fileListener)
                })
        );
    }

    @Override
    protected Class getPrototypeClass(ContainerModel model) {
        // Compares the class exactly, so a subclass of ActivityLogModel is also rejected.
        if (model.type() != ActivityLogModel.class) {
            throw new RuntimeException("Unsupported activity type "+ model.type());
        }

        ActivityLogModel activityLog = (ActivityLogModel) model.model();

        if (activityLog.isCategoryNote()) {
            if (activityLog.isActionTodo() || activityLog.isActionCompleted()) {
                return ActivityLogNoteRenderer.class;
            }

            return ActivityLogCreatedRenderer.class;
        } else if (activityLog.isCategoryDiscussion() || activityLog.isCategoryDiscussionAggregate()) {
            return ActivityLogDiscussionRenderer.class;
        } else if (activityLog.isCategoryUser()) {
            return ActivityLogTagRenderer.class;
        } else if (activityLog.isCategoryMediaAggregate()) {
            return ActivityLogMediaAggregateRenderer.class;
        } else if (activityLog.isCategoryMedia()) {
            // A payload that is not a MediaModel falls through to the image renderer rather than
            // failing here.
            if (activityLog.getPayload() instanceof MediaModel) {
                MediaModel mediaModel = (MediaModel)activityLog.getPayload();

                // Files and PDFs use the file-row renderer, and any other media, such as an image,
                // uses the image renderer.
                if (mediaModel.isFile() || mediaModel.isPDF()) {
                    return ActivityLogMediaFileRenderer.class;
                }
            }

            return ActivityLogMediaRenderer.class;
        }

        // Reached only when none of the handled categories match; the message includes both
        // category and action.
        throw new RuntimeException("Unsupported activity type "+ activityLog.getCategory() + ", "+ activityLog.getAction());
    }
}

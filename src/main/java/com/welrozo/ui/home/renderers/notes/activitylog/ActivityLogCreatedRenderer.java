/*
 * Row for an entry-created log item: after the common render, it writes the entry user's
 * activity-log name into creatorField, which its layout must contain.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;

public class ActivityLogCreatedRenderer extends ActivityLogCommonRenderer {
    @BindView(R.id.creatorField)
    TextView creatorField;

    public ActivityLogCreatedRenderer(int layoutId, Integer currentUserId, ActivityLogRendererAdapter.ActivityLogModelProvider itemSource, ActivityLogRendererAdapter.RowInfoProvider newMessagesSource) {
        super(layoutId, currentUserId, itemSource, newMessagesSource);
    }

    @Override
    public void render() {
        // super.render runs first, so date, author and alignment are set before the creator text.
        super.render();
        ActivityLogModel model = (ActivityLogModel) getContent().model();
        creatorField.setText(model.getUser().getActivityLogName());
    }

}

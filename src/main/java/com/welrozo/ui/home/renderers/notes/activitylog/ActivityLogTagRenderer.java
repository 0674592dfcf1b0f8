/*
 * Shows an activity-log entry listing the users who were tagged, as bolded, HTML-escaped names
 * joined by commas and "and", followed by the singular or plural tagged phrase. render runs the
 * common binding first and then fills taggedUsersField from the payload's tag list. Subclasses use
 * getUserLink to format names and bindBase to run only the common binding.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.model.user.UserTagToSync;

import java.util.List;

/**
 * Expects the ActivityLogModel payload to be a non-empty List of UserTagToSync.
 */
public class ActivityLogTagRenderer extends ActivityLogCommonRenderer {

    @BindView(R.id.taggedUsersField)
    TextView taggedUsersField;

    public ActivityLogTagRenderer(int layoutId, Integer position, ActivityLogRendererAdapter.ActivityLogModelProvider activityLogModelProvider, ActivityLogRendererAdapter.RowInfoProvider rowInfoProvider) {
        super(layoutId, position, activityLogModelProvider, rowInfoProvider);
    }

    /**
     * Tracing three users A, B and C gives "A, B and C were tagged"; two give "A and B were
     * tagged"; one gives "A was tagged". An empty list throws at get(0).
     */
    private Spanned buildTagText(List<UserTagToSync> tags) {
        String text = getUserLink(tags.get(0).getUser());

        int i = 1;

        // The loop stops before the last tag, so the last name can be joined with "and" instead of
        // a comma.
        while (i < tags.size() - 1) {
            text += ", " + getUserLink(tags.get(i).getUser());
            ++i;
        }

        // False only for a single tag, when i is already 1 and the size is 1.
        if (i < tags.size()) {
            text += " " + taggedUsersField.getContext().getString(R.string.activity_log_and) + " " + getUserLink(tags.get(i).getUser());
        }

        text += " " + taggedUsersField.getContext().getString(tags.size() == 1 ? R.string.activity_log_was_tagged: R.string.activity_log_were_tagged);

        return Html.fromHtml(text);
    }

    @Override
    public void render() {
        super.render();

        List<UserTagToSync> allTags = (List<UserTagToSync>) ((ActivityLogModel) getContent().model()).getPayload();

        taggedUsersField.setText(buildTagText(allTags));
    }

    protected String getUserLink(UserModel user) {
        // Escaping stops a name from adding its own markup when the text is parsed as HTML; a null
        // name becomes the text "null".
        return "<b>" + TextUtils.htmlEncode(String.valueOf(user.getActivityLogName())) + "</b>";
    }

    /**
     * Runs only the common render, so a subclass with a different payload can skip this class's
     * tag-list rendering.
     */
    protected void bindBase() {
        super.render();
    }
}

/*
 * Base row for the activity log: it binds a ContainerModel whose model() is an ActivityLogModel
 * and shows its date, time and author. It decides which headers to show by comparing the entry
 * with the one itemSource.getGroupAt returns for the same position. onCreate binds the optional
 * views once per holder. render fills the text and calls updateLayout, which sets the visibility
 * of date, separator, author and new-messages marker and ends by calling alignStart or alignEnd.
 * Subclasses override render and the two align hooks, so those hooks run on every render.
 */
package com.welrozo.ui.home.renderers.notes.activitylog;

import app.recycler.BaseViewHolder;

import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.ContainerModel;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class ActivityLogCommonRenderer extends BaseViewHolder<ContainerModel> {
    /**
     * Compared through model.isMe to choose between end and start alignment.
     */
    protected Integer currentUserId;
    protected ActivityLogRendererAdapter.ActivityLogModelProvider itemSource;
    /**
     * When null, the new-messages marker is always hidden.
     */
    protected ActivityLogRendererAdapter.RowInfoProvider newMessagesSource;
    @BindView(R.id.dateSeparator)
    View dateSeparator;
    @BindView(R.id.dateLayout)
    View dateLayout;
    @BindView(R.id.newMessagesLayout)
    View newMessagesLayout;
    /**
     * Not bound by annotation: they stay null when the row layout lacks them, and render and
     * updateLayout then skip them.
     */
    TextView authorField;
    TextView actionVerbField;
    @BindView(R.id.dateField)
    TextView dateField;
    TextView timeField;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    LinearLayout authorLayout;

    public ActivityLogCommonRenderer(int layoutId, Integer currentUserId, ActivityLogRendererAdapter.ActivityLogModelProvider itemSource, ActivityLogRendererAdapter.RowInfoProvider newMessagesSource) {
        super(layoutId);
        this.currentUserId = currentUserId;
        this.itemSource = itemSource;
        this.newMessagesSource = newMessagesSource;
    }

    // Views that only some of the row layouts contain
    private void bindOptionalViews(){
        // The lookup runs twice per view, and a null result leaves the field untouched.
        if (getView().findViewById(R.id.timeField) != null)
            timeField = (TextView) getView().findViewById(R.id.timeField);
        // The action verb and author fields are looked up only when authorLayout exists.
        if (getView().findViewById(R.id.authorLayout) != null){
            authorLayout = getView().findViewById(R.id.authorLayout);
            actionVerbField = getView().findViewById(R.id.actionVerb);
            authorField = getView().findViewById(R.id.authorField);
        }
    }

    @Override
    public void render() {
        // getContent().model() must be an ActivityLogModel, or the cast throws ClassCastException.
        ActivityLogModel model = (ActivityLogModel) getContent().model();
        Date activityDate = new Date(model.getActivityDate());
        // "HH:mm" gives 24-hour time, so an entry at 9:05 pm shows as 21:05.
        String time = DateFormat.format("HH:mm", activityDate).toString();
        String date = DateFormat.format("dd MMM yyyy", activityDate).toString();
        if (authorField != null){
            authorField.setText(model.getUser().getActivityLogName());
        }
        if (timeField != null){
            timeField.setText(time);
        }
        dateField.setText(date);
        // Runs last so that the subclass align overrides it triggers see every text field already
        // filled.
        updateLayout();
    }

    protected boolean isSameDay(ActivityLogModel model, ActivityLogModel model2) {
        // A missing entry counts as a different day, so callers show the date header.
        if (model == null || model2 == null) {
            return false;
        }
        return DateUtils.isSameDay(new Date(model.getActivityDate()),
                new Date(model2.getActivityDate()));
    }

    @Override
    public void onCreate(ContainerModel model, LayoutInflater inflater, ViewGroup parent) {
        // super.onCreate inflates and binds the annotated views first, and bindOptionalViews needs
        // getView() from that step.
        super.onCreate(model, inflater, parent);
        bindOptionalViews();
    }

    protected void updateLayout() {
        ActivityLogModel model = (ActivityLogModel) getContent().model();
        // A null result is treated as the start of the log: date shown, separator hidden, author
        // shown.
        ActivityLogModel parentModel = itemSource.getGroupAt(getItemPosition());
        if (parentModel != null) {
            boolean isSameDay = isSameDay(model, parentModel);
            dateLayout.setVisibility(isSameDay ? View.GONE : View.VISIBLE);
            dateSeparator.setVisibility(View.VISIBLE);
            // Example: same user, same day and same category as the group entry hides the author;
            // any change of user or day shows it.
            if (authorLayout != null) {
                // The author is shown again when the user, the day or the kind of entry changes
                if (!parentModel.getUserId().equals(model.getUser().getId())) {
                    authorLayout.setVisibility(View.VISIBLE);
                } else if (!isSameDay){
                    authorLayout.setVisibility(View.VISIBLE);
                } else if (!model.getCategory().equals(parentModel.getCategory())) {
                    // When only the category differs, discussion and media rows show the author,
                    // and a media aggregate shows it only after a user or note entry.
                    if (model.isCategoryDiscussion() || model.isCategoryMedia() ||
                            (model.isCategoryMediaAggregate() && (parentModel.isCategoryUser() || parentModel.isCategoryNote()))) {
                        authorLayout.setVisibility(View.VISIBLE);
                    } else {
                        authorLayout.setVisibility(View.GONE);
                    }
                } else{
                    authorLayout.setVisibility(View.GONE);
                }
            }
        } else {
            if (authorLayout != null) {
                authorLayout.setVisibility(View.VISIBLE);
            }
            dateLayout.setVisibility(View.VISIBLE);
            dateSeparator.setVisibility(View.GONE);
        }
        if (newMessagesSource == null) {
            newMessagesLayout.setVisibility(View.GONE);
        } else {
            // The marker shows only when the position is above 0, the tag is non-null and the tag
            // equals the group entry's payload id.
            int firstUnreadItemPosition = newMessagesSource.getPosition();
            String firstUnreadItemId = newMessagesSource.getTag();
            if (firstUnreadItemPosition > 0 && firstUnreadItemId != null && parentModel != null &&
                    firstUnreadItemId.equals(parentModel.getPayloadId())) {
                newMessagesLayout.setVisibility(View.VISIBLE);
            } else {
                newMessagesLayout.setVisibility(View.GONE);
            }
        }
        // Alignment comes last so that subclass overrides can rely on the visibilities set above.
        if (model.isMe(currentUserId)) {
            alignEnd();
        } else {
            alignStart();
        }
    }

    protected void alignStart() {
        parentLayout.setGravity(Gravity.START);
    }

    protected void alignEnd(){
        parentLayout.setGravity(Gravity.END);
    }

}

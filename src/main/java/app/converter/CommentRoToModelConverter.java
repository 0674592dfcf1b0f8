/*
 * Rebuilds a CommentModel from its stored CommentRO, copying the comment's own fields. The nested
 * activity log and sync event go through the matching reverse converters.
 */
package app.converter;

import com.welrozo.data.model.CommentModel;
import com.welrozo.data.realm.model.CommentRO;

public class CommentRoToModelConverter implements Converter<CommentModel, CommentRO> {
    private ActivityLogRoToModelConverter activityLogConverter;
    private SyncEventConverter syncEventConverter;

    /**
     * Both nested converters are created once and reused for every comment.
     */
    public CommentRoToModelConverter() {
        this.activityLogConverter = new ActivityLogRoToModelConverter();
        this.syncEventConverter = new SyncEventConverter();
    }

    @Override
    public CommentModel convert(CommentRO value) {
        CommentModel model = new CommentModel();
        model.setUuid(value.getUuid());
        model.setComment(value.getComment());
        model.setCreatedByUserId(value.getCreatedByUserId());
        model.setCreatedDate(value.getCreatedDate());
        model.setRead(value.getRead());
        model.setParentUUID(value.getParentUuid());

        // A comment stored without an activity log gets none on the model: the setter is not
        // called, so the activity log converter is never handed null.
        if (value.getActivityLogRO() != null) {
            model.setActivityLogModel(activityLogConverter.convert(value.getActivityLogRO()));
        }

        model.setSyncEvent(syncEventConverter.convert(value.getSyncEventRO()));
        return model;
    }
}

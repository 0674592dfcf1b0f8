/*
 * Turns a CommentModel into a CommentRO, copying the comment's own fields. Its nested activity log
 * and sync event are handed to dedicated converters, and their results are stored on the new
 * record.
 */
package app.converter;

import com.welrozo.data.model.CommentModel;
import com.welrozo.data.realm.model.CommentRO;

public class CommentModelToRoConverter implements Converter<CommentRO, CommentModel> {
    private ActivityLogModelToRoConverter activityLogConverter;
    private SyncEventROConverter syncEventConverter;

    /**
     * Both nested converters are made once here and reused for every comment this instance
     * converts.
     */
    public CommentModelToRoConverter() {
        this.activityLogConverter = new ActivityLogModelToRoConverter();
        this.syncEventConverter = new SyncEventROConverter();
    }

    @Override
    public CommentRO convert(CommentModel value) {
        CommentRO model = new CommentRO();
        model.setUuid(value.getUuid());
        model.setComment(value.getComment());
        model.setCreatedByUserId(value.getCreatedByUserId());
        model.setCreatedDate(value.getCreatedDate());
        model.setRead(value.isRead());
        model.setParentUuid(value.getParentUUID());
        model.setActivityLogRO(activityLogConverter.convert(value.getActivityLogModel()));
        model.setSyncEventRO(syncEventConverter.convert(value.getSyncEvent()));
        return model;
    }
}

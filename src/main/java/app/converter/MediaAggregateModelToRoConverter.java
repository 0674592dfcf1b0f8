/*
 * Copies the ten fields of a MediaAggregate, from file path and pending flag to size and media
 * types, into a new MediaAggregateRO unchanged. MediaAggregateRoToModelConverter copies the same
 * ten back, so a new field must be added to both.
 */
package app.converter;

import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.realm.model.MediaAggregateRO;

public class MediaAggregateModelToRoConverter implements Converter<MediaAggregateRO, MediaAggregate> {

    @Override
    public MediaAggregateRO convert(MediaAggregate value) {
        MediaAggregateRO model = new MediaAggregateRO();
        model.setUuid(value.getUuid());
        model.setFilePath(value.getFilePath());
        model.setPending(value.getPending());
        model.setCreatedDate(value.getCreatedDate());
        model.setCreatedByUserId(value.getCreatedByUserId());
        model.setSize(value.getSize());
        model.setMediaType(value.getMediaType());
        model.setAggregateType(value.getAggregateType());
        model.setParentUuid(value.getParentUuid());
        model.setFarmUuid(value.getFarmUuid());
        return model;
    }
}

/*
 * Copies the ten stored fields of a MediaAggregateRO, from file path and pending flag to size and
 * media types, into a new MediaAggregate unchanged. It mirrors MediaAggregateModelToRoConverter,
 * so a new field must be added to both.
 */
package app.converter;

import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.realm.model.MediaAggregateRO;

public class MediaAggregateRoToModelConverter implements Converter<MediaAggregate, MediaAggregateRO> {

    @Override
    public MediaAggregate convert(MediaAggregateRO value) {
        MediaAggregate model = new MediaAggregate();
        model.setUuid(value.getUuid());
        model.setFilePath(value.getFilePath());
        model.setPending(value.getPending());
        model.setCreatedDate(value.getCreatedDate());
        model.setCreatedByUserId(value.getCreatedByUserId());
        model.setParentUuid(value.getParentUuid());
        model.setSize(value.getSize());
        model.setMediaType(value.getMediaType());
        model.setAggregateType(value.getAggregateType());
        model.setFarmUuid(value.getFarmUuid());
        return model;
    }
}

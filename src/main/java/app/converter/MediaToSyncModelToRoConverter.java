/*
 * Copies a MediaToSync's UUID and file path, the only two fields converted, into a new
 * MediaToSyncRO.
 */
package app.converter;

import com.welrozo.data.model.MediaToSync;
import com.welrozo.data.realm.model.MediaToSyncRO;

public class MediaToSyncModelToRoConverter implements Converter<MediaToSyncRO, MediaToSync> {

    @Override
    public MediaToSyncRO convert(MediaToSync value) {
        MediaToSyncRO model = new MediaToSyncRO();
        model.setUuid(value.getUuid());
        model.setFilePath(value.getFilePath());
        return model;
    }
}

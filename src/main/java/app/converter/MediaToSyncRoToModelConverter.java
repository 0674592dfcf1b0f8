/*
 * Copies a stored MediaToSyncRO's UUID and file path, the only two fields converted, into a new
 * MediaToSync.
 */
package app.converter;

import com.welrozo.data.model.MediaToSync;
import com.welrozo.data.realm.model.MediaToSyncRO;

public class MediaToSyncRoToModelConverter implements Converter<MediaToSync, MediaToSyncRO> {

    @Override
    public MediaToSync convert(MediaToSyncRO value) {
        MediaToSync model = new MediaToSync();
        model.setUuid(value.getUuid());
        model.setFilePath(value.getFilePath());
        return model;
    }
}

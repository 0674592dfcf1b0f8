/*
 * Copies the six fields of a LastActivityModel, metadata and date included, into a new
 * LastActivityModelRO unchanged. LastActivityRoToModelConverter copies the same six back, so the
 * two must list the same fields.
 */
package app.converter;

import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.realm.model.LastActivityModelRO;

public class LastActivityModelToRoConverter implements Converter<LastActivityModelRO, LastActivityModel> {

    @Override
    public LastActivityModelRO convert(LastActivityModel value) {
        LastActivityModelRO model = new LastActivityModelRO();
        model.setNoteId(value.getNoteId());
        model.setUserId(value.getUserId());
        model.setCategory(value.getCategory());
        model.setAction(value.getAction());
        model.setMetadata(value.getMetadata());
        model.setDate(value.getDate());
        return model;
    }

}

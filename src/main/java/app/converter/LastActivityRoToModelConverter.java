/*
 * Copies the six stored fields of a LastActivityModelRO, metadata and date included, into a new
 * LastActivityModel unchanged. It mirrors LastActivityModelToRoConverter, so the two must list the
 * same fields.
 */
package app.converter;

import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.realm.model.LastActivityModelRO;

public class LastActivityRoToModelConverter implements Converter<LastActivityModel, LastActivityModelRO> {

    @Override
    public LastActivityModel convert(LastActivityModelRO value) {
        LastActivityModel model = new LastActivityModel();
        model.setNoteId(value.getNoteId());
        model.setUserId(value.getUserId());
        model.setCategory(value.getCategory());
        model.setAction(value.getAction());
        model.setMetadata(value.getMetadata());
        model.setDate(value.getDate());

        return model;
    }

}

/*
 * Converts a Realm note-field aggregate into its plain model. It copies the note, field and farm
 * UUIDs and fills in a creation time when none is stored. The nested field and note are each
 * wrapped in a new RO built from the original and then passed through a RealmConverter. A null
 * field or note leaves that property unset on the result.
 */
package app.mapping;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteFieldAggregate;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;

import java.util.Date;

import conversion.ModelConverter;
import app.converter.Converter;

public class NoteFieldAggregateMapper implements Converter<NoteFieldAggregate, NoteFieldAggregateRO> {
    private final ModelConverter<FieldModel, FieldRO> fieldConverter = new RealmConverter<>();
    private final ModelConverter<NoteAggregate, NoteAggregateRO> noteConverter = new RealmConverter<>();


    @Override
    public NoteFieldAggregate convert(NoteFieldAggregateRO fromModel) {
        NoteFieldAggregate ro = new NoteFieldAggregate();
        ro.setNoteUuid(fromModel.getNoteUUID());
        ro.setFieldUuid(fromModel.getFieldUUID());
        ro.setFarmUUID(fromModel.getFarmUUID());
        // A missing creation date is replaced with the current time in epoch milliseconds.
        if (fromModel.getCreatedDate() != null) {
            ro.setCreatedDate(fromModel.getCreatedDate());
        } else {
            ro.setCreatedDate(new Date().getTime());
        }

        if (fromModel.getField() != null) {
            ro.setField(fieldConverter.convert(new FieldRO(fromModel.getField())));
        }

        if (fromModel.getNote() != null) {
            // getNote() must return a NoteAggregateRO, or the cast throws ClassCastException.
            ro.setNote(noteConverter.convert(new NoteAggregateRO((NoteAggregateRO) fromModel.getNote())));
        }
        return ro;
    }
}

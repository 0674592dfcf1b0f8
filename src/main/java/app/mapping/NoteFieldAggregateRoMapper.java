/*
 * Converts a plain note-field aggregate into its Realm object, the reverse of
 * NoteFieldAggregateMapper. It copies the primary key and the note, field and farm UUIDs, and sets
 * the creation time to now in epoch milliseconds when none is given. The nested field and note go
 * through PojoConverter as they are. A null field or note leaves that property unset on the
 * result.
 */
package app.mapping;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteFieldAggregate;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;

import java.util.Date;

import conversion.ModelConverter;
import app.converter.Converter;

public class NoteFieldAggregateRoMapper implements Converter<NoteFieldAggregateRO, NoteFieldAggregate> {
    private final ModelConverter<FieldRO, FieldModel> fieldConverter = new PojoConverter<>();
    private final ModelConverter<NoteAggregateRO, NoteAggregate> noteConverter = new PojoConverter<>();


    @Override
    public NoteFieldAggregateRO convert(NoteFieldAggregate fromModel) {
        NoteFieldAggregateRO ro = new NoteFieldAggregateRO();
        ro.setPrimaryKey(fromModel.getPrimaryKey());
        ro.setNoteUUID(fromModel.getNoteUuid());
        ro.setFieldUUID(fromModel.getFieldUuid());
        ro.setFarmUUID(fromModel.getFarmUUID());
        if (fromModel.getCreatedDate() != null) {
            ro.setCreatedDate(fromModel.getCreatedDate());
        } else {
            ro.setCreatedDate(new Date().getTime());
        }

        if (fromModel.getField() != null) {
            ro.setField(fieldConverter.convert(fromModel.getField()));
        }

        if (fromModel.getNote() != null) {
            ro.setNote(noteConverter.convert(fromModel.getNote()));
        }
        return ro;
    }
}

/*
 * Builds a NoteHerdAggregateRO from a NoteHerdAggregate. It copies the primary key, the note, herd
 * and farm UUIDs and the created date, then converts the nested herd and note through
 * PojoConverter instances held for the life of the converter.
 */
package app.note.convert2;

import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteHerdAggregateRO;

import app.converter.Converter;
import conversion.ModelConverter;

public class NoteHerdAggregateToRoConverter implements Converter<NoteHerdAggregateRO, NoteHerdAggregate> {

    private final ModelConverter<NoteAggregateRO, NoteAggregate> noteConverter;
    private final ModelConverter<HerdRO, HerdModel> herdConverter;

    public NoteHerdAggregateToRoConverter() {
        this.noteConverter = new PojoConverter<>();
        this.herdConverter = new PojoConverter<>();
    }

    @Override
    public NoteHerdAggregateRO convert(NoteHerdAggregate value) {
        NoteHerdAggregateRO data = new NoteHerdAggregateRO();
        data.setPrimaryKey(value.getPrimaryKey());
        data.setNoteUUID(value.getNoteUuid());
        data.setHerdUUID(value.getHerdUuid());
        data.setFarmUUID(value.getFarmUUID());
        data.setCreatedDate(value.getCreatedDate());
        // A null herd or note is skipped, so the matching field on the new object keeps whatever
        // its no-argument constructor gave it.
        if (value.getHerd() != null) {
            data.setHerd(herdConverter.convert(value.getHerd()));
        }
        if (value.getNote() != null) {
            data.setNote(noteConverter.convert(value.getNote()));
        }
        return data;
    }
}

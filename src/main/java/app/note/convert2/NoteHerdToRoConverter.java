/*
 * Builds a NoteHerdRO from a NoteHerdModel. It copies the primary key, the note, herd and farm
 * UUIDs, the created date and both state fields, and converts the nested herd and note with
 * PojoConverter instances made once in the constructor.
 */
package app.note.convert2;

import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteHerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.NoteHerdRO;
import com.welrozo.data.realm.model.note.NoteRO;

import app.converter.Converter;
import conversion.ModelConverter;

public class NoteHerdToRoConverter implements Converter<NoteHerdRO, NoteHerdModel> {

    private final ModelConverter<NoteRO, NoteModel> noteConverter;
    private final ModelConverter<HerdRO, HerdModel> herdConverter;

    public NoteHerdToRoConverter() {
        this.noteConverter = new PojoConverter<>();
        this.herdConverter = new PojoConverter<>();
    }

    @Override
    public NoteHerdRO convert(NoteHerdModel value) {
        NoteHerdRO data = new NoteHerdRO();
        // The primary key travels with the other scalars, so the result carries the same key as
        // the model it came from.
        data.setPrimaryKey(value.getPrimaryKey());
        data.setNoteUUID(value.getNoteUuid());
        data.setHerdUUID(value.getHerdUuid());
        data.setFarmUUID(value.getFarmUUID());
        data.setCreatedDate(value.getCreatedDate());
        data.setServerState(value.getServerState());
        data.setActionState(value.getActionState());
        // Nested models go to the converters directly; when either is null its field is simply not
        // set.
        if (value.getHerd() != null) {
            data.setHerd(herdConverter.convert(value.getHerd()));
        }
        if (value.getNote() != null) {
            data.setNote(noteConverter.convert(value.getNote()));
        }
        return data;
    }
}

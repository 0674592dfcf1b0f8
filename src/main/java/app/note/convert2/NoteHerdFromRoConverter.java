/*
 * Builds a NoteHerdModel from a NoteHerdRO. The note, herd and farm UUIDs, created date, server
 * state and action state are copied across. The nested herd and note are each wrapped in a new
 * HerdRO or NoteRO and passed through a reused RealmConverter.
 */
package app.note.convert2;

import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteHerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.NoteHerdRO;
import com.welrozo.data.realm.model.note.NoteRO;

import app.converter.Converter;
import conversion.ModelConverter;

public class NoteHerdFromRoConverter implements Converter<NoteHerdModel, NoteHerdRO> {

    private final ModelConverter<NoteModel, NoteRO> noteConverter;
    private final ModelConverter<HerdModel, HerdRO> herdConverter;

    public NoteHerdFromRoConverter() {
        this.noteConverter = new RealmConverter<>();
        this.herdConverter = new RealmConverter<>();
    }

    @Override
    public NoteHerdModel convert(NoteHerdRO value) {
        NoteHerdModel data = new NoteHerdModel();
        data.setNoteUuid(value.getNoteUUID());
        data.setHerdUuid(value.getHerdUUID());
        data.setFarmUUID(value.getFarmUUID());
        data.setCreatedDate(value.getCreatedDate());
        data.setServerState(value.getServerState());
        data.setActionState(value.getActionState());
        // Null nested objects are skipped, so the result's herd or note stays unset instead of
        // being built from a null source.
        if (value.getHerd() != null) {
            data.setHerd(herdConverter.convert(new HerdRO(value.getHerd())));
        }
        if (value.getNote() != null) {
            data.setNote(noteConverter.convert(new NoteRO(value.getNote())));
        }
        return data;
    }
}

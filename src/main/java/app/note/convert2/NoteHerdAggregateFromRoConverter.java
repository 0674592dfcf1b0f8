/*
 * Builds a NoteHerdAggregate from a NoteHerdAggregateRO. It copies the note, herd and farm UUIDs
 * and the created date, then converts the nested herd and note through their own RealmConverter
 * instances. A nested object that is null is left unset on the result.
 */
package app.note.convert2;

import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.data.realm.model.note.aggregate.NoteHerdAggregateRO;

import app.converter.Converter;
import conversion.ModelConverter;

public class NoteHerdAggregateFromRoConverter implements Converter<NoteHerdAggregate, NoteHerdAggregateRO> {

    /**
     * Both nested converters are created once per instance and reused for every convert call.
     */
    private final ModelConverter<NoteAggregate, NoteAggregateRO> noteConverter;
    private final ModelConverter<HerdModel, HerdRO> herdConverter;

    public NoteHerdAggregateFromRoConverter() {
        this.noteConverter = new RealmConverter<>();
        this.herdConverter = new RealmConverter<>();
    }

    @Override
    public NoteHerdAggregate convert(NoteHerdAggregateRO value) {
        NoteHerdAggregate data = new NoteHerdAggregate();
        data.setNoteUuid(value.getNoteUUID());
        data.setHerdUuid(value.getHerdUUID());
        data.setFarmUUID(value.getFarmUUID());
        data.setCreatedDate(value.getCreatedDate());
        if (value.getHerd() != null) {
            // The nested herd is first wrapped in a new HerdRO, and only that wrapper is handed to
            // the converter.
            data.setHerd(herdConverter.convert(new HerdRO(value.getHerd())));
        }
        if (value.getNote() != null) {
            data.setNote(noteConverter.convert(new NoteAggregateRO(value.getNote())));
        }
        return data;
    }
}

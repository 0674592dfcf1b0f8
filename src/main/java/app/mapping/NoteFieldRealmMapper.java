/*
 * Specialises NoteFieldRoToModelConverter for Realm. It supplies an empty NoteFieldModel as the
 * target, and turns an x0_2 note back into a NoteModel through RealmConverter.
 */
package app.mapping;

import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.note.NoteRO;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;

import conversion.ModelConverter;
import lanmetra.NoteFieldRoToModelConverter;
import io.realm.x0_2;

public class NoteFieldRealmMapper extends NoteFieldRoToModelConverter<NoteFieldModel, NoteFieldRO> {
    private final ModelConverter<NoteModel, NoteRO> noteConverter = new RealmConverter<>();


    @Override
    public NoteModel toNote(x0_2 note) {
        // The argument must be a NoteRO, or the cast throws. It is copied into a new NoteRO before
        // conversion.
        return noteConverter.convert(new NoteRO((NoteRO) note));
    }


    @Override
    public NoteFieldModel newModel() {
        return new NoteFieldModel();
    }


}

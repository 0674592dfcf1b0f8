/*
 * Specialises NoteFieldModelToRoConverter for Realm. It supplies an empty NoteFieldRO as the
 * target object, and converts a NoteModel to a NoteRO through PojoConverter, which is returned as
 * x0_2.
 */
package app.mapping;

import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.note.NoteRO;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;

import conversion.ModelConverter;
import lanmetra.NoteFieldModelToRoConverter;
import io.realm.x0_2;

public class NoteFieldModelRealmMapper extends NoteFieldModelToRoConverter<NoteFieldRO, NoteFieldModel> {
    private final ModelConverter<NoteRO, NoteModel> noteConverter = new PojoConverter<>();


    @Override
    public x0_2 toNoteRo(NoteModel note) {
        // The NoteRO produced by the converter is returned as an x0_2.
        return noteConverter.convert(note);
    }


    @Override
    public NoteFieldRO newRo() {
        return new NoteFieldRO();
    }
}

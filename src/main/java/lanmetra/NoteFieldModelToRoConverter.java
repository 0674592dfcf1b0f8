/*
 * Converts a note-field model into its Realm object, with subclasses choosing the concrete object
 * through newRo and the note conversion through toNoteRo. Keys and sync states are copied
 * directly, and the nested field passes through a PojoConverter. The nested field and note are set
 * only when present.
 */
package lanmetra;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.converters.PojoConverter;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.notefield.INoteFieldRO;

import io.realm.x0_2;

import java.util.Date;

import app.converter.Converter;

import conversion.ModelConverter;

public abstract class NoteFieldModelToRoConverter<T extends INoteFieldRO,
        K extends NoteFieldModel> implements Converter<T, K> {

    private final ModelConverter<FieldRO, FieldModel> fieldConverter =
            new PojoConverter<>();

    @Override
    public T convert(K from) {
        T noteField = newRo();

        noteField.setPrimaryKey(from.getPrimaryKey());
        noteField.setNoteUUID(from.getNoteUuid());
        noteField.setFieldUUID(from.getFieldUuid());
        noteField.setFarmUUID(from.getFarmUUID());

        // A missing created date falls back to the current time in epoch milliseconds, so the
        // stored object always has one.
        if (from.getCreatedDate() != null) {
            noteField.setCreatedDate(from.getCreatedDate());
        } else {
            noteField.setCreatedDate(new Date().getTime());
        }

        noteField.setServerState(from.getServerState());
        noteField.setActionState(from.getActionState());

        if (from.getField() != null) {
            noteField.setField(fieldConverter.convert(from.getField()));
        }

        if (from.getNote() != null) {
            noteField.setNote((io.realm.RealmObject) toNoteRo(from.getNote()));
        }

        return noteField;
    }

    public abstract x0_2 toNoteRo(NoteModel from);

    public abstract T newRo();

}

/*
 * Converts a stored note-field Realm object back into a model, with subclasses supplying the model
 * through newModel and the note conversion through toNote. UUIDs and sync states are copied, and
 * field and note only when present. Unlike the model-to-Realm direction, no primary key is set
 * here.
 */
package lanmetra;

import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.converters.RealmConverter;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.notefield.INoteFieldRO;

import io.realm.x0_2;

import java.util.Date;

import app.converter.Converter;

import conversion.ModelConverter;

public abstract class NoteFieldRoToModelConverter<T extends NoteFieldModel,
        K extends INoteFieldRO> implements Converter<T, K> {

    private final ModelConverter<FieldModel, FieldRO> fieldConverter =
            new RealmConverter<>();

    @Override
    public T convert(K from) {
        T noteField = newModel();

        noteField.setNoteUuid(from.getNoteUUID());
        noteField.setFieldUuid(from.getFieldUUID());
        noteField.setFarmUUID(from.getFarmUUID());

        // A missing created date becomes the current time in epoch milliseconds.
        if (from.getCreatedDate() != null) {
            noteField.setCreatedDate(from.getCreatedDate());
        } else {
            noteField.setCreatedDate(new Date().getTime());
        }

        noteField.setServerState(from.getServerState());
        noteField.setActionState(from.getActionState());

        if (from.getField() != null) {
            // The stored field is wrapped in a new FieldRO before RealmConverter turns it into a
            // FieldModel.
            noteField.setField(fieldConverter.convert(
                    new FieldRO(from.getField())));
        }

        if (from.getNote() != null) {
            noteField.setNote(toNote(from.getNote()));
        }

        return noteField;
    }

    public abstract NoteModel toNote(x0_2 from);

    public abstract T newModel();

}

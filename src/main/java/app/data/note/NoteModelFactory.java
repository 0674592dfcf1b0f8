/*
 * Maps note storage objects to note models, supplying a fresh NoteModel whenever the inherited
 * converter needs one.
 */
package app.data.note;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.model.note.NoteRO;

import lanmetra.NoteRoToModelConverter;

public class NoteModelFactory extends NoteRoToModelConverter<NoteModel, NoteRO> {

    @Override
    public NoteModel newModel() {
        return new NoteModel();
    }
}

/*
 * Maps note models to note storage objects, supplying a fresh NoteRO whenever the inherited
 * converter needs one.
 */
package app.data.note;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.model.note.NoteRO;

import lanmetra.NoteModelToRoConverter;

public class NoteRoFactory extends NoteModelToRoConverter<NoteRO, NoteModel> {

    @Override
    public NoteRO newRo() {
        return new NoteRO();
    }
}

/*
 * Builds a NoteFieldRO query on noteUUID with the longest chain here: actionState 4 on the row, w
 * on "note" and "field", actionState 4 again through both links, and z on "field.deleted" with
 * true.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;

import io.realm.Realm;
import io.realm.RealmResults;

public class NoteFieldByNote implements RealmModelMapper<NoteFieldRO, NoteFieldRO> {
    private final String value;

    public NoteFieldByNote(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteFieldRO> mapToRealm(Realm realm) {
        // The same 4 is applied at three levels, the row itself, its note and its field, each
        // under its own path string, so a change to that number has to be made in all three
        // places.
        return realm.where(NoteFieldRO.class)
                .l("noteUUID", value)
                .A("actionState", 4)
                .w("note")
                .w("field")
                .A("note.actionState", 4)
                .A("field.actionState", 4)
                .z("field.deleted", true)
                .n();
    }

    @Override
    public Class<NoteFieldRO> getModelClass() {
        return NoteFieldRO.class;
    }
}

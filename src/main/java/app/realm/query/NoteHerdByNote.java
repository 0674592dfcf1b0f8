/*
 * Builds a NoteHerdRO query on noteUUID with actionState 4 on the row, w on "note" and "herd", and
 * actionState 4 through both "note.actionState" and "herd.actionState"; it follows
 * NoteFieldByNote's pattern without the deleted step.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.NoteHerdRO;

import io.realm.Realm;
import io.realm.RealmResults;

public class NoteHerdByNote implements RealmModelMapper<NoteHerdRO, NoteHerdRO> {
    private final String value;

    public NoteHerdByNote(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteHerdRO> mapToRealm(Realm realm) {
        return realm.where(NoteHerdRO.class)
                .l("noteUUID", value)
                .A("actionState", 4)
                .w("note")
                .w("herd")
                .A("note.actionState", 4)
                .A("herd.actionState", 4)
                .n();
    }

    @Override
    public Class<NoteHerdRO> getModelClass() {
        return NoteHerdRO.class;
    }
}

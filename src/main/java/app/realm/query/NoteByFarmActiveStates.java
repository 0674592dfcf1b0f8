/*
 * Builds a NoteRO query for one farm that appends three A conditions after farmUuid: serverState
 * with 0, then actionState twice, first with 4 and then with 7.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.NoteRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteByFarmActiveStates implements RealmModelMapper<NoteRO, NoteRO> {
    private final String value;
    public NoteByFarmActiveStates(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteRO> mapToRealm(Realm realm) {
        // The 4 passed with actionState is the same number NoteByFarmInactive, NoteFieldByNote and
        // NoteHerdByNote pass, so changing it here alone would make these queries differ.
        return realm.where(NoteRO.class)
                .l("farmUuid", this.value)
                .A("serverState", 0)
                .A("actionState", 4)
                .A("actionState", 7)
                .n();
    }

    @Override
    public Class<NoteRO> getModelClass() {
        return NoteRO.class;
    }
}

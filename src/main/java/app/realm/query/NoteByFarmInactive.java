/*
 * Builds a NoteRO query for one farm with a single A condition of actionState and 4; it matches
 * the first two steps of NoteByFarmActiveStates, without its serverState 0 and actionState 7
 * steps.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.NoteRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteByFarmInactive implements RealmModelMapper<NoteRO, NoteRO> {
    private final String value;
    public NoteByFarmInactive(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteRO> mapToRealm(Realm realm) {
        return realm.where(NoteRO.class)
                .l("farmUuid", this.value)
                .A("actionState", 4)
                .n();
    }

    @Override
    public Class<NoteRO> getModelClass() {
        return NoteRO.class;
    }
}

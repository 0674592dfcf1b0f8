/*
 * Builds a NoteRO query on farmUuid alone, with no actionState or serverState condition;
 * NoteByFarmActiveStates and NoteByFarmInactive add those on top of the same farm condition.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.NoteRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteByFarm implements RealmModelMapper<NoteRO, NoteRO> {
    private final String value;
    public NoteByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteRO> mapToRealm(Realm realm) {
        return realm.where(NoteRO.class)
                .l("farmUuid", this.value)
                .n();
    }

    @Override
    public Class<NoteRO> getModelClass() {
        return NoteRO.class;
    }
}

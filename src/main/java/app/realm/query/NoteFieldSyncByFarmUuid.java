/*
 * Builds a Realm query over NoteFieldRO records from the farm UUID for "farmUUID", then the
 * literal 0 for "serverState" and 4 for "actionState".
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteFieldSyncByFarmUuid implements RealmModelMapper {
    private final String farmUuid;

    public NoteFieldSyncByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        // Compared with NoteFieldByFarmUuid, the two state literals are added after the same farm
        // condition.
        return realm.where(NoteFieldRO.class)
                .l("farmUUID", farmUuid)
                .A("serverState", 0)
                .A("actionState", 4)
                .n();
    }

    @Override
    public Class getModelClass() {
        return NoteFieldRO.class;
    }
}

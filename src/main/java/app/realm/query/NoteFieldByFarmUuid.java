/*
 * Builds a Realm query over NoteFieldRO records using the farm UUID given at construction as the
 * value for the capitalised "farmUUID" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.notefield.NoteFieldRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteFieldByFarmUuid implements RealmModelMapper {

    private final String farmUuid;

    public NoteFieldByFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(NoteFieldRO.class)
                .l("farmUUID", farmUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return NoteFieldRO.class;
    }
}

/*
 * Builds a NoteAggregateRO query on farmUuid for one farm, the same condition NoteByFarm applies
 * to NoteRO; each class names its model in both where() and getModelClass, and the two must agree.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteAggregateByFarm implements RealmModelMapper<NoteAggregateRO, NoteAggregateRO> {
    private final String value;
    public NoteAggregateByFarm(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteAggregateRO> mapToRealm(Realm realm) {
        return realm.where(NoteAggregateRO.class)
                .l("farmUuid", this.value)
                .n();
    }

    @Override
    public Class<NoteAggregateRO> getModelClass() {
        return NoteAggregateRO.class;
    }
}

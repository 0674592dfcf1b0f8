/*
 * Builds a NoteFieldAggregateRO query on farmUUID for one farm, then adds z with "field.deleted"
 * and true; the dotted path reaches into the linked field object rather than a column of the
 * aggregate itself.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteFieldAggregateByFarmDeleted implements RealmModelMapper<NoteFieldAggregateRO, NoteFieldAggregateRO> {
    private final String value;
    public NoteFieldAggregateByFarmDeleted(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteFieldAggregateRO> mapToRealm(Realm realm) {
        // This model uses farmUUID, while NoteAggregateByFarm uses farmUuid on its own model; each
        // spelling has to match its class.
        return realm.where(NoteFieldAggregateRO.class)
                .l("farmUUID", this.value)
                .z("field.deleted", true)
                .n();
    }

    @Override
    public Class<NoteFieldAggregateRO> getModelClass() {
        return NoteFieldAggregateRO.class;
    }
}

/*
 * Builds a NoteFieldAggregateRO query on noteUUID, applies w to "note" and "field", then z on
 * "field.deleted" with true; the last step goes through the field link by the same path
 * NoteFieldAggregateByFarmDeleted uses.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteFieldAggregateByNoteDeleted implements RealmModelMapper<NoteFieldAggregateRO, NoteFieldAggregateRO> {
    private final String value;
    public NoteFieldAggregateByNoteDeleted(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteFieldAggregateRO> mapToRealm(Realm realm) {
        return realm.where(NoteFieldAggregateRO.class)
                .l("noteUUID", this.value)
                .w("note")
                .w("field")
                .z("field.deleted", true)
                .n();
    }

    @Override
    public Class<NoteFieldAggregateRO> getModelClass() {
        return NoteFieldAggregateRO.class;
    }
}

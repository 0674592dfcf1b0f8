/*
 * Builds a NoteFieldAggregateRO query on fieldUUID, then applies w to "note" and "field"; unlike
 * NoteFieldAggregateByNoteDeleted it adds no "field.deleted" step, so it is keyed on one field
 * rather than one note.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.aggregate.NoteFieldAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteFieldAggregateByField implements RealmModelMapper<NoteFieldAggregateRO, NoteFieldAggregateRO> {
    private final String value;
    public NoteFieldAggregateByField(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteFieldAggregateRO> mapToRealm(Realm realm) {
        return realm.where(NoteFieldAggregateRO.class)
                .l("fieldUUID", this.value)
                .w("note")
                .w("field")
                .n();
    }

    @Override
    public Class<NoteFieldAggregateRO> getModelClass() {
        return NoteFieldAggregateRO.class;
    }
}

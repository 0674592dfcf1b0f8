/*
 * Builds a NoteHerdAggregateRO query on noteUUID and passes "note" and "herdUUID" to w; the second
 * name is "herdUUID", not the "herd" that NoteHerdByNote passes, so the two chains are not
 * interchangeable.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.aggregate.NoteHerdAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteHerdAggregateByNote implements RealmModelMapper<NoteHerdAggregateRO, NoteHerdAggregateRO> {
    private final String value;

    public NoteHerdAggregateByNote(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteHerdAggregateRO> mapToRealm(Realm realm) {
        return realm.where(NoteHerdAggregateRO.class)
                .l("noteUUID", value)
                .w("note")
                .w("herdUUID")
                .n();
    }

    @Override
    public Class<NoteHerdAggregateRO> getModelClass() {
        return NoteHerdAggregateRO.class;
    }
}

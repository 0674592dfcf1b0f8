/*
 * Builds a NoteFeatureAggregateRO query on noteUUID with the same w("note") and w("feature") steps
 * as the feature-keyed query; since Realm checks field names only when the query runs, a mismatch
 * shows up at run time, not at compile time.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteFeatureAggregateByNote implements RealmModelMapper<NoteFeatureAggregateRO, NoteFeatureAggregateRO> {
    private final String value;

    public NoteFeatureAggregateByNote(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteFeatureAggregateRO> mapToRealm(Realm realm) {
        return realm.where(NoteFeatureAggregateRO.class)
                .l("noteUUID", value)
                .w("note")
                .w("feature")
                .n();
    }

    @Override
    public Class<NoteFeatureAggregateRO> getModelClass() {
        return NoteFeatureAggregateRO.class;
    }
}

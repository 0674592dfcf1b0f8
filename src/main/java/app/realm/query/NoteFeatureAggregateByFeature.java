/*
 * Builds a NoteFeatureAggregateRO query on featureUUID, then passes the names "note" and "feature"
 * to w before n(); NoteFeatureAggregateByNote runs the same chain keyed on noteUUID instead.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.note.aggregate.NoteFeatureAggregateRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class NoteFeatureAggregateByFeature implements RealmModelMapper<NoteFeatureAggregateRO, NoteFeatureAggregateRO> {
    private final String value;

    public NoteFeatureAggregateByFeature(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<NoteFeatureAggregateRO> mapToRealm(Realm realm) {
        // These strings are model field names, so renaming the note or feature field on the
        // aggregate means changing them here as well.
        return realm.where(NoteFeatureAggregateRO.class)
                .l("featureUUID", value)
                .w("note")
                .w("feature")
                .n();
    }

    @Override
    public Class<NoteFeatureAggregateRO> getModelClass() {
        return NoteFeatureAggregateRO.class;
    }
}

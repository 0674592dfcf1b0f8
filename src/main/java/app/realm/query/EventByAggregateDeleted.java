/*
 * Builds a SyncEventRecord query for one aggregate, pairing the stored aggregateId with the
 * DELETED event type on aggregateAction; getModelClass reports the same record class.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import com.welrozo.protobuf.events.EventProtos$EventTypeEnum;
import io.realm.Realm;
import io.realm.RealmResults;

public class EventByAggregateDeleted implements RealmModelMapper<SyncEventRecord, SyncEventRecord> {
    private final String value;
    public EventByAggregateDeleted(String value) {
        this.value = value;
    }

    @Override
    public RealmResults<SyncEventRecord> mapToRealm(Realm realm) {
        // aggregateAction is given as text: name() turns the enum constant into its constant name,
        // so the stored field is expected to hold that name rather than an ordinal or the enum
        // object.
        return realm.where(SyncEventRecord.class)
                .l("aggregateId", this.value)
                .l("aggregateAction", EventProtos$EventTypeEnum.DELETED.name())
                .n();
    }

    @Override
    public Class<SyncEventRecord> getModelClass() {
        return SyncEventRecord.class;
    }
}

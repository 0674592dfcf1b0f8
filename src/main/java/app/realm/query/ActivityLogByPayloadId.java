/*
 * Builds a Realm query over ActivityLogRO records using the payload id string given at
 * construction as the value for the "payloadId" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ActivityLogRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ActivityLogByPayloadId implements RealmModelMapper {

    private final String payloadId;

    public ActivityLogByPayloadId(final String payloadId) {
        this.payloadId = payloadId;
    }

    @Override
    public RealmResults mapToRealm(Realm realm){
        // No state condition is chained here, unlike ActivityLogByCategory, so the query is not
        // narrowed by state.
        return realm.where(ActivityLogRO.class)
                .l("payloadId", payloadId)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ActivityLogRO.class;
    }
}

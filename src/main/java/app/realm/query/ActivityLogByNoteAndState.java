/*
 * Builds a Realm query over ActivityLogRO records from two constructor values: a note UUID for the
 * "noteUUID" field and a state for the "state" field.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ActivityLogRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ActivityLogByNoteAndState implements RealmModelMapper {

    private final String noteUuid;
    /**
     * Boxed Integer, so callers may pass null; it goes into the query unchanged.
     */
    private final Integer state;

    public ActivityLogByNoteAndState(String noteUuid, Integer state) {
        this.noteUuid = noteUuid;
        this.state = state;
    }

    @Override
    public RealmResults mapToRealm(Realm realm) {
        // The field name is spelled "noteUUID" with capitals, unlike the camel-case parameter.
        return realm.where(ActivityLogRO.class)
                .l("noteUUID", noteUuid)
                .j("state", state)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ActivityLogRO.class;
    }
}

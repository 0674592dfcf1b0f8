/*
 * Builds a Realm query over ActivityLogRO records using the note UUID given at construction as the
 * value for the "noteUUID" field, with no state condition.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.ActivityLogRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class ActivityLogByNoteUuid implements RealmModelMapper {

    private final String noteUuid;

    public ActivityLogByNoteUuid(final String noteUuid) {
        this.noteUuid = noteUuid;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm){
        // Realm field name strings must match the model's field name exactly, including the
        // capitalised "UUID".
        return realm.where(ActivityLogRO.class)
                .l("noteUUID", noteUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return ActivityLogRO.class;
    }

}

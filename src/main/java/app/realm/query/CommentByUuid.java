/*
 * Builds a query over CommentRO keyed on the "uuid" field with the string given at construction;
 * getModelClass names the same class that where() starts from, and the two must stay in step.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.CommentRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class CommentByUuid implements RealmModelMapper<CommentRO, CommentRO> {
    private final String value;

    public CommentByUuid(String value) {
        this.value = value;
    }

    /**
     * The query is rebuilt on each call against whichever Realm is passed in, so only the uuid is
     * fixed.
     */
    @Override
    public RealmResults<CommentRO> mapToRealm(Realm realm) {
        return realm.where(CommentRO.class)
                .l("uuid", value)
                .n();
    }

    @Override
    public Class<CommentRO> getModelClass() {
        return CommentRO.class;
    }
}

/*
 * Builds a Realm query over CommentRO records using the parent UUID given at construction as the
 * value for the "parentUuid" field, and reports CommentRO as its model class.
 */
package app.realm.query;

import app.query.RealmModelMapper;
import com.welrozo.data.realm.model.CommentRO;
import io.realm.Realm;
import io.realm.RealmResults;

public class CommentByParentUuid implements RealmModelMapper {
    private final String parentUuid;
    private final Long commentId;

    /**
     * Both arguments are kept in final fields; a null parentUuid is stored without a check.
     */
    public CommentByParentUuid(String parentUuid, Long commentId) {
        this.parentUuid = parentUuid;
        this.commentId = commentId;
    }

    @Override
    public RealmResults mapToRealm(final Realm realm) {
        return realm.where(CommentRO.class)
                .l("parentUuid", parentUuid)
                .n();
    }

    @Override
    public Class getModelClass() {
        return CommentRO.class;
    }
}

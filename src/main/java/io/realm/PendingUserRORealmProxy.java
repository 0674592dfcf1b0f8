package io.realm;

import com.welrozo.data.realm.model.user.PendingUserRO;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of PendingUserRO (no primary key): its accessors read and write the object's row. The
 * model reads its fields directly, so the proxy overrides the accessors themselves.
 */
public class PendingUserRORealmProxy extends PendingUserRO implements RealmObjectProxy {

    static final class PendingUserROColumnInfo extends ColumnInfo {
        long emailColumnIndex;
        long farmUuidColumnIndex;
        long inviterUserIdColumnIndex;
        long userInviteUUIDColumnIndex;

        PendingUserROColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PendingUserRO");
            this.emailColumnIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.farmUuidColumnIndex = addColumnDetails("farmUuid", "farmUuid", objectSchemaInfo);
            this.inviterUserIdColumnIndex = addColumnDetails("inviterUserId", "inviterUserId", objectSchemaInfo);
            this.userInviteUUIDColumnIndex = addColumnDetails("userInviteUUID", "userInviteUUID", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            PendingUserROColumnInfo src = (PendingUserROColumnInfo) rawSrc;
            PendingUserROColumnInfo dst = (PendingUserROColumnInfo) rawDst;
            dst.emailColumnIndex = src.emailColumnIndex;
            dst.farmUuidColumnIndex = src.farmUuidColumnIndex;
            dst.inviterUserIdColumnIndex = src.inviterUserIdColumnIndex;
            dst.userInviteUUIDColumnIndex = src.userInviteUUIDColumnIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo.Builder("", "PendingUserRO", false, 4, 0)
            .addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "farmUuid", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "inviterUserId", RealmFieldType.INTEGER, false, false, false)
            .addPersistedProperty("", "userInviteUUID", RealmFieldType.STRING, false, false, false)
            .build();

    private PendingUserROColumnInfo columnInfo;
    private ProxyState<PendingUserRO> proxyState;

    PendingUserRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PendingUserROColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PendingUserRO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private String getString(long column) {
        proxyState.getRealm$realm().D();
        return proxyState.getRow$realm().getString(column);
    }

    private void setString(long column, String value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.getRealm$realm().D();
        if (value == null) {
            proxyState.getRow$realm().setNull(column);
        } else {
            proxyState.getRow$realm().setString(column, value);
        }
    }

    @Override
    public String getEmail() {
        return getString(columnInfo.emailColumnIndex);
    }

    @Override
    public void setEmail(String value) {
        setString(columnInfo.emailColumnIndex, value);
    }

    @Override
    public String getFarmUuid() {
        return getString(columnInfo.farmUuidColumnIndex);
    }

    @Override
    public void setFarmUuid(String value) {
        setString(columnInfo.farmUuidColumnIndex, value);
    }

    @Override
    public Integer getInviterUserId() {
        proxyState.getRealm$realm().D();
        Row row = proxyState.getRow$realm();
        return row.isNull(columnInfo.inviterUserIdColumnIndex) ? null : (int) row.getLong(columnInfo.inviterUserIdColumnIndex);
    }

    @Override
    public void setInviterUserId(Integer value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.getRealm$realm().D();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inviterUserIdColumnIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.inviterUserIdColumnIndex, value);
        }
    }

    @Override
    public String getUserInviteUUID() {
        return getString(columnInfo.userInviteUUIDColumnIndex);
    }

    @Override
    public void setUserInviteUUID(String value) {
        setString(columnInfo.userInviteUUIDColumnIndex, value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PendingUserROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PendingUserROColumnInfo(schemaInfo);
    }

    /** With no primary key every object is a new row; a managed object of this Realm is kept. */
    public static PendingUserRO copyOrUpdate(Realm realm, PendingUserROColumnInfo columnInfo, PendingUserRO object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (PendingUserRO) cached;
        }
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(PendingUserRO.class), flags);
        builder.addString(columnInfo.emailColumnIndex, object.getEmail());
        builder.addString(columnInfo.farmUuidColumnIndex, object.getFarmUuid());
        builder.addInteger(columnInfo.inviterUserIdColumnIndex, object.getInviterUserId());
        builder.addString(columnInfo.userInviteUUIDColumnIndex, object.getUserInviteUUID());
        Row row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        PendingUserRORealmProxy managed;
        try {
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(PendingUserRO.class), false, Collections.<String>emptyList());
            managed = new PendingUserRORealmProxy();
        } finally {
            objectContext.clear();
        }
        cache.put(object, managed);
        return managed;
    }

    public static PendingUserRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        PendingUserRO object = new PendingUserRO();
        if (json.has("email")) {
            object.setEmail(json.isNull("email") ? null : json.getString("email"));
        }
        if (json.has("farmUuid")) {
            object.setFarmUuid(json.isNull("farmUuid") ? null : json.getString("farmUuid"));
        }
        if (json.has("inviterUserId")) {
            object.setInviterUserId(json.isNull("inviterUserId") ? null : json.getInt("inviterUserId"));
        }
        if (json.has("userInviteUUID")) {
            object.setUserInviteUUID(json.isNull("userInviteUUID") ? null : json.getString("userInviteUUID"));
        }
        return copyOrUpdate(realm, (PendingUserROColumnInfo) realm.getSchema().getColumnInfo(PendingUserRO.class), object,
                update, new java.util.HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
    }
}

package io.realm;

import com.welrozo.data.realm.model.MediaToSyncRO;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of MediaToSyncRO (primary key uuid): its accessors read and write the object's row. The
 * model's accessors read its fields, so the proxy overrides the accessors themselves.
 */
public class MediaToSyncRORealmProxy extends MediaToSyncRO implements RealmObjectProxy {

    static final class MediaToSyncROColumnInfo extends ColumnInfo {
        long uuidColumnIndex;
        long filePathColumnIndex;

        MediaToSyncROColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MediaToSyncRO");
            this.uuidColumnIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.filePathColumnIndex = addColumnDetails("filePath", "filePath", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            MediaToSyncROColumnInfo src = (MediaToSyncROColumnInfo) rawSrc;
            MediaToSyncROColumnInfo dst = (MediaToSyncROColumnInfo) rawDst;
            dst.uuidColumnIndex = src.uuidColumnIndex;
            dst.filePathColumnIndex = src.filePathColumnIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo.Builder("", "MediaToSyncRO", false, 2, 0)
            .addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false)
            .addPersistedProperty("", "filePath", RealmFieldType.STRING, false, false, false)
            .build();

    private MediaToSyncROColumnInfo columnInfo;
    private ProxyState<MediaToSyncRO> proxyState;

    MediaToSyncRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MediaToSyncROColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MediaToSyncRO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String getUuid() {
        proxyState.getRealm$realm().D();
        return proxyState.getRow$realm().getString(columnInfo.uuidColumnIndex);
    }

    @Override
    public void setUuid(String value) {
        if (proxyState.i()) {
            return;
        }
        throw new io.realm.exceptions.RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String getFilePath() {
        proxyState.getRealm$realm().D();
        return proxyState.getRow$realm().getString(columnInfo.filePathColumnIndex);
    }

    @Override
    public void setFilePath(String value) {
        if (proxyState.i()) {
            return;
        }
        proxyState.getRealm$realm().D();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filePathColumnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filePathColumnIndex, value);
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MediaToSyncROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaToSyncROColumnInfo(schemaInfo);
    }

    private static MediaToSyncRORealmProxy proxyOn(Realm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(MediaToSyncRO.class), false, Collections.<String>emptyList());
            return new MediaToSyncRORealmProxy();
        } finally {
            objectContext.clear();
        }
    }

    /**
     * A managed object of this Realm is kept; with update, the stored object with the same uuid
     * takes the new file path; otherwise a new row is made.
     */
    public static MediaToSyncRO copyOrUpdate(Realm realm, MediaToSyncROColumnInfo columnInfo, MediaToSyncRO object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (MediaToSyncRO) cached;
        }
        Table table = realm.getTable(MediaToSyncRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uuidColumnIndex, object.getUuid());
        builder.addString(columnInfo.filePathColumnIndex, object.getFilePath());
        long existing = object.getUuid() == null ? table.findFirstNull(columnInfo.uuidColumnIndex)
                : table.findFirstString(columnInfo.uuidColumnIndex, object.getUuid());
        MediaToSyncRORealmProxy managed;
        if (update && existing != -1L) {
            builder.updateExistingTopLevelObject();
            managed = proxyOn(realm, table.getUncheckedRow(existing));
        } else {
            managed = proxyOn(realm, builder.createNewObject());
        }
        cache.put(object, managed);
        return managed;
    }

    public static MediaToSyncRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        MediaToSyncRO object = new MediaToSyncRO();
        object.setUuid(json.isNull("uuid") ? null : json.getString("uuid"));
        if (json.has("filePath")) {
            object.setFilePath(json.isNull("filePath") ? null : json.getString("filePath"));
        } else if (update) {
            MediaToSyncROColumnInfo info = (MediaToSyncROColumnInfo) realm.getSchema().getColumnInfo(MediaToSyncRO.class);
            Table table = realm.getTable(MediaToSyncRO.class);
            long existing = object.getUuid() == null ? table.findFirstNull(info.uuidColumnIndex)
                    : table.findFirstString(info.uuidColumnIndex, object.getUuid());
            if (existing != -1L) {
                object.setFilePath(table.getUncheckedRow(existing).getString(info.filePathColumnIndex));
            }
        }
        return copyOrUpdate(realm, (MediaToSyncROColumnInfo) realm.getSchema().getColumnInfo(MediaToSyncRO.class), object,
                update, new java.util.HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
    }
}

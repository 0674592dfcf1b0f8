package io.realm;

import com.welrozo.data.realm.model.feature.FeatureTypeRO;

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
 * Proxy of FeatureTypeRO (primary key uuid): its accessors read and write the object's row. The
 * model's accessors (Lombok) read its fields, so the proxy overrides the accessors themselves.
 */
public class FeatureTypeRORealmProxy extends FeatureTypeRO implements RealmObjectProxy {

    static final class FeatureTypeROColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long farmUuidColumnIndex;
        long colorColumnIndex;
        long nameColumnIndex;
        long archivedColumnIndex;
        long uuidColumnIndex;

        FeatureTypeROColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeatureTypeRO");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.farmUuidColumnIndex = addColumnDetails("farmUuid", "farmUuid", objectSchemaInfo);
            this.colorColumnIndex = addColumnDetails("color", "color", objectSchemaInfo);
            this.nameColumnIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.archivedColumnIndex = addColumnDetails("archived", "archived", objectSchemaInfo);
            this.uuidColumnIndex = addColumnDetails("uuid", "uuid", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            FeatureTypeROColumnInfo src = (FeatureTypeROColumnInfo) rawSrc;
            FeatureTypeROColumnInfo dst = (FeatureTypeROColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.farmUuidColumnIndex = src.farmUuidColumnIndex;
            dst.colorColumnIndex = src.colorColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.archivedColumnIndex = src.archivedColumnIndex;
            dst.uuidColumnIndex = src.uuidColumnIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo.Builder("", "FeatureTypeRO", false, 6, 0)
            .addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false)
            .addPersistedProperty("", "farmUuid", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "color", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
            .addPersistedProperty("", "archived", RealmFieldType.BOOLEAN, false, false, true)
            .addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false)
            .build();

    private FeatureTypeROColumnInfo columnInfo;
    private ProxyState<FeatureTypeRO> proxyState;

    FeatureTypeRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeatureTypeROColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FeatureTypeRO>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private Row row() {
        proxyState.getRealm$realm().D();
        return proxyState.getRow$realm();
    }

    private void setString(long column, String value) {
        if (proxyState.i()) {
            return;
        }
        if (value == null) {
            row().setNull(column);
        } else {
            row().setString(column, value);
        }
    }

    @Override
    public Integer getId() {
        return row().isNull(columnInfo.idColumnIndex) ? null : (int) row().getLong(columnInfo.idColumnIndex);
    }

    @Override
    public void setId(Integer value) {
        if (proxyState.i()) {
            return;
        }
        if (value == null) {
            row().setNull(columnInfo.idColumnIndex);
        } else {
            row().setLong(columnInfo.idColumnIndex, value);
        }
    }

    @Override
    public String getFarmUuid() {
        return row().getString(columnInfo.farmUuidColumnIndex);
    }

    @Override
    public void setFarmUuid(String value) {
        setString(columnInfo.farmUuidColumnIndex, value);
    }

    @Override
    public String getColor() {
        return row().getString(columnInfo.colorColumnIndex);
    }

    @Override
    public void setColor(String value) {
        setString(columnInfo.colorColumnIndex, value);
    }

    @Override
    public String getName() {
        return row().getString(columnInfo.nameColumnIndex);
    }

    @Override
    public void setName(String value) {
        setString(columnInfo.nameColumnIndex, value);
    }

    @Override
    public boolean isArchived() {
        return row().getBoolean(columnInfo.archivedColumnIndex);
    }

    @Override
    public void setArchived(boolean value) {
        if (proxyState.i()) {
            return;
        }
        row().setBoolean(columnInfo.archivedColumnIndex, value);
    }

    @Override
    public String getUuid() {
        return row().getString(columnInfo.uuidColumnIndex);
    }

    @Override
    public void setUuid(String value) {
        setString(columnInfo.uuidColumnIndex, value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FeatureTypeROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeatureTypeROColumnInfo(schemaInfo);
    }

    /**
     * A managed object of this Realm is kept; with update, the stored object with the same uuid
     * takes the new values; otherwise a new row is made.
     */
    public static FeatureTypeRO copyOrUpdate(Realm realm, FeatureTypeROColumnInfo columnInfo, FeatureTypeRO object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (FeatureTypeRO) cached;
        }
        Table table = realm.getTable(FeatureTypeRO.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColumnIndex, object.getId());
        builder.addString(columnInfo.farmUuidColumnIndex, object.getFarmUuid());
        builder.addString(columnInfo.colorColumnIndex, object.getColor());
        builder.addString(columnInfo.nameColumnIndex, object.getName());
        builder.addBoolean(columnInfo.archivedColumnIndex, object.isArchived());
        builder.addString(columnInfo.uuidColumnIndex, object.getUuid());
        long existing = object.getUuid() == null ? table.findFirstNull(columnInfo.uuidColumnIndex)
                : table.findFirstString(columnInfo.uuidColumnIndex, object.getUuid());
        Row row;
        if (update && existing != -1L) {
            builder.updateExistingTopLevelObject();
            row = table.getUncheckedRow(existing);
        } else {
            row = builder.createNewObject();
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        FeatureTypeRORealmProxy managed;
        try {
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(FeatureTypeRO.class), false, Collections.<String>emptyList());
            managed = new FeatureTypeRORealmProxy();
        } finally {
            objectContext.clear();
        }
        cache.put(object, managed);
        return managed;
    }

    public static FeatureTypeRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        FeatureTypeRO object = new FeatureTypeRO();
        if (json.has("id")) {
            object.setId(json.isNull("id") ? null : json.getInt("id"));
        }
        if (json.has("farmUuid")) {
            object.setFarmUuid(json.isNull("farmUuid") ? null : json.getString("farmUuid"));
        }
        if (json.has("color")) {
            object.setColor(json.isNull("color") ? null : json.getString("color"));
        }
        if (json.has("name")) {
            object.setName(json.isNull("name") ? null : json.getString("name"));
        }
        if (json.has("archived")) {
            object.setArchived(json.getBoolean("archived"));
        }
        if (json.has("uuid")) {
            object.setUuid(json.isNull("uuid") ? null : json.getString("uuid"));
        }
        return copyOrUpdate(realm, (FeatureTypeROColumnInfo) realm.getSchema().getColumnInfo(FeatureTypeRO.class), object,
                update, new java.util.HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
    }
}

package io.realm;

import com.welrozo.data.realm.model.IntegerRO;
import com.welrozo.data.realm.model.TileModelRO;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of TileModelRO (primary key key; a list of links to the farms' IntegerRO): its accessors
 * read and write the object's row. The model reads its fields directly, so the proxy overrides
 * the accessors themselves.
 */
public class TileModelRORealmProxy extends TileModelRO implements RealmObjectProxy {

    static final class TileModelROColumnInfo extends ColumnInfo {
        long keyColumnIndex;
        long xColumnIndex;
        long yColumnIndex;
        long zoomColumnIndex;
        long isAvailableColumnIndex;
        long farmIdsColumnIndex;

        TileModelROColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TileModelRO");
            this.keyColumnIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.xColumnIndex = addColumnDetails("x", "x", objectSchemaInfo);
            this.yColumnIndex = addColumnDetails("y", "y", objectSchemaInfo);
            this.zoomColumnIndex = addColumnDetails("zoom", "zoom", objectSchemaInfo);
            this.isAvailableColumnIndex = addColumnDetails("isAvailable", "isAvailable", objectSchemaInfo);
            this.farmIdsColumnIndex = addColumnDetails("farmIds", "farmIds", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            TileModelROColumnInfo src = (TileModelROColumnInfo) rawSrc;
            TileModelROColumnInfo dst = (TileModelROColumnInfo) rawDst;
            dst.keyColumnIndex = src.keyColumnIndex;
            dst.xColumnIndex = src.xColumnIndex;
            dst.yColumnIndex = src.yColumnIndex;
            dst.zoomColumnIndex = src.zoomColumnIndex;
            dst.isAvailableColumnIndex = src.isAvailableColumnIndex;
            dst.farmIdsColumnIndex = src.farmIdsColumnIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo.Builder("", "TileModelRO", false, 6, 0)
            .addPersistedProperty("", "key", RealmFieldType.STRING, true, false, false)
            .addPersistedProperty("", "x", RealmFieldType.INTEGER, false, false, true)
            .addPersistedProperty("", "y", RealmFieldType.INTEGER, false, false, true)
            .addPersistedProperty("", "zoom", RealmFieldType.INTEGER, false, false, true)
            .addPersistedProperty("", "isAvailable", RealmFieldType.BOOLEAN, false, false, true)
            .addPersistedLinkProperty("", "farmIds", RealmFieldType.LIST, "IntegerRO")
            .build();

    private TileModelROColumnInfo columnInfo;
    private ProxyState<TileModelRO> proxyState;

    TileModelRORealmProxy() {
        proxyState.p();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TileModelROColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TileModelRO>(this);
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

    /** False while the object is being built (its values go in through the builder). */
    private boolean writable() {
        if (proxyState.i()) {
            return false;
        }
        proxyState.getRealm$realm().D();
        return true;
    }

    @Override
    public String getPrimaryKey() {
        return row().getString(columnInfo.keyColumnIndex);
    }

    @Override
    public void setPrimaryKey(String value) {
        if (proxyState.i()) {
            return;
        }
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public int getX() {
        return (int) row().getLong(columnInfo.xColumnIndex);
    }

    @Override
    public void setX(int value) {
        if (writable()) {
            proxyState.getRow$realm().setLong(columnInfo.xColumnIndex, value);
        }
    }

    @Override
    public int getY() {
        return (int) row().getLong(columnInfo.yColumnIndex);
    }

    @Override
    public void setY(int value) {
        if (writable()) {
            proxyState.getRow$realm().setLong(columnInfo.yColumnIndex, value);
        }
    }

    @Override
    public int getZoom() {
        return (int) row().getLong(columnInfo.zoomColumnIndex);
    }

    @Override
    public void setZoom(int value) {
        if (writable()) {
            proxyState.getRow$realm().setLong(columnInfo.zoomColumnIndex, value);
        }
    }

    @Override
    public boolean isAvailable() {
        return row().getBoolean(columnInfo.isAvailableColumnIndex);
    }

    @Override
    public void setAvailable(boolean value) {
        if (writable()) {
            proxyState.getRow$realm().setBoolean(columnInfo.isAvailableColumnIndex, value);
        }
    }

    @Override
    public RealmList<IntegerRO> getFarmIds() {
        return new RealmList<IntegerRO>(IntegerRO.class, row().getModelList(columnInfo.farmIdsColumnIndex), proxyState.getRealm$realm());
    }

    /** The stored list takes the given farms (unmanaged ones are stored first); null empties it. */
    @Override
    public void setFarmIds(RealmList<IntegerRO> value) {
        if (!writable()) {
            return;
        }
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.farmIdsColumnIndex);
        links.removeAll();
        if (value == null) {
            return;
        }
        for (IntegerRO item : value) {
            IntegerRO managed = RealmObject.isManaged(item) ? item : ((Realm) proxyState.getRealm$realm()).copyToRealmOrUpdate(item);
            links.addRow(((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TileModelROColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TileModelROColumnInfo(schemaInfo);
    }

    /**
     * A managed object of this Realm is kept; otherwise the row with the tile's key is overwritten
     * (update) or a new row is made, and its farms are stored and linked with it.
     */
    public static TileModelRO copyOrUpdate(Realm realm, TileModelROColumnInfo columnInfo, TileModelRO object,
            boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (TileModelRO) cached;
        }
        Table table = realm.getTable(TileModelRO.class);
        long existing = -1L;
        if (update) {
            existing = object.getPrimaryKey() == null ? table.findFirstNull(columnInfo.keyColumnIndex)
                    : table.findFirstString(columnInfo.keyColumnIndex, object.getPrimaryKey());
        }
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.keyColumnIndex, object.getPrimaryKey());
        builder.addInteger(columnInfo.xColumnIndex, object.getX());
        builder.addInteger(columnInfo.yColumnIndex, object.getY());
        builder.addInteger(columnInfo.zoomColumnIndex, object.getZoom());
        builder.addBoolean(columnInfo.isAvailableColumnIndex, object.isAvailable());
        Row row;
        if (existing != -1L) {
            builder.updateExistingTopLevelObject();
            row = table.getUncheckedRow(existing);
        } else {
            row = builder.createNewObject();
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        TileModelRORealmProxy managed;
        try {
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(TileModelRO.class), false, Collections.<String>emptyList());
            managed = new TileModelRORealmProxy();
        } finally {
            objectContext.clear();
        }
        cache.put(object, managed);
        RealmList<IntegerRO> farms = object.getFarmIds();
        RealmList<IntegerRO> managedFarms = farms == null ? null : new RealmList<IntegerRO>();
        if (farms != null) {
            for (IntegerRO farm : farms) {
                managedFarms.add(cache.get(farm) != null ? (IntegerRO) cache.get(farm)
                        : IntegerROProxy.copyOrUpdateRealmObject(realm, (IntegerROProxy.IntegerROColumnInfo) realm.getSchema().getColumnInfo(IntegerRO.class), farm, update, cache, flags));
            }
        }
        managed.setFarmIds(managedFarms);
        return managed;
    }

    public static TileModelRO createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        String key = json.has("key") && !json.isNull("key") ? json.getString("key") : null;
        TileModelRO existing = update ? realm.where(TileModelRO.class).equalTo("key", key).findFirst() : null;
        TileModelRO object = existing != null ? existing : new TileModelRO();
        if (json.has("key") && existing == null) {
            object.setPrimaryKey(json.isNull("key") ? null : json.getString("key"));
        }
        if (json.has("x")) {
            object.setX(json.getInt("x"));
        }
        if (json.has("y")) {
            object.setY(json.getInt("y"));
        }
        if (json.has("zoom")) {
            object.setZoom(json.getInt("zoom"));
        }
        if (json.has("isAvailable")) {
            object.setAvailable(json.getBoolean("isAvailable"));
        }
        TileModelRO managed = copyOrUpdate(realm, (TileModelROColumnInfo) realm.getSchema().getColumnInfo(TileModelRO.class),
                object, update, new java.util.HashMap<RealmModel, RealmObjectProxy>(), Collections.<ImportFlag>emptySet());
        // The farms come as nested objects, stored through their own proxy.
        if (json.has("farmIds")) {
            RealmList<IntegerRO> farms = null;
            if (!json.isNull("farmIds")) {
                farms = new RealmList<IntegerRO>();
                JSONArray array = json.getJSONArray("farmIds");
                for (int i = 0; i < array.length(); i++) {
                    farms.add(IntegerROProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update));
                }
            }
            managed.setFarmIds(farms);
        }
        return managed;
    }
}

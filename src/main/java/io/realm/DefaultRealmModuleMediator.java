package io.realm;

import com.welrozo.data.realm.model.ChatMediaToSyncRO;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Maps each model class of DefaultRealmModule to its generated proxy: the proxy's expected
 * schema, column info, constructor, copy and JSON import.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {

    private interface Copier<E extends RealmModel> {
        E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);
    }

    private interface JsonImporter<E extends RealmModel> {
        E createOrUpdate(Realm realm, JSONObject json, boolean update) throws JSONException;
    }

    private static final class Proxy<E extends RealmModel> {
        final OsObjectSchemaInfo schema;
        final Function<OsSchemaInfo, ColumnInfo> columnInfo;
        final Supplier<E> constructor;
        final Copier<E> copier;
        final JsonImporter<E> json;

        Proxy(OsObjectSchemaInfo schema, Function<OsSchemaInfo, ColumnInfo> columnInfo, Supplier<E> constructor,
                Copier<E> copier, JsonImporter<E> json) {
            this.schema = schema;
            this.columnInfo = columnInfo;
            this.constructor = constructor;
            this.copier = copier;
            this.json = json;
        }
    }

    private static final Map<Class<? extends RealmModel>, Proxy<?>> PROXIES = new LinkedHashMap<>();

    private static <E extends RealmModel> void put(Class<E> clazz, Proxy<E> proxy) {
        PROXIES.put(clazz, proxy);
    }

    static {
        put(ChatMediaToSyncRO.class, new Proxy<>(j1_2.C(), j1_2::z, j1_2::new,
                (realm, object, update, cache, flags) -> j1_2.y(realm, (j1_2.a_2) realm.getSchema().getColumnInfo(ChatMediaToSyncRO.class), object, update, cache, flags),
                j1_2::B));
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> Proxy<E> proxy(Class<E> clazz) {
        Proxy<E> proxy = (Proxy<E>) PROXIES.get(clazz);
        if (proxy == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return proxy;
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new LinkedHashMap<>();
        for (Map.Entry<Class<? extends RealmModel>, Proxy<?>> entry : PROXIES.entrySet()) {
            map.put(entry.getKey(), entry.getValue().schema);
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return proxy(clazz).columnInfo.apply(schemaInfo);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
            return proxy(clazz).constructor.get();
        } finally {
            objectContext.clear();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<E> clazz = (Class<E>) getModelClass(object.getClass());
        return proxy(clazz).copier.copyOrUpdate(realm, object, update, cache, flags);
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json,
            boolean update) throws JSONException {
        return proxy(clazz).json.createOrUpdate(realm, json, update);
    }
}

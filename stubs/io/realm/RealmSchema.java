package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's RealmSchema: the classes of a Realm file. A typed Realm asks it for the
 * table and column keys of a model class (g getColumnInfo); a migration reads and changes the
 * classes by name (e get, c create).
 */
public class RealmSchema {

    private final BaseRealm realm;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** Forgets the column keys read so far, after the file's schema changed. */
    synchronized void refresh() {
        columnInfos.clear();
    }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        Class<? extends RealmModel> modelClass = io.realm.internal.RealmProxyMediator.getModelClass(clazz);
        ColumnInfo info = columnInfos.get(modelClass);
        if (info == null) {
            info = realm.configuration.getSchemaMediator().createColumnInfo(modelClass, new OsSchemaInfo(realm.sharedRealm));
            columnInfos.put(modelClass, info);
        }
        return info;
    }

    public ColumnInfo g(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return getTable(realm.configuration.getSchemaMediator().getTableName(clazz));
    }

    Table getTable(String className) {
        Table table = realm.sharedRealm.getTable(className);
        if (table == null) {
            throw new IllegalArgumentException("The class " + className + " doesn't exist in this Realm.");
        }
        return table;
    }

    /** The class of that name, or null. */
    public RealmObjectSchema get(String className) {
        Table table = realm.sharedRealm.getTable(className);
        return table == null ? null : new RealmObjectSchema(this, table);
    }

    public RealmObjectSchema e(String className) {
        return get(className);
    }

    public boolean contains(String className) {
        return realm.sharedRealm.hasTable(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(this, realm.sharedRealm.createTable(className));
        refresh();
        return schema;
    }

    public RealmObjectSchema c(String className) {
        return create(className);
    }

    public void remove(String className) {
        realm.sharedRealm.removeTable(className);
        refresh();
    }

    DynamicRealm dynamicRealm() {
        return (DynamicRealm) realm;
    }
}

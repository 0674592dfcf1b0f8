package io.realm.internal;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Realm's mediator: what a Realm asks of the app's module about its model classes.
 * The app's mediator answers each question with the model class's generated proxy.
 */
public abstract class RealmProxyMediator {

    /** The schema each model class expects, by model class. */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    /** The column keys of a model class in the given file schema. */
    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** A managed object (proxy) of the class on a row. */
    public abstract <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields);

    /** Copies an object into the realm, or onto the stored object with the same primary key. */
    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    /** Creates an object from JSON, or updates the stored one with the same primary key. */
    public abstract <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json,
            boolean update) throws JSONException;

    /** The model class of an object: a proxy's superclass, else its own class. */
    @SuppressWarnings("unchecked")
    public static Class<? extends RealmModel> getModelClass(Class<?> clazz) {
        return (Class<? extends RealmModel>) (RealmObjectProxy.class.isAssignableFrom(clazz) ? clazz.getSuperclass() : clazz);
    }

    /** The name of the class's table. */
    public String getTableName(Class<? extends RealmModel> clazz) {
        OsObjectSchemaInfo info = getExpectedObjectSchemaInfoMap().get(getModelClass(clazz));
        if (info == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return info.getClassName();
    }
}

package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's Realm: a typed Realm on an in-memory file (see OsSharedRealm). Opening
 * one brings the file to the configuration's schema version - creating the tables of a new file,
 * running the migration or deleting an older file as configured - and adds the tables and
 * columns the model classes need. Shortened names as the app calls them: U1 getDefaultInstance,
 * b2 setDefaultConfiguration, T deleteRealm, X1 getTable, M1 createObjectInternal,
 * H1/I1 copyToRealmOrUpdate, P1/N1 create-or-update from JSON, O deleteAll,
 * R1 executeTransaction.
 */
public class Realm extends j0_2 {

    /** Work done inside one write transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmSchema schema = new RealmSchema(this);

    private Realm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static void b2(RealmConfiguration configuration) {
        setDefaultConfiguration(configuration);
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm U1() {
        return getDefaultInstance();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = new Realm(configuration, OsSharedRealm.open(configuration.getPath()));
        try {
            realm.prepareFile();
        } catch (RuntimeException e) {
            realm.close();
            throw e;
        }
        return realm;
    }

    /** Deletes the configuration's file; false when there was none. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return OsSharedRealm.delete(configuration.getPath());
    }

    public static boolean T(RealmConfiguration configuration) {
        return deleteRealm(configuration);
    }

    /** The app's module: io.realm.DefaultRealmModule. */
    public static Object getDefaultModule() {
        try {
            return Class.forName("io.realm.DefaultRealmModule").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not find io.realm.DefaultRealmModule", e);
        }
    }

    private void prepareFile() {
        long fileVersion = sharedRealm.getSchemaVersion();
        long version = configuration.getSchemaVersion();
        if (fileVersion != -1 && version < fileVersion) {
            throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", version, fileVersion));
        }
        boolean migrate = fileVersion != -1 && fileVersion < version;
        boolean wipe = false;
        if (migrate && configuration.getMigration() == null) {
            if (!configuration.shouldDeleteRealmIfMigrationNeeded()) {
                throw new RealmMigrationNeededException(getPath(), "Realm on disk need to migrate from v" + fileVersion + " to v" + version);
            }
            wipe = true;
            migrate = false;
        }
        if (!migrate && !wipe && fileVersion == version && !schemaMissing()) {
            return;
        }
        sharedRealm.beginTransaction();
        try {
            if (wipe) {
                for (Table table : sharedRealm.getTables()) {
                    sharedRealm.removeTable(table.getName());
                }
            }
            if (migrate) {
                configuration.getMigration().migrate(new DynamicRealm(configuration, sharedRealm), fileVersion, version);
            }
            createMissingSchema();
            sharedRealm.setSchemaVersion(version);
            sharedRealm.commitTransaction();
        } catch (RuntimeException e) {
            sharedRealm.cancelTransaction();
            throw e;
        }
        schema.refresh();
    }

    private boolean schemaMissing() {
        for (OsObjectSchemaInfo expected : configuration.getSchemaMediator().getExpectedObjectSchemaInfoMap().values()) {
            Table table = sharedRealm.getTable(expected.getClassName());
            if (table == null) {
                return true;
            }
            for (OsObjectSchemaInfo.Property property : expected.getProperties()) {
                if (table.getColumnKey(property.name) == Table.NO_MATCH) {
                    return true;
                }
            }
        }
        return false;
    }

    private void createMissingSchema() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> expectedSchema = configuration.getSchemaMediator().getExpectedObjectSchemaInfoMap();
        for (OsObjectSchemaInfo expected : expectedSchema.values()) {
            if (!sharedRealm.hasTable(expected.getClassName())) {
                sharedRealm.createTable(expected.getClassName());
            }
        }
        for (OsObjectSchemaInfo expected : expectedSchema.values()) {
            Table table = sharedRealm.getTable(expected.getClassName());
            for (OsObjectSchemaInfo.Property property : expected.getProperties()) {
                if (table.getColumnKey(property.name) != Table.NO_MATCH) {
                    continue;
                }
                long key = property.linkedClassName != null
                        ? table.addColumnLink(property.type, property.name, property.linkedClassName)
                        : table.addColumn(property.type, property.name, !property.required);
                if (property.primaryKey) {
                    table.setPrimaryKeyColumn(key);
                }
            }
        }
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, schema.getTable(clazz), clazz);
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    @Override
    public Table X1(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public void R1(Transaction transaction) {
        executeTransaction(transaction);
    }

    /** Adds an object with the given primary key (none when the class has no key) and returns its proxy. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        Table table = schema.getTable(clazz);
        Map<Long, Object> values = new HashMap<>();
        if (table.getPrimaryKeyColumn() != Table.NO_MATCH) {
            values.put(table.getPrimaryKeyColumn(), primaryKeyValue);
        }
        Row row = table.getUncheckedRow(table.createObject(values));
        return configuration.getSchemaMediator().newInstance(clazz, this, row, schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    @Override
    public <E extends RealmModel> E M1(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKeyValue, acceptDefaultValue, excludeFields);
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return configuration.getSchemaMediator().copyOrUpdate(this, object, update,
                new HashMap<RealmModel, RealmObjectProxy>(), EnumSet.noneOf(ImportFlag.class));
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> E H1(E object) {
        return copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object, true));
        }
        return copies;
    }

    public <E extends RealmModel> List<E> I1(Iterable<E> objects) {
        return copyToRealmOrUpdate(objects);
    }

    /** Creates the object that the JSON text describes, or updates the stored one with its key. */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        checkIfValid();
        try {
            return configuration.getSchemaMediator().createOrUpdateUsingJsonObject(clazz, this, new JSONObject(json), true);
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON object from string", e);
        }
    }

    public <E extends RealmModel> E P1(Class<E> clazz, String json) {
        return createOrUpdateObjectFromJson(clazz, json);
    }

    /** Creates or updates each object of the JSON array text. */
    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkIfValid();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                configuration.getSchemaMediator().createOrUpdateUsingJsonObject(clazz, this, array.getJSONObject(i), true);
            }
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON array from string", e);
        }
    }

    public <E extends RealmModel> void N1(Class<E> clazz, String json) {
        createOrUpdateAllFromJson(clazz, json);
    }

    /** Deletes every object of every model class. */
    public void deleteAll() {
        checkIfValid();
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        for (Class<? extends RealmModel> clazz : mediator.getExpectedObjectSchemaInfoMap().keySet()) {
            schema.getTable(clazz).clear();
        }
    }

    public void O() {
        deleteAll();
    }
}

/*
 * Implements DataStore on Realm, with every method following one pattern: obtain a Realm through
 * Realm.U1(), begin a transaction, do the work, then call F and close on that instance. insert and
 * insertAll first turn models into JSON with a Gson that drops sync-related fields and keeps
 * nulls; the update and upsert methods hand objects to Realm directly. findList and findFirst run
 * a RealmModelMapper query and turn the results into plain models with the ModelConverter. Most
 * methods catch and log exceptions from their guarded call under the RealmService tag rather than
 * throwing them.
 */
package app.store;

import conversion.ModelConverter;
import timber.log.Timber;
import app.query.RealmBase;
import app.query.RealmModelMapper;
import app.sync.events.SyncEventRecord;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;
import io.realm.a1_2;
import io.realm.x0_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Converts the Realm collection into a normal list of models.
 */
public class RealmStore<T extends x0_2> implements DataStore<T> {
    private final ModelConverter mapper;
    /**
     * Used by insert and insertAll; the exclusion applies to serialization only.
     */
    private final Gson serializer;
    private final Gson eventSerializer;

    public RealmStore(ModelConverter mapper) {
        this.mapper = mapper;
        this.serializer = new GsonBuilder()
                .addSerializationExclusionStrategy(buildSyncExclusion())
                .serializeNulls()
                .create();
        this.eventSerializer = new GsonBuilder()
                .addSerializationExclusionStrategy(buildEventSourceExclusion())
                .serializeNulls()
                .create();
    }

    private ExclusionStrategy buildEventSourceExclusion() {
        return new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Matches by field name alone, so a field called eventSource in any class is left
                // out.
                return f.getName().equals("eventSource");
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
    }

    private ExclusionStrategy buildSyncExclusion() {
        return new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Skips these seven names in every class, nested objects included; for example a
                // model with a version field is written without it.
                return f.getName().equals("version") ||
                        f.getName().equals("featureLastSyncTime") ||
                        f.getName().equals("relatedEntitiesLastSyncTime") ||
                        f.getName().equals("plan")  ||
                        f.getName().equals("paymentProvider") ||
                        f.getName().equals("parentField") ||
                        f.getName().equals("yearFieldSubfields");
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
    }

    @Override
    public void clearAll() {
        Realm realm = Realm.U1();
        realm.beginTransaction();
        realm.O();
        realm.F();
        realm.close();
    }

    @Override
    public void insert(T model) {
        Realm realm = Realm.U1();
        realm.beginTransaction();
        try {
            // Passes the runtime class and a JSON string, so only fields that survive the
            // serializer's exclusions are written.
            realm.P1(model.getClass(), serializer.toJson(model));
        } catch (Exception e) {
            Timber.tag("RealmService").e(e);
        }
        // Reached even when the write throws, because the catch above only logs.
        realm.F();
        realm.close();
    }

    @Override
    public void insertAll(Iterable<T> list) {
        Realm realm = Realm.U1();
        realm.beginTransaction();

        Iterator<T> i = list.iterator();

        try {
            // An empty iterable writes nothing; otherwise the first element's class is used for
            // the whole JSON array, so every element is expected to share it.
            if(i.hasNext()) {
                Class<? extends x0_2> clazz = i.next().getClass();
                realm.N1(clazz, serializer.toJson(list));
            }
        } catch (Exception e) {
            Timber.tag("RealmService").e(e);
        }
        realm.F();
        realm.close();
    }

    @Override
    public List<Object> findList(RealmBase base) {
        // The cast happens before any Realm is opened, so a query that is not a RealmModelMapper
        // throws without starting a transaction.
        RealmModelMapper mapper = (RealmModelMapper) base;
        Realm realm = Realm.U1();
        realm.beginTransaction();
        a1_2 result = mapper.mapToRealm(realm);
        // Returned when the query yields null or conversion throws, so callers get an empty list
        // rather than null.
        List<Object> mapped = Collections.emptyList();

        if (result != null) {
            try {
                mapped = this.mapper.convertListAs(mapper.getModelClass(), result);
            } catch (Exception e) {
                Timber.tag("RealmService").e(e);
            }
        }
        realm.F();
        realm.close();
        return mapped;
    }

    @Override
    public void update(T model) {
        Realm realm = Realm.U1();
        realm.beginTransaction();
        try {
            // Same call as upsert, so update shares its behaviour.
            realm.H1(model);
        } catch (Exception e) {
            Timber.tag("RealmService").e(e);
        }
        realm.F();
        realm.close();
    }

    @Override
    public void upsert(T model) {
        Realm realm = Realm.U1();
        realm.beginTransaction();
        try {
            realm.H1(model);
        } catch (Exception e) {
            Timber.tag("RealmService").e(e);
        }
        realm.F();
        realm.close();
    }

    @Override
    public void upsertAll(Iterable<T> list) {
        Realm realm = Realm.U1();
        realm.beginTransaction();
        try {
            realm.I1(list);
        } catch (Exception e) {
            Timber.tag("RealmService").e(e);
        }
        realm.F();
        realm.close();
    }

    @Override
    public Object findFirst(RealmBase base) {
        RealmModelMapper mapper = (RealmModelMapper) base;
        Realm realm = Realm.U1();
        realm.beginTransaction();
        a1_2 result = mapper.mapToRealm(realm);
        Object mapped = null;

        if (result != null) {
            try {
                // Returns null for a null result, an empty result or a failed conversion;
                // otherwise only the first row is converted.
                if(!result.isEmpty()) {
                    mapped = this.mapper.convertItemAs(mapper.getModelClass(),result.first());
                }
            } catch (Exception e) {
                Timber.tag("RealmService").e(e);
            }
        }
        realm.F();
        realm.close();
        return mapped;
    }

    @Override
    public void delete(RealmBase base) {
        RealmModelMapper mapper = (RealmModelMapper) base;
        Realm realm = Realm.U1();
        realm.beginTransaction();
        try {
            final a1_2 realmResult = mapper.mapToRealm(realm);
            //noinspection ResultOfMethodCallIgnored
            realmResult.b();
        } finally {
            realm.F();
            realm.close();
        }
    }

    @Override
    public void updateAll(Iterable<T> list) {
        Realm realm = Realm.U1();
        realm.beginTransaction();
        try {
            // Passes the list straight through, without the JSON step that insertAll uses.
            realm.I1(list);
        } catch (Exception e) {
            Timber.tag("RealmService").e(e);
        }
        realm.F();
        realm.close();
    }

    @Override
    public void updateList(List<SyncEventRecord> list) {
        Realm realm = Realm.U1();
        realm.beginTransaction();
        try {
            realm.I1(list);
        } catch (Exception e) {
            Timber.tag("RealmService").e(e);
        }
        realm.F();
        realm.close();
    }
}

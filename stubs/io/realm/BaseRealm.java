package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm's BaseRealm: what a typed and a dynamic Realm share - the file, its
 * transactions, its schema, and the thread's object context from which a new proxy takes its
 * Realm and row. The proxies call some members by shortened names (D, t1, o0, e0, b, e), and some
 * proxies name the class itself a_2 (its superclass here).
 */
public abstract class BaseRealm extends a_2 implements Closeable {

    /** The object context under its real name. */
    public static final class RealmObjectContext extends a_2.e_2 {
    }

    public static final ThreadLocal<RealmObjectContext> objectContext = o;
    public static final ThreadLocal<RealmObjectContext> objectContextThreadLocal = o;

    /** The thread that opened this instance (b is the shortened name). */
    public final long threadId;
    /** The file (e is the shortened name). */
    public final OsSharedRealm sharedRealm;
    final RealmConfiguration configuration;

    BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(Thread.currentThread().getId(), sharedRealm);
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
        this.threadId = b;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return sharedRealm.getSchemaVersion();
    }

    public abstract RealmSchema getSchema();

    @Override
    public RealmSchema o0() {
        return getSchema();
    }

    public boolean isFrozen() {
        return false;
    }

    /** isFrozen as the proxies compare it (some hold it in a long). */
    @Override
    public long t1() {
        return isFrozen() ? 1 : 0;
    }

    public boolean isClosed() {
        return sharedRealm.isClosed();
    }

    /** Throws unless the instance is open and used on the thread that opened it. */
    public void checkIfValid() {
        if (sharedRealm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    @Override
    public void D() {
        checkIfValid();
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void F() {
        commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    @Override
    public void close() {
        sharedRealm.close();
    }

    /** The managed object (proxy) of the class at an object key. */
    public <E extends RealmModel> E get(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getSchema().getTable(clazz);
        return configuration.getSchemaMediator().newInstance(clazz, this, table.getUncheckedRow(objectKey),
                getSchema().getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E e0(Class<E> clazz, long objectKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, objectKey, acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, long objectKey) {
        return get(clazz, objectKey, false, Collections.<String>emptyList());
    }
}

package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;
import io.realm.internal.p_2;

import java.util.List;

/**
 * Stand-in: BaseRealm under the shortened name some proxies use (they hold a Realm as an a_2 and
 * read the thread's object context as a_2.o / a_2.e_2). BaseRealm extends it.
 */
public abstract class a_2 {

    /** What a proxy being built reads in realm$injectObjectContext (e_2 is the shortened name). */
    public static class e_2 {
        private a_2 realm;
        private p_2 row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(a_2 realm, p_2 row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void g(a_2 realm, p_2 row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public BaseRealm getRealm() {
            return (BaseRealm) realm;
        }

        public BaseRealm e() {
            return (BaseRealm) realm;
        }

        public Row getRow() {
            return (Row) row;
        }

        public Row f() {
            return (Row) row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public ColumnInfo c() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public boolean b() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public List<String> d() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        public void a() {
            clear();
        }
    }

    public static final ThreadLocal<BaseRealm.RealmObjectContext> o = ThreadLocal.withInitial(BaseRealm.RealmObjectContext::new);

    /** The thread that opened the instance. */
    public final long b;
    /** The file. */
    public final OsSharedRealm e;

    a_2(long threadId, OsSharedRealm sharedRealm) {
        this.b = threadId;
        this.e = sharedRealm;
    }

    public abstract String getPath();

    public abstract RealmSchema o0();

    public abstract long t1();

    public abstract void D();
}

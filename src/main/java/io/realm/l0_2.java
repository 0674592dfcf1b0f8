/*
 * Its three methods reduce each RealmAny to the long from its b() before crossing to native code.
 * That long becomes a dictionary entry, a list item or one of an array of query arguments.
 */
package io.realm;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Map;

/**
 * Passes {@link RealmAny} values to native dictionaries, lists and query arguments.
 */
public class l0_2 implements io.realm.internal.l_2 {
    @Override
    public void a(long nativePtr, Map.Entry<String, RealmAny> entry) {
        OsObjectBuilder.nativeAddRealmAnyDictionaryEntry(nativePtr, entry.getKey(),
                entry.getValue().b());
    }

    @Override
    public void b(long nativePtr, RealmAny value) {
        OsObjectBuilder.nativeAddRealmAnyListItem(nativePtr, value.b());
    }

    public void c(TableQuery query, OsKeyPathMapping mapping, String fieldDescription, RealmAny... arguments) {
        // All arguments are converted before query.s runs, so a failure on any one passes nothing
        // to the query. An empty argument list passes an empty array.
        long[] args = new long[arguments.length];
        try {
            for (int i = 0; i < arguments.length; i++) {
                args[i] = arguments[i].b();
            }
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        query.s(mapping, fieldDescription, args);
    }
}

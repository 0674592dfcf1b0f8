/*
 * Wraps the object that a NativeRealmAny refers to as a RealmModelOperator. The object is fetched
 * as a DynamicRealmObject from the table name and row key stored in that value, and f() reports
 * DynamicRealmObject as its class.
 */
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

final class ModelLoader extends RealmModelOperator {

    ModelLoader(BaseRealm realm, NativeRealmAny anyRealmValue) {
        super(fetchRealmObject(realm, anyRealmValue));
    }

    @Override
    Class<?> f() {
        return DynamicRealmObject.class;
    }

    @SuppressWarnings("unchecked")
    private static <T extends RealmModel> T fetchRealmObject(BaseRealm realm, NativeRealmAny anyRealmValue) {
        // The table name is read with realm.v0() and passed through Table.n before the fetch.
        return (T) realm.h0(DynamicRealmObject.class, Table.n(anyRealmValue.getRealmModelTableName(realm.v0())), anyRealmValue.getRealmModelRowKey());
    }

}

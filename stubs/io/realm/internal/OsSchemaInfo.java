package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Realm's native schema: the object schemas of a Realm file as they stand, by class
 * name, with their column keys.
 */
public class OsSchemaInfo {

    private final Map<String, OsObjectSchemaInfo> schemas = new LinkedHashMap<>();

    public OsSchemaInfo(OsSharedRealm sharedRealm) {
        for (Table table : sharedRealm.getTables()) {
            schemas.put(table.getName(), OsObjectSchemaInfo.of(table));
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = schemas.get(className);
        if (info == null) {
            throw new IllegalArgumentException("'" + className + "' is not part of the schema for this Realm.");
        }
        return info;
    }

    public OsObjectSchemaInfo b(String className) {
        return getObjectSchemaInfo(className);
    }
}

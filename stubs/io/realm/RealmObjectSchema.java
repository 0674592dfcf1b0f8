package io.realm;

import io.realm.internal.Table;

import java.util.Date;

/**
 * Stand-in for Realm's RealmObjectSchema: one class of a Realm file, changed by a migration.
 * Shortened names as the migrations call them: a addField, b addPrimaryKey, c addRealmListField,
 * e addRealmObjectField, q removeField, u transform.
 */
public class RealmObjectSchema {

    /** Work done on each object of the class by transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmSchema schema;
    private final Table table;

    RealmObjectSchema(RealmSchema schema, Table table) {
        this.schema = schema;
        this.table = table;
    }

    public String getClassName() {
        return table.getName();
    }

    private static RealmFieldType typeOf(Class<?> type) {
        if (type == String.class) return RealmFieldType.STRING;
        if (type == Integer.class || type == int.class || type == Long.class || type == long.class
                || type == Short.class || type == short.class || type == Byte.class || type == byte.class) {
            return RealmFieldType.INTEGER;
        }
        if (type == Boolean.class || type == boolean.class) return RealmFieldType.BOOLEAN;
        if (type == Double.class || type == double.class) return RealmFieldType.DOUBLE;
        if (type == Float.class || type == float.class) return RealmFieldType.FLOAT;
        if (type == byte[].class) return RealmFieldType.BINARY;
        if (type == Date.class) return RealmFieldType.DATE;
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type);
    }

    private long columnKey(String fieldName) {
        long key = table.getColumnKey(fieldName);
        if (key == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + getClassName() + "': " + fieldName);
        }
        return key;
    }

    /** Adds a field; a primitive type makes it required, a boxed one nullable. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        table.addColumn(typeOf(fieldType), fieldName, !fieldType.isPrimitive());
        schema.refresh();
        return this;
    }

    public RealmObjectSchema a(String fieldName, Class<?> fieldType) {
        return addField(fieldName, fieldType);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (table.getPrimaryKeyColumn() != Table.NO_MATCH) {
            throw new IllegalStateException(getClassName() + " already has a primary key.");
        }
        table.setPrimaryKeyColumn(columnKey(fieldName));
        return this;
    }

    public RealmObjectSchema b(String fieldName) {
        return addPrimaryKey(fieldName);
    }

    public RealmObjectSchema removePrimaryKey() {
        if (table.getPrimaryKeyColumn() == Table.NO_MATCH) {
            throw new IllegalStateException(getClassName() + " doesn't have a primary key.");
        }
        table.setPrimaryKeyColumn(Table.NO_MATCH);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumnLink(RealmFieldType.OBJECT, fieldName, objectSchema.getClassName());
        schema.refresh();
        return this;
    }

    public RealmObjectSchema e(String fieldName, RealmObjectSchema objectSchema) {
        return addRealmObjectField(fieldName, objectSchema);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        table.addColumnLink(RealmFieldType.LIST, fieldName, objectSchema.getClassName());
        schema.refresh();
        return this;
    }

    public RealmObjectSchema c(String fieldName, RealmObjectSchema objectSchema) {
        return addRealmListField(fieldName, objectSchema);
    }

    /** Adds a list of values (integers, strings ...). */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        RealmFieldType type = typeOf(primitiveType) == RealmFieldType.STRING ? RealmFieldType.STRING_LIST : RealmFieldType.INTEGER_LIST;
        table.addColumn(type, fieldName, true);
        schema.refresh();
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        table.removeColumn(columnKey(fieldName));
        schema.refresh();
        return this;
    }

    public RealmObjectSchema q(String fieldName) {
        return removeField(fieldName);
    }

    public boolean hasField(String fieldName) {
        return table.getColumnKey(fieldName) != Table.NO_MATCH;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        table.setColumnNullable(columnKey(fieldName), nullable);
        return this;
    }

    /** Runs the function on each object of the class. */
    public RealmObjectSchema transform(Function function) {
        DynamicRealm realm = schema.dynamicRealm();
        for (Long key : table.getObjectKeys()) {
            function.apply(new DynamicRealmObject(realm, table.getUncheckedRow(key)));
        }
        return this;
    }

    public RealmObjectSchema u(Function function) {
        return transform(function);
    }
}

package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm's native object schema: a class name and its properties. A proxy builds the
 * schema it expects with the Builder; the schema read from a Realm file also gives each property
 * its column key.
 */
public class OsObjectSchemaInfo {

    public static final class Property {
        public final String name;
        public final RealmFieldType type;
        public final String linkedClassName;
        public final boolean primaryKey;
        public final boolean required;
        long columnKey = -1;

        Property(String name, RealmFieldType type, String linkedClassName, boolean primaryKey, boolean required) {
            this.name = name;
            this.type = type;
            this.linkedClassName = linkedClassName;
            this.primaryKey = primaryKey;
            this.required = required;
        }

        public long getColumnKey() {
            return columnKey;
        }
    }

    private final String className;
    private final List<Property> properties;

    OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = Collections.unmodifiableList(properties);
    }

    /** The schema of a table as it stands in the file, with column keys. */
    static OsObjectSchemaInfo of(Table table) {
        List<Property> properties = new ArrayList<>();
        for (String name : table.getColumnNames()) {
            long key = table.getColumnKey(name);
            Table target = table.getLinkTarget(key);
            Property property = new Property(name, table.getColumnType(key), target == null ? null : target.getName(),
                    key == table.getPrimaryKeyColumn(), !table.isColumnNullable(key));
            property.columnKey = key;
            properties.add(property);
        }
        return new OsObjectSchemaInfo(table.getName(), properties);
    }

    public String getClassName() {
        return className;
    }

    public List<Property> getProperties() {
        return properties;
    }

    /** The property of that name, or null. */
    public Property getProperty(String name) {
        for (Property property : properties) {
            if (property.name.equals(name)) {
                return property;
            }
        }
        return null;
    }

    public static class Builder {
        private final String className;
        private final List<Property> properties = new ArrayList<>();

        public Builder(String publicName, String className, boolean embedded, int persistedCount, int computedCount) {
            this.className = className;
        }

        public Builder addPersistedProperty(String publicName, String name, RealmFieldType type,
                boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(new Property(name, type, null, isPrimaryKey, isRequired));
            return this;
        }

        public Builder b(String publicName, String name, RealmFieldType type,
                boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return addPersistedProperty(publicName, name, type, isPrimaryKey, isIndexed, isRequired);
        }

        public Builder addPersistedLinkProperty(String publicName, String name, RealmFieldType type, String linkedClassName) {
            properties.add(new Property(name, type, linkedClassName, false, false));
            return this;
        }

        public Builder a(String publicName, String name, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(publicName, name, type, linkedClassName);
        }

        public Builder addPersistedValueListProperty(String publicName, String name, RealmFieldType type, boolean isRequired) {
            properties.add(new Property(name, type, null, false, isRequired));
            return this;
        }

        public Builder c(String publicName, String name, RealmFieldType type, boolean isRequired) {
            return addPersistedValueListProperty(publicName, name, type, isRequired);
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, new ArrayList<>(properties));
        }

        public OsObjectSchemaInfo d() {
            return build();
        }
    }

    /** The Builder under the name some proxies use. */
    public static class b_2 extends Builder {
        public b_2(String publicName, String className, boolean embedded, int persistedCount, int computedCount) {
            super(publicName, className, embedded, persistedCount, computedCount);
        }
    }
}

package io.realm;

/**
 * Stand-in for Realm's RealmFieldType: the kinds of column the proxies and migrations name.
 */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST, INTEGER_LIST, STRING_LIST
}

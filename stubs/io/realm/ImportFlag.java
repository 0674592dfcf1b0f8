package io.realm;

/**
 * Stand-in for Realm's ImportFlag: options of a copy into the Realm; the proxies pass them on.
 */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}

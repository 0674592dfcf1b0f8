package io.realm.internal;

/**
 * Stand-in: Row under the shortened name some proxies use for a variable that holds a Row. Row
 * extends it.
 */
public abstract class p_2 {

    public abstract Table getTable();

    public abstract long getObjectKey();
}

package io.realm.internal;

/**
 * Stand-in: the proxy interface under the shortened name some proxies implement.
 */
public interface n_2 extends RealmObjectProxy {
}

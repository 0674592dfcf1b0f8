package io.realm;

/**
 * Stand-in: RealmModel under the shortened name some proxies use (the key type of their copy
 * cache); every RealmObject is one.
 */
public interface u0_2 extends RealmModel {
}

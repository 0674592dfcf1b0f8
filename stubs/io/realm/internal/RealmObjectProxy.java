package io.realm.internal;

import io.realm.ProxyState;

/**
 * Stand-in for Realm's proxy interface: what a managed model object (a generated proxy) offers.
 * The proxies name its members in several ways; each proxy writes one, the others lead to it.
 */
public interface RealmObjectProxy {

    default void realm$injectObjectContext() {
        o();
    }

    default void o() {
        injectObjectContext();
    }

    default void injectObjectContext() {
        realm$injectObjectContext();
    }

    default ProxyState<?> realmGet$proxyState() {
        return g();
    }

    default ProxyState<?> g() {
        return realmGet$proxyState();
    }
}

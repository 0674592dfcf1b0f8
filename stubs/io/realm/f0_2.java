package io.realm;

/**
 * Stand-in: ProxyState under the shortened name some proxies use.
 */
public class f0_2<E extends RealmModel> extends ProxyState<E> {

    public f0_2(E model) {
        super(model);
    }
}

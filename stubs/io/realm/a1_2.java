package io.realm;

import java.util.AbstractList;

/**
 * Stand-in: RealmResults under the shortened name the callers use (b is deleteAllFromRealm).
 */
public abstract class a1_2<E> extends AbstractList<E> {

    a1_2() {
    }

    public abstract E first();

    public abstract boolean b();
}

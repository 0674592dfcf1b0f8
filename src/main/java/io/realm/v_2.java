/*
 * Abstract base that orders, compares and hashes objects only by the Long from getPrimaryKey; two
 * objects with equal keys are equal whatever their other state.
 */
package io.realm;

public abstract class v_2 implements Comparable<v_2> {
    public abstract Long getPrimaryKey();

    v_2() {}

    @Override
    public final int compareTo(v_2 realmObject) {
        Long myPrimaryKey = this.getPrimaryKey();
        Long otherPrimaryKey = realmObject.getPrimaryKey();
        // A null key sorts before any non-null key and equals another null; e.g. keys null and 5
        // give -1, while 5 and null give 1.
        return myPrimaryKey == null ?
                (otherPrimaryKey == null ? 0 : -1) :
                (otherPrimaryKey == null ? 1 : myPrimaryKey.compareTo(otherPrimaryKey));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof v_2)) return false;

        Long myPrimaryKey = this.getPrimaryKey();
        Long otherPrimaryKey = ((v_2) obj).getPrimaryKey();
        return myPrimaryKey == null ? otherPrimaryKey == null : myPrimaryKey.equals(otherPrimaryKey);
    }

    @Override
    public final int hashCode() {
        Long myPrimaryKey = this.getPrimaryKey();
        return myPrimaryKey == null ? 0 : myPrimaryKey.hashCode();
    }
}

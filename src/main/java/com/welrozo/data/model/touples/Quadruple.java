/*
 * Holds four values of independent types in final fields, with value equality and hashing over all
 * four, each of which may be null.
 */
package com.welrozo.data.model.touples;

public class Quadruple<K,V,T,R> {

    private final K k;
    private final V v;
    private final T t;
    private final R r;

    public Quadruple(K k, V v, T t, R r) {
        this.k = k;
        this.v = v;
        this.t = t;
        this.r = r;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The unchecked cast cannot fail, because the getClass check above has already matched the
        // runtime class.
        Quadruple<K, V, T, R> quadruple = (Quadruple<K, V, T, R>) o;

        // Each field check is null-safe: two nulls count as equal, and a null against a non-null
        // value returns false.
        if (k != null ? !k.equals(quadruple.k) : quadruple.k != null) return false;
        if (v != null ? !v.equals(quadruple.v) : quadruple.v != null) return false;
        if (t != null ? !t.equals(quadruple.t) : quadruple.t != null) return false;
        return r != null ? r.equals(quadruple.r) : quadruple.r == null;

    }

    public K getK() {
        return k;
    }

    public R getR() {
        return r;
    }

    public T getT() {
        return t;
    }

    public V getV() {
        return v;
    }

    @Override
    public int hashCode() {
        // The hash follows the usual multiply-by-31 pattern in k, v, t, r order, with null fields
        // counting as 0, so equal quadruples always hash alike.
        int result = k != null ? k.hashCode() : 0;
        result = 31 * result + (v != null ? v.hashCode() : 0);
        result = 31 * result + (t != null ? t.hashCode() : 0);
        result = 31 * result + (r != null ? r.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Quintet{" +
                "k=" + k +
                ", v=" + v +
                ", t=" + t +
                ", r=" + r +
                '}';
    }
}

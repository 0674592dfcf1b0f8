/*
 * Mutable holder of four values of independent types, filled either through the four-argument
 * constructor or through the no-arg constructor followed by setters. Equality and hashing cover
 * all four fields, and any of them may be null.
 */
package com.welrozo.data.model.touples;

public class Quartet<T,K,Z,F> {

    private T first;
    private K second;
    private Z third;
    private F fourth;

    public Quartet(){}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Quartet<T, K, Z, F> triplet = (Quartet<T, K, Z, F>) o;

        // The fields are checked in the order first, second, fourth, third, which does not change
        // the result; two nulls count as equal.
        if (first != null ? !first.equals(triplet.first) : triplet.first != null) return false;
        if (second != null ? !second.equals(triplet.second) : triplet.second != null)
            return false;
        if (fourth != null ? !fourth.equals(triplet.fourth) : triplet.fourth != null)
            return false;
        return third != null ? third.equals(triplet.third) : triplet.third == null;

    }

    public T getFirst() {
        return first;
    }

    public F getFourth() {
        return fourth;
    }

    public K getSecond() {
        return second;
    }

    public Z getThird() {
        return third;
    }

    @Override
    public int hashCode() {
        // The hash mixes the fields as first, second, third, fourth with factor 31 and treats null
        // as 0.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        result = 31 * result + (fourth != null ? fourth.hashCode() : 0);
        return result;
    }

    /**
     * The setters change the fields that equals and hashCode read, so a quartet changed while held
     * in a hash set or used as a map key can no longer be found.
     */
    public void setFirst(T first) {
        this.first = first;
    }

    public void setFourth(F fourth) {
        this.fourth = fourth;
    }

    public void setSecond(K second) {
        this.second = second;
    }

    public void setThird(Z third) {
        this.third = third;
    }

    @Override
    public String toString() {
        return "Triplet{" +
                "first=" + first +
                ", second=" + second +
                ", third=" + third +
                ", fourth=" + fourth +
                '}';
    }

    public Quartet(T first, K second, Z third, F fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

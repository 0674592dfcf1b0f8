package com.welrozo.data.model.touples;

/**
 * Three-value tuple. Slots may be null; the second and third can be set after construction.
 */
public class Triplet<T, K, Z> {

    private final T first;
    private K second;
    private Z third;

    public Triplet(T first, K second, Z third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public T getFirst() {
        return first;
    }

    public K getSecond() {
        return second;
    }

    public Z getThird() {
        return third;
    }

    public void setSecond(K second) {
        this.second = second;
    }

    public void setThird(Z third) {
        this.third = third;
    }
}

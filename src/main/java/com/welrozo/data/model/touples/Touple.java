package com.welrozo.data.model.touples;

/**
 * Two-value tuple. Either slot may be null.
 */
public class Touple<T, K> {

    private T first;
    private K second;

    public Touple() {
    }

    public Touple(T first, K second) {
        this.first = first;
        this.second = second;
    }

    public T getFirst() {
        return first;
    }

    public K getSecond() {
        return second;
    }
}

/*
 * Pairs an arbitrary object with a Class tag, so values of different kinds can travel together and
 * be cast back by the caller. Equality and hashing use only the wrapped object.
 */
package com.welrozo.data.model;

import java.io.Serializable;

public class ContainerModel implements Serializable {

    private Object model;
    /**
     * Fixed at construction, while the model can be swapped through setModel.
     */
    private final Class<?> type;


    public ContainerModel(final Class<?> type, final Object object) {
        this.type = type;
        this.model = object;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        final ContainerModel that = (ContainerModel) o;

        return model.equals(that.model);
    }


    @Override
    public int hashCode() {
        return model.hashCode();
    }


    /**
     * The cast is unchecked, so the result type comes from the caller's target. A mismatch throws
     * ClassCastException where the result is used, not here.
     */
    public <T> T model() {
        return (T) model;
    }


    public void setModel(final Object model) {
        this.model = model;
    }


    @Override
    public String toString() {
        return "ContainerModel{" +
                "type=" + type +
                ", model=" + model +
                '}';
    }


    public Class<?> type() {
        return type;
    }
}

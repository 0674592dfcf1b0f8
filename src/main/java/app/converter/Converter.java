/*
 * Generic one-way mapping from a source of type O to a value of type V.
 */
package app.converter;

public interface Converter<V, O> {
    V convert(O source);
}

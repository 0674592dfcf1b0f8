/*
 * A Converter that can also map a whole list of sources into a list of results.
 */
package app.converter;

import java.util.List;

public interface ListConverter<V, O> extends Converter<V, O> {
    List<V> convertAll(List<O> source);
}

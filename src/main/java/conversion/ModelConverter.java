package conversion;

import java.util.List;

/**
 * Converts objects of type O (stored or model form) to type V, singly or as a list, optionally
 * choosing the conversion by a class the caller names.
 */
public interface ModelConverter<V, O> {

    List<V> convertList(List<O> list);

    List<V> convertListAs(Class<?> cls, List<O> list);

    V convertItemAs(Class<?> cls, O o);

    V convert(O input);
}

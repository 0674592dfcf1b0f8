package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items of a list that a matcher accepts for a query, in their order.
 */
public class SearchFilter<T> {

    public interface Matcher<I, Q> {
        boolean matches(I item, Q query);
    }

    public <Q> List<T> filter(List<T> items, Matcher<? super T, Q> matcher, Q query) {
        List<T> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (T item : items) {
            if (matcher.matches(item, query)) {
                result.add(item);
            }
        }
        return result;
    }
}

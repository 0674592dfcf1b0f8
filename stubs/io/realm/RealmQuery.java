package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmQuery: conditions on the objects of one table, all of which must
 * hold. A field may be a path through links ("note.actionState"); a path through an empty link
 * reads as null, and a condition on a path through a list of links holds when it holds for an
 * element. Shortened names as the app calls them: l/j/i equalTo, c contains, A/z/B notEqualTo,
 * w/x isNotNull, v isNotEmpty, r in, n findAll, o findFirst.
 */
public class RealmQuery<E> {

    private final BaseRealm realm;
    private final Table table;
    private final Class<E> clazz;
    private final List<Predicate<Long>> conditions = new ArrayList<>();

    /** clazz is null for a DynamicRealm's query. */
    RealmQuery(BaseRealm realm, Table table, Class<E> clazz) {
        this.realm = realm;
        this.table = table;
        this.clazz = clazz;
    }

    /**
     * The values at a field path of an object: one, or one for each element of a list of links
     * the path goes through (a condition then holds when it holds for one); null where a link on
     * the way is empty.
     */
    private List<Object> valuesAt(Table current, Object value, String[] fields, int from) {
        for (int i = from; i < fields.length; i++) {
            if (value == null) {
                break;
            }
            if (value instanceof List) {
                List<Object> values = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    values.addAll(valuesAt(current, element, fields, i));
                }
                return values;
            }
            long column = current.getColumnKey(fields[i]);
            if (column == Table.NO_MATCH) {
                throw new IllegalArgumentException("Invalid query: field '" + fields[i] + "' not found in class '" + current.getName() + "'.");
            }
            value = current.get(column, (Long) value);
            Table target = current.getLinkTarget(column);
            if (target != null) {
                current = target;
            }
        }
        return Collections.singletonList(value);
    }

    static boolean same(Object stored, Object value) {
        if (stored == null || value == null) {
            return stored == value;
        }
        if (stored instanceof Number && value instanceof Number) {
            return stored instanceof Double || stored instanceof Float || value instanceof Double || value instanceof Float
                    ? ((Number) stored).doubleValue() == ((Number) value).doubleValue()
                    : ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return stored.equals(value);
    }

    private RealmQuery<E> add(String fieldPath, Predicate<Object> test) {
        realm.checkIfValid();
        conditions.add(key -> valuesAt(table, key, fieldPath.split("\\."), 0).stream().anyMatch(test));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> l(String fieldName, String value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> j(String fieldName, Integer value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> i(String fieldName, Boolean value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> c(String fieldName, String value) {
        return contains(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> A(String fieldName, Integer value) {
        return notEqualTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> z(String fieldName, Boolean value) {
        return notEqualTo(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> B(String fieldName, String value) {
        return notEqualTo(fieldName, value);
    }

    public RealmQuery<E> x(String fieldName) {
        return isNotNull(fieldName);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> w(String fieldName) {
        return isNotNull(fieldName);
    }

    /** A string, binary or list field that holds something. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, v -> v instanceof String ? !((String) v).isEmpty()
                : v instanceof byte[] ? ((byte[]) v).length > 0
                : v instanceof List && !((List<?>) v).isEmpty());
    }

    public RealmQuery<E> v(String fieldName) {
        return isNotEmpty(fieldName);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> r(String fieldName, String[] values) {
        return in(fieldName, values);
    }

    private List<Long> matches() {
        realm.checkIfValid();
        List<Long> keys = new ArrayList<>();
        for (Long key : table.getObjectKeys()) {
            if (conditions.stream().allMatch(c -> c.test(key))) {
                keys.add(key);
            }
        }
        return keys;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, table, clazz, matches());
    }

    public RealmResults<E> n() {
        return findAll();
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public E o() {
        return findFirst();
    }
}

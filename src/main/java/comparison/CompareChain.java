package comparison;

import app.util.compare.NullSafeComparators;

/**
 * Chains comparisons: the first pair that differs decides the result, later pairs are skipped.
 * A null sorts before any non-null value.
 */
public class CompareChain {

    private int comparison;

    public <T extends Comparable<?>> CompareChain compare(T left, T right) {
        if (comparison == 0) {
            comparison = NullSafeComparators.INSTANCE.nullSafeCompare(left, right);
        }
        return this;
    }

    public CompareChain compareObjects(Object left, Object right) {
        return compare((Comparable<?>) left, (Comparable<?>) right);
    }

    public CompareChain compareInt(int left, int right) {
        if (comparison == 0) {
            comparison = Integer.compare(left, right);
        }
        return this;
    }

    public CompareChain compareInts(int left, int right) {
        return compareInt(left, right);
    }

    public CompareChain compareLong(long left, long right) {
        if (comparison == 0) {
            comparison = Long.compare(left, right);
        }
        return this;
    }

    public <T extends Comparable<?>> CompareChain append(T left, T right) {
        return compare(left, right);
    }

    public CompareChain appendObject(Object left, Object right) {
        return compareObjects(left, right);
    }

    public CompareChain appendInt(int left, int right) {
        return compareInt(left, right);
    }

    public CompareChain appendLong(long left, long right) {
        return compareLong(left, right);
    }

    public int result() {
        return comparison;
    }

    public int toComparison() {
        return comparison;
    }
}

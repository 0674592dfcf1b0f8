/*
 * nullSafeCompare puts null before every non-null value, and naturalOrder returns the one shared
 * natural-order comparator cast to T.
 */
package app.util.compare

internal object NullSafeComparators {
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<*>?> nullSafeCompare(left: T, right: T): Int {
        // The same reference, including both null, gives 0.
        if (left === right) {
            return 0
        }
        if (left == null) {
            return -1
        }
        return if (right == null) {
            1
        } else (left as Comparable<Any>).compareTo(right)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>?> naturalOrder(): Comparator<T> {
        return NaturalOrderComparator as Comparator<T>
    }
}

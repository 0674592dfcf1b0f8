package app.util.compare

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {

    /**
     * Compares [first] and [second] in reverse natural order.
     */
    override fun compare(first: Comparable<Any>, second: Comparable<Any>): Int
    {
        // Arguments swapped: 2 against 5 gives a positive result, so 5 sorts first.
        return second.compareTo(first)
    }

    // Reversing the reverse order gives the natural-order comparator
    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}

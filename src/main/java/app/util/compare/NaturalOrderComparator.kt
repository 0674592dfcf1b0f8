package app.util.compare

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {


    /**
     * Compares [first] and [second] by their natural order.
     */
    override fun compare(first: Comparable<Any>, second: Comparable<Any>): Int
    {
        // For example, 2 against 5 gives a negative result, so 2 sorts first.
        return first.compareTo(second)
    }

    // Reversing the natural order gives the reverse-order comparator
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}

package util

/**
 * Keeps the items of a list that match a query under the caller's predicate (the job builder's
 * tag-user search).
 */
class ListFilter<T, Q> {
    fun filter(items: List<T>, predicate: (T, Q) -> Boolean, query: Q): List<T> =
        items.filter { predicate(it, query) }
}

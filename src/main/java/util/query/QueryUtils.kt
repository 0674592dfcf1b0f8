/*
 * Helpers for building query strings. For example, a placeholder count of 3 gives "?,?,?", and a
 * count of 0 or less appends nothing.
 */
@file:JvmName("QueryUtils")

package util.query

@JvmField
val EMPTY_ARRAY = Array(0) { _ -> "" }

fun newStringBuilder(): StringBuilder {
    return StringBuilder()
}

// Appends count comma-separated "?" bind placeholders.
fun appendPlaceholders(builder: StringBuilder, count: Int) {
    for(i in 0 until count) {
        builder.append("?")
        if(i < count - 1) {
            builder.append(",")
        }
    }
}

package app.rx

/**
 * Adds the specified [exception] to this throwable's suppressed exceptions,
 * unless it is this throwable itself.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // Self-suppression is skipped, since Java's Throwable rejects it with
    // IllegalArgumentException.
    if (this !== exception) {
        when {
            else -> yh.b_2.a.a(this, exception)
        }
    }
}

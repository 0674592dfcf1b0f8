@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rx

/**
 * Wraps the given [exception] in a failure value.
 */
public fun failure(exception: Throwable): Any =
    Result.Failure(exception)

/**
 * Throws the held exception if this value is a failure.
 */
@PublishedApi
internal fun Any?.throwOnFailure() {
    // Any other value, null included, returns without throwing.
    if (this is Result.Failure) throw exception
}

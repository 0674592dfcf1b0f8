package kotlinx.coroutines

import kotlinx.atomicfu.atomic

// Completion state that carries the exception it completed with
internal open class CompletedExceptionally(
    @JvmField
    public val cause: Throwable,
    handled: Boolean = false
) {
    private val _handled = atomic(if (handled) 1 else 0)

    /** Returns true once this exception has been marked as handled. */
    public val isHandled: Boolean get() = _handled.value != 0

    /**
     * Only the first call that moves 0 to 1 returns true; any later call, or any call after
     * constructing with handled = true, returns false.
     */
    public fun makeHandled(): Boolean = _handled.compareAndSet(0, 1)

    override fun toString(): String = "$classSimpleName[$cause]"
}

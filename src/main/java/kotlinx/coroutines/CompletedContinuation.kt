package kotlinx.coroutines

/**
 * Completed state of a continuation: its result together with the handlers
 * to run and the cause when it gets cancelled.
 */
internal data class CompletedContinuation(
    @JvmField public val result: Any?,
    @JvmField public val cancelHandler: CancelHandler? = null,
    @JvmField public val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField public val idempotentResume: Any? = null,
    @JvmField public val cancelCause: Throwable? = null
) {
    public fun invokeHandlers(cont: CancellableContinuationImpl<*>, cause: Throwable) {
        // The cancel handler runs before onCancellation, and both get the same cause.
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }

    /**
     * True only when a cancel cause has been recorded on this state.
     */
    public fun c(): Boolean = cancelCause != null
}

package kotlinx.coroutines

import kotlinx.coroutines.internal.checkParallelism

/**
 * A [CoroutineDispatcher] that can report itself as `Dispatchers.Main` or
 * `Dispatchers.Main.immediate` in [toString].
 */
public abstract class MainCoroutineDispatcher : CoroutineDispatcher() {

    /**
     * Immediate variant of this dispatcher.
     * Implementations that do not support it may throw [UnsupportedOperationException].
     */
    public abstract val immediate: MainCoroutineDispatcher

    /**
     * Any valid parallelism returns this same dispatcher unchanged; only the argument check can
     * throw.
     */
    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        return this
    }

    /**
     * Returns `Dispatchers.Main` or `Dispatchers.Main.immediate` when this is the same instance
     * as that dispatcher, otherwise `null`.
     */
    protected fun C1(): String? = when {
        this === Dispatchers.Main -> "Dispatchers.Main"
        else -> {
            // Asking for the immediate variant may throw UnsupportedOperationException; it is
            // treated as having no immediate variant, so toString never fails here.
            val immediate: MainCoroutineDispatcher? = try {
                Dispatchers.Main.immediate
            } catch (e: UnsupportedOperationException) {
                null
            }
            when {
                this === immediate -> "Dispatchers.Main.immediate"
                else -> null
            }
        }
    }

    /**
     * Any dispatcher other than those two instances prints as class name and hex address.
     */
    override fun toString(): String = C1() ?: "$classSimpleName@$hexAddress"
}

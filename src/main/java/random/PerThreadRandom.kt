package random

/**
 * A [kotlin.random.Random] whose [java.util.Random] delegate is read from [storage] on every call.
 */
internal class PerThreadRandom : BaseRandom() {

    private val storage = RandomStorage()

    /**
     * Not cached: every call uses whatever storage returns at that moment.
     */
    override val delegate: java.util.Random
        get() = storage.get()

}

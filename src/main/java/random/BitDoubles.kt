package random

/**
 * Builds a double from two bit blocks: `(high << 27) + low`, divided by 2^53.
 */
internal fun combineBitsToDouble(high: Int, low: Int) =
    ((high.toLong().shl(27) + low.toLong()) / (1L shl 53).toDouble())

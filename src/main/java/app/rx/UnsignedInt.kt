package app.rx

/**
 * Represents a 32-bit unsigned integer.
 */
@JvmInline
value class UnsignedInt(private val data: Int) : Comparable<UnsignedInt> {

    // Flipping the sign bit lets a signed comparison order the values as unsigned
    override fun compareTo(other: UnsignedInt): Int =
        (data xor Int.MIN_VALUE).compareTo(other.data xor Int.MIN_VALUE)

    /**
     * Empty; gives UnsignedInt.Companion as a receiver for extension functions.
     */
    companion object
}

/*
 * Adapts a java.util.Random to the kotlin.random.Random API by forwarding each call to a delegate
 * that a subclass supplies.
 */
package random

import kotlin.random.Random

/**
 * A [kotlin.random.Random] that forwards every call to [delegate], a [java.util.Random].
 */
internal abstract class BaseRandom : Random() {

	/**
	 * Read afresh on every call, so a subclass may hand back a different instance each time.
	 */
	abstract val delegate: java.util.Random

	override fun nextBits(bitCount: Int): Int {
		// Built from one full 32-bit nextInt() of the delegate, passed to takeUpperBits together
		// with bitCount.
		return takeUpperBits(delegate.nextInt(), bitCount)
	}

	override fun nextBoolean(): Boolean {
		return delegate.nextBoolean()
	}

	override fun nextBytes(array: ByteArray): ByteArray {
		// Fills the caller's array in place and returns that same array.
		delegate.nextBytes(array)
		return array
	}

	override fun nextDouble(): Double {
		return delegate.nextDouble()
	}

	override fun nextFloat(): Float {
		return delegate.nextFloat()
	}

	override fun nextInt(): Int {
		return delegate.nextInt()
	}

	override fun nextLong(): Long {
		return delegate.nextLong()
	}

	override fun nextInt(until: Int): Int {
		return delegate.nextInt(until)
	}
}

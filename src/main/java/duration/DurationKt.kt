/*
 * Builds a raw duration Long from a value and unit and passes it through
 * DurationValue.fromRawValue. Counts that fit the nanosecond range are stored as nanoseconds with
 * the low bit clear. Larger counts are converted to milliseconds, clamped, and stored with the low
 * bit set.
 */
package duration

import kotlin.time.DurationUnit

fun encodeRaw(unscaledValue: Long, unit: Int): Long = encodeRawWithFlag(unscaledValue, unit)

fun ofMillis(value: Long): Long = encodeMillisRaw(value)

fun nanosOfMillis(millis: Long): Long = millisToNanos(millis)

// The value is shifted left by one bit; the lowest bit set marks millisecond precision, clear marks nanoseconds.
private fun encodeRawWithFlag(unscaledValue: Long, bitFlag: Int): Long =
    DurationValue.fromRawValue((unscaledValue shl 1) + bitFlag)

private fun encodeMillisRaw(millis: Long): Long = DurationValue.fromRawValue((millis shl 1) + 1L)

private fun encodeNanosRaw(value: Long): Long = DurationValue.fromRawValue(value shl 1)

/**
 * Units up to SECONDS skip the range check because an Int of seconds is at most about 2.1e18
 * nanoseconds, which is under the 4611686018426999999 limit.
 */
fun durationOfUnit(value: Int, unit: DurationUnit): Long =
    if (unit <= DurationUnit.SECONDS) {
        encodeNanosRaw(convertUnitValue(value.toLong(), unit, DurationUnit.NANOSECONDS))
    } else {
        durationOfLongUnit(value.toLong(), unit)
    }

fun durationOfLongUnit(value: Long, unit: DurationUnit): Long {
    // This is the nanosecond limit expressed in the caller's unit, truncated; for MILLISECONDS it
    // is 4611686018426.
    val maxNanos = convertUnitValue(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    return if (value in -maxNanos..maxNanos) {
        encodeNanosRaw(convertUnitValue(value, unit, DurationUnit.NANOSECONDS))
    } else {
        // TimeUnit.convert saturates rather than wrapping, so the clamp below gets a bounded
        // millisecond count to fit into the shifted encoding.
        val millis = convertUnit(value, unit, DurationUnit.MILLISECONDS)
        val clamped = millis.coerceIn(-4611686018427387903L, 4611686018427387903L)
        encodeMillisRaw(clamped)
    }
}

private fun millisToNanos(millis: Long): Long = millis * 1000000

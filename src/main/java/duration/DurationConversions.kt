/*
 * Converts a count between two Kotlin duration units through java.util.concurrent.TimeUnit, which
 * truncates toward zero and saturates at the Long bounds.
 */
package duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

internal fun convertUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

internal fun convertUnitValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

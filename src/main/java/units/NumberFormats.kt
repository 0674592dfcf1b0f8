/*
 * Formats floats to a fixed number of significant digits with BigDecimal and HALF_UP rounding, and
 * abbreviates values of ten thousand or more with a "k" suffix.
 */
@file:JvmName("NumberFormats")

package units

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

val fourDigits = MathContext(4, RoundingMode.HALF_UP)
private val twoDigits = MathContext(2, RoundingMode.HALF_UP)
private val fiveDigits = MathContext(5, RoundingMode.HALF_UP)

fun formatCompact(value: Float): String {
    return when {
        // From 10000 upward, the value is divided by 1000 and rounded to four significant digits,
        // so 15500 prints as "15.5k". Values below 1, including negatives, also keep four digits.
        value >= 10000 -> String.format("%sk", formatWithContext(value / 1000, fourDigits))
        value < 1 -> formatWithContext(value, fourDigits)
        else -> formatWithContext(value, fiveDigits)
    }
}

fun formatConverted(value: Float, preferencesUnit: String): String {
    // The input is in the preferred area unit. It is converted to hectares first, so 10 acres
    // prints as about "4.047".
    return formatCompact(convertPreferredAreaToHectares(value, preferencesUnit))
}

fun formatWithContext(value: Float, context: MathContext): String {
    // toPlainString avoids exponent form after stripping, so 100 prints as "100" rather than
    // "1E+2".
    return BigDecimal(value.toDouble(), context).stripTrailingZeros().toPlainString()
}

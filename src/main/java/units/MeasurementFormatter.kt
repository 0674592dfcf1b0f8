/*
 * Turns raw geometry measurements into display strings with localized unit names. Line lengths
 * arrive in meters and polygon areas in square meters. Each function reads a preference string:
 * "METRIC" picks metric units, and any other value picks imperial units. The shape type selects
 * the path, where "LineString" means length and "Polygon" means area. The JvmName annotation
 * exposes these functions to Java as the MeasurementFormatter class.
 */
@file:JvmName("MeasurementFormatter")

package units

import android.content.Context
import com.welrozo.R
import com.welrozo.data.model.user.AccountPreferences
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Shared pattern that keeps at most two fraction digits and drops trailing zeros, so 2.5 prints as
 * "2.5" and 3.0 prints as "3".
 */
private val decimalFormat = DecimalFormat("0.##")

/**
 * Takes square meters. For example, 25000 with "METRIC" becomes 2.5 hectares and prints as "2.5".
 */
fun formatArea(value: Float, preferencesUnit: String): String =
    decimalFormat.format(convertSquareMetersToPreferred(value, preferencesUnit))

/**
 * Any value other than "METRIC", including an unknown string, selects acres.
 */
fun getAreaUnitName(value: Float, context: Context, preferencesUnit: String): String =
    if (preferencesUnit == "METRIC") {
        context.getString(R.string.unit_hectares)
    } else {
        context.getString(R.string.unit_acres)
    }

/**
 * For example, 40468.6 m² with an imperial setting is about 10.0 acres, which prints as "10 <acres
 * label>".
 */
fun formatAreaWithUnit(value: Float, context: Context, preferencesUnit: String): String =
    formatWithUnit(convertSquareMetersToPreferred(value, preferencesUnit), getAreaUnitName(value, context, preferencesUnit))

fun formatLengthWithUnit(value: Float, context: Context, preferencesUnit: String): String =
    if (preferencesUnit == "METRIC") {
        // Metric switches to kilometers from 1000 m upward, so 1500 prints as "1.5 km-label" and
        // 999 stays in meters.
        if (value >= kilometersToMeters(1f)) {
            formatWithUnit(metersToKilometers(value), context.getString(R.string.unit_kilometers))
        }
        else {
            formatWithUnit(value, context.getString(R.string.unit_meters))
        }
    } else {
        // Imperial switches to miles from about 1609.34 m upward. Below that it uses yards, so 100
        // m becomes about 109.36 yards.
        if (value >= milesToMeters(1f)) {
            formatWithUnit(metersToMiles(value), context.getString(R.string.unit_mile))
        } else {
            formatWithUnit(metersToYards(value), context.getString(R.string.unit_yard))
        }
    }

/**
 * Joins the number and the unit with one space. DecimalFormat has already rounded the number.
 */
fun formatWithUnit(value: Float, unit: String): String =
    String.format("%s %s", decimalFormat.format(value), unit)

/**
 * Lengths use the length preference and areas use the area preference. Any other shape type gives
 * an empty string.
 */
fun formatMeasurement(value: Float, context: Context, shapeType: String, preferences: AccountPreferences): String =
    if (shapeType == "LineString") {
        formatLengthWithUnit(value, context, preferences.lengthMeasurementUnits)
    } else if (shapeType == "Polygon") {
        formatAreaWithUnit(value, context, preferences.areaMeasurementUnits)
    } else {
        ""
    }


fun formatDescription(value: Float, context: Context, shapeType: String, preferences: AccountPreferences): String =
    if (shapeType == "LineString") {
        // Prefixes the localized title and ": " onto the same text that formatMeasurement
        // produces.
        context.getString(R.string.title_description_line) + ": " + formatMeasurement(value, context, shapeType, preferences)
    } else if (shapeType == "Polygon") {
        context.getString(R.string.title_description_area) + ": " + formatMeasurement(value, context, shapeType, preferences)
    } else {
        // Any shape type other than a line or polygon gets only the point title, with no
        // measurement.
        context.getString(R.string.title_description_point)
    }

/**
 * Matches formatMeasurement for lines and polygons, but other shape types get the point title
 * instead of an empty string.
 */
fun formatMeasurementOrLabel(value: Float, context: Context, shapeType: String, preferences: AccountPreferences): String =
    if (shapeType == "LineString") {
        formatMeasurement(value, context, shapeType, preferences)
    } else if (shapeType == "Polygon") {
        formatMeasurement(value, context, shapeType, preferences)
    } else {
        context.getString(R.string.title_description_point)
    }

fun formatFloor(value: Double): String =
    DecimalFormat("#.##").apply {
        // FLOOR rounds toward negative infinity, so 2.999 gives "2.99" and -1.001 gives "-1.01".
        roundingMode = RoundingMode.FLOOR
    }.format(value).toString()

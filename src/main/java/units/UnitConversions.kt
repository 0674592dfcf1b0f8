/*
 * Holds plain Float scale-factor conversions and converters keyed by a preference string. In those
 * converters, "METRIC" or "CELSIUS" takes one branch and every other string takes the imperial or
 * Fahrenheit branch. It also holds shape measuring built on GeodesyUtils and a few string helpers.
 */
@file:JvmName("UnitConversions")

package units

import com.google.android.gms.maps.model.LatLng
import geo.GeodesyUtils
import java.text.SimpleDateFormat

/**
 * For example, 20 °C gives 68 °F, and fahrenheitToCelsius reverses this.
 */
fun celsiusToFahrenheit(value: Float) = value * 1.8f + 32

fun fahrenheitToCelsius(value: Float) = (value - 32)/1.8f

/**
 * Uses 2.47105 acres per hectare, so 10 acres gives about 4.0469 ha.
 */
fun acresToHectares(value: Float) = (value/2.47105f)

/**
 * Dividing by the acres-per-square-meter factor gives about 4046.86 m² per acre.
 */
fun acresToSquareMeters(value: Float) = (value/0.000247105f)

fun hectaresToAcres(value: Float) = (value*2.47105f)

fun hectaresToSquareMeters(value: Float) = (value*10000)

fun kilometersToMeters(value: Float) = (value*1000)

fun metersToKilometers(value: Float) = (value/1000)

fun metersToMiles(value: Float) = (value*0.000621371f)

fun metersToYards(value: Float) = (value*1.09361f)

/**
 * One mile is about 1609.34 m. formatLengthWithUnit uses this as its yards-to-miles threshold.
 */
fun milesToMeters(value: Float) = (value/0.000621371f)

fun squareMetersToAcres(value: Float) = (value*0.000247105f)

fun squareMetersToHectares(value: Float) = (value/10000)

/**
 * Uses the factor 1.609, while kilometersToMilesDouble uses 1.60934, so the two give slightly
 * different results.
 */
fun kilometersToMiles(value: Float) = (value/1.609f)

fun milesToKilometers(value: Float) = (value*1.609f)

fun kilometersToMilesDouble(value: Double) = (value / 1.60934)

/**
 * Builds a new formatter on each call and uses the default locale and time zone. It throws
 * ParseException when the text does not start with this pattern.
 */
fun String.parseDate() = SimpleDateFormat("dd/MM/yyyy HH:mm").parse(this)

/**
 * Narrows the GeodesyUtils result to Float.
 */
fun List<LatLng>.getPolygonArea() = GeodesyUtils.polygonArea(this).toFloat()

fun List<LatLng>.getLineLength() = GeodesyUtils.lineLength(this).toFloat()

/**
 * Any shape type other than a line or polygon measures as 0f.
 */
fun List<LatLng>.measureShape(shapeType: String) =
    when (shapeType) {
        "LineString" -> {
            getLineLength()
        }
        "Polygon" -> {
            getPolygonArea()
        }
        else -> 0f
    }

/**
 * Any string other than "CELSIUS" is treated as Fahrenheit.
 */
fun convertPreferredToCelsius(value: Float, preferencesUnit: String) =
    if (preferencesUnit == "CELSIUS") {
        value
    } else {
        fahrenheitToCelsius(value)
    }

fun convertCelsiusToPreferred(value: Float, preferencesUnit: String) =
    if (preferencesUnit == "CELSIUS") {
        value
    } else {
        celsiusToFahrenheit(value)
    }

fun convertPreferredAreaToHectares(value: Float, preferencesUnit: String) =
    if (preferencesUnit == "METRIC") {
        value
    } else {
        acresToHectares(value)
    }

fun convertHectaresToPreferred(value: Float, preferencesUnit: String) =
    if (preferencesUnit == "METRIC") {
        value
    } else {
        hectaresToAcres(value)
    }

/**
 * The input is hectares for "METRIC" and acres otherwise. The output is square meters, which is
 * the inverse of convertSquareMetersToPreferred.
 */
fun convertPreferredAreaToSquareMeters(value: Float, preferencesUnit: String) =
    if (preferencesUnit == "METRIC") {
        hectaresToSquareMeters(value)
    } else {
        acresToSquareMeters(value)
    }

fun convertSquareMetersToPreferred(value: Float, preferencesUnit: String) =
    if (preferencesUnit == "METRIC") {
        squareMetersToHectares(value)
    } else {
        squareMetersToAcres(value)
    }

fun convertKilometersToPreferred(value: Float, preferencesUnit: String) =
    if (preferencesUnit == "METRIC") {
        value
    } else {
        kilometersToMiles(value)
    }

/**
 * Cuts the Double's toString text without rounding, so 3.14159 with a length of 4 gives "3.14".
 */
fun truncateToLength(value: Double, length: Int): String {
    val stringValue = value.toString()
    return if (stringValue.length > length) {
        stringValue.subSequence(0, length).toString()
    } else {
        stringValue
    }
}

/**
 * Only infinities become "N/A". NaN is not infinite and prints as "NaN".
 */
fun formatOrNotAvailable(value: Float) =
    if (value.isInfinite()) {
        "N/A"
    } else {
        value.toString()
    }

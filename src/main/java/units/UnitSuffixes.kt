/*
 * Maps an area preference string to a short suffix, or "--" when it is not recognised.
 */
package units

fun String.getAreaUnitSuffix(): String {
    return if (this == "IMPERIAL") {
        "ac"
    } else if (this == "METRIC") {
        "ha"
    } else {
        "--"
    }
}

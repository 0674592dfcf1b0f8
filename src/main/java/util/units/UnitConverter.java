package util.units;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class UnitConverter {

    /**
     * Pattern ".##" keeps at most two fraction digits and no forced leading zero: 3.14159 gives
     * "3.14" and 0.5 gives ".5".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat(".##");

    /**
     * Returns converts the string value to Fahrenheit. If the string passed in is null or empty
     * an empty string is returned. If it is a non numerical value, the original valued is returned
     * @param celsius The Celsius temperature
     * @return The Fahrenheit string value
     */
    public static String toFahrenheitString(String celsius) {
        String result = "";

        if (!TextUtils.isEmpty(celsius)) {
            Double value = parseDoubleOrNull(celsius);
            // Goes through formatNumber: 100 gives "212" and 20.5 gives "68.9".
            if (value != null) {
                // Its a numerical value. Proceed to convert it
                result = formatNumber(celsiusToFahrenheit(value));
            } else {
                // Non Numerical
                // Return original value
                result = celsius;
            }
        }

        return result;
    }

    /**
     * Returns converts the string value to Celsius. If the string passed in is null or empty
     * an empty string is returned. If it is a non numerical value, the original valued is returned
     * @param fahrenheit The fahrenheit temperature
     * @return The Celsius string value
     */
    public static String toCelsiusString(String fahrenheit) {
        String result = "";

        if (!TextUtils.isEmpty(fahrenheit)) {
            Double value = parseDoubleOrNull(fahrenheit);
            // Uses String.valueOf, not formatNumber, so results keep full precision: 212 gives
            // "100.0" and 100 gives "37.77777777777778".
            if (value != null) {
                // Its a numerical value. Proceed to convert it
                result = String.valueOf(fahrenheitToCelsius(value));
            } else {
                // Non Numerical
                // Return original value
                result = fahrenheit;
            }

        }

        return result;
    }


    /**
     * Returns the double value or null if the value is a non numerical double value
     * @param value The string to parse
     * @return the parsed value, or null
     */
    public static Double parseDoubleOrNull(String value) {
        Double result = null;

        try {
            // Only NumberFormatException is caught. A null argument throws NullPointerException,
            // so callers check isEmpty first. "NaN", "Infinity", "1e3" and surrounding whitespace
            // all parse as numbers.
            result = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            // The string is not a numerical value
        }

        return result;
    }

    /**
     * Formats the number, leaving out the fraction if it is a whole number
     * @param number The value to be formatted
     * @return formatted number string
     */
    private static String formatNumber(double number) {
        String value = "";

        // The int cast truncates, and magnitudes beyond int range saturate: 3e10 becomes
        // "2147483647".
        if (isWholeNumber(number)) {
            // is a whole number. Round down
            value = "" + (int)number;
        } else {
            // has a fraction, keep up to two decimal places
            value = decimalFormat.format(number);
        }

        return value;
    }


    /**
     * Returns the formatted value
     * @param stringNumber The value to be formatted
     * @return formatted number. If the value is not a numerical value, the original value is returned
     */
    public static String formatNumberString(String stringNumber) {
        String result = "";
        Double value = null;

        if (!TextUtils.isEmpty(stringNumber)) {
            value = parseDoubleOrNull(stringNumber);

            if (value != null) {
                result = formatNumber(value.doubleValue());
            } else {
                result = stringNumber;
            }
        }

        return result;
    }


    public static double celsiusToFahrenheit(double celsius) {
        // Evaluated left to right as (celsius * 9) / 5 in double, so 9/5 never becomes integer
        // division.
        return celsius * 9/5 + 32;
    }

    public static double fahrenheitToCelsius(double fahrenheit) {
        // (fahrenheit - 32) * 5 is a double before the division by 9.
        return (fahrenheit - 32) * 5/9;
    }

    /**
     * Returns true if the value a whole number (eq: 2.00)
     *
     * @param num Checks if it is a whole double value
     * @return true if it is a whole number
     */
    private static boolean isWholeNumber(double num) {
        // NaN and infinities give NaN here, so they are not whole. -2.0 % 1 is -0.0, which equals
        // 0.
        return num % 1 == 0;
    }
}

/*
 * Turns an Int into its decimal string through a companion function.
 */
package app.util

class IntFormatter {

    companion object {

        fun format(int: Int): String {
            return int.toString()
        }
    }
}

package com.welrozo.ui.home.input.pesticides

/**
 * Header of the farm's current inputs: sorts before every other row of the pesticide list.
 */
class CurrentInputHeader(
    val title: String
) : Comparable<Any> {
    override fun compareTo(other: Any): Int {
        return if (other is CurrentInputHeader) 0 else -1
    }

    override fun equals(other: Any?): Boolean {
        if (other is CurrentInputHeader) {
            return title == other.title
        }
        return false
    }

    override fun toString(): String {
        return "CurrentInputHeader(title='$title')"
    }
}

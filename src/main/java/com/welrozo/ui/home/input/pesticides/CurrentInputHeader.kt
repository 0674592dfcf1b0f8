package com.welrozo.ui.home.input.pesticides

/**
 * Header of the current inputs section, the first section of the list.
 */
class CurrentInputHeader(
    val title: String
) : Comparable<Any> {
    // Sorts ahead of every other item; another current-inputs header compares equal
    override fun compareTo(other: Any): Int {
        return if (other is CurrentInputHeader) 0 else -1
    }

    override fun equals(other: Any?): Boolean {
        if (other is CurrentInputHeader) {
            return title == other.title
        }
        return false
    }
}

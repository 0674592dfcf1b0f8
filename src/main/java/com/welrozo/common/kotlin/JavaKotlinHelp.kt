/*
 * Joins a string list into one string with the given separator between items.
 */
package com.welrozo.common.kotlin

class JavaKotlinHelp {
    companion object {
        fun stringFrom(list: List<String>, joined: String): String {
            return list.joinToString(separator = joined, transform = { it })
        }
    }
}

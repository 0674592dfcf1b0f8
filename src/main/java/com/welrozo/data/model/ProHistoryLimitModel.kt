/*
 * Mutable holder pairing a visibility flag with an integer history limit.
 */
package com.welrozo.data.model

data class ProHistoryLimitModel(
        var visible: Boolean = false,
        var limit: Int = 0
)

/*
 * Defines string keys for the kinds of operation input, next to a source-retained marker
 * annotation that is left out of compiled class files.
 */
package com.welrozo.data.model.note.operation

class OperationInputType {

    companion object {
        const val SEED = "SEED"
        const val SPRAY = "SPRAY"
        const val FERTILIZER = "FERTILIZER"
        const val FUEL = "FUEL"
        const val OTHER = "OTHER"

        @Retention(AnnotationRetention.SOURCE)
        annotation class OperationType
    }
}

/*
 * A header row that opens the suggested section of the input list, ordered against the other row
 * types by compareTo when the adapter sorts. Equality by title lets the adapter skip a duplicate
 * header with the same title.
 */
package com.welrozo.ui.home.input.pesticides

import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.pesticide.Pesticide
import com.welrozo.data.model.pesticide.suggested.SuggestedPesticideWithUnit

class SuggestedPesticideInputHeader(
    val title: String
) : Comparable<Any> {
    // Sorts after current inputs; before suggested items and the database section
    override fun compareTo(other: Any): Int {
        val isCurrent = (other is CurrentInputHeader || other is OperationInputModel)
        val isDown = (other is SuggestedPesticideWithUnit || other is PesticideDBHeader || other is Pesticide || other is SuggestedPesticideInputHeader)
        // The same-title check runs first, so equal headers compare as 0. A suggested header with
        // a different title falls through to isDown and gives -1.
        return when {
            other is SuggestedPesticideInputHeader && other.title == title -> 0
            isCurrent -> 1
            isDown -> -1
            else -> 0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is SuggestedPesticideInputHeader) {
            return title == other.title
        }
        return false
    }

    override fun toString(): String {
        return "SuggestedPesticideInputHeader(title='$title')"
    }
}

/*
 * A header row that opens the database-pesticide section of the input list. Its compareTo places
 * it among the other row types when the adapter sorts a mixed list. Because equality is by title,
 * the adapter's duplicate check skips a second header with the same title.
 */
package com.welrozo.ui.home.input.pesticides

import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.pesticide.Pesticide
import com.welrozo.data.model.pesticide.suggested.SuggestedFertilizer
import com.welrozo.data.model.pesticide.suggested.SuggestedPesticideWithUnit

class PesticideDBHeader(
    val title: String
) : Comparable<Any> {
    // Sorts after current inputs, the suggested section and its items; before database pesticides
    override fun compareTo(other: Any): Int {
        val upOneLevel = (other is CurrentInputHeader
                || other is OperationInputModel
                || other is SuggestedPesticideInputHeader
                || other is SuggestedFertilizer)

        val fromCurrentHeader = (other is Pesticide)

        // The branches are tested in order. Another PesticideDBHeader, or any type not named here,
        // compares as 0.
        return when {
            upOneLevel -> 1
            fromCurrentHeader -> -1
            other is SuggestedPesticideWithUnit -> 1
            else -> 0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is PesticideDBHeader) {
            return title == other.title
        }
        return false
    }

    override fun toString(): String {
        return "PesticideDBHeader(title='$title')"
    }
}

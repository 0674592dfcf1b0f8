package com.welrozo.ui.home.onemap.operations.build

import com.welrozo.data.model.field.FieldModel
import app.list.FieldListItem

/**
 * With no selected field, invoke returns false for every item.
 */
internal class SelectedFieldMatcher(private val selectedField: FieldModel?) : (FieldListItem) -> Boolean {
    // Matches only when both the selected field and the list item carry the same non-null uuid
    override fun invoke(listItem: FieldListItem): Boolean = selectedField?.uuid?.let { selectedUuid -> listItem.item?.uuid?.let { selectedUuid == it } } ?: false
}

/*
 * Gives the output rate list in CreateOperationFragment an item listener whose three callbacks
 * have empty bodies, so delete, long-click and check events on output rows do nothing.
 */
package com.welrozo.ui.home.onemap.operations.create

import android.widget.CheckBox

import com.welrozo.ui.home.renderers.associations.notefield.FieldOperationAssociationOutputRateAdapter
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer

/** Ignores all item events of the output rate list. */
class NoOpAssociationListener : FieldOperationAssociationOutputRateAdapter.ItemListener {
    override fun onDeleteClick(item: OperationFieldListItemContainer) {

    }

    override fun onItemLongClick(item: Any) {

    }

    override fun onCheckChanged(item: OperationFieldListItemContainer, associatedCheckbox: CheckBox) {
    }
}

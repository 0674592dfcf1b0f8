/*
 * Extends FieldListItemContainer's field, area and usage with an operation-field association that
 * can be replaced later and a fixed workAreaSqm value.
 */
package com.welrozo.ui.home.renderers.fields

import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.note.operation.OperationFieldModel

class OperationFieldListItemContainer(
    field: FieldModel?,
    area: Float, usage: FieldUsageModel?, var association: OperationFieldModel?,
    val workAreaSqm : Float
) :
    FieldListItemContainer(field, area, usage)

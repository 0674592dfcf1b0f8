/*
 * Lets a crop picker read the current crop and report a typed name.
 */
package com.welrozo.ui.views.fieldusage

import com.welrozo.data.model.crop.CropModel

interface CropPickerCallbacks {
    fun getCurrentCrop(): CropModel
    fun onNameEntered(name: String)
}

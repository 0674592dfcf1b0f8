/*
 * Declares what the create-input screen gives its presenter. It offers click and change streams
 * for user events, getters for the current form values and nutrient amounts, and commands the
 * presenter calls to switch field sets, enable saving, show a model or message, and close.
 */
package com.welrozo.ui.home.input.create

import com.welrozo.data.model.note.operation.OperationInputModel
import app.mvp.MvpView
import rx.Observable

interface CreateInputView : MvpView {

    /**
     * Null when a new input is being created; a non-null value makes the presenter edit and resave
     * that model.
     */
    val existingInput: OperationInputModel?

    val typeChanges: Observable<String>

    val unitSelections: Observable<String>

    val nameChanges: Observable<CharSequence>

    val closeClicks: Observable<Void>

    val showHideMicronutrientsClicks: Observable<Void>

    val saveClicks: Observable<Void>

    val inputNameText: String?

    val inputType: String?

    val inputUnit: String?

    val nitrogen: Double

    val phosphorus: Double

    val potassium: Double

    val magnesium: Double

    val sulphur: Double

    val sodium: Double

    val boron: Double

    val calcium: Double

    val copper: Double

    val iron: Double

    val manganese: Double

    val molybdenum: Double

    val selenium: Double

    val zinc: Double

    fun onInputSaved(model: OperationInputModel)

    fun showFertilizerFields()

    fun showNonFertilizerFields()

    fun setSaveEnabled(enabled: Boolean)

    fun toggleMicronutrients()

    fun showInput(model: OperationInputModel)

    fun showMessage(message: Int)

    fun close()
}

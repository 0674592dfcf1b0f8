/*
 * Declares what the input-rate presenter may ask of its screen: read and write rate, total, area
 * and unit values, add nutrient rows, show dialogs, and subscribe to user events as RxJava
 * Observables. Values are read back as Doubles and written as Strings.
 */
package com.welrozo.ui.home.input.rate

import android.widget.EditText
import androidx.annotation.StringRes
import app.mvp.MvpView
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.note.operation.input.MicronutrientModel
import com.welrozo.data.model.note.operation.input.NutrientModel
import rx.Observable

interface InputRateView : MvpView {

    /**
     * Keys are pesticideTag or a nutrient's key; each pair is (rate field, total field), matching
     * the key sent with getSomethingChanged events.
     */
    fun getInputFields(): HashMap<String, Pair<EditText, EditText>>

    fun scheduleFocusRate()

    fun getSomethingChanged(): Observable<Pair<String, EditText>>

    fun getUnitSelected(): Observable<String>

    fun disableButtons()

    fun enableButtons()

    fun getCloseRequested(): Observable<Void>

    fun setRate(rate: String)

    fun getRate(): Double

    fun getRecording(): OperationRecordingModel

    fun getAreaValue(): Double

    fun getUnitLabel(): String

    fun setUnitLabel(unitType: String)

    fun setTotalText(total: String)

    fun getAddAnotherClicks(): Observable<Void>

    fun showRecordingInfo(recording: OperationRecordingModel, unitType: String)

    fun showDiscardDialog(@StringRes messageResId: Int)

    fun closeScreen()

    fun hasValidUnits(): Boolean

    fun getTotal(): Double

    fun getSaveClicks(): Observable<Void>

    fun isFieldJobV2(): Boolean

    fun setArea(area: String, unitType: String)

    fun addNutrients(nutrients: NutrientModel, unit: String)

    fun addMicronutrients(nutrients: MicronutrientModel, unit: String)

    fun finishWithResult(addAnother: Boolean, rec: OperationRecordingModel)
}

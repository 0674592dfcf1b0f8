/*
 * Defines the contract between the inputs screen and its presenter. User actions reach the
 * presenter as Rx Observable streams: clicks, filter changes and newly added inputs. The presenter
 * reads the two mode flags to decide how a chosen input is handled. It then calls back into the
 * view to render the list, the empty state, prompts, warnings and the filter sheet.
 */
package com.welrozo.ui.home.input

import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import rx.Observable

interface InputsView : FarmsUpdatedSource {

    val isSelectMode: Boolean

    val isRecordingMode: Boolean

    fun createClicks(): Observable<Void>

    fun pesticideClicks(): Observable<Void>

    fun editClicks(): Observable<OperationInputModel>

    fun archiveClicks(): Observable<OperationInputModel>

    fun inputClicks(): Observable<OperationInputModel>

    fun proUpgradeClicks(): Observable<Void>

    fun proInfoClicks(): Observable<Void>

    fun inputAdds(): Observable<OperationInputModel>

    fun filterClicks(): Observable<Void>

    fun filterChanges(): Observable<InputFiltersSheet.FilterType>

    /**
     * The items arrive as a list of Any rather than typed inputs. The presenter passes the farm's
     * proMaxInputs and proInputsThreshold values alongside the total count.
     */
    fun showInputs(inputs: List<Any>, totalCount: Int, proMax: Int, proInputsThreshold: Int)

    fun showPesticideWarning()

    /**
     * Emits once the user confirms the prompt.
     */
    fun showEditPrompt(title: Int, cancel: Int, message: Int): Observable<Int>

    fun getOperation(): OperationModel

    fun selectInput(item: OperationInputModel)

    fun setEmptyState(visible: Boolean)

    fun showFilterSheet(filterType: InputFiltersSheet.FilterType)
}

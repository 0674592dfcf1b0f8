/*
 * Declares the view side of a screen that works with fields, operations, inputs, outputs, users
 * and recordings, using RxJava 1 Observables. Methods named observe*, plus onBackClicked, return
 * streams of user actions for a caller to subscribe to. The remaining methods push state such as
 * loading, busy, selection, search results and list content into the view. LoadLocalInputsCallback
 * casts its job's view to this type to call setBusy, and implementations must also satisfy
 * OneMapFarmsUpdatedSource.
 */
package com.welrozo.ui.home.onemap.operations.build

import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.onemap.pro.OneMapFarmsUpdatedSource
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import app.list.FieldListItem
import rx.Observable

interface BuildFieldView : OneMapFarmsUpdatedSource {
    /**
     * Emits pairs of ints whose meaning is set by the implementing view, as with the Triple values
     * of observeDates.
     */
    fun observePageRange(): Observable<Pair<Int, Int>>
    /**
     * Takes the same position and index pair as updateOperation, showDueDateStage and showTypeStage.
     */
    fun setSelection(position: Int, index: Int)
    fun setLoading(loading: Boolean)
    fun selectRange(start: Int, end: Int)
    fun observeFieldSelection(): Observable<FieldModel>
    fun updateOperation(position: Int, index: Int, operation: OperationModel)
    fun getFieldsArgument(): String
    fun showDueDateStage(position: Int, index: Int, date: Long?)
    fun notifyDataChanged()
    fun refreshList()
    fun showLoading()
    fun showInputs(inputs: List<FieldListItem>)
    fun observeUserSelection(): Observable<UserModel>
    fun finishScreen()
    /**
     * Streams typed Observable<Void> carry no payload, so subscribers react only to the event
     * itself.
     */
    fun observeLongClicks(): Observable<Void>
    fun observeInputSelection(): Observable<OperationInputModel>
    /**
     * Each emission delivers a Boolean flag together with a list of recordings in one Touple, so
     * the two arrive in step.
     */
    fun observeRecordings(): Observable<Touple<Boolean, List<OperationRecordingModel>>>
    fun setSearchHint(hint: String)
    fun observeClearClicks(): Observable<Void>
    fun showOperation(operation: OperationModel)
    fun renderOutputs(outputs: List<OperationOutputModel>)
    fun observeTitle(): Observable<String>
    fun observeBackClicks(): Observable<Void>
    fun showUsers(users: List<UserModel>)
    fun observeApplyClicks(): Observable<Void>
    fun setBusy(busy: Boolean)
    fun showFilteredItems(items: List<FieldListItem>)
    fun observeYieldSet(): Observable<Void>
    fun observeSaveClicks(): Observable<Void>
    fun observeQueryChanges(): Observable<CharSequence>
    fun observeRedoClicks(): Observable<Void>
    /**
     * recordings is typed List<Any>, so the implementation has to handle whatever item types the
     * caller supplies.
     */
    fun showRecordings(recordings: List<Any>, listPosition: Int, fieldId: Int, latitude: Int)
    fun setSearchVisible(visible: Boolean)
    fun observeDeleteClicks(): Observable<Void>
    fun clearFocus()
    fun showError()
    fun showTypeStage(position: Int, index: Int)
    fun observeUndoClicks(): Observable<Void>
    fun resetInputs()
    fun hideKeyboard()
    fun observeSetupOutputs(): Observable<Void>
    fun hideLoading()
    fun observeOutputSelection(): Observable<OperationOutputModel>
    fun observeFilterClicks(): Observable<Void>
    fun clearSearch()
    fun observeYieldSetCancelled(): Observable<Void>
    fun observeSelectedName(): Observable<String>
    fun setListPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int)
    fun observeHeaderClicks(): Observable<Void>
    fun showEmptyState()
    fun setInputValue(input: String?, reset: Boolean)
    fun observeCancelClicks(): Observable<Void>
    fun observeAddClicks(): Observable<Void>
    fun observeDoneClicks(): Observable<Void>
    fun observeUsage(): Observable<FieldUsageModel>
    fun observeFilterText(): Observable<CharSequence>
    /**
     * Takes the same FilterType that observeFilterType emits, so a caller can feed one straight
     * back into the other.
     */
    fun showInputFilters(filterType: InputFiltersSheet.FilterType)
    fun showMessage(message: String?)
    fun setSaveEnabled(enabled: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun observeFilterType(): Observable<InputFiltersSheet.FilterType>
    fun observeOutputs(): Observable<OperationOutputModel>
    fun observeSelectClicks(): Observable<Void>
    fun hideFilters()
    fun observeDates(): Observable<Triple<Int, Int, Int>>
    /**
     * Despite its verb-style name, this returns a stream separate from observeBackClicks and is
     * subscribed to like the observe* methods.
     */
    fun onBackClicked(): Observable<Void>
    fun observeInputs(): Observable<OperationInputModel>
    fun observeSearchText(): Observable<String>
}

/*
 * Extends CreateOperationView with the contract for a screen that records and reviews operation
 * recordings. As in the parent, Observable-returning methods are streams the driver subscribes to.
 * They cover loaded recordings, selected outputs and fields, measurements, comments, and the
 * confirm, save, delete and reset actions. Unit methods push operations, outputs, fields, status
 * and loading states into the screen.
 */
package com.welrozo.ui.home.onemap.operations.create

import app.list.FieldListItem
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.touples.Touple
import rx.Observable

interface RecordingOperationView : CreateOperationView {
    fun loadRecording(): Observable<OperationRecordingModel>

    fun deleteRecording(): Observable<Void>

    fun showSyncing()

    fun hideLoading()

    fun setOperation(operation: OperationModel?)

    fun hideProgress()

    fun reloadData()

    fun setOutputs(outputs: List<OperationOutputModel>)

    fun selectOutput(output: OperationOutputModel?)

    fun loadOutput(): Observable<OperationOutputModel>

    fun loadLatestRecording(): Observable<OperationRecordingModel>

    fun loadPreviousRecording(): Observable<OperationRecordingModel>

    fun loadNoteFields(): Observable<List<NoteFieldModel>>

    fun saveRecordings(): Observable<Void>

    fun clearRecordings(): Observable<Void>

    fun clearSelection(): Observable<Void>

    fun confirmReset(): Observable<Void>

    fun saveAndExit(): Observable<Void>

    fun confirmDelete(): Observable<Void>

    fun showEmpty()

    fun saveDraft(): Observable<Void>

    fun markComplete(): Observable<Void>

    fun loadMeasurement(): Observable<Triple<Float, String, String>>

    fun setField(field: FieldModel)

    fun showRecording(recording: OperationRecordingModel)

    fun finish(): Observable<Void>

    fun observeField(): Observable<FieldModel>

    /**
     * Emits a Boolean paired with a list of recordings in one Touple, so both values arrive
     * together.
     */
    fun loadRecordingsState(): Observable<Touple<Boolean, List<OperationRecordingModel>>>

    fun loadComment(): Observable<String>

    fun refreshRecordings(): Observable<Void>

    fun setRecordingId(id: Long?)

    fun showOperation(operation: OperationModel, fields: List<OperationFieldModel>, showTitle: Boolean)

    /**
     * Takes a status that may be null, together with a separate flag for whether the next control
     * accepts clicks.
     */
    fun setStatus(status: String?, nextClickable: Boolean)

    fun loadSelectedField(): Observable<FieldModel>

    fun showInputs(items: List<FieldListItem>, opEditable: Boolean, showItemList: Boolean)
}

/*
 * Declares the contract between the operation details presenter and its screen, extending the base
 * operation details view. Most members expose RxJava 1 Observables that the presenter subscribes
 * to: clicks, field and recording edits, selections, and data such as the note name and input
 * values. The rest are commands the presenter calls back, such as showing dialogs, progress and a
 * walkthrough, refreshing the list, dismissing or selecting a recording. Data leaves the view as
 * streams and comes back as method calls.
 */
package com.welrozo.ui.home.onemap.operations.view

import android.widget.CheckBox
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.home.onemap.operations.dialogs.BaseCompletionDialog
import java.util.HashMap
import rx.Observable
import rx.subjects.PublishSubject

interface OperationDetailsView2 : OperationDetailsView {
    /**
     * Streams typed Observable<Void> signal only that a click happened, with no payload.
     */
    abstract fun closeClicks() : Observable<Void>
    abstract fun showFieldDialog(f: OperationFieldModel, canModifyUsage: Boolean, noteName: String?)
    fun getWorkAreaSqm() : Float
    fun outputStream(): Observable<OperationOutputModel>
    fun associatedFieldStream() : Observable<List<NoteFieldModel>>
    fun selectedFieldStream(): Observable<FieldModel>
    fun recordingUpdates(): Observable<OperationRecordingModel>
    fun recordingChanges(): Observable<OperationRecordingModel>
    fun fieldUpdates(): Observable<OperationFieldModel>
    fun fieldDeletions(): Observable<OperationFieldModel>
    fun yieldClicks() : Observable<Void>
    fun noteNameStream() : Observable<String>
    fun inputValuesStream(): Observable<HashMap<String, String>>
    fun underlyingCheckedCheckboxes(): Observable<Pair<OperationFieldModel, CheckBox>>
    fun areaYieldTriples(): Observable<Triple<Float, String, String>>
    fun nameTriples(): Observable<Triple<String, String?, String?>>
    fun showProgress()

    fun fieldStream(): Observable<FieldModel>
    fun dismissDialog()
    fun refreshList()
    fun recordingsWithFlag(): Observable<Touple<Boolean, MutableList<OperationRecordingModel>>>
    fun recordingSelections(): Observable<OperationRecordingModel>

    /**
     * Returns a PublishSubject, so the caller must subscribe before the completion result is
     * emitted; a PublishSubject does not replay earlier items to late subscribers.
     */
    fun createCompletionSubject(users: List<UserModel>?, loginPreferences: AccountPreferences?, canModifyUsage: Boolean, noteName: String?, selectedFields: List<OperationFieldModel>?, dataManager: DataManager?): PublishSubject<BaseCompletionDialog.CompleteFieldJobResult>

    /**
     * Every argument except canModifyUsage and noteName is nullable, so details can be shown
     * without users, preferences, a field, a callback, a checkbox or a data manager.
     */
    fun showOperationDetails(users: List<UserModel>?, loginPreferences: AccountPreferences?,
                             field: OperationFieldModel?,
                             toggleCallback: PresenterOperationDetails.ToggleCallback?, canModifyUsage: Boolean, noteName: String, checkbox: CheckBox?, dataManager: DataManager?)

    fun deleteClicks(): Observable<Void>
    fun cancelClicks(): Observable<Void>
    fun fieldSelections(): Observable<OperationFieldModel>
    fun refreshClicks(): Observable<Void>
    fun submitClicks(): Observable<Void>
    fun saveClicks(): Observable<Void>

    fun selectRecording(r: OperationRecordingModel)

    fun showWalkthrough()

}

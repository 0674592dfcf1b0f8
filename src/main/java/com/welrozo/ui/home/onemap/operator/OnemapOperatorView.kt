/*
 * Defines what a presenter may ask of the one-map operator screen. It covers feedback calls for
 * errors, warnings, toasts and progress, and setters that show users, recordings, notes and
 * outputs. Getters read form values, and actions for refresh, permission, credentials, submit,
 * sync and delete return RxJava 1 Observables that the caller subscribes to.
 */
package com.welrozo.ui.home.onemap.operator

import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.data.model.user.UserModel
import rx.Observable
import app.mvp.MvpView
import java.util.Date

/**
 * View contract for the one-map operator screen.
 */
interface OnemapOperatorView : MvpView {
    fun showError(errorMessage: String)
    fun hideLoading()

    fun showToast(message: String)

    fun assignUser(user: UserModel)

    fun showWarning(message: String)

    fun setEditable(editable: Boolean)

    fun showEmptyState()
    fun setNoteEnabled(fieldName: String, enable: Boolean)

    fun updateOutput(output: OperationOutputModel?, value: Float)

    fun addUser(user: UserModel)

    fun setProgressVisible(visible: Boolean)

    fun getOperationName(): String?

    fun getRecordingId(): String

    fun displayRecording(recording: OperationRecordingModel)

    fun displayNote(field: String)

    fun showNetworkError(message: String)

    fun openDetail(id: String)

    /**
     * A Void item carries no data, so subscribers can use only its completion or error signal; the
     * same holds for submit, sync and delete.
     */
    fun refreshData(): Observable<Void>

    fun clearForm()

    fun dismissDialog()

    /**
     * Nullable, like getThreshold and the date getters, so callers must handle a null result.
     */
    fun getAccuracy(): Float?

    fun getCompletedDate(): Date?

    fun getOperatorName(): String

    fun checkPermission(): Observable<Boolean>

    fun finishOperation()

    fun saveOperationNote(note: String, file: String)

    /**
     * Takes the DataManager as an argument, as buildFileName does, so the implementation uses
     * whichever instance the caller passes.
     */
    fun uploadOperations(metadata: List<UserModel>, prefs: AccountPreferences, field: OperationFieldModel, appendData: Boolean, code: String, dataManager: DataManager)

    fun buildFileName(dataManager: DataManager, prefix: String): String?

    fun submitOperation(): Observable<Void>
    /**
     * Either element of the emitted pair may be null.
     */
    fun loadCredentials(): Observable<Pair<String?, String?>>

    fun putFieldValue(status: String, assignee: String)

    fun syncRecordings(): Observable<Void>

    /**
     * The list may be null; implementations must tolerate it.
     */
    fun showUsers(users: List<UserModel>?)

    fun showSaveError(message: String)

    fun deleteOperation(): Observable<Void>

    fun getThreshold(): Float?

    fun showDeleteConfirm(operationName: String)

    fun getRecordedDate(): Date?

    fun resetEdits()
}

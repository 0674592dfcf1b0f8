/*
 * Contract between an operation editing screen and its presenter. The observe methods expose user
 * input as RxJava streams: entered values, title and description text, the submit, save, cancel,
 * close, delete and add-field actions, and list item results. The setter and show methods push
 * state back to the screen, such as map latitude, longitude and zoom, whether saving is enabled,
 * messages by resource id, the operation with its editable flag, and the rows of field items.
 */
package com.welrozo.ui.home.onemap.output

import app.ui.base2.ScreenView
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import app.list.FieldListItem
import rx.Observable
import java.util.HashMap

interface OperationView : ScreenView {
    fun observeValues(): Observable<HashMap<String, String>>
    fun setLatitude(aFloat: Float)
    fun setLongitude(aFloat: Float)
    fun setZoom(aFloat: Float)
    fun save()
    fun observeSubmit(): Observable<Void?>
    fun observeSave(): Observable<Void?>
    fun observeCancel(): Observable<Void?>
    fun observeClose(): Observable<Void?>
    fun showMessage(res: Int)
    fun observeDelete(): Observable<Void?>
    fun observeAddField(): Observable<Void?>
    fun setSaveEnabled(status: Boolean)
    fun observeTitle(): Observable<CharSequence?>
    fun observeDescription(): Observable<CharSequence?>
    fun setTitleRes(resId: Int)
    /**
     * The result is nullable, so callers must handle a view that has no field list to return.
     */
    fun getFields(): List<OperationFieldModel>?
    fun clearFields()
    fun observeResult(): Observable<FieldListItem>
    fun showOperation(operation: OperationModel, editable: Boolean)
    fun showFieldItems(fieldItems: List<OperationFieldListItemContainer>)
    fun isEditable(): Boolean
    fun showDetails()
    fun getOperation(): OperationModel
    fun dismissScreen()
}

/*
 * Declares the contract between a create-operation screen and whatever drives it. Methods that
 * return an rx Observable are streams the driver subscribes to for user input, selections and
 * button actions. Observable<Void> is used for events that carry no value. Methods that return
 * Unit or plain values let the driver push state into the screen or read its current values.
 * Through OneMapFarmsUpdatedSource it also takes on whatever that interface declares.
 */
package com.welrozo.ui.home.onemap.operations.create

import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.onemap.pro.OneMapFarmsUpdatedSource
import org.joda.time.DateTime
import rx.Observable

interface CreateOperationView : OneMapFarmsUpdatedSource {
    fun loadOptions(): Observable<ArrayList<String>>

    fun loadHerd(): Observable<HerdModel>

    fun loadCount(): Observable<Int>

    fun loadNoteName(): Observable<String>

    fun setTeam(team: List<UserModel>)

    fun loadStartDate(): Observable<DateTime>

    fun validateInput(): Observable<Void>

    fun submitOperation(): Observable<Void>

    fun fieldsSelectedObservable(): Observable<HashMap<String, String>>

    fun finishCreation(): Observable<Void>

    fun loadField(): Observable<FieldModel>

    fun drawShapesSelectedObservable(): Observable<AreaGeoJson<*>>

    fun saveOperation(): Observable<Void>

    fun clearForm()

    fun resetForm()

    fun showError()

    fun selectItem(position: Int)

    fun refreshOperations(): Observable<Void>

    fun getOperationType(): String

    fun getNoteTitle(): String

    fun observeTitle(): Observable<CharSequence>

    fun getEditType(): BaseCreateOperationFragment.EditType

    fun setNoteUuid(uuid: String?)

    fun setEditable(editable: Boolean)

    fun getNoteUuid(): String

    fun observeNoteName(): Observable<String>

    fun cancelOperation(): Observable<Void>

    fun publishOperation(): Observable<Void>
}

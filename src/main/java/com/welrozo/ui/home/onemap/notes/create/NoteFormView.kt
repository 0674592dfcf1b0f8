package com.welrozo.ui.home.onemap.notes.create

import app.fieldnotes.FieldMapView
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.onemap.pro.OneMapFarmsUpdatedSource
import org.joda.time.DateTime
import rx.Observable

/**
 * The note form (create or edit) as its presenter, BasePresenterCreateNote, sees it: the form's
 * inputs as streams, and what the presenter shows back.
 */
interface NoteFormView : OneMapFarmsUpdatedSource {
    val noteTitle: String
    val editType: BaseCreateNoteFragment.EditType
    val extraHerds: String
    val errorTitle: Int
    val fieldMap: FieldMapView

    fun setTaskOptionVisible(visible: Boolean)
    fun setHerdsText(textAndAnimals: String?)
    fun showErrorMessage(messageId: Int)
    fun showDiscardChangesDialog(messageId: Int)
    fun dismissEditing()
    fun onBackPressed()
    fun refreshData()
    fun showUsers(tags: List<UserModel>)

    fun observeSaveClicks(): Observable<Void>
    fun observeCancelClicks(): Observable<Void>
    fun observeNoteName(): Observable<String>
    fun observeDescriptionChanged(): Observable<CharSequence>
    fun observeEditClicks(): Observable<Void>
    fun observeFieldValues(): Observable<HashMap<String, String>>
    fun observeRemovedMedia(): Observable<Int>
    fun observeDeleteClicks(): Observable<Void>
    fun observeSelectedIds(): Observable<ArrayList<Int>>
    fun observeAttributes(): Observable<HashMap<String, String>>
    fun observeTaskClicks(): Observable<Void>
    fun observeTitleChanged(): Observable<String>
    fun observeAddMediaClicks(): Observable<Void>
    fun observeHerdSelected(): Observable<HerdModel>
    fun observeFieldSelected(): Observable<FieldModel>
    fun observeFeatureSelected(): Observable<FeatureModel>
    fun observeLocationClicks(): Observable<Void>
    fun observeAreaGeoJson(): Observable<AreaGeoJson<*>>
    fun observeReminderDate(): Observable<DateTime>
    fun observeSelectedHerdIds(): Observable<ArrayList<String>>
}

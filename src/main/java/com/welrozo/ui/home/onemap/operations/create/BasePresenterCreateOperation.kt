/*
 * Drives a map screen's form for creating a note or editing an existing one, keeping its fields,
 * drawn shapes, herds, due date and tagged users in reactive state and writing the note through
 * the data manager. Calling restoreState before start() chooses the mode: with a note it loads
 * that note for the current edit type, and without one it creates a note, stores it at once and
 * tags the current user. Each view event stream updates a state stream or the note and marks the
 * form dirty, and observers of the state streams push changes back to the view or to subclass
 * hooks. On submit, field associations are resolved and the note is saved, and a note that was
 * never saved is deleted when the view detaches.
 */
package com.welrozo.ui.home.onemap.operations.create

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.rx.BehaviorValue
import com.welrozo.data.DataManager
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.feature.Feature
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.data.model.user.UserModel
import com.welrozo.data.model.user.UserTagToSync
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.home.onemap.fields.view.utils.AssociatedFieldsTransformer
import com.welrozo.ui.home.onemap.fields.view.utils.AssociationSync
import com.welrozo.ui.home.onemap.livestock.view.utils.HerdUuidExtractor
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActions
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityRecorder
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import geometry2.GeometryEntry
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import com.rits.cloning.Cloner
import app.util.FarmUserKeys
import app.util.KeyboardUtils
import org.joda.time.DateTime
import rx.Observable
import rx.Subscription
import java.util.Date
import java.util.UUID

abstract class BasePresenterCreateOperation<T : CreateOperationView> constructor(
        farmStore: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errors: ErrorHandler,
        analytics: Analytics2,
        authStateManager: AuthStateManager
) : BasePresenterOneMapProFragment<T>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

  // Note being created or edited
  private var note: NoteModel? = null
  /**
   * Field map handed in by restoreState, copied into fieldsState on start so a restored screen
   * shows its earlier selection.
   */
  private var noteFields: HashMap<String, String>? = null
  /**
   * Kept in step with herdsState by observeHerdsReady, and read by buildHerdList to look up herd
   * models.
   */
  private var herdUuids: List<String>? = null
  /**
   * True once saveNote ran or an existing note was loaded, and stops detachView from deleting the
   * note.
   */
  private var saved = false
  private var busy = false

  private var editingExisting = false
  /**
   * Set by markDirty after any user change, and read by cancelOperation to choose between a
   * confirmation and a plain reset.
   */
  private var dirty = false

  // Streams for various states of the note
  val fieldsState = BehaviorValue(HashMap<String, String>())
  /**
   * Null means no shapes, and saveNote then writes an empty FeatureCollection in place of it.
   */
  private val shapesState = BehaviorValue<AreaGeoJson<*>?>(null)
  private val herdsState = BehaviorValue(ArrayList<String>())
  /**
   * Counter driving the create-save flow: incrementRetry raises it, and observeSyncStatus saves
   * when it reads 1 and raises an error above 2.
   */
  private val syncStatus = BehaviorValue(0)
  private var syncStatusSubscription: Subscription? = null

  override fun start() {
    super.start()

    // Initialize a new note if we are creating one. Otherwise, load what
    // we are editing.
    if (note != null) {
      // A note supplied through restoreState before start means edit mode, and isEditingExisting
      // later sends trySubmit down the edit-type path.
      editingExisting = true
      loadNoteForEdit()
      view.setEditable(true)
    } else {
      // The create path builds the note from the current title and stores it straight away, so the
      // user tag and the tagged-user reload below have a uuid to work with.
      applyTitleFromView()

      // Save user tag if we are creating a new note
      queueUserTagSync()
      syncTaggedUsers()
      view.setEditable(false)
    }
    if (noteFields != null) {
      // Overrides any field map loaded for the note, because restored state wins.
      fieldsState.value = noteFields!!
    }

    observeFieldRemovalsAbstract()

    observeCancelClick()

    // Listen for changes in note title
    observeNoteTitleChanged()

    // Listen for fields
    observeAttachFieldsClick()
    observeDeleteFieldClick()

    observeSaveEvents()

    observeFieldsReady()

    // Listen for shapes
    observeDrawShapeClick()
    observeDeleteShapeClick()
    observeDrawShapesSelected()
    observeDrawShapesReady()

    // Listen for herds
    observeAddHerdsClick()
    observeHerdsSelected()
    observeHerdsReady()
    observeDeleteHerdClick()

    // Listen for due date
    observeDueDateClick()
    observeDeleteDueDateClick()
    observeDueDateSelected()

    // Listen for users tagged
    observeUserTagClick()
    observeUserTagsSelected()
  }

  /**
   * Reports edit mode rather than whether a note object exists, so a newly created note gives
   * false.
   */
  fun isNoteLoaded(): Boolean {
    return editingExisting
  }

  fun getNote(): NoteModel? {
    return note
  }

  private fun setupEditLocation() {
    // Start with shapes
    shapesState.value = getNote()?.geoJson

    // Now populate fields from the note's associations
    Observable.just(AssociatedFieldsTransformer.createFieldMapObservable(getNote()?.associatedFields)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe({ data ->
          if (!isViewAttached) return@subscribe
          // Field map built from the note's stored associations, which turns on the location
          // editor's current selection.
          fieldsState.value = data
        }) {
          if (!isViewAttached) return@subscribe
          handleError(it)
        })
  }

  private fun setupEditHerds() {
    // Only the uuids of the associated herds go into herdsState; observeHerdsReady then copies
    // them into herdUuids.
    Observable.just(HerdUuidExtractor.getUuids(getNote()?.associatedHerds))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe({
          if (!isViewAttached) return@subscribe
          herdsState.value = it
        }) {
          if (!isViewAttached) return@subscribe
          handleError(it)
        }
  }

  private fun setupEditTitle() {
    // Need to get fields for button state
    Observable.just(AssociatedFieldsTransformer.createFieldMapObservable(getNote()?.associatedFields)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe({ data ->
          if (!isViewAttached) return@subscribe
          fieldsState.value = data
        }) {
          if (!isViewAttached) return@subscribe
          handleError(it)
        })
  }

  /**
   * Shows the map filter only when the farm has at least one non-deleted field, and the current
   * selection is passed in as its starting state.
   */
  protected fun attachFieldsToNote() {
    showLoading()
    subscriptions.add(dataManager
        .observeNotDeletedFields(farm.uuid)
        .compose(ioToMainTransformer<List<FieldModel>>())
        .subscribe({ fields ->
          hideLoading()

          // Check for fields
          if (!fields.isEmpty()) {
            trackEventName("attach_fields")

            // The live fieldsState map is handed over, not a copy.
            view.listDataSource.applyMapFilter(fieldsState.value as HashMap<String, String>,
                view.viewContext.getString(R.string.other_done), 0, false)
          } else {
            // With an empty field list there is nothing to attach, so an alert is shown in place
            // of the picker.
            view.showAlertDialog(
                R.string.create_task_error_no_fields_title,
                R.string.create_task_error_no_fields
            )
          }
        }) {
          hideLoading()
          handleError(it)
        })
  }

  open fun hasNoteTitle(): Boolean {
    // False for a missing note, a missing note text, or text that is blank after trim; for example
    // "  " gives false and " Spray " gives true.
    return !(getNote() == null || getNote()?.note == null || getNote()!!.note.trim().isEmpty())
  }

  protected fun trySubmit(): Boolean {
    // Shows the spinner before handing off; the association or save path hides it again.
    if (hasNoteTitle()) {
      showLoading()

      // Save task
      if (isEditingExisting()) {
        // Only the LOCATION and TITLE edit types lead to a save from this call.
        handleSaveByEditType()
      } else {
        // A new note first saves its field associations, and saveNote runs later, once syncStatus
        // reaches 1.
        runFieldAssociationSync()
      }

      return true
    }
    // Show warning that this requires a title
    view?.showErrorMessage(view?.getNoteUuid())
    return false
  }

  private fun runFieldAssociationSync() {
    // Start monitoring sync process
    observeSyncStatus()

    doFieldAssociations(false)
  }

  /**
   * Subclass hook that runs inside saveNote after the geoJson is set and before the note is
   * written.
   */
  open fun prepareNoteForSave() {

  }

  private fun handleSaveByEditType() {
    if (view.getEditType() === BaseCreateOperationFragment.EditType.LOCATION) {
      // Here the associations are saved and then saveNote is called directly, without the
      // syncStatus counter.
      doFieldAssociations(true)
    } else if (view.getEditType() === BaseCreateOperationFragment.EditType.TITLE) {
      saveNote()
    }
  }

  /**
   * Zip waits for both the stored field associations and the subclass's sync signal, then pairs
   * them, so nothing is saved until both sources have emitted.
   */
  private fun doFieldAssociations(withSync: Boolean): Observable<Subscription> {
    // Combine the note's field associations with the subclass sync source
    return Observable.just(Observable.zip(
        AssociationSync.fetchAssociations(fieldsState.value, farm, getNote()!!, dataManager),
        observeFieldSyncResult()
    ) { fields: List<NoteFieldModel>, v: Void? -> Touple<List<NoteFieldModel>, Void>(fields, v) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe({ data ->
          if (!isViewAttached) return@subscribe
          finishAssociations(withSync) {
            // Every association from the zipped pair is written in one call.
            dataManager.saveNoteFields(*data.first.toTypedArray())
          }
        }) {
          if (!isViewAttached) return@subscribe
          hideLoading()
          handleError(it)
        })
  }

  /**
   * Worked create-path trace: syncStatus starts at 0, this method saves the note fields,
   * incrementRetry makes it 1, and observeSyncStatus sees 1 and calls saveNote.
   */
  private fun finishAssociations(withSync: Boolean, action: () -> Unit) {
    hideLoading()
    action()
    if (withSync) {
      saveNote()
    } else {
      incrementRetry()
    }
  }

  private fun observeSyncStatus() {
    // Drops any earlier watcher so a repeated submit does not call saveNote twice for the same
    // value.
    syncStatusSubscription?.unsubscribe()
    syncStatusSubscription = syncStatus.subject
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.trampoline())
        .subscribe({
          if (!isViewAttached) return@subscribe

          // Check for completed sync of fields or termination
          if (it == 1) {
            saveNote()
          } else if (it > 2) {
            // Rx routes an exception thrown here to the error callback below, which passes it to
            // handleError and ends this subscription.
            throw IllegalStateException("Syncing associations")
          }
        }) {
          handleError(it)
        }
  }

  private fun saveNote() {
    // Marks the note for upload with fixed server and action state codes before it is written.
    getNote()?.serverState = 1
    getNote()?.actionState = 5

    var geoJson: AreaGeoJson<*>? = shapesState.value
    // An empty FeatureCollection takes the place of missing shapes, so the stored note always has
    // a geoJson.
    if (geoJson == null) {
      geoJson = AreaGeoJson<Feature<*>>()
      geoJson.type = "FeatureCollection"
    }

    // Save geoJson
    getNote()?.setGeoJson(geoJson)

    prepareNoteForSave()

    // Save note
    dataManager.saveNote(getNote())

    // Queue uploading notes changes
    SyncIntents.sendRelatedEntitiesSync(view.viewContext)

    // From here on, detachView keeps the note.
    saved = true

    val fieldMap = view.listDataSource
    if (isEditingExisting()) {
      // An edited note gets its marker shown again, and a new note is highlighted on the map.
      fieldMap.showNoteMarker(note!!)
    } else {
      fieldMap.highlightNote(getNote()!!, true)
    }

    // Wrapping up
    if (isViewAttached) hideLoading()
    view.clearForm()
  }

  private fun incrementRetry() {
    syncStatus.value = (syncStatus.value as Int) + 1
  }

  /**
   * Updates the title of an existing note, or builds a new note for the current farm, user and
   * default year with a random uuid and logs its creation; the title is trimmed in both cases.
   */
  private fun getOrCreateNote(s: String): NoteModel? {
    val currentInitDate = DateTime.now().millis
    if (note != null) {
      note?.setNote(s.trim())
    } else {
      val userId = dataManager.cache.userId

      // Create new note
      note = createNewNote()
      note?.setFarmUuid(farm.uuid)
      note?.setArchived(false)
      note?.uuid = UUID.randomUUID().toString()
      note?.setCreatedByUserId(userId)
      note?.setLastModifiedByUserId(userId)
      note?.setUser(getCurrentUserFullName())
      note?.setNote(s.trim())
      note?.setTask(false)
      note?.setCreatedDate(currentInitDate)
      note?.setYear(farm.defaultedFarmYear.year)
      note?.setRead(true)
      NoteActivityRecorder.recordNewNote(userId, note, dataManager)
    }
    // Both paths use the same timestamp, so a new note's created and last-modified dates are
    // equal.
    note?.setLastModifiedDate(currentInitDate)

    // Set up geoJson
    if (note?.geoJson == null) {
      note?.setGeoJson(AreaGeoJson<Feature<*>>())
      note?.geoJson?.type = "FeatureCollection"
    }
    // Marks the note as a draft with action state 7, which saveNote later sets to 5.
    note?.setActionState(7)
    return note
  }

  /**
   * Subclass supplies the concrete note type; every setter in getOrCreateNote runs on what it
   * returns.
   */
  abstract fun createNewNote(): NoteModel?

  private fun getCurrentUserFullName(): String {
    val userId = dataManager.cache.userId

    for (farmUser in farm.farmUsersAll) {
      // Farm user ids are converted to Int before the comparison with the cached user id; an empty
      // name is returned when no user matches.
      if (farmUser.id != null && farmUser.id!!.toInt() == userId) {
        return farmUser.fullName
      }
    }
    return ""
  }

  private fun queueUserTagSync() {
    val userId = dataManager.cache.userId
    // The tag record is keyed by note uuid and user id, and the creator is tagged on their own new
    // note.
    val sync = UserTagToSync(FarmUserKeys.userTagId(getNote()?.uuid, userId), getNote()?.uuid,
        userId, userId.toString(), userId, Date().time, false)
    getNote()?.setTaggedUserId(userId, true)
    dataManager.saveUserTag(sync)
    dataManager.saveNote(getNote())
  }

  private fun observeNoteTitleChanged() {
    subscriptions.add(view
        .observeTitle()
        .map { s -> s != null && s.toString().trim().isNotEmpty() }
        .compose(ioTransformer<Boolean>())
        .subscribe {
          // Skips echoes of a title the note already holds, so loading a note does not mark it
          // dirty.
          if (view.getNoteTitle() != getNote()?.note) {
            getNote()?.setNote(view.getNoteTitle().trim())
            view.setEditable(it && hasNoteTitle())
            markDirty()
          }
        }
    )
  }

  open fun markDirty() {
    dirty = true
  }

  private fun applyTitleFromView() {
    getOrCreateNote(view.getNoteTitle())
    dataManager.saveNote(getNote())
  }

  private fun syncTaggedUsers() {
    if (isViewAttached) {
      // Reload the tagged users stored for this note
      val storedNote = dataManager.getNoteOrOperation(getNote()!!.uuid)
      getNote()?.setTaggedUserIds(storedNote.taggedUserIds)
      getNote()?.setTaggedUsers(storedNote.taggedUsers)
      showTaggedUsers(getNote()!!.taggedUsers)
    }
  }

  open fun showTaggedUsers(tags: List<UserModel>) {
    view?.setTeam(tags)
  }

  private fun observeUserTagClick() {
    // The publishOperation stream opens the user tag picker for the note uuid, and it does nothing
    // while the note has no uuid.
    subscriptions.add(view.publishOperation()
        .compose(ioTransformer<Void>())
        .subscribe {
          // Show pickers
          val uuid = getNote()?.uuid
          if (uuid != null) {
            analytics.taskCreateTagAdded(farmUuid, uuid)
            navigator.openUserTags(uuid, false)
          }
        })
  }

  private fun observeDueDateClick() {
    // The cancelOperation stream hides the keyboard and calls showError on the view.
    subscriptions.add(view
        .cancelOperation()
        .compose(ioTransformer<Void>())
        .subscribe {
          KeyboardUtils.hideKeyboard(view.viewContext)
          view.showError()
        })
  }

  private fun observeDueDateSelected() {
    subscriptions.add(view
        .loadStartDate()
        .compose(ioTransformer<DateTime>())
        .subscribe({ dateTime ->
          if (dateTime != null) {
            getNote()?.dueDate = dateTime.millis
            analytics.fieldOperationDueDateSet(farmUuid, getNote()?.uuid)
          } else {
            getNote()?.dueDate = null
          }
          onDueDateChanged(getNote()?.dueDate)
          markDirty()
        }) { handleError(it) })
  }

  open fun onDueDateChanged(dueDate: Long?) {

  }

  private fun observeDeleteDueDateClick() {
    // The finishCreation stream clears the due date and notifies the subclass.
    subscriptions.add(view
        .finishCreation()
        .compose(ioTransformer<Void>())
        .subscribe {
          getNote()?.dueDate = null
          onDueDateChanged(getNote()?.dueDate)
          markDirty()
        })
  }

  private fun observeFieldsReady() {
    subscriptions.add(fieldsState
        .subject
        .compose(ioTransformer<HashMap<String, String>>())
        .subscribe { fields ->
          showFields(fields)
        })
  }

  private fun observeCancelClick() {
    // The submitOperation stream triggers cancelOperation.
    subscriptions.add(view.submitOperation()
        .compose(ioTransformer<Void>())
        .subscribe({
          cancelOperation()
        }) { handleError(it) })
  }

  private fun cancelOperation() {
    if (isViewAttached) {
      // Ask for confirmation only when something was changed
      if (isDirty()) {
        // A dirty form goes to selectItem with the subclass's selection count, and a clean form is
        // reset and cleared without asking.
        view.selectItem(getSelectedCount())
      } else {
        view.resetForm()
        view.clearForm()
      }
    }
  }

  abstract fun observeSaveEvents()

  abstract fun showFields(fields: HashMap<String, String>)

  abstract fun getSelectedCount(): Int

  abstract fun observeFieldRemovalsAbstract()

  abstract fun observeFieldSyncResult(): Observable<Void>

  private fun observeAttachFieldsClick() {
    subscriptions.add(view
        .refreshOperations()
        .compose(ioTransformer<Void>())
        .subscribe({ attachFieldsToNote() }) { handleError(it) })
  }

  private fun observeDeleteFieldClick() {
    subscriptions.add(view
        .loadField()
        .compose(ioTransformer<FieldModel>())
        .subscribe {
          // Remove map item
          val it2 = fieldsState.value as HashMap<String, String>
          // The map is changed in place and then assigned back so that fieldsState emits it again
          // to showFields.
          it2.remove(it.uuid)
          fieldsState.value = it2
          markDirty()
        })
  }

  private fun observeDrawShapeClick() {
    subscriptions.add(view
        .loadNoteName()
        .compose(ioTransformer<String>())
        .subscribe({ titleString ->
          trackEventName("draw_on_map")

          // A cloned note is drawn, so the preview never changes the real note's geoJson.
          view.listDataSource.drawNoteSummary(createNoteWithShapes(shapesState.value), titleString)
        }) { handleError(it) })
  }

  private fun createNoteWithShapes(json: AreaGeoJson<*>?): NoteModel? {
    return note?.let {
      // A deep clone, so features assigned to the copy stay apart from the original; null is
      // returned when there is no note.
      Cloner().deepClone(it)
          ?.also { model -> model.geoJson = json }
    }
  }

  private fun observeDrawShapesSelected() {
    subscriptions.add(view
        .drawShapesSelectedObservable()
        .compose(ioTransformer<AreaGeoJson<*>?>())
        .subscribe({
          shapesState.value = it
          markDirty()
        }) { handleError(it) })
  }

  private fun observeDrawShapesReady() {
    subscriptions.add(shapesState
        .subject
        .compose(ioTransformer<AreaGeoJson<*>?>())
        .subscribe { json ->
          val shapeList = ArrayList<GeometryEntry>()

          json?.features?.forEach {
            // Each feature is converted to a list entry, and a null state gives an empty list.
            shapeList.add((it as Feature).convertShapeToShapeListItem())
          }

          onShapesLoaded(shapeList)
        })
  }

  open fun onShapesLoaded(shapeList: List<GeometryEntry>) {

  }

  private fun observeDeleteShapeClick() {
    subscriptions.add(view
        .loadCount()
        .subscribe {
          val json = shapesState.value

          // Delete index
          json?.features?.removeAt(it)

          if (json?.features != null && json.features!!.isEmpty()) {
            // Removing the last feature resets the state to null, for example one feature and
            // index 0 leaves an empty list and so null.
            shapesState.value = null
          } else {
            shapesState.value = json
          }
          markDirty()
        })
  }

  private fun observeAddHerdsClick() {
    subscriptions.add(view
        .validateInput()
        .compose(ioTransformer<Void>())
        .subscribe({ handleAttachHerds() }) { handleError(it) })
  }

  private fun handleAttachHerds() {
    showLoading()
    subscriptions.add(dataManager
        .observeNotDeletedHerds(farm.uuid)
        .compose(ioToMainTransformer<List<HerdModel>>())
        .subscribe({ herdModels ->
          hideLoading()

          // The event is tracked in both branches; an empty herd list zooms the map to its extent
          // in place of showing herds.
          if (herdModels != null && !herdModels.isEmpty()) {
            trackEventName("attach_herds")

            view.listDataSource.showHerds(buildHerdList())
          } else {
            trackEventName("attach_herds")

            view.listDataSource.zoomToExtent()
          }
        }) {
          hideLoading()
          handleError(it)
        })
  }

  private fun buildHerdList(): ArrayList<HerdModel> {
    val herds = ArrayList<HerdModel>()
    this.herdUuids?.forEach {
      // Builds the list from the already selected herd uuids, not from the herd list just fetched,
      // with one dataManager lookup per uuid.
      herds.add(dataManager.getHerd(it))
    }
    return herds
  }

  private fun showLoading() {
    view.setLoadingVisible(true)
  }

  private fun hideLoading() {
    view.setLoadingVisible(false)
  }

  private fun observeHerdsSelected() {
    subscriptions.add(view.loadOptions()
        .compose(ioTransformer<ArrayList<String>>())
        .subscribe({ herds ->
          herdsState.value = herds
          markDirty()
        }) { handleError(it) })
  }

  private fun observeHerdsReady() {
    subscriptions.add(herdsState
        .subject
        .compose(ioTransformer<ArrayList<String>>())
        .subscribe({ herds ->
          setHerdUuids(herds)
        }) { handleError(it) })
  }

  open fun setHerdUuids(herdsList: List<String>) {
    this.herdUuids = herdsList
  }

  private fun observeDeleteHerdClick() {
    subscriptions.add(view
        .loadHerd()
        .subscribe {
          // Remove map item
          val it2 = herdsState.value
          // The list is changed in place and assigned back so herdsState emits it and herdUuids
          // follows.
          it2.remove(it.uuid)
          herdsState.value = it2
          markDirty()
        })
  }

  private fun observeUserTagsSelected() {
    subscriptions.add(view
        .saveOperation()
        .compose(ioTransformer<Void>())
        .subscribe({
          syncTaggedUsers()
          markDirty()
        }) { handleError(it) })
  }

  private fun isEditingExisting(): Boolean {
    return editingExisting
  }

  open fun isDirty(): Boolean {
    return dirty
  }

  open fun loadNoteForEdit() {
    // An existing note is already stored, so detachView must not delete it.
    saved = true

    if (isViewAttached) {
      // The note's text is passed to setNoteUuid on the view.
      view.setNoteUuid(getNote()?.note)

      if (view.getEditType() === BaseCreateOperationFragment.EditType.LOCATION) {
        setupEditLocation()
      } else if (view.getEditType() === BaseCreateOperationFragment.EditType.HERD) {
        setupEditHerds()
      } else if (view.getEditType() === BaseCreateOperationFragment.EditType.TITLE) {
        setupEditTitle()
      }
    }
  }

  fun setBusy(b: Boolean) {
    busy = b
  }

  override fun detachView() {
    // Discard the note if it was never saved
    if (!saved) {
      // Removes the draft that start() stored for a new note when the user leaves without saving.
      NoteActions.deleteNoteAsync(view.viewContext, dataManager, note)
    }
    super.detachView()
  }

  /**
   * Must be called before start(), because start decides between edit and create mode from this
   * note.
   */
  fun restoreState(note: NoteModel?, noteFields: HashMap<String, String>?) {
    this.note = note
    this.noteFields = noteFields
  }

}

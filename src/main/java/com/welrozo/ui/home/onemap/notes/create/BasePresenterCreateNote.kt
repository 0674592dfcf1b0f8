/*
 * Runs the create/edit form for a note or task: it loads or builds a NoteAggregate, reacts to the
 * view's streams and turns the user's changes into note events when the form is saved. start()
 * must come after any restoreState call, because loadNoteState reads the restored aggregate and
 * maps before the view handlers are wired. The current selections of fields, features, shapes and
 * herds live in BehaviorValue holders; each "Ready" subscription reacts to a holder's changes, and
 * each view handler writes into a holder and calls markDirty. On save, an existing note gets
 * update and diff events built by comparing against snapshots taken at load. A new note gets a
 * create event plus the same diffs. detachView deletes the stored aggregate if the form was never
 * saved.
 */
package com.welrozo.ui.home.onemap.notes.create

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.rx.BehaviorValue
import com.welrozo.data.DataManager
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.feature.Feature
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.user.UserModel
import com.welrozo.data.model.user.UserTagToSync
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.home.onemap.features.view.utils.AssociatedFeaturesTransformer
import com.welrozo.ui.home.onemap.fields.view.utils.AssociatedFieldsTransformer
import com.welrozo.ui.home.onemap.livestock.view.utils.HerdUuidExtractor
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import app.analytics3.Analytics2
import app.analytics2.ErrorHandler
import app.feature.events.NoteEventBuilder
import feature.tree.SelectableItem
import app.list.FieldListItem
import geometry2.GeometryEntry
import timber.log.Timber
import app.navigation.Navigator
import app.prefs.FarmPreferences
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import app.util.FarmUserKeys
import app.util.KeyboardUtils
import org.joda.time.DateTime
import rx.Observable
import com.rits.cloning.Cloner
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Base presenter for the note and task forms. Subclasses must supply createCustomSyncEvents and
 * getDiscardDialogMessage, and may override the empty hooks (showShapeList, showFeatureList,
 * onFieldListReady, onDueDateChanged, onBeforeSave) to render lists or add behaviour. Open members
 * such as markDirty and setHerdsList are also called from inside this class.
 */
@Suppress("LeakingThis")
abstract class BasePresenterCreateNote<T : NoteFormView>
    (farmStore : FarmPreferences, dataManager : DataManager, navigator : Navigator, errors : ErrorHandler,
     analytics : Analytics2, val noteEventBuilder : NoteEventBuilder, authStateManager : AuthStateManager)
    : BasePresenterOneMapProFragment<T>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Set by every edit handler through markDirty and never cleared here; handleCancelClick reads
     * it to choose between the discard dialog and closing at once.
     */
    private var dirty : Boolean = false

    /**
     * The note being edited. It is null until restoreState passes one in or loadNoteState creates
     * a new one, and only this class assigns it. Most handlers reach it with ?. or !!, so it must
     * exist by the time any handler fires.
     */
    var noteAggregate : NoteAggregate? = null
        private set

    /**
     * Field and feature uuid maps passed in through restoreState. When non-null, loadNoteState
     * pushes them into fieldsSubject and featuresSubject as its last step. The asynchronous
     * results of setupEditLocation are delivered on the main thread later, so they can replace
     * these values.
     */
    private var initialFieldsMap : HashMap<String, String>? = null
    private var initialFeaturesMap : HashMap<String, String>? = null

    /**
     * Baseline uuids of the features and fields attached when editing began, filled only by
     * setupEditLocation. The create*SyncEvents methods diff them against the current subject keys.
     * For a new note they stay empty, so every selected uuid counts as added.
     */
    private val featureIds : ArrayList<String> = ArrayList()
    private val fieldIds : ArrayList<String> = ArrayList()

    /**
     * Snapshots taken in loadNoteState, and only for an existing note. For a new note they keep
     * their defaults (empty list, false, null). They are the "before" side for
     * createUserSyncEvents, createTaskSyncEvents, createUpdateNoteSyncEvent and geoJsonHasChanged.
     */
    private var initialTaggedUserIds : ArrayList<Int> = ArrayList()
    private var initialTask : Boolean = false
    private var initialDueDate : Long? = null
    private var initialGeoJson : AreaGeoJson<*>? = null
    private var initialYear : Int? = null
    private var initialNote : String? = null

    /**
     * Current selections. Writing .value publishes on .subject, which the observe*Ready
     * subscriptions react to. The feature and field maps are keyed by uuid, and those keys are
     * what the delete handlers remove and the sync diffs compare.
     */
    private val featuresSubject = BehaviorValue<HashMap<String, String>>(HashMap())
    private val fieldsSubject = BehaviorValue<HashMap<String, String>>(HashMap())
    /**
     * Null means the note has no shapes. observeDeleteShapeClick sets it back to null when the
     * last shape is removed, so "empty" is always stored as null rather than as an empty
     * collection.
     */
    private val shapesSubject = BehaviorValue<AreaGeoJson<*>?>(null)
    /**
     * The last herd id list passed through observeHerdsReady; collectHerds resolves these ids into
     * HerdModels when the herds are shown on the map.
     */
    private var herdsList : List<String>? = null
    /**
     * Baseline herd uuids, filled only by setupEditHerds; addHerdSyncEvents compares it with
     * herdsSubject to find herds that were added and removed.
     */
    private val herdIds : ArrayList<String> = ArrayList()
    private val herdsSubject = BehaviorValue<ArrayList<String>>(ArrayList())
    private val dueDateSubject = BehaviorValue<Int>(0)

    /**
     * saved becomes true in prepareEdit (any existing note) or in saveNote; while it is false,
     * detachView deletes the stored aggregate. loaded is true only when an aggregate existed at
     * start, and it sends saveNote down the update path instead of the create path.
     */
    private var saved = false
    private var loaded = false

    open fun markDirty() { dirty = true }
    open fun setHerdsList(herdsList : List<String>) { this.herdsList = herdsList }
    private fun isLoaded() : Boolean { return loaded }
    open fun isDirty() : Boolean { return dirty }

    /**
     * Must run before start(), since loadNoteState reads these fields to decide between edit and
     * create. A null noteAggregate leads to a newly built note.
     */
    fun restoreState(
            noteAggregate: NoteAggregate?,
            initialFieldsMap: HashMap<String, String>?,
            initialFeaturesMap: HashMap<String, String>?
    ) {
        this.noteAggregate = noteAggregate
        this.initialFieldsMap = initialFieldsMap
        this.initialFeaturesMap = initialFeaturesMap
    }

    /**
     * Object Lifecycle Methods
     */

    override fun start() {
        super.start()
        // Runs first, so noteAggregate exists before any of the handlers below can fire and
        // dereference it with !!.
        loadNoteState()
        observeSaveClick()
        observeCancelClick()
        observeNoteTitleChanged()
        observeAttachFieldsClick()
        observeDeleteFieldClick()
        observeFieldsSelected()
        observeFieldsReady()
        observeAttachFeaturesClick()
        observeDeleteFeaturesClick()
        observeFeaturesSelected()
        observeFeaturesReady()
        observeDrawShapeClick()
        observeDeleteShapeClick()
        observeDrawShapesSelected()
        observeDrawShapesReady()
        observeAddHerdsClick()
        observeHerdsSelected()
        observeHerdsReady()
        observeDeleteHerdClick()
        observeDueDateClick()
        observeDeleteDueDateClick()
        observeDueDateSelected()
        observeUserTagClick()
        observeUserTagsSelected()
    }

    /**
     * Decides between edit and create. With an aggregate present, it marks the note as loaded,
     * runs prepareEdit and snapshots the task flag, due date, note text, year, tagged ids and
     * shapes. Without one, it builds and stores a new aggregate, tags the current user and shows
     * that tag. Either way, the restored field and feature maps are applied last.
     */
    private fun loadNoteState() {
        if (noteAggregate != null) {
            loaded = true
            prepareEdit()
            // The cast requires taggedUserIds to be an ArrayList at runtime; any other list type
            // fails here with a ClassCastException.
            initialTaggedUserIds = noteAggregate!!.taggedUserIds as ArrayList<Int>
            initialTask = noteAggregate!!.task
            initialDueDate = noteAggregate!!.dueDate
            initialNote = noteAggregate!!.note
            // initialGeoJson and shapesSubject each get their own fromAreaGeoJson result, so the
            // baseline and the editable value are separate objects that geoJsonHasChanged
            // compares.
            initialGeoJson = AreaGeoJson.fromAreaGeoJson(noteAggregate!!.geoJson)
            if (initialGeoJson != null) {
                shapesSubject.value = AreaGeoJson.fromAreaGeoJson(noteAggregate!!.geoJson)
            }
            initialYear = noteAggregate!!.year

            view.setTaskOptionVisible(true)
        } else {
            // prepareNoteFromForm has set noteAggregate by this point. createSelfTag fills
            // taggedUserIds with the current user, and applyTaggedUsers then resolves those ids
            // into user models for the view.
            prepareNoteFromForm()
            createSelfTag()
            applyTaggedUsers(noteAggregate?.taggedUserIds as ArrayList<Int>)
            view.setTaskOptionVisible(false)
        }

        if (initialFieldsMap != null) {
            fieldsSubject.value = initialFieldsMap!!
        }

        if (initialFeaturesMap != null) {
            featuresSubject.value = initialFeaturesMap!!
        }
    }

    /**
     * Hook called after the due date is set or cleared, with the new value in milliseconds or
     * null; it does nothing here.
     */
    open fun onDueDateChanged(millis : Long?) {

    }

    /**
     * Note lifecycle methods
     */
    open fun prepareEdit() {
        // Set before anything else, so an existing note is never deleted by detachView, even if
        // the view is not attached and no setup below runs. Only one of the three edit setups
        // runs, chosen by view.editType; with any other edit type the baselines stay empty.
        saved = true

        if (isViewAttached) {
            view.setHerdsText(noteAggregate?.note)

            if (view.editType == BaseCreateNoteFragment.EditType.LOCATION) {
                setupEditLocation()
            } else if (view.editType == BaseCreateNoteFragment.EditType.HERD) {
                setupEditHerds()
            } else if (view.editType == BaseCreateNoteFragment.EditType.TITLE) {
                handleTitleEdit()
            }
        }
    }

    /**
     * Persists the new aggregate right away. detachView relies on the saved flag to delete this
     * stored copy if the user leaves without saving.
     */
    private fun prepareNoteFromForm() {
        ensureNoteAggregate(view.noteTitle)
        dataManager.saveNoteAggregate(noteAggregate)
    }

    /**
     * Returns the current aggregate after making sure it exists. An existing one only gets its
     * note text trimmed and replaced. A new one gets a random UUID, the cached user as creator and
     * last modifier, dueDate 0, task false, read true, the farm's default year and the creation
     * time. Both cases stamp lastModifiedDate with the same "now" and make sure geoJson is at
     * least an empty FeatureCollection. For example, a description of "  Fence " is stored as
     * "Fence".
     */
    private fun ensureNoteAggregate(description : String): NoteAggregate? {
        val now = DateTime.now().millis

        if (noteAggregate != null) {
            noteAggregate?.setNote(description.trim())
        } else {
            val userId = dataManager.cache.userId

            noteAggregate = createNoteAggregate()

            noteAggregate?.farmUuid = farm.uuid
            noteAggregate?.archived = false
            noteAggregate?.uuid = UUID.randomUUID().toString()

            noteAggregate?.createdByUserId = userId
            noteAggregate?.lastModifiedByUserId = userId

            noteAggregate?.setNote(description.trim())

            noteAggregate?.dueDate = 0
            noteAggregate?.task = false

            noteAggregate?.createdDate = now

            noteAggregate?.year = farm.defaultedFarmYear.year
            noteAggregate?.read = true
        }

        noteAggregate?.lastModifiedDate = now

        if (noteAggregate?.geoJson == null) {
            noteAggregate?.geoJson = AreaGeoJson<Feature<*>>()
            noteAggregate?.geoJson?.type = "FeatureCollection"
        }

        return noteAggregate
    }

    /**
     * Factory hook, so subclasses can supply their own NoteAggregate subtype before
     * ensureNoteAggregate fills it in.
     */
    open fun createNoteAggregate(): NoteAggregate {
        return NoteAggregate()
    }

    /**
     * Field Map Events
     */

    private fun observeDrawShapesReady() {
        // Each emission of shapesSubject, null included, rebuilds the whole shape list from the
        // geoJson features. A null value or a value with no features gives showShapeList an empty
        // list.
        subscriptions.add(
                shapesSubject
                        .subject
                        .compose<AreaGeoJson<*>?>(ioTransformer())
                        .subscribe({
                            val shapeList = ArrayList<GeometryEntry>()
                            it?.features?.forEach {
                                shapeList.add(it.convertShapeToShapeListItem())
                            }
                            showShapeList(shapeList)
                        })
        )
    }

    open fun onFieldListReady(fieldList: List<FieldListItem>) {

    }

    /**
     * Called by saveNote after serverState and actionState are set and before any event is built,
     * so subclasses can still change the aggregate here.
     */
    open fun onBeforeSave() {

    }

    /**
     * Resolves the selected feature uuids on the io scheduler and delivers them on the main
     * thread. The work starts at the inner subscribe call; the Observable.just around it is not
     * subscribed and only holds the returned Subscription, which is not added to subscriptions.
     */
    open fun onFeaturesMapReady(associatedFeaturesMap: HashMap<String, String>) {
        Observable.just(
                AssociatedFeaturesTransformer.observeSelectedFeatures(ArrayList(associatedFeaturesMap.keys), dataManager)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Drops the first item of the resolved list, e.g. [a, b, c] becomes
                            // [b, c]. subList(1, size) requires the list to hold at least one
                            // item.
                            val featureList = it.subList(1, it.size)

                            showFeatureList(featureList)
                        }, {
                            handleError(it)
                        })
        )
    }

    open fun showFeatureList(featureList: List<SelectableItem>) {

    }

    /**
     * Same pattern as onFeaturesMapReady, but for fields: buildSelectedFieldsList is given the
     * map, the farm and an empty list. The result, minus its first item, goes to onFieldListReady.
     */
    open fun loadFieldsMap(initialAssociatedFieldsMap: HashMap<String, String>) {
        Observable.just(
                AssociatedFieldsTransformer
                        .buildSelectedFieldsList(initialAssociatedFieldsMap, dataManager, farm, ArrayList())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val fieldList = it.subList(1, it.size)

                            onFieldListReady(fieldList)
                        }, {
                            handleError(it)
                        })
        )
    }

    /**
     * Attach Features to Note
     * @see observeFeaturesReady
     */
    private fun observeFeaturesSelected() {
        // A new selection replaces the whole map instead of merging with it; observeFeaturesReady
        // then reloads the feature list from the new keys.
        subscriptions.add(
                view.observeFieldValues()
                        .compose<HashMap<String, String>>(ioTransformer())
                        .subscribe({
                            featuresSubject.value = it
                            markDirty()
                        }, { handleError(it) })
        )
    }

    private fun observeFeaturesReady() {
        // Every change of featuresSubject, including the values set by restoreState,
        // setupEditLocation and deletes, reloads the feature list. This subscription has no error
        // handler.
        subscriptions.add(
                featuresSubject.subject
                        .compose<HashMap<String, String>>(ioTransformer())
                        .subscribe({
                            onFeaturesMapReady(it)
                        })
        )
    }

    /**
     * @see observeHerdsReady
     */
    private fun observeHerdsSelected() {
        // A new herd selection replaces the whole list; observeHerdsReady then copies it into
        // herdsList for the map.
        subscriptions.add(
                view.observeSelectedHerdIds()
                        .compose<ArrayList<String>>(ioTransformer())
                        .subscribe({
                            herdsSubject.value = it
                            markDirty()
                        }, { handleError(it) })
        )
    }

    /**
     * If herds are ready to be added to map
     * @see observeHerdsSelected
     */
    private fun observeHerdsReady() {
        // Keeps herdsList in step with herdsSubject, so collectHerds always resolves the most
        // recent selection.
        subscriptions.add(
                herdsSubject.subject
                        .compose<ArrayList<String>>(ioTransformer())
                        .subscribe({
                            setHerdsList(it)
                        }, { handleError(it) })
        )
    }

    private fun observeDueDateClick() {
        // Hides the soft keyboard before asking the view to refresh, so the keyboard is closed by
        // the time refreshData runs.
        subscriptions.add(
                view.observeLocationClicks()
                        .compose<Any>(ioTransformer())
                        .subscribe({
                            KeyboardUtils.hideKeyboard(view.viewContext)

                            view.refreshData()
                        })
        )
    }

    private fun observeDueDateSelected() {
        // A non-null DateTime is stored as epoch milliseconds and logged to analytics; a null
        // value clears the due date without logging. Both cases notify onDueDateChanged and mark
        // the form dirty.
        subscriptions.add(
                view.observeReminderDate()
                        .compose<DateTime>(ioTransformer())
                        .subscribe({
                            if (it != null) {
                                noteAggregate?.dueDate = it.millis
                                analytics.taskCreateDueDateSet(farmUuid, noteAggregate?.uuid)
                            } else {
                                noteAggregate?.dueDate = null
                            }

                            onDueDateChanged(noteAggregate?.dueDate)

                            markDirty()
                        }, { handleError(it) })
        )
    }

    /**
     * Herds
     */
    private fun observeAddHerdsClick() {
        // Each emission opens the herd picker flow through handleAttachHerds; errors go to
        // handleError.
        subscriptions.add(
                view.observeAddMediaClicks()
                        .compose<Any>(ioTransformer())
                        .subscribe({
                            handleAttachHerds()
                        }, { handleError(it) })
        )
    }

    /**
     * Diffs the baseline herdIds against the current herdsSubject list and emits at most one add
     * event and one remove event. For example, a baseline of [h1, h2] and a current list of [h2,
     * h3] give removed [h1] and added [h3]. Building either event requires noteAggregate to be
     * non-null.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun addHerdSyncEvents() {
        Timber.tag(componentName).d("BasePresenterCreateNote.createHerdSyncEvents()")

        var herdsAdded : ArrayList<String> = ArrayList()
        var herdsRemoved : ArrayList<String> = ArrayList()

        herdIds.forEach {
            if (!herdsSubject.value.contains(it)) {
                herdsRemoved.add(it)
            }
        }

        herdsSubject.value.forEach {
            if (!herdIds.contains(it)) {
                herdsAdded.add(it)
            }
        }

        if (!herdsAdded.isEmpty()) {
            Timber.tag(componentName).d("Adding Herd")

            dataManager.deletePair(
                    noteEventBuilder.addHerdEvent(
                            noteAggregate,
                            session,
                            herdsAdded,
                            noteAggregate!!.createdByUserId
                    )
            )
        }

        if (!herdsRemoved.isEmpty()) {
            Timber.tag(componentName).d("Removing Herd")

            dataManager.deletePair(
                    noteEventBuilder.removeHerdEvent(
                            noteAggregate,
                            session,
                            herdsRemoved,
                            noteAggregate!!.createdByUserId
                    )
            )
        }
    }

    /**
     * Builds a new list on every read by looking up each id in herdsList through
     * dataManager.getHerd. The result is empty when herdsList is null.
     */
    private val collectHerds : ArrayList<HerdModel>
        get() {
            val herdModels = ArrayList<HerdModel>()

            if (herdsList != null) {
                herdsList!!.forEach {
                    herdModels.add(dataManager.getHerd(it))
                }
            }

            return herdModels
        }

    /**
     * Shows the loader, then loads the farm's non-deleted herds, handling results on the main
     * thread. Both branches record the same analytics event. The map shows the selected herds when
     * the farm has any herds, and zooms to the full extent otherwise. The loader is hidden on both
     * success and error.
     */
    private fun handleAttachHerds() {
        showSaving()

        subscriptions.add(
                dataManager
                        .observeNotDeletedHerds(farm.uuid)
                        .compose(ioToMainTransformer())
                        .subscribe({
                            hideSaving()

                            if (it != null && !it.isEmpty()) {
                                trackEventName("attach_herds")

                                view.fieldMap.showHerds(collectHerds)
                            } else {
                                trackEventName("attach_herds")

                                view.fieldMap.zoomToExtent()
                            }
                        }, { hideSaving(); handleError(it) })
        )
    }

    private fun hideSaving() {
        view.setLoadingVisible(false)
    }

    /**
     * Removes the uuid from the list held by herdsSubject and then assigns the list back, so the
     * change goes through the subject's setter. This chain has no io transformer, so it runs on
     * the thread where the view emits.
     */
    private fun observeDeleteHerdClick() {
        subscriptions.add(
                view.observeHerdSelected()
                        .subscribe({
                            val value = herdsSubject.value
                            value.remove(it.uuid)
                            herdsSubject.value = value

                            markDirty()
                        })
        )
    }

    /**
     * Builds the herd baseline from the note's associated herds. herdIds and herdsSubject are
     * filled only if the view is still attached when the result arrives, so a late result after
     * detaching leaves both empty.
     */
    private fun setupEditHerds() {
        Observable.just(HerdUuidExtractor.getUuids(noteAggregate?.associatedHerds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached) {
                        it.forEach {
                            herdIds.add(it)
                        }

                        herdsSubject.value = it
                    }
                }, {
                    if (isViewAttached) {
                        handleError(it)
                    }
                })
    }

    /**
     * Shapes
     */
    private fun observeDrawShapesSelected() {
        // A new shape set replaces the current one; observeDrawShapesReady then redraws the shape
        // list.
        subscriptions.add(
                view.observeAreaGeoJson()
                        .compose<AreaGeoJson<*>?>(ioTransformer())
                        .subscribe({
                            shapesSubject.value = it

                            markDirty()
                        }, { handleError(it) })
        )
    }

    private fun observeDeleteShapeClick() {
        // The emitted value is used as an index into the feature list. When removing that feature
        // leaves none, the subject is set to null. For example, removing index 0 from a single
        // shape stores null, and geoJsonHasChanged later sees this as "cleared" when there was an
        // initial shape.
        subscriptions.add(
                view.observeRemovedMedia()
                        .subscribe({
                            val geoJson = shapesSubject.value

                            geoJson?.features?.removeAt(it)

                            if (geoJson?.features?.isEmpty() == true) {
                                shapesSubject.value = null
                            } else {
                                shapesSubject.value = geoJson
                            }

                            markDirty()
                        })
        )
    }

    private fun observeDrawShapeClick() {
        // Passes the map a deep clone of the aggregate that carries the current shapes, together
        // with the emitted string. The aggregate's own geoJson is left as it was until saveNote.
        subscriptions.add(
                view.observeTitleChanged()
                        .compose<String>(ioTransformer())
                        .subscribe({
                            trackEventName("draw_on_map")

                            view.fieldMap.drawAggregateLabel(withGeoJsonCopy(shapesSubject.value), it)
                        }, { handleError(it) })
        )
    }

    /**
     * geoJson is set on the value returned by Cloner.deepClone, not on noteAggregate
     * itself. Returns null when there is no aggregate.
     */
    private fun withGeoJsonCopy(value: AreaGeoJson<*>?): NoteAggregate? {
        var clone : NoteAggregate? = null

        if (noteAggregate != null) {
            // Cloner.deepClone copies the whole object graph, so changes the map makes to the
            // clone do not reach noteAggregate.
            clone = Cloner().deepClone(noteAggregate!!)

            clone?.geoJson = value
        }

        return clone
    }

    /**
     * Delete feature
     */
    private fun observeDeleteFeaturesClick() {
        // Same pattern as deleting a herd: the feature uuid is removed as a key from the current
        // map, and the map is assigned back so observeFeaturesReady reloads the list.
        subscriptions.add(
                view.observeFeatureSelected()
                        .compose<FeatureModel>(ioTransformer())
                        .subscribe({
                            val value = featuresSubject.value
                            value.remove(it.uuid)
                            featuresSubject.value = value

                            markDirty()
                        })
        )
    }

    /**
     * Create Note/Task View
     * Attach Features Click
     */
    private fun observeAttachFeaturesClick() {
        // Each emission opens the feature picker through handleAttachFeatures; errors go to
        // handleError.
        subscriptions.add(
                view.observeEditClicks()
                        .compose<Any>(ioTransformer())
                        .subscribe({
                            handleAttachFeatures()
                        }, { handleError(it) })
        )
    }

    /**
     * first() takes only the first emission, so the subscription completes after one check. If the
     * farm has features, the map opens its filter with the current selection already checked.
     * Otherwise, an alert explains that there is nothing to attach. The loader is hidden on both
     * success and error.
     */
    protected fun handleAttachFeatures() {
        showSaving()

        subscriptions.add(
                dataManager
                        .observeFeaturesByFarm(farm.uuid)
                        .first()
                        .compose(ioToMainTransformer())
                        .subscribe({
                            hideSaving()

                            if (!it.isEmpty()) {
                                trackEventName("attach_features")

                                view.fieldMap.showFilterResults(featuresSubject.value,
                                        view.viewContext.getString(R.string.other_done),
                                        0)
                            } else {
                                view.showAlertDialog(R.string.create_task_error_no_features_title,
                                        R.string.create_task_error_no_features)
                            }
                        }, { hideSaving(); handleError(it) })
        )
    }

    /**
     * Cancel
     */
    private fun observeCancelClick() {
        // Cancel is handled by handleCancelClick; errors go to handleError.
        subscriptions.add(
                view.observeSaveClicks()
                        .compose<Any>(ioTransformer())
                        .subscribe({
                            handleCancelClick()
                        }, { handleError(it) })
        )
    }

    /**
     * Asks before discarding changes, otherwise closes the form
     */
    private fun handleCancelClick() {
        if (isViewAttached) {
            // The dialog text comes from the subclass through getDiscardDialogMessage. A clean
            // form leaves editing mode before navigating back. Nothing happens while the view is
            // detached.
            if (isDirty()) {
                view.showDiscardChangesDialog(getDiscardDialogMessage())
            } else {
                view.dismissEditing()
                view.onBackPressed()
            }
        }
    }

    /**
     * Save click, at most once per second
     */
    open fun observeSaveClick() {
        // throttleFirst passes the first click and drops the others until a second has passed. For
        // example, clicks at 0 ms, 300 ms and 1200 ms give saves at 0 ms and 1200 ms.
        subscriptions.add(
                view.observeNoteName()
                        .compose<String>(ioTransformer())
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe({
                            saveIfValid()
                        }, { handleError(it) })
        )
    }

    private fun handleTitleEdit() {

    }

    /**
     * Checks the stored note, not the text field: null or whitespace-only text such as "   " gives
     * false, and "Fence" gives true.
     */
    open fun hasNoteTitle() : Boolean {
        return (noteAggregate != null) && (noteAggregate!!.note != null) && (noteAggregate!!.note!!.trim().length > 0)
    }

    /**
     * Validate and Save Note
     */
    protected fun saveIfValid() : Boolean {
        // The return value tells subclasses whether the save went ahead. On failure, the view's
        // own errorTitle is shown and nothing is stored.
        if (hasNoteTitle()) {
            saveNote()

            return true
        } else {
            view?.showErrorMessage(view.errorTitle)

            return false
        }
    }

    /**
     * Sets serverState and actionState to the fixed values 1 and 5 and runs onBeforeSave. An
     * existing note then gets a details-update event plus diff events, and its map drawing is
     * removed. A new note copies the current shapes into its geoJson, gets a create event plus
     * diff events, and is drawn on the map as a flag. Both paths end with navigator.syncAll
     * through createSyncEvents, and then the view navigates back.
     */
    private fun saveNote() {
        noteAggregate?.serverState = 1
        noteAggregate?.actionState = 5

        onBeforeSave()

        saved = true

        if (isLoaded()) {
            createUpdateNoteSyncEvent()
            createSyncEvents()
            view.fieldMap.removeAggregate(noteAggregate!!)
        } else {
            // New notes carry their shapes inside the create event, because geoJson is assigned
            // before createNoteEvent. Existing notes send shape changes through
            // createUpdateNoteSyncEvent instead.
            noteAggregate?.geoJson = shapesSubject.value

            val addTaskEvent = noteEventBuilder.createNoteEvent(noteAggregate, session, noteAggregate?.createdByUserId)

            dataManager.deletePair(addTaskEvent)

            createSyncEvents()

            view.fieldMap.drawAggregateFlag(noteAggregate!!, true)
        }

        if (isViewAttached) {
            hideSaving()
        }

        view.onBackPressed()
    }

    private fun showSaving() {
        view.setLoadingVisible(true)
    }

    /**
     * User Tags
     */
    private fun observeUserTagClick() {
        // Does nothing until the aggregate has a uuid. It then logs the event and opens the tag
        // screen with the current tagged ids preselected. The cast requires taggedUserIds to be an
        // ArrayList or null.
        subscriptions.add(
                view.observeDeleteClicks()
                        .compose<Any>(ioTransformer())
                        .subscribe({
                            val uuid = noteAggregate?.uuid

                            if (uuid != null) {
                                analytics.taskCreateTagAdded(farmUuid, uuid)

                                navigator.openUserTagsPreselected(uuid, false, noteAggregate?.taggedUserIds as ArrayList<Int>?)
                            }
                        })
        )
    }

    /**
     * Override point for rendering tagged users; the base version passes the list straight to the
     * view.
     */
    open fun updateUserTags(taggedUsers: List<UserModel>) {
        view?.showUsers(taggedUsers)
    }

    private fun observeUserTagsSelected() {
        // The picked ids replace the tagged users entirely; both ids and resolved models are
        // written to the aggregate by applyTaggedUsers.
        subscriptions.add(
                view.observeSelectedIds()
                        .compose<ArrayList<Int>>(ioTransformer())
                        .subscribe({
                            applyTaggedUsers(it)

                            markDirty()
                        }, { handleError(it) })
        )
    }

    /**
     * Only runs while the view is attached. When it is detached, neither the ids nor the users are
     * written to the aggregate. Each id is resolved through getUserById, and then ids and models
     * are stored together, so taggedUsers always matches taggedUserIds after this call.
     */
    private fun applyTaggedUsers(taggedUserIds: ArrayList<Int>) {
        if (isViewAttached) {
            val taggedUsers = ArrayList<UserModel>()

            taggedUserIds.forEach {
                taggedUsers.add(dataManager.getUserById(it))
            }

            noteAggregate?.taggedUserIds = taggedUserIds
            noteAggregate?.taggedUsers = taggedUsers

            updateUserTags(noteAggregate!!.taggedUsers)
        }
    }

    /**
     * Tags the user who creates the note. Only the user object of the UserTagToSync is kept;
     * taggedUsers is replaced with a one-item list, and the user's id is marked as tagged on the
     * aggregate. The key comes from FarmUserKeys.userKey with the note uuid and the user id.
     */
    private fun createSelfTag() {
        val userId = dataManager.cache.userId

        val userTagToSync = UserTagToSync(
                FarmUserKeys.userKey(noteAggregate?.uuid, userId),
                noteAggregate?.uuid,
                userId,
                userId.toString(),
                userId,
                Date().time,
                false
        )

        noteAggregate?.setTaggedUserId(userId, true)
        noteAggregate?.taggedUsers = mutableListOf(userTagToSync.user)
    }

    /**
     * Delete NoteAggregate due date
     */
    private fun observeDeleteDueDateClick() {
        // Clearing goes through the same hook as setting a date, so subclasses see a null value
        // and can update their display.
        subscriptions.add(
                view.observeTaskClicks()
                        .compose<Any>(ioTransformer())
                        .subscribe({
                            noteAggregate?.dueDate = null

                            onDueDateChanged(noteAggregate?.dueDate)

                            markDirty()
                        })
        )
    }

    /**
     * Compares the initial shapes with the current ones
     */
    fun geoJsonHasChanged() : Boolean {
        // Answers whether the shapes differ from the load-time snapshot. A set that was created or
        // cleared counts as a change. Otherwise, the method checks membership both ways using the
        // features' equals. Order and duplicates are ignored: [A, B] against [B, A] is unchanged,
        // and [A, A] against [A] is unchanged. [A] against [A, C] returns true because C was
        // added. When both sides are null, neither loop runs and the result is false.
        Timber.tag(componentName).d("BasePresenterCreateNote.geoJsonHasChanged()")

        if (initialGeoJson == null && shapesSubject.value != null) {
            Timber.tag(componentName).d("BasePresenterCreateNote.geoJsonHasChanged() Feature set created")

            return true
        }

        if (shapesSubject.value == null && initialGeoJson != null) {
            Timber.tag(componentName).d("BasePresenterCreateNote.geoJsonHasChanged() Feature set cleared")

            return true
        }

        // The two lists are only logged; the decision is made by the membership checks below.
        Timber.tag(componentName).d("## Current features:")
        initialGeoJson?.features?.forEach {
            Timber.tag(componentName).d(it.toString())
        }

        Timber.tag(componentName).d("## Changed features:")
        shapesSubject.value?.features?.forEach {
            Timber.tag(componentName).d(it.toString())
        }

        initialGeoJson?.features?.forEach {
            if (shapesSubject.value?.features?.contains(it) == false) {
                Timber.tag(componentName).d("BasePresenterCreateNote.geoJsonHasChanged() Feature removed from set")

                return true
            }
        }

        shapesSubject.value?.features?.forEach {
            if (initialGeoJson?.features?.contains(it) == false) {
                Timber.tag(componentName).d("BasePresenterCreateNote.geoJsonHasChanged() Feature added to set.")

                return true
            }
        }

        Timber.tag(componentName).d("BasePresenterCreateNote.geoJsonHasChanged() = Features unchanged")

        return false
    }

    /**
     * Fields
     */
    private fun observeAttachFieldsClick() {
        // Each emission opens the field picker through handleAttachFields; errors go to
        // handleError.
        subscriptions.add(
                view.observeCancelClicks()
                        .compose<Any>(ioTransformer())
                        .subscribe({
                            handleAttachFields()
                        }, { handleError(it) })
        )
    }

    /**
     * Unlike handleAttachFeatures, there is no first(), so each later emission of the non-deleted
     * fields runs the branch again. With fields present, the map filter opens with the current
     * field selection. Without any, an alert is shown.
     */
    open fun handleAttachFields() {
        showSaving()

        subscriptions.add(
                dataManager
                        .observeNotDeletedFields(farm.uuid)
                        .compose(ioToMainTransformer())
                        .subscribe({
                            hideSaving()

                            if (!it.isEmpty()) {
                                trackEventName("attach_fields")

                                view.fieldMap.applyMapFilter(fieldsSubject.value,
                                        view.viewContext.getString(R.string.other_done),
                                        0,
                                        false)
                            } else {
                                view.showAlertDialog(R.string.create_task_error_no_fields_title,
                                        R.string.create_task_error_no_fields)
                            }
                        }, { hideSaving(); handleError(it) })
        )
    }


    open fun observeFieldsSelected() {
        // A new field selection replaces the whole map; observeFieldsReady then reloads the field
        // list.
        subscriptions.add(
                view.observeAttributes()
                        .compose<HashMap<String, String>>(ioTransformer())
                        .subscribe({
                            fieldsSubject.value = it

                            markDirty()
                        }, { handleError(it) })
        )
    }

    private fun observeFieldsReady() {
        // Every change of fieldsSubject reloads the field list through loadFieldsMap; this
        // subscription has no error handler.
        subscriptions.add(
                fieldsSubject.subject
                        .compose<HashMap<String, String>>(ioTransformer())
                        .subscribe({
                            loadFieldsMap(it)
                        })
        )
    }

    /**
     * Delete Fields
     */
    private fun observeDeleteFieldClick() {
        // The field uuid is removed as a key and the map assigned back, so observeFieldsReady
        // redraws the list.
        subscriptions.add(
                view.observeFieldSelected()
                        .compose<FieldModel>(ioTransformer())
                        .subscribe({
                            val value = fieldsSubject.value
                            value.remove(it.uuid)
                            fieldsSubject.value = value

                            markDirty()
                        })
        )
    }

    /**
     * Create Note/Task View
     * Note title changed
     */
    private fun observeNoteTitleChanged() {
        // The emitted text is first mapped to "is it non-blank", but the update itself reads
        // view.noteTitle. The stored note is rewritten only when that raw title differs from it.
        // For example, a stored "Fence" and a typed "Fence " differ, so "Fence" is stored again
        // and the form is marked dirty. The task option shows only when the typed text and the
        // stored note are both non-blank.
        subscriptions.add(
                view.observeDescriptionChanged()
                        .map { it != null && it.toString().trim().isNotEmpty() }
                        .compose<Boolean>(ioTransformer())
                        .subscribe({ allowTasks : Boolean ->
                            if (view.noteTitle != noteAggregate?.note) {
                                noteAggregate?.setNote(view.noteTitle.trim())

                                view.setTaskOptionVisible(allowTasks && hasNoteTitle())
                                markDirty()
                            }
                        })
        )
    }

    /**
     * Handle editing features
     *
     * During edit, a noteAggregate will come with fields already attached
     */
    private fun setupEditLocation() {
        // Shapes are taken straight from the aggregate. The field and feature uuids are then
        // resolved asynchronously; each result fills its baseline list and its subject, but only
        // if the view is still attached. As in onFeaturesMapReady, the Observable.just wrappers
        // are not subscribed.
        shapesSubject.value = noteAggregate?.geoJson

        Observable.just(
                AssociatedFieldsTransformer
                        .createFieldMapObservable(noteAggregate?.associatedFields)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (isViewAttached) {
                                for ((featureKey) in it.entries) {
                                    fieldIds.add(featureKey)
                                }

                                fieldsSubject.value = it
                            }
                        }, {
                            if (isViewAttached) {
                                handleError(it)
                            }
                        })
        )

        Observable.just(
                AssociatedFeaturesTransformer
                        .toUuidMapSingle(noteAggregate?.associatedFeatures)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (isViewAttached) {
                                for ((key) in it.entries) {
                                    featureIds.add(key)
                                }

                                featuresSubject.value = it
                            }
                        }, {
                            if (isViewAttached) {
                                handleError(it)
                            }
                        })
        )
    }

    /**
     * A note that was never saved, meaning a new note that was left, is deleted from storage by
     * uuid before the base class detaches the view. Existing notes are exempt because prepareEdit
     * set saved.
     */
    override fun detachView() {
        if (!saved) {
            dataManager.deleteNoteAggregates(noteAggregate?.uuid)
        }

        super.detachView()
    }



    /**
     * Sync events for added and removed features
     */
    @Throws(InvalidProtocolBufferException::class)
    fun createFeatureSyncEvents() {
        // Same diff as addHerdSyncEvents, using the feature baseline and featuresSubject's keys.
        // For example, a baseline of [f1] and current keys of [f1, f2] give one add event for [f2]
        // and no remove event.
        Timber.tag(componentName).d("BasePresenterCreateNote.createFeatureSyncEvents()")

        var featuresAdded : ArrayList<String> = ArrayList()
        var featuresRemoved : ArrayList<String> = ArrayList()

        featureIds.forEach {
            if (!featuresSubject.value.keys.contains(it)) {
                featuresRemoved.add(it)
            }
        }

        featuresSubject.value.keys.forEach {
            if (!featureIds.contains(it)) {
                featuresAdded.add(it)
            }
        }

        if (!featuresAdded.isEmpty()) {
            Timber.tag(componentName).d("Adding Feature")

            dataManager.deletePair(
                    noteEventBuilder.addFeatureEvent(
                            noteAggregate,
                            session,
                            featuresAdded,
                            noteAggregate!!.createdByUserId
                    )
            )
        }

        if (!featuresRemoved.isEmpty()) {
            Timber.tag(componentName).d("Removing Feature")

            dataManager.deletePair(
                    noteEventBuilder.removeFeatureEvent(
                            noteAggregate,
                            session,
                            featuresRemoved,
                            noteAggregate!!.createdByUserId
                    )
            )
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    fun createFieldSyncEvents() {
        // Diffs the field baseline against fieldsSubject's keys. A new note has an empty baseline,
        // so every selected field is sent in a single add event.
        Timber.tag(componentName).d("BasePresenterCreateNote.createFieldSyncEvents()")

        var fieldsAdded : ArrayList<String> = ArrayList()
        var fieldsRemoved : ArrayList<String> = ArrayList()

        fieldIds.forEach {
            if (!fieldsSubject.value.keys.contains(it)) {
                fieldsRemoved.add(it)
            }
        }

        fieldsSubject.value.keys.forEach {
            if (!fieldIds.contains(it)) {
                fieldsAdded.add(it)
            }
        }

        if (!fieldsAdded.isEmpty()) {
            Timber.tag(componentName).d("Adding Field")

            dataManager.deletePair(
                    noteEventBuilder.addFieldEvent(
                            noteAggregate,
                            session,
                            fieldsAdded,
                            noteAggregate!!.createdByUserId
                    )
            )
        }

        if (!fieldsRemoved.isEmpty()) {
            Timber.tag(componentName).d("Removing Field")

            dataManager.deletePair(
                    noteEventBuilder.removeFieldEvent(
                        noteAggregate,
                        session,
                        fieldsRemoved,
                        noteAggregate!!.createdByUserId
                    )
            )
        }
    }

    /**
     * Order is features, fields, herds, users, task, subclass events, then navigator.syncAll. An
     * InvalidProtocolBufferException from any step stops the remaining steps, including syncAll,
     * and propagates to the caller.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun createSyncEvents() {
        createFeatureSyncEvents()
        createFieldSyncEvents()
        addHerdSyncEvents()
        createUserSyncEvents()
        createTaskSyncEvents()
        createCustomSyncEvents()

        navigator.syncAll()
    }

    /**
     * Subclass events, built after all base events and before syncAll.
     */
    abstract fun createCustomSyncEvents()

    /**
     * String resource id shown in the discard dialog when cancel is pressed on a dirty form.
     */
    abstract fun getDiscardDialogMessage(): Int

    /**
     * Only the note-to-task direction is emitted; turning a task back into a note produces no
     * event here. A due-date event is sent when either side is non-null and the two differ. For
     * example, null to 5000 sends 5000, 5000 to null sends null, and null to null sends nothing. A
     * new note has a null initial date and a due date of 0, so it also sends an event with 0.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun createTaskSyncEvents() {
        Timber.tag(componentName).d("BasePresenterCreateNote.createTaskSyncEvents()")

        if (noteAggregate != null) {
            if (!initialTask && noteAggregate!!.task == true) {
                Timber.tag(componentName).d("Converting note to task")

                dataManager.deletePair(
                        noteEventBuilder
                                .convertNoteToTaskEvent(
                                        noteAggregate,
                                        session,
                                        dataManager.account.id
                                )
                )
            }

            if ((initialDueDate != null || noteAggregate?.dueDate != null) && initialDueDate != noteAggregate?.dueDate) {
                Timber.tag(componentName).d("Changing task due date to " + noteAggregate?.dueDate)

                dataManager.deletePair(
                        noteEventBuilder
                                .updateTaskEvent(
                                        noteAggregate,
                                        session,
                                        noteAggregate?.dueDate,
                                        null,
                                        null,
                                        dataManager.account.id
                                )
                )
            }
        }
    }

    /**
     * Used only for existing notes. Each part is sent only when it changed, and unchanged parts
     * stay null; if all three are null, no event is built. Changed shapes are serialized to JSON
     * with Gson.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun createUpdateNoteSyncEvent() {
        Timber.tag(componentName).d("BasePresenterCreateNote.createUpdateNoteSyncEvent()")

        if (noteAggregate != null) {
            var geoJson: String? = null
            var note: String? = null
            var year: Int? = null

            if (geoJsonHasChanged()) {
                geoJson = Gson().toJson(shapesSubject.value)

                Timber.tag(componentName).d("Updated: geoJson")
            }

            // Note rule: with an initial note, the current text is sent only if it differs, e.g.
            // "Fence" to "Gate" sends "Gate". Without an initial note, the text is sent only when
            // the current note is non-null.
            if ((initialNote != null || noteAggregate?.note == null)) {
                if (initialNote != null) {
                    if (initialNote != noteAggregate?.note) {
                        note = noteAggregate?.note

                        Timber.tag(componentName).d("Updated: note")
                    }
                }
            } else {
                note = noteAggregate?.note

                Timber.tag(componentName).d("Updated: note")
            }

            // Year rule: with an initial year, the current year is sent when it is null or
            // differs. With no initial year, it is sent only when the current year is non-null.
            if ((initialYear != null || noteAggregate?.year == null)) {
                if (initialYear != null && (noteAggregate?.year === null || initialYear != noteAggregate?.year)) {
                    year = noteAggregate?.year

                    Timber.tag(componentName).d("Updated: year")
                }
            } else {
                year = noteAggregate?.year

                Timber.tag(componentName).d("Updated: year")
            }

            if (geoJson != null || note != null || year != null) {
                Timber.tag(componentName).d("BasePresenterCreateNote.updateNote()")

                dataManager.deletePair(
                        noteEventBuilder.updateNoteDetails(
                                noteAggregate,
                                session,
                                geoJson,
                                note,
                                year,
                                noteAggregate?.createdByUserId
                        )
                )
            }
        }
    }

    /**
     * Diffs the load-time tagged ids against the current ones. For example, [7] against [7, 9]
     * gives added [9] and nothing removed. For a new note the snapshot is empty, so every tagged
     * id, including the self tag, is sent as added.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun createUserSyncEvents() {
        Timber.tag(componentName).d("BasePresenterCreateNote.createUserSyncEvents()")

        val usersAdded : ArrayList<Int> = ArrayList()
        val usersRemoved : ArrayList<Int> = ArrayList()

        if (noteAggregate != null) {
            initialTaggedUserIds.forEach {
                if (noteAggregate!!.taggedUserIds.contains(it) === false) {
                    usersRemoved.add(it)
                }
            }
        }

        if (noteAggregate != null) {
            noteAggregate!!.taggedUserIds.forEach {
                if (initialTaggedUserIds.contains(it) === false) {
                    usersAdded.add(it)
                }
            }
        }

        if (usersAdded.isEmpty() === false) {
            Timber.tag(componentName).d("Adding User")

            dataManager.deletePair(NoteEventBuilder.addUserEvent(
                    noteAggregate,
                    session,
                    usersAdded,
                    noteAggregate!!.createdByUserId
            ))
        }

        if (usersRemoved.isEmpty() === false) {
            Timber.tag(componentName).d("Removing User")

            dataManager.deletePair(NoteEventBuilder.removedUserEvent(
                    noteAggregate,
                    session,
                    usersRemoved,
                    noteAggregate!!.createdByUserId
            ))
        }
    }

    /**
     * Override point for rendering the shape rows built by observeDrawShapesReady; the base
     * version does nothing.
     */
    open fun showShapeList(shapeList: List<GeometryEntry>) {

    }
}

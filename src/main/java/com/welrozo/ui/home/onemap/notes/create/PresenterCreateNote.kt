/*
 * Drives a create-note screen on top of a shared base presenter, passing field, herd, shape,
 * feature and due-date updates from the base to the view. It also keeps its own list of attached
 * photos. View events add photos to that list or remove them by index, and each change redraws the
 * media strip and marks the form dirty. These observers exist only after start has run. At save
 * time, onBeforeSave flags the note as a task if that was requested, turns each photo into a
 * pending media aggregate with an activity-log entry, and reports the creation to analytics.
 * createCustomSyncEvents builds comment and read events from the description, hands them to
 * dataManager.deletePair and triggers syncAll.
 */
package com.welrozo.ui.home.onemap.notes.create

import android.content.Context
import android.text.TextUtils
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.ActivityLogModel
import com.welrozo.data.model.CommentModel
import com.welrozo.data.model.MediaAggregate
import com.welrozo.data.model.MediaModel
import com.welrozo.data.model.MediaToSync
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.ui.home.onemap.notes.view.utils.PhotoTakerHandler
import com.google.protobuf.InvalidProtocolBufferException
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.feature.events.NoteEventBuilder
import app.sync.events.SyncEvent
import feature.tree.SelectableItem
import app.list.FieldListItem
import app.navigation.Navigator
import app.prefs.FarmPreferences
import geometry2.GeometryEntry
import timber.log.Timber
import java.util.UUID

class PresenterCreateNote(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    noteEventBuilder: NoteEventBuilder,
    authStateManager: AuthStateManager
) : BasePresenterCreateNote<CreateNoteView>(
    farmStore,
    dataManager,
    navigator,
    errors,
    analytics,
    noteEventBuilder,
    authStateManager
) {
    /**
     * Photos attached so far, in display order; the index emitted by a delete click is a position
     * in this list.
     */
    private val mediaList = ArrayList<MediaModel>()

    override fun onFieldListReady(fieldList: List<FieldListItem>) {
        super.onFieldListReady(fieldList)
        view?.showFieldItems(fieldList)
    }

    fun handlePermissionResult(
        context: Context?,
        handler: PhotoTakerHandler,
        requestCode: Int,
        permissionArray: Array<String?>,
        grantResults: IntArray?
    ) {
        handler.onRequestPermissionsResult(
            context,
            navigator,
            subscriptions,
            requestCode,
            permissionArray,
            grantResults
        )
    }

    fun requestMediaPick(context: Context?, handler: PhotoTakerHandler) {
        handler.requestPhotoSource(context, navigator, subscriptions)
    }

    // Queues every attached photo for upload and records it in the note's activity log.
    private fun syncPendingMedia() {
        // Called only from onBeforeSave when the list is non-empty; if noteAggregate is still
        // null, each aggregate gets a null note uuid.
        for (mediaModel in mediaList) {
            val mediaAggregate: MediaAggregate = MediaAggregate.buildMediaToSync(
                mediaModel.getId(),
                mediaModel.getUrl(),
                farmUuid,
                dataManager.cache.userId,
                noteAggregate?.uuid, "image", "NOTE"
            )
            // The photo is flagged for upload (PendingMediaAggregates) before its aggregate is saved,
            // as the details page's added photos are.
            mediaAggregate.setPending("SYNC_REQUIRED")
            dataManager.saveMediaAggregate(mediaAggregate)
            val activityLogModel: ActivityLogModel =
                ActivityLogModel.buildNewLocalActivityLogModel(
                    "NOTE_AGGREGATE_MEDIA",
                    dataManager,
                    noteAggregate,
                    farm
                )
            // The log entry points at the media aggregate through its uuid, so each photo gets its
            // own entry.
            activityLogModel.setPayloadId(mediaAggregate.uuid)
            dataManager.saveActivityLogArray(activityLogModel)
        }
    }

    /**
     * Returns a string resource id; the task wording is chosen while the make-task box is checked,
     * the note wording otherwise.
     */
    override fun getDiscardDialogMessage(): Int =
        if (view.isMakeTaskChecked()) {
            R.string.create_task_close_prompt
        } else {
            R.string.create_note_close_prompt
        }

    override fun setHerdsList(herdsList: List<String>) {
        super.setHerdsList(herdsList)
        // Keeps one entry per uuid in input order; nullable elements let a missing herd still hold
        // its slot.
        val values: MutableList<HerdModel?> = ArrayList<HerdModel?>()
        for (herdUuid in herdsList) {
            values.add(dataManager.getHerd(herdUuid))
        }
        view?.showHerds(values)
    }

    /**
     * Farm changes need no handling here.
     */
    override fun onFarmsUpdated() {}
    /**
     * The base start runs first, then both photo observers are subscribed into the shared
     * subscriptions.
     */
    override fun start() {
        super.start()
        observeDeleteMediaClick()
        observeMediaSelected()
    }

    override fun createCustomSyncEvents() {
        // A blank description produces no comment, no read event and no syncAll.
        if (TextUtils.isEmpty(view.getDescription())) {
            return
        }
        try {
            // The property is copied into a local so the null check smart-casts for the calls
            // below.
            val noteAggregate: NoteAggregate? = this.noteAggregate
            if (noteAggregate != null) {
                // The comment gets a fresh random UUID, and the same uuid goes into the comment
                // sync event so the two match.
                val commentModel: CommentModel = CommentModel.buildModel(
                    view.getDescription(),
                    noteAggregate.uuid,
                    UUID.randomUUID().toString()
                )
                val commentPair: SyncEvent = noteEventBuilder.addCommentEvent(
                    view.getDescription(),
                    commentModel.uuid,
                    noteAggregate.uuid,
                    session,
                    dataManager.cache.userId
                )
                val readNotePair: SyncEvent =
                    noteEventBuilder.readNoteEvent(this.noteAggregate, session, dataManager.cache.userId.toInt())
                dataManager.deletePair(commentPair)
                dataManager.deletePair(readNotePair)
                navigator.syncAll()
            }
        } catch (e: InvalidProtocolBufferException) {
            e.printStackTrace()
            Timber.tag(componentName).e(e)
        }
    }

    override fun onBeforeSave() {
        super.onBeforeSave()
        // The task flag is only ever set to true here; an unchecked box leaves whatever value the
        // note already had.
        if (view.isMakeTaskChecked()) {
            noteAggregate?.task = true
        }
        if (!mediaList.isEmpty()) {
            syncPendingMedia()
        }
        // Analytics fires on every save, with a null uuid if there is no note aggregate.
        analytics.taskOrNoteCreated(farmUuid, noteAggregate?.uuid, false)
    }

    override fun showShapeList(shapeList: List<GeometryEntry>) {
        super.showShapeList(shapeList)
        view?.showShapes(shapeList)
    }

    override fun onDueDateChanged(dueDate: Long?) {
        super.onDueDateChanged(dueDate)
        view?.showReminder(dueDate)
    }

    override fun isDirty(): Boolean {
        // Text in the description is enough to count as dirty; otherwise the base decides.
        return !TextUtils.isEmpty(view.getDescription()) || super.isDirty()
    }

    override fun showFeatureList(featureList: List<SelectableItem>) {
        super.showFeatureList(featureList)
        view?.showFeatureFields(featureList)
    }

    private fun showMedia(list: List<MediaModel>) {
        view?.showMedia(list)
    }

    private fun observeDeleteMediaClick() {
        subscriptions.add(
            view.observeDeleteMediaClicks()
                .compose<Int>(ioTransformer())
                .subscribe(
                    { integer ->
                        mediaList.removeAt(integer)
                        showMedia(mediaList)
                        markDirty()
                    },
                    { e -> handleError(e) })
        )
    }

    private fun observeMediaSelected() {
        subscriptions.add(
            view.observePhotoAdded()
                .compose<String>(ioTransformer())
                .subscribe(
                    { s ->
                        mediaList.add(MediaModel(MediaToSync.buildMediaToSync(s)))
                        showMedia(mediaList)
                        markDirty()
                    },
                    { e -> handleError(e) })
        )
    }
}

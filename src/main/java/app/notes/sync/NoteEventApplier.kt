/*
 * Applies incoming sync events to locally stored notes and the records that hang off them:
 * comments, feature, field and herd links, tagged users, tasks, media, activity logs and
 * last-activity entries. Each handler first parses the protobuf payload carried in the event's
 * data. Most handlers then ask the base handler whether the aggregate is stale and load the note,
 * building a placeholder note if it is missing. They then change the note and related models in
 * memory, stamp modifier info, and write everything through the base handler. Queuing the event as
 * applied is the last step inside each try block, so any parse error or thrown exception is
 * recorded as a sync error instead, and the event is not queued. The class holds no mutable state;
 * currentUserId only decides whether a change marks the note unread.
 */
package app.notes.sync

import android.util.Log
import app.sync.events.SyncEvent
import app.sync.handler.SyncEventHandler
import com.welrozo.auth.Configuration
import com.welrozo.data.DataManager
import com.welrozo.data.TimestampConverter
import com.welrozo.data.model.ActivityLogModel
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.CommentModel
import com.welrozo.data.model.LastActivityModel
import com.welrozo.data.model.MediaAggregate
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.note.aggregate.NoteFeatureAggregate
import com.welrozo.data.model.note.aggregate.NoteFieldAggregate
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate
import com.welrozo.protobuf.events.`DiscussionEventProtos$CommentAddedEvent` as CommentAddedEvent
import com.welrozo.protobuf.events.`EventProtos$Event`
import com.welrozo.protobuf.events.`MediaEventProtos$MediaUploadedEvent` as MediaUploadedEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteAddedFeatureEvent` as NoteAddedFeatureEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteAddedFieldEvent` as NoteAddedFieldEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteAddedHerdEvent` as NoteAddedHerdEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteAddedUserEvent` as NoteAddedUserEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteArchivedEvent` as NoteArchivedEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteCompletedTaskEvent` as NoteCompletedTaskEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteCreatedEvent` as NoteCreatedEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteCreatedTaskEvent` as NoteCreatedTaskEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteRemovedFeatureEvent` as NoteRemovedFeatureEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteRemovedFieldEvent` as NoteRemovedFieldEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteRemovedUserEvent` as NoteRemovedUserEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteUpdatedEvent` as NoteUpdatedEvent
import com.welrozo.protobuf.events.`NoteEventProtos$NoteUpdatedTaskEvent` as NoteUpdatedTaskEvent
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Timestamp
import java.util.Calendar
import java.util.UUID
import timber.log.Timber

/**
 * Handles the application of note-specific events.
 */
class NoteEventApplier(
    private val dataManager: DataManager,
    private val currentUserId: Int,
    private val baseHandler: SyncEventHandler,
) {

    /**
     * Builds a last-activity record but does not store it. Every call makes a new random UUID, so
     * applying the same event twice yields two distinct records rather than reusing one. The date
     * comes from the protobuf timestamp passed in, and the user comes from the event's auditing
     * data. Callers attach the result to the note and store it with putLastActivity.
     */
    fun createLastActivity(
        event: SyncEvent,
        note: NoteAggregate,
        action: String,
        category: String,
        timestamp: Timestamp,
    ): LastActivityModel {
        return LastActivityModel().apply {
            setAction(action)
            setUuid(UUID.randomUUID().toString())
            setCategory(category)
            setDate(TimestampConverter.fromTimestamp(timestamp))
            setNoteId(note.uuid)
            setUserId(event.parseAuditing().userId)
        }
    }

    /**
     * Stale-aggregate guard used by most handlers. When the base handler reports the aggregate as
     * stale for this event time, this throws. The calling handler's generic catch records the
     * message as a sync error, and the event is never queued as applied.
     */
    fun checkNotDeleted(aggregateId: String, ts: Long) {
        if (baseHandler.isStale(aggregateId, ts)) {
            Log.d("NOTEFIX", "Got deleted event: $aggregateId")
            throw IllegalStateException("Attempted to modify note which was previously deleted. Aggregate ID: " + aggregateId)
        }
    }

    /**
     * Adds a discussion comment. The note is looked up by the sync event's record id, where most
     * other handlers use the protobuf aggregate id. If no note is found, a placeholder is used.
     * The handler then stores the comment, its activity-log entry and a last-activity record, and
     * marks the note unread when another user wrote it.
     */
    fun handleCommentAdded(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            // Parsing comes first, so a malformed payload fails before any lookup or write. That
            // failure is recorded as "INVALID PROTOBUF" by the first catch below.
            val commentAdded = CommentAddedEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(event.recordId)
            // A comment can arrive before the note itself is known locally. The placeholder lets
            // the comment attach instead of failing the event.
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            // Shared key for the comment and its activity-log entry, built from the note id and
            // the comment id. For example, record id "n1" and comment id "c9" give "n1_c9", so
            // equal comment ids under different notes stay distinct.
            val payloadId = event.recordId + "_" + commentAdded.id
            val activityLog = ActivityLogModel().apply {
                setId(-1)
                setCategory("NOTE_AGGREGATE_DISCUSSION")
                setAction("NEW")
                setActivityDate(TimestampConverter.fromTimestamp(it.timestamp))
                setUserId(event.parseAuditing().userId)
                setPayloadId(payloadId)
                setNoteUUID(event.recordId)
                // True only when the auditing user is the current user. With currentUserId 7, an
                // author of 7 gives true, while an author of 9 gives false. A null auditing result
                // also gives false, because null == true is false.
                setRead(event.parseAuditing()?.let { it.userId == currentUserId } == true)
            }

            val comment = CommentModel().apply {
                setUuid(payloadId)
                createdByUserId = event.parseAuditing().userId
                createdDate = TimestampConverter.fromTimestamp(it.timestamp)
                parentUUID = event.recordId
                setComment(commentAdded.comment)
                setRead(event.parseAuditing()?.let { it.userId == currentUserId } == true)
                setActivityLogModel(activityLog)
                setSyncEvent(event)
            }

            val lastActivity = createLastActivity(event, note, "NEW", "NOTE_DISCUSSION", it.timestamp)
                .apply { setMetadata(comment.comment) }

            // This can only clear the flag. A comment by the current user leaves the note's
            // existing read state as it was rather than setting it to true.
            if (event.parseAuditing()?.let { it.userId == currentUserId } != true) {
                note.read = false
            }

            note.apply {
                setLastActivityModel(lastActivity)
            }

            // Nothing is written before this point, so an exception while building the models
            // leaves no partial records from this handler.
            baseHandler.putNote(note)
            baseHandler.putLastActivity(lastActivity)
            baseHandler.putComment(comment)
            baseHandler.queueAppliedEvent(event)
            baseHandler.putActivityLog(activityLog)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Placeholder for a note whose events arrive before the note is known locally. The text is
     * empty and the year is read from the device clock at sync time, not from the event. Read is
     * set to true so the placeholder does not show as unread on its own. The author and created
     * date come from the triggering event.
     */
    fun createScaffoldNote(it: `EventProtos$Event`, event: SyncEvent): NoteAggregate {
        Timber.tag("NOTEFIX").d("Creating scaffold note for aggregateId: " + event.recordId)
        return NoteAggregate().apply {
            uuid = event.recordId
            setFarmUuid(event.farmUuid)
            setNote("")
            year = Calendar.getInstance()[Calendar.YEAR]
            createdByUserId = event.parseAuditing().userId
            createdDate = TimestampConverter.fromTimestamp(it.timestamp)
            read = true
        }
    }

    /**
     * Unlike most handlers, this one skips the stale check and offers no placeholder: a missing
     * note throws. Failures here are recorded under the exception's class name rather than its
     * message.
     */
    fun handleFeaturesAdded(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val featureAdded = NoteAddedFeatureEvent.parseFrom(it.data.value)
            val note = baseHandler.getNote(it.aggregateId)
                ?: throw IllegalStateException("Adding feature to null note. Aggregate ID:" + event.recordId)

            // Writes one link record per feature uuid, each resolved through the base handler's
            // feature lookup. An empty list writes no links, but the note is still stored and the
            // event still queued.
            for (featureId in featureAdded.featureUuidsList) {
                val noteFeature = NoteFeatureAggregate().apply {
                    featureUuid = featureId
                    setFeature(baseHandler.getFeature(featureId))
                    noteUuid = it.aggregateId
                    setNote(note)
                    setFarmUUID(event.farmUuid)
                    setCreatedDate(TimestampConverter.fromTimestamp(it.timestamp))
                }
                baseHandler.putNoteFeature(noteFeature)
            }

            baseHandler.putNote(note)
            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.queueAppliedEvent(event)
        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.javaClass.name)
        }
    }

    /**
     * Adds field links after the stale check, falling back to a placeholder note. Each link
     * carries the resolved field and a reference to the note. The note is stored after the loop,
     * carrying updated modifier info.
     */
    fun handleFieldsAdded(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val fieldAdded = NoteAddedFieldEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            for (fieldUuid in fieldAdded.fieldUuidsList) {
                baseHandler.putNoteField(NoteFieldAggregate().apply {
                    setFieldUuid(fieldUuid)
                    setField(baseHandler.getField(fieldUuid))
                    noteUuid = it.aggregateId
                    setNote(note)
                    setFarmUUID(event.farmUuid)
                })
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Both parameters are nullable. A null protobuf event returns without recording anything. A
     * null sync event throws at the !! below, and the generic catch records it.
     */
    fun handleNoteArchived(it: `EventProtos$Event`?, event: SyncEvent?) {
        if (it == null) return
        try {
            val eventData = NoteArchivedEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event!!.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            // Archiving needs an existing note; unlike the additive handlers, it does not fall
            // back to a placeholder.
            val note = baseHandler.getNote(it.aggregateId)
                ?: throw IllegalStateException("Archiving null note. ID: " + it.aggregateId)

            note.setArchived(eventData.archived)
            updateModifiedInfo(note, event, it.timestamp)

            // An archived flag of true logs "ARCHIVE", and false logs "UNARCHIVE", so both
            // directions appear as note activity.
            val action = if (eventData.archived) "ARCHIVE" else "UNARCHIVE"
            val lastActivity = createLastActivity(event, note, action, "NOTE", it.timestamp)

            note.setLastActivityModel(lastActivity)
            baseHandler.putLastActivity(lastActivity)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Creation uses the cache lookup instead of getNote and does no stale check. A cached note is
     * overwritten field by field; otherwise a fresh aggregate is filled in. The uuid comes from
     * the sync event's record id.
     */
    fun handleNoteCreated(it: `EventProtos$Event`?, event: SyncEvent?) {
        if (it == null) return
        try {
            val eventData = NoteCreatedEvent.parseFrom(it.data.value)

            var note = baseHandler.getCachedNote(it.aggregateId)
            if (note == null) {
                note = NoteAggregate()
            }

            note.apply {
                uuid = event!!.recordId
                setFarmUuid(event.farmUuid)
                setNote(eventData.name)
                // The GeoJSON string in the payload is parsed into AreaGeoJson with the base
                // handler's Gson instance.
                setGeoJson(baseHandler.gson.fromJson(eventData.geojson, AreaGeoJson::class.java))
                year = eventData.year
                createdByUserId = event.parseAuditing().userId
                createdDate = TimestampConverter.fromTimestamp(it.timestamp)
            }

            // This only clears the read flag for notes created by another user. A note created by
            // the current user keeps whatever read value the aggregate already had.
            if (event!!.parseAuditing().userId != currentUserId) {
                note.read = false
            }

            updateModifiedInfo(note, event, it.timestamp)
            val lastActivity = createLastActivity(event, note, "NEW", "NOTE", it.timestamp)
            note.setLastActivityModel(lastActivity)

            baseHandler.putNote(note)
            baseHandler.putLastActivity(lastActivity)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Deletion parses no payload. Any exception from deleteNote is recorded with its message, and
     * the event is not queued.
     */
    fun handleNoteDeleted(it: `EventProtos$Event`?, event: SyncEvent?) {
        if (it == null) return
        try {
            baseHandler.deleteNote(it.aggregateId)
            baseHandler.queueAppliedEvent(event)
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Requires an existing note and skips the stale check. Each listed feature link is deleted by
     * note uuid and feature uuid. Failures are recorded under the exception's class name.
     */
    fun handleFeaturesRemoved(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val eventData = NoteRemovedFeatureEvent.parseFrom(it.data.value)
            val note = baseHandler.getNote(it.aggregateId)
                ?: throw IllegalStateException("Removing feature from null note. Aggregate ID:" + event.recordId)

            for (featureUuid in eventData.featureUuidsList) {
                baseHandler.deleteNoteFeature(it.aggregateId, featureUuid)
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.javaClass.name)
        }
    }

    /**
     * Runs the stale check, falls back to a placeholder note, and deletes each listed field link
     * by note uuid and field uuid. The note is then stored with updated modifier info.
     */
    fun handleFieldsRemoved(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val eventData = NoteRemovedFieldEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            for (fieldUuid in eventData.fieldUuidsList) {
                baseHandler.deleteNoteField(it.aggregateId, fieldUuid)
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Partial update: each optional part of the payload changes the note only when the event
     * carries it. Parts that are absent leave the stored value untouched.
     */
    fun handleNoteUpdated(it: `EventProtos$Event`?, event: SyncEvent?) {
        if (it == null) return
        try {
            val eventData = NoteUpdatedEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event!!.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            val note = baseHandler.getNote(it.aggregateId)
                ?: throw IllegalStateException("Updating null note. ID: " + it.aggregateId)

            // Blank names are ignored, so this event can replace the note text but never clear it.
            // A name of "  " keeps the old text.
            if (eventData.hasName()) {
                eventData.name.value?.let {
                    if (it.isNotBlank()) note.setNote(it)
                }
            }
            if (eventData.hasGeojson()) {
                eventData.geojson.value?.let {
                    note.setGeoJson(baseHandler.gson.fromJson(it, AreaGeoJson::class.java))
                }
            }
            // A year of 0 is treated as unset and leaves the stored year alone.
            if (eventData.hasYear()) {
                eventData.year.value.let {
                    if (it != 0) note.setYear(it)
                }
            }
            // When present, the user-supplied creation time is converted and stored alongside the
            // sync-derived created date.
            if (eventData.hasUserCreatedTimestamp()) {
                eventData.userCreatedTimestamp?.let { userCreatedTimestamp ->
                    note.setUserCreatedDate(TimestampConverter.fromTimestamp(userCreatedTimestamp))
                }
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Records an uploaded image against a note. It adds an activity-log entry unless one exists
     * for the media uuid, stores the media aggregate, updates the note's last activity, and marks
     * the note unread for other users' uploads.
     */
    fun handleMediaUploaded(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val mediaEvent = MediaUploadedEvent.parseFrom(it.data.value)
            // The activity-log lookup by media uuid runs before the stale check. When an entry
            // already exists, no second log entry is made, so applying the same upload event again
            // does not duplicate the log.
            val existingActivity = dataManager.getActivityLogByUuid(mediaEvent.mediaUuid)
            val noteUuid = event.recordId
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(event.recordId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            if (existingActivity == null) {
                ActivityLogModel().apply {
                    setId(-1)
                    setCategory("NOTE_AGGREGATE_MEDIA")
                    setAction("NEW")
                    setActivityDate(TimestampConverter.fromTimestamp(it.timestamp))
                    setUserId(event.parseAuditing().userId)
                    setPayloadId(mediaEvent.mediaUuid)
                    setNoteUUID(noteUuid)
                    // Media log entries are always stored as read, whatever the author; comment
                    // entries instead depend on the author.
                    setRead(true)
                }.also { baseHandler.putActivityLog(it) }
            }

            val mediaAggregate = MediaAggregate().apply {
                uuid = mediaEvent.mediaUuid
                createdByUserId = event.parseAuditing().userId
                createdDate = TimestampConverter.fromTimestamp(it.timestamp)
                setFarmUuid(event.farmUuid)
                // The media type is fixed to "image" for every upload handled here. The
                // last-activity metadata below matches it.
                mediaType = "image"
                aggregateType = "NOTE"
                parentUuid = event.recordId
                filePath = mediaEvent.cloudStoragePath
            }

            val lastActivity = createLastActivity(
                event, note, "NEW", "NOTE_AGGREGATE_MEDIA", it.timestamp
            ).apply { setMetadata("image") }

            if (event.parseAuditing()?.let { it.userId == currentUserId } != true) {
                note.read = false
            }
            note.setLastActivityModel(lastActivity)

            baseHandler.putNote(note)
            baseHandler.putLastActivity(lastActivity)

            // This replaces the path set above with the server URL and storage path joined by
            // plain concatenation, with no separator inserted. The status is marked as synced
            // before the aggregate is stored.
            mediaAggregate.apply {
                setPending("SYNC_SUCCESS")
                setFilePath(Configuration.serverUrl() + mediaEvent.cloudStoragePath)
            }

            baseHandler.putMediaAggregate(mediaAggregate)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Adds herd links after the stale check. Herds are resolved through the data manager directly,
     * where features and fields use the base handler. Each link is stamped with the event time.
     */
    fun handleHerdsAdded(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val herdAdded = NoteAddedHerdEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            for (herdUuid in herdAdded.herdUuidsList) {
                baseHandler.putNoteHerd(NoteHerdAggregate().apply {
                    setHerdUuid(herdUuid)
                    setHerd(dataManager.getHerd(herdUuid))
                    noteUuid = it.aggregateId
                    setNote(note)
                    setFarmUUID(event.farmUuid)
                    setCreatedDate(TimestampConverter.fromTimestamp(it.timestamp))
                })
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Tags users on the note. The contains check keeps the list free of duplicates: tagged [3, 5]
     * plus an event listing [5, 8] gives [3, 5, 8].
     */
    fun handleUsersAdded(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val usersAdded = NoteAddedUserEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            for (userId in usersAdded.userIdsList) {
                if (!note.taggedUserIds.contains(userId)) {
                    note.taggedUserIds.add(userId)
                }
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Marks a task done. The completion date comes from the payload's completedTime, not from the
     * event timestamp. The completing user is unwrapped from the payload's wrapper value. A
     * "COMPLETED" last-activity record is attached and stored.
     */
    fun handleTaskCompleted(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val taskCompleted = NoteCompletedTaskEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            note.apply {
                completedDate = TimestampConverter.fromTimestamp(taskCompleted.completedTime)
                setCompletedByUserId(taskCompleted.completedByUserId.value)
            }

            val lastActivity = createLastActivity(event, note, "COMPLETED", "NOTE", it.timestamp)
            note.setLastActivityModel(lastActivity)
            baseHandler.putLastActivity(lastActivity)

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    fun handleTaskCreated(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val taskCreated = NoteCreatedTaskEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            note.apply {
                dueDate = TimestampConverter.fromTimestamp(taskCreated.dueTime)
                setTask(true)
            }

            if (event.parseAuditing()?.let { it.userId == currentUserId } != true) {
                note.read = false
            }

            val lastActivity = createLastActivity(event, note, "TODO", "NOTE", it.timestamp)
            note.setLastActivityModel(lastActivity)
            baseHandler.putLastActivity(lastActivity)

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Requires an existing note and parses no payload. It sets the read flag and stores a read
     * timestamp keyed by the aggregate id, using the event's own time.
     */
    fun handleNoteRead(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val note = baseHandler.getNote(it.aggregateId)
                ?: throw IllegalStateException("Setting read status on null note. Aggregate ID:" + event.recordId)

            note.read = true
            updateModifiedInfo(note, event, it.timestamp)

            baseHandler.putReadTimestamp(it.aggregateId, TimestampConverter.fromTimestamp(it.timestamp))
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Parses the same payload type as handleFieldsRemoved. Each listed uuid is removed through the
     * base handler, keyed by the note's uuid; for a placeholder note, that uuid equals the sync
     * event's record id.
     */
    fun handleFieldsDetached(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val fieldRemoved = NoteRemovedFieldEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            for (fieldUuid in fieldRemoved.fieldUuidsList) {
                baseHandler.deleteNoteHerd(note.uuid, fieldUuid)
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Untags users. The contains check makes ids that are not currently tagged a no-op, so an
     * event naming an untagged user does not fail.
     */
    fun handleUsersRemoved(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val usersRemoved = NoteRemovedUserEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            for (userId in usersRemoved.userIdsList) {
                if (note.taggedUserIds.contains(userId)) {
                    note.taggedUserIds.remove(userId)
                }
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Only the parts the payload carries are considered, and each one is written only when it
     * differs from the note's current value. Absent parts keep the note's current due date,
     * completion date and completing user.
     */
    fun handleTaskUpdated(it: `EventProtos$Event`, event: SyncEvent) {
        try {
            val taskUpdated = NoteUpdatedTaskEvent.parseFrom(it.data.value)
            val aggregateId = it.aggregateId
            val ts = event.timestamp.toLong()
            checkNotDeleted(aggregateId, ts)
            var note = baseHandler.getNote(it.aggregateId)
            if (note == null) {
                note = createScaffoldNote(it, event)
            }

            if (taskUpdated.hasDueTime()) {
                val newDueDate = taskUpdated.dueTime.seconds
                if (note.dueDate == null || newDueDate != note.dueDate) {
                    note.dueDate = TimestampConverter.fromTimestamp(taskUpdated.dueTime)
                }
            }
            if (taskUpdated.hasCompletedTime()) {
                val newCompletedDate = taskUpdated.completedTime.seconds
                if (note.completedDate == null || newCompletedDate != note.completedDate) {
                    note.completedDate = TimestampConverter.fromTimestamp(taskUpdated.completedTime)
                }
            }
            if (taskUpdated.hasCompletedByUserId()) {
                taskUpdated.completedByUserId?.let { completedBy ->
                    if (completedBy.value != note.completedByUserId) {
                        note.setCompletedByUserId(completedBy.value)
                    }
                }
            }

            updateModifiedInfo(note, event, it.timestamp)
            baseHandler.putNote(note)
            baseHandler.queueAppliedEvent(event)

        } catch (e: InvalidProtocolBufferException) {
            baseHandler.recordSyncError(event, "INVALID PROTOBUF")
        } catch (e: Exception) {
            baseHandler.recordSyncError(event, e.message)
        }
    }

    /**
     * Changes only the in-memory note: the modifier becomes the event's author and the modified
     * date becomes the given protobuf timestamp. Callers must still store the note with putNote
     * for the change to be kept.
     */
    fun updateModifiedInfo(
        note: NoteAggregate,
        event: SyncEvent,
        timestamp: Timestamp,
    ) {
        note.apply {
            setLastModifiedByUserId(event.parseAuditing().userId)
            setLastModifiedDate(TimestampConverter.fromTimestamp(timestamp))
        }
    }
}

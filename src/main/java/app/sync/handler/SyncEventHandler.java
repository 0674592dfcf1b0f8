/*
 * Applies a batch of decoded sync events in memory and then writes the results out in one pass.
 * handleEvent routes each event by its type string to a feature, field or note sub-handler. Those
 * handlers receive this instance at construction and call back into its getters, put, delete and
 * queue methods. The getters read through to in-memory maps keyed by uuid, loading from
 * dataManager, or for fields from the supplied allFields map, on a miss. saveAll must run after
 * the batch. It persists the queued events and every staging map, marks comments read, and clears
 * the staging state.
 */
package app.sync.handler;

import android.util.Log;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.CommentModel;
import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.model.MediaAggregate;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteFeatureAggregate;
import com.welrozo.data.model.note.aggregate.NoteFieldAggregate;
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate;
import com.welrozo.data.realm.converters.modelconverters.field.FieldConverter;
import com.welrozo.data.sync.EventSource;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.converter.YearFieldUsageHolder;
import app.sync.events.SyncEvent;
import app.notes.sync.NoteEventApplier;
import fieldevents.FieldEventHandler;
import app.event.feature.FeatureEventHandler;
import timber.log.Timber;

/**
 * An instance holds state for one batch. The staging maps grow across handleEvent calls, and only
 * a saveAll call that finds pending events empties them.
 */
public class SyncEventHandler {
    public FieldConverter fieldConverter = new FieldConverter();
    private Gson gson = null;
    protected DataManager dataManager;

    private NoteEventApplier noteHandler;
    private FieldEventHandler fieldHandler;
    private FeatureEventHandler featureHandler;
    /**
     * Events queued by queueAppliedEvent, queueUnknownEvent and recordSyncError, each tagged with
     * an EventSource first. saveAll drops null entries, hands the rest to deletePairs, and clears
     * the list.
     */
    private ArrayList<SyncEvent> pendingEvents = new ArrayList<>();
    /**
     * The uuid given to putReadTimestamp maps to the time it was read. In saveAll, each entry is
     * used to look up that uuid's comments and mark older unread ones read.
     */
    private HashMap<String, Long> readTimestamps = new HashMap<>();

    /**
     * Staging maps keyed by uuid. They are filled by the read-through getters or directly by the
     * sub-handlers, since some are public. Each one is written by saveAll and then cleared.
     */
    public HashMap<String, FeatureModel> features = new HashMap<>();
    public HashMap<String, FeatureTypeModel> featureTypes = new HashMap<>();
    /**
     * Only this map is saved. Any field reached through getField is copied in from allFields, so a
     * field that is merely read is still written by saveAll.
     */
    private HashMap<String, FieldModel> fields = new HashMap<>();
    /**
     * Caller-supplied lookup source, held by reference. getField reads from it, and saveAll never
     * clears it.
     */
    private HashMap<String, FieldModel> allFields = new HashMap<>();
    public HashMap<String, BoundaryModel> boundaries = new HashMap<>();
    /**
     * Held by reference from the constructor, so clearYears empties the caller's own map.
     */
    public HashMap<Integer, YearModel> yearModels = new HashMap<>();

    private HashMap<String, FieldUsageModel> fieldUsages = new HashMap<>();
    /**
     * Keyed by the holder's getId. A second holder with the same id replaces the first.
     */
    private HashMap<String, YearFieldUsageHolder> yearFieldUsages = new HashMap<>();

    private HashMap<String, NoteAggregate> notes = new HashMap<>();
    private HashMap<String, LastActivityModel> lastActivities = new HashMap<>();
    /**
     * These link maps are keyed by getPrimaryKey. The deleteNote* methods remove entries using
     * noteUuid + "_" + otherUuid, so a removal hits the map only when the primary key is that same
     * string.
     */
    private HashMap<String, NoteFieldAggregate> noteFieldAggregates = new HashMap<>();
    private HashMap<String, NoteFeatureAggregate> noteFeatureAggregates = new HashMap<>();
    private HashMap<String, NoteHerdAggregate> noteHerdAggregates = new HashMap<>();
    private HashMap<String, MediaAggregate> mediaAggregates = new HashMap<>();
    /**
     * Insertion order is kept, so saveComments receives comments in the order putComment was
     * called.
     */
    private LinkedHashMap<String, CommentModel> comments = new LinkedHashMap<>();
    /**
     * Keyed by payload id, so only the last activity log put for a payload survives to be saved.
     */
    private HashMap<String, ActivityLogModel> localActivityLogs = new HashMap<>();
    /**
     * Maps uuid to server timestamp and is read by isStale. It is the caller's map, and saveAll
     * clears it at the end of a run.
     */
    private HashMap<String, Long> serverTimestamps;

    /**
     * The sub-handlers are given this instance so they can stage entities and queue events here.
     * The three maps are stored by reference, not copied.
     */
    public SyncEventHandler(DataManager dataManager,
                            int userId,
                            HashMap<Integer, YearModel> yearModels,
                            HashMap<String, FieldModel> allFields,
                            HashMap<String, Long> serverTimestamps) {

        this.dataManager = dataManager;
        this.noteHandler = new NoteEventApplier(dataManager, userId, this);
        this.fieldHandler = new FieldEventHandler(this);
        this.featureHandler = new FeatureEventHandler(this);
        this.yearModels = yearModels;
        this.allFields = allFields;
        this.serverTimestamps = serverTimestamps;
    }

    /**
     * Tag for every log line written by this class. Subclasses can override it to change the tag.
     */
    public String getLogTag() {
        return "BaseHandler";
    }

    /**
     * Logs the milliseconds elapsed since startTime at debug level through android.util.Log.
     */
    private void logElapsed(long startTime) {
        final long endTime = System.currentTimeMillis();
        Log.d(getLogTag(), "Took " + (endTime - startTime) + "ms");
    }

    /**
     * Tests the event type against each known code in turn, and the first match wins. FEATURE and
     * FEATURE_TYPE events must also match the aggregate type, while every other code is matched on
     * the type string alone. For example, type UPDATED with aggregate FIELD matches no branch, so
     * it falls through and is queued as an unknown event.
     */
    public void handleEvent(EventProtos$Event event, SyncEvent syncEvent) {
        String code = event.getEventType();

        if (code.equals("CREATED") && event.getAggregateType().equals("FEATURE")) {
            this.featureHandler.onFeatureCreated(event, syncEvent);

        } else if (code.equals("UPDATED") && event.getAggregateType().equals("FEATURE")) {
            this.featureHandler.onFeatureUpdated(event, syncEvent);

        } else if (code.equals("DELETED") && event.getAggregateType().equals("FEATURE")) {
            this.featureHandler.onFeatureDeleted(event, syncEvent);

        } else if (code.equals("ARCHIVED") && event.getAggregateType().equals("FEATURE")) {
            this.featureHandler.onFeatureArchived(event, syncEvent);

        } else if (code.equals("CREATED") && event.getAggregateType().equals("FEATURE_TYPE")) {
            this.featureHandler.onFeatureTypeCreated(event, syncEvent);

        } else if (code.equals("UPDATED") && event.getAggregateType().equals("FEATURE_TYPE")) {
            this.featureHandler.onFeatureTypeUpdated(event, syncEvent);

        } else if (code.equals("DELETED") && event.getAggregateType().equals("FEATURE_TYPE")) {
            this.featureHandler.onFeatureTypeDeleted(event, syncEvent);

        } else if (code.equals("ARCHIVED") && event.getAggregateType().equals("FEATURE_TYPE")) {
            this.featureHandler.onFeatureTypeArchived(event, syncEvent);

        } else if (code.equals("FIELD_USAGE_CREATED")) {
            this.fieldHandler.handleUsageCreated(event, syncEvent);

        } else if (code.equals("FIELD_USAGE_DELETED")) {
            this.fieldHandler.handleUsageDeleted(event, syncEvent);

        } else if (code.equals("FIELD_USAGE_UPDATED")) {
            this.fieldHandler.handleUsageUpdated(event, syncEvent);

        } else if (code.equals("FIELD_USAGE_ARCHIVED")) {
            this.fieldHandler.handleUsageArchived(event, syncEvent);

        } else if (code.equals("FIELD_CREATED")) {
            this.fieldHandler.handleFieldCreated(event, syncEvent);

        } else if (code.equals("FIELD_DELETED")) {
            this.fieldHandler.handleFieldDeleted(event, syncEvent);

        } else if (code.equals("FIELD_UNDELETED")) {
            this.fieldHandler.handleFieldUndeleted(event, syncEvent);

        } else if (code.equals("FIELD_UNDELETED_SUB_FIELD")) {
            this.fieldHandler.handleSubFieldUndeleted(event, syncEvent);

        } else if (code.equals("FIELD_UPDATED")) {
            this.fieldHandler.handleFieldUpdate(event, syncEvent);

        } else if (code.equals("FIELD_ARCHIVED")) {
            this.fieldHandler.handleFieldArchived(event, syncEvent);

        } else if (code.equals("FIELD_CREATED_SUB_FIELD")) {
            this.fieldHandler.handleFieldCreated(event, syncEvent);

        } else if (code.equals("FIELD_UPDATED_SUB_FIELD")) {
            this.fieldHandler.handleFieldUpdate(event, syncEvent);

        } else if (code.equals("FIELD_DELETED_SUB_FIELD")) {
            this.fieldHandler.handleFieldDeleted(event, syncEvent);

        } else if (code.equals("FIELD_UPDATED_USAGE")) {
            this.fieldHandler.handleFieldUpdate(event, syncEvent);

        } else if (code.equals("FIELD_UPDATED_BOUNDARY")) {
            this.fieldHandler.handleFieldUpdate(event, syncEvent);

        } else if (code.equals("NOTE_CREATED")) {
            this.noteHandler.handleNoteCreated(event, syncEvent);

        } else if (code.equals("NOTE_UPDATED")) {
            this.noteHandler.handleNoteUpdated(event, syncEvent);

        } else if (code.equals("NOTE_DELETED")) {
            this.noteHandler.handleNoteDeleted(event, syncEvent);

        } else if (code.equals("NOTE_ARCHIVED")) {
            this.noteHandler.handleNoteArchived(event, syncEvent);

        } else if (code.equals("NOTE_ADDED_FEATURE")) {
            this.noteHandler.handleFeaturesAdded(event, syncEvent);

        } else if (code.equals("NOTE_REMOVED_FEATURE")) {
            this.noteHandler.handleFeaturesRemoved(event, syncEvent);

        } else if (code.equals("NOTE_ADDED_FIELD")) {
            this.noteHandler.handleFieldsAdded(event, syncEvent);

        } else if (code.equals("NOTE_REMOVED_FIELD")) {
            this.noteHandler.handleFieldsRemoved(event, syncEvent);

        } else if (code.equals("NOTE_ADDED_HERD")) {
            this.noteHandler.handleHerdsAdded(event, syncEvent);

        } else if (code.equals("NOTE_REMOVED_HERD")) {
            this.noteHandler.handleFieldsDetached(event, syncEvent);

        } else if (code.equals("NOTE_ADDED_USER")) {
            this.noteHandler.handleUsersAdded(event, syncEvent);

        } else if (code.equals("NOTE_REMOVED_USER")) {
            this.noteHandler.handleUsersRemoved(event, syncEvent);

        } else if (code.equals("NOTE_CREATED_TASK")) {
            this.noteHandler.handleTaskCreated(event, syncEvent);

        } else if (code.equals("NOTE_UPDATED_TASK")) {
            this.noteHandler.handleTaskUpdated(event, syncEvent);

        } else if (code.equals("NOTE_COMPLETED_TASK")) {
            this.noteHandler.handleTaskCompleted(event, syncEvent);

        } else if (code.equals("NOTE_ADDED_FEATURE")) {
            this.noteHandler.handleFeaturesAdded(event, syncEvent);

        } else if (code.equals("NOTE_REMOVED_FEATURE")) {
            this.noteHandler.handleFeaturesRemoved(event, syncEvent);

        } else if (code.equals("NOTE_READ")) {
            this.noteHandler.handleNoteRead(event, syncEvent);

        } else if (code.equals("MEDIA_UPLOADED")) {
            this.noteHandler.handleMediaUploaded(event, syncEvent);

        } else if (code.equals("COMMENT_ADDED")) {
            this.noteHandler.handleCommentAdded(event, syncEvent);

        } else {
            queueUnknownEvent(syncEvent);
        }
    }

    /**
     * saveAll calls this after each save step with that step's item count, so a listener can add
     * the counts up for progress.
     */
    public interface CountCallback {
        void onCount(int total);
    }

    /**
     * The field is flagged as deleted rather than removed, so saveFields persists the flag. The
     * uuid must already be in the fields staging map, for example after a getField call, because
     * only that map is consulted and its result is dereferenced.
     */
    public void deleteFieldByUuid(String fieldUuid) {
        FieldModel existing = this.fields.get(fieldUuid);
        Log.d("DELETE", "Deleting field: "+ existing.getName());

        existing.setDeleted(true);
    }

    /**
     * Keyed by note id, so a later activity for the same note replaces the earlier one.
     */
    public void putLastActivity(LastActivityModel lastActivity) {
        this.lastActivities.put(lastActivity.getNoteId(), lastActivity);
    }

    public void putField(FieldModel field) {
        this.fields.put(field.getUuid(), field);
    }

    public void putFieldUsage(FieldUsageModel fieldUsage) {
        this.fieldUsages.put(fieldUsage.getUuid(), fieldUsage);
    }

    public void putActivityLog(ActivityLogModel activityLog) {
        this.localActivityLogs.put(activityLog.getPayloadId(), activityLog);
    }

    public void putNote(NoteAggregate note) {
        this.notes.put(note.getUuid(), note);
    }

    public void putNoteFeature(NoteFeatureAggregate aggregate) {
        this.noteFeatureAggregates.put(aggregate.getPrimaryKey(), aggregate);
    }

    public void putNoteField(NoteFieldAggregate aggregate) {
        this.noteFieldAggregates.put(aggregate.getPrimaryKey(), aggregate);
    }

    public void putNoteHerd(NoteHerdAggregate aggregate) {
        this.noteHerdAggregates.put(aggregate.getPrimaryKey(), aggregate);
    }

    /**
     * Marks the event as unknown and queues it with the applied and error events. saveAll handles
     * all three alike.
     */
    public void queueUnknownEvent(SyncEvent syncEvent) {
        syncEvent.setSource(EventSource.UNKNOWN_EVENT);
        this.pendingEvents.add(syncEvent);
    }

    public void putYearFieldUsage(YearFieldUsageHolder fieldUsageHolder) {
        this.yearFieldUsages.put(fieldUsageHolder.getId(), fieldUsageHolder);
    }

    /**
     * A later timestamp for the same uuid overwrites the earlier one.
     */
    public void putReadTimestamp(String uuid, long createdDate) {
        this.readTimestamps.put(uuid, createdDate);
    }

    public void queueAppliedEvent(SyncEvent syncEvent) {
        syncEvent.setSource(EventSource.EVENT_APPLIED);
        this.pendingEvents.add(syncEvent);
    }

    /**
     * Replaces any existing attributes with a fresh empty LinkedHashMap, then queues the event as
     * applied.
     */
    public void queueAppliedEventWithMap(SyncEvent syncEvent) {
        syncEvent.setAttributes(new LinkedHashMap<>());
        queueAppliedEvent(syncEvent);
    }

    public void putComment(CommentModel comment) {
        this.comments.put(comment.getUuid(), comment);
    }

    public void putMediaAggregate(MediaAggregate aggregate) {
        this.mediaAggregates.put(aggregate.getUuid(), aggregate);
    }

    public void clearYears() {
        this.yearModels.clear();
    }

    /**
     * Removing the usage from staging keeps saveAll from writing it back. The image stored under
     * the same uuid is deleted immediately.
     */
    public void deleteFieldUsage(String uuid) {
        this.fieldUsages.remove(uuid);
        this.dataManager.deleteImageByUuid(uuid);
    }

    /**
     * Acts on dataManager only; the features staging map is not touched.
     */
    public void deleteByUuid(String uuid) {
        this.dataManager.deleteFeatureById(uuid);
    }

    /**
     * Removes the note from staging and deletes its stored aggregates at once.
     */
    public void deleteNote(String uuid) {
        this.notes.remove(uuid);
        this.dataManager.deleteNoteAggregates(uuid);
    }

    /**
     * The staging key is built with an underscore separator; note "n1" and feature "f1" give
     * "n1_f1".
     */
    public void deleteNoteFeature(String noteUuid, String featureUuid) {
        this.noteFeatureAggregates.remove(noteUuid +"_"+ featureUuid);
        this.dataManager.deleteNoteFeatureAggregates(noteUuid, featureUuid);
    }

    public void deleteNoteField(String noteUuid, String fieldUuid) {
        this.noteFieldAggregates.remove(noteUuid +"_"+ fieldUuid);
        this.dataManager.deleteNoteFieldAggregates(noteUuid, fieldUuid);
    }

    public void deleteNoteHerd(String noteUuid, String herdUuid) {
        this.noteHerdAggregates.remove(noteUuid +"_"+ herdUuid);
        this.dataManager.deleteNoteHerdAggregates(noteUuid, herdUuid);
    }

    /**
     * Returns the number of non-null pending events. When there are none, it returns 0 right away,
     * without saving anything or clearing the staging maps, so those maps carry over to the next
     * call.
     */
    public int saveAll(SyncEventHandler.CountCallback callback) {
        // Years are cleared before any other check, so even a run that returns early empties the
        // caller's yearModels.
        this.clearYears();

        final long runStartTime = System.currentTimeMillis();
        long startTime;

        logInfo("Saving "+ this.pendingEvents.size() +" events");
        startTime = System.currentTimeMillis();

        // Nulls are removed before counting, so both total and the first callback count only real
        // events.
        this.pendingEvents.removeIf(e -> isNull(e));
        if (this.pendingEvents.size() == 0) {
            logInfo("No events to save!");
            return 0;
        }

        // The total is captured before the later steps, so it reflects the queued events alone and
        // not the entities saved after them.
        int total = this.pendingEvents.size();

        // deletePairs receives a copy of the list. The later pendingEvents.clear() does not affect
        // what it was given.
        this.dataManager.deletePairs(new ArrayList<SyncEvent>(this.pendingEvents));
        callback.onCount(this.pendingEvents.size());
        logElapsed(startTime);

        logElapsed(System.currentTimeMillis());

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.fields.size() +" fields");
        // Each step copies the map's values into a new list, saves them, and reports the map size.
        // With 3 staged fields, saveFields gets 3 models and the callback gets 3.
        this.dataManager.saveFields(new ArrayList<FieldModel>(this.fields.values()));
        callback.onCount(this.fields.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.boundaries.size() +" boundaries");
        this.dataManager.saveBoundaries(new ArrayList<BoundaryModel>(this.boundaries.values()));
        callback.onCount(this.boundaries.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.fieldUsages.size() +" field usages");
        this.dataManager.saveFieldUsages(new ArrayList<FieldUsageModel>(this.fieldUsages.values()));
        callback.onCount(this.fieldUsages.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.yearFieldUsages.size() +" year field usages");
        // Year usages are saved as raw holders through their own save call, separate from the
        // field usages above.
        this.dataManager.saveFieldUsagesRaw(new ArrayList<YearFieldUsageHolder>(this.yearFieldUsages.values()));
        callback.onCount(this.yearFieldUsages.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.features.size() +" features");
        this.dataManager.saveFeatures(new ArrayList<FeatureModel>(this.features.values()));
        callback.onCount(this.features.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.featureTypes.size() +" feature types");
        this.dataManager.saveFeatureTypes(new ArrayList<FeatureTypeModel>(this.featureTypes.values()));
        callback.onCount(this.featureTypes.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.notes.size() +" notes");
        // Notes are saved before the note link aggregates that follow.
        this.dataManager.saveNoteAggregates(new ArrayList<NoteAggregate>(this.notes.values()));
        callback.onCount(this.notes.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.lastActivities.size() +" activity logs");
        this.dataManager.saveLastActivities(new ArrayList<LastActivityModel>(this.lastActivities.values()));
        callback.onCount(this.lastActivities.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.noteFieldAggregates.size() +" note<->field");
        this.dataManager.saveNoteFieldAggregates(new ArrayList<NoteFieldAggregate>(this.noteFieldAggregates.values()));
        callback.onCount(this.noteFieldAggregates.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.noteFeatureAggregates.size() +" note<->feature");
        this.dataManager.saveNoteFeatureAggregates(new ArrayList<NoteFeatureAggregate>(this.noteFeatureAggregates.values()));
        callback.onCount(this.noteFeatureAggregates.size());

        logInfo("Saving "+ this.noteHerdAggregates.size() +" note<->herd");
        this.dataManager.saveNoteHerdAggregates(new ArrayList<NoteHerdAggregate>(this.noteHerdAggregates.values()));
        callback.onCount(this.noteHerdAggregates.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.mediaAggregates.size() +" media aggregates");
        this.dataManager.saveMediaAggregates(new ArrayList<>(this.mediaAggregates.values()));
        callback.onCount(this.mediaAggregates.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.localActivityLogs.size() +" local activity logs");
        this.dataManager.saveActivityLogs(new ArrayList<ActivityLogModel>(this.localActivityLogs.values()));
        callback.onCount(this.localActivityLogs.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ this.comments.size() +" comments");
        this.dataManager.saveComments(new ArrayList<CommentModel>(this.comments.values()));
        callback.onCount(this.comments.size());
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        // These collect only the comments and activity logs whose read state this pass changes, so
        // only those are saved again below.
        List<CommentModel> readComments = new ArrayList<>();
        List<ActivityLogModel> readActivityLogs = new ArrayList<>();

        // Unread comments created before a recorded read timestamp are marked read.
        if (this.readTimestamps != null) {
            // For each recorded uuid, the comments returned by listCommentsSince are filtered
            // again by the strict check below.
            for (Map.Entry<String, Long> entry : this.readTimestamps.entrySet()) {
                List<CommentModel> comments = this.dataManager.listCommentsSince(entry.getKey(), entry.getValue());

                for (CommentModel c : comments) {
                    // The check is strictly earlier and still unread. With a read time of 1000, an
                    // unread comment created at 999 is marked read, while one created at 1000 is
                    // left alone.
                    if (c.getCreatedDate() < entry.getValue() && !c.isRead()) {
                        c.setRead(true);
                        readComments.add(c);
                        // The comment's activity log is marked read with it. getActivityLogModel
                        // must therefore return non-null for every comment that passes the check.
                        ActivityLogModel alm = c.getActivityLogModel();
                        alm.setRead(true);
                        readActivityLogs.add(alm);
                    }
                }
            }
        }

        logInfo("Saving "+ readComments.size() +" comment read states");
        // The comment save and its callback run only when something changed. The activity log save
        // below runs and reports even when its list is empty.
        if (readComments.size() > 0) {
            this.dataManager.saveComments(readComments);
            callback.onCount(readComments.size());
        }
        logElapsed(startTime);

        startTime = System.currentTimeMillis();
        logInfo("Saving "+ readComments.size() +" activity log models");
        this.dataManager.saveActivityLogs(readActivityLogs);
        callback.onCount(readActivityLogs.size());
        logElapsed(startTime);

        logElapsed(startTime);

        // Clearing happens only after every save step, so a failure thrown during a save leaves
        // the staged data in place.
        this.pendingEvents.clear();

        this.fields.clear();
        this.boundaries.clear();
        this.fieldUsages.clear();
        this.yearFieldUsages.clear();

        this.features.clear();
        this.featureTypes.clear();

        this.notes.clear();
        this.lastActivities.clear();
        this.noteFieldAggregates.clear();
        this.noteFeatureAggregates.clear();
        this.noteHerdAggregates.clear();
        this.mediaAggregates.clear();
        this.comments.clear();
        this.localActivityLogs.clear();
        this.readTimestamps.clear();
        // This empties the map the caller passed in, so isStale returns false for every uuid until
        // the map is refilled.
        this.serverTimestamps.clear();

        Timber.tag(getLogTag()).d("Processing complete:");

        logElapsed(runStartTime);

        // The count covers the events saved, not the entities.
        return total;
    }

    private static boolean isNull(SyncEvent syncEvents) {
        return syncEvents == null;
    }

    /**
     * Read-through cache: a staged feature is returned as is, otherwise dataManager is queried. A
     * null result is not cached, so a missing key is queried again on every call. A found feature
     * is staged and will be saved by saveAll.
     */
    public FeatureModel getFeature(String key) {
        FeatureModel result = null;

        if (this.features.containsKey(key)) {
            result = this.features.get(key);
        } else {

            result = this.dataManager.getFeature(key);
            if (result != null) {
                this.features.put(key, result);
            }
        }

        return result;
    }

    /**
     * Same read-through pattern as getFeature, applied to feature types.
     */
    public FeatureTypeModel getFeatureType(String key) {
        FeatureTypeModel result = null;

        if (this.featureTypes.containsKey(key)) {
            result = this.featureTypes.get(key);
        } else {

            result = this.dataManager.getFeatureType(key);
            if (result != null) {
                this.featureTypes.put(key, result);
            }
        }

        return result;
    }

    /**
     * Falls back to allFields rather than dataManager. A key absent from both returns null and
     * stays uncached.
     */
    public FieldModel getField(String key) {
        FieldModel result = null;

        if (this.fields.containsKey(key)) {
            result = this.fields.get(key);
        } else {
            result = this.allFields.get(key);
            if (result != null) {
                this.fields.put(key, result);
            }
        }

        return result;
    }

    /**
     * A usage missing from staging is loaded from dataManager and staged; a null result is not
     * cached.
     */
    public FieldUsageModel getFieldUsage(String key) {
        FieldUsageModel result = null;

        if (this.fieldUsages.containsKey(key)) {
            result = this.fieldUsages.get(key);
        } else {
            result = this.dataManager.getFieldUsage(key);
            if (result != null) {
                this.fieldUsages.put(key, result);
            }
        }

        return result;
    }

    /**
     * The Gson instance is created on first use and reused afterwards.
     */
    public Gson getGson() {
        if (this.gson == null) {
            this.gson = new Gson();
        }

        return this.gson;
    }

    /**
     * Read-through lookup like getFeature. A loaded note is staged and will be written by saveAll.
     */
    public NoteAggregate getNote(String key) {
        NoteAggregate result = null;

        if (this.notes.containsKey(key)) {
            result = this.notes.get(key);
        } else {
            result = this.dataManager.getNoteAggregate(key);
            if (result != null) {
                this.notes.put(key, result);
            }
        }

        return result;
    }

    /**
     * Looks only at staged notes and never queries dataManager. It returns null for any note not
     * yet loaded or put.
     */
    public NoteAggregate getCachedNote(String noteId) {
        NoteAggregate result = null;

        if (this.notes.containsKey(noteId)) {
            result = this.notes.get(noteId);
        }
        return result;
    }

    /**
     * Logs the failure, tags the event as an error with its message attached, and queues it.
     * saveAll then handles it alongside the applied events.
     */
    public void recordSyncError(SyncEvent syncEvent, String error) {
        logInfo("Invalid sync event: "+ syncEvent.getUuid() +" Type: "+ syncEvent.getEntityType() +" Error: "+ error);
        syncEvent.setSource(EventSource.ERROR);
        syncEvent.putError(error);
        this.pendingEvents.add(syncEvent);
    }

    public void logParseError(InvalidProtocolBufferException e) {
        Timber.tag(getLogTag()).e(e);
    }

    /**
     * Returns false when dataManager has no pair for the event's record id. Otherwise it logs the
     * reason at debug level and returns true.
     */
    public boolean rejectIfMissingNote(SyncEvent syncEvent, String reason) {
        if (this.dataManager.getPairByHerd(syncEvent.getRecordId()) == null) {
            return false;
        }
        Timber.tag(getLogTag()).d(reason);
        return true;
    }

    public void logInfo(String message) {
        Timber.tag(getLogTag()).i(message);
    }

    /**
     * Writes at debug level with an "Error: " prefix, not at error level.
     */
    public void logError(String message) {
        Timber.tag(getLogTag()).d("Error: %s", message);
    }

    /**
     * True only when a server timestamp is known and the event is strictly newer. With a server
     * time of 500, an event at 600 gives true, while 500 or an unknown uuid gives false.
     * eventTimestamp is unboxed for the comparison, so it must be non-null once the uuid is known.
     */
    public boolean isStale(String uuid, Long eventTimestamp) {
        return this.serverTimestamps.containsKey(uuid) &&
                eventTimestamp > this.serverTimestamps.get(uuid);
    }
}

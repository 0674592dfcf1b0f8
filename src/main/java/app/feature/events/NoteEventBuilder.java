/*
 * Turns actions on a note into SyncEvent records waiting to be synced: creating, editing, dating,
 * archiving, deleting and reading it, task changes, comments, and attaching or detaching users,
 * features, fields and herds. Each method builds a protobuf payload and passes its bytes to an
 * EventRecordFactory helper. The helper also takes a type URL, an event type name, the note's
 * UUID, the farm UUID from FarmPreferences and the caller's version, and returns an
 * EventProtos$Event. That event is serialized and handed to buildRecord, and the record is stamped
 * with aggregate type NOTE, the note UUID as record id, source PENDING, status REQUIRED and the
 * event type name as entity type. No state is kept between calls, and every record except a
 * comment gets a fresh random UUID.
 */
package app.feature.events;

import app.prefs.FarmPreferences;
import app.sync.events.SyncEvent;
import com.welrozo.data.TimestampConverter;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.sync.EventSource;
import com.welrozo.data.sync.SyncStatus;
import com.welrozo.protobuf.events.DiscussionEventProtos$CommentAddedEvent;
import com.welrozo.protobuf.events.DiscussionEventProtos$DiscussionEventTypeEnum;
import com.welrozo.protobuf.events.EventProtos$AggregateTypeEnum;
import com.welrozo.protobuf.events.EventProtos$Event;
import com.welrozo.protobuf.events.NoteEventProtos$NoteEventTypeEnum;
import com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFeatureEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteAddedFieldEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteAddedHerdEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteAddedUserEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteArchivedEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteCompletedTaskEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteCreatedEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteCreatedTaskEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteRemovedFeatureEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteRemovedFieldEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteRemovedHerdEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteRemovedUserEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteUpdatedEvent;
import com.welrozo.protobuf.events.NoteEventProtos$NoteUpdatedTaskEvent;
import com.google.gson.Gson;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.StringValue;
import com.google.protobuf.Timestamp;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Calls its parent's helpers statically by class name. Two methods are static and the rest are
 * instance methods, but none of them reads or writes fields.
 */
public class NoteEventBuilder extends EventRecordFactory {
  /**
   * Puts every id in userIds into one payload, so one call yields one record whatever the list
   * size. An empty list yields a record whose payload lists no users. It is static, so callers
   * need no instance.
   */
  public static SyncEvent addUserEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, ArrayList<Integer> userIds, int currentVersion) throws InvalidProtocolBufferException {
    // getNote() is used only in this debug message; a null note is printed as "null" by string
    // concatenation.
    log("Created add user event for " + noteAggregate.getNote());
    // The type URL passed on the next line names this payload message and travels with its bytes.
    // If the payload message changes, the URL and the NOTE_ADDED_USER name must change with it.
    NoteEventProtos$NoteAddedUserEvent payload = NoteEventProtos$NoteAddedUserEvent.newBuilder().addAllUserIds(userIds).build();
    return buildNoteEvent(farmPreferences, currentVersion, payload.toByteString(), noteAggregate, "type.googleapis.com/welrozo.protobuf.events.NoteAddedUserEvent", EventProtos$AggregateTypeEnum.NOTE.name(), NoteEventProtos$NoteEventTypeEnum.NOTE_ADDED_USER.name());
  }

  /**
   * Mirrors addUserEvent with the NoteRemovedUserEvent message and the NOTE_REMOVED_USER type; it
   * is also static.
   */
  public static SyncEvent removedUserEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, ArrayList<Integer> userIds, int currentVersion) throws InvalidProtocolBufferException {
    log("Created remove user event for " + noteAggregate.getNote());
    NoteEventProtos$NoteRemovedUserEvent payload = NoteEventProtos$NoteRemovedUserEvent.newBuilder().addAllUserIds(userIds).build();
    return buildNoteEvent(farmPreferences, currentVersion, payload.toByteString(), noteAggregate, "type.googleapis.com/welrozo.protobuf.events.NoteRemovedUserEvent", EventProtos$AggregateTypeEnum.NOTE.name(), NoteEventProtos$NoteEventTypeEnum.NOTE_REMOVED_USER.name());
  }

  /**
   * Each of the three task arguments is optional, and a null leaves its field unset in the
   * payload. For example, a dueDate with null completion date and user sets only the due time, so
   * one event type serves partial task updates.
   */
  public SyncEvent updateTaskEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, Long dueDate, Long taskCompletedDate, Integer completedByUserId, int currentVersion) throws InvalidProtocolBufferException {
    log("Created updateTask event for " + noteAggregate.getNote());
    NoteEventProtos$NoteUpdatedTaskEvent.NoteUpdatedTaskEventBuilder eventBuilder = NoteEventProtos$NoteUpdatedTaskEvent.newBuilder();
    if (dueDate != null) {
      // The Long is converted by TimestampConverter, and its unit is whatever that converter
      // expects; completeTaskEvent does not use the converter.
      eventBuilder.setDueTime(TimestampConverter.toTimestamp(dueDate));
    }
    if (taskCompletedDate != null) {
      eventBuilder.setCompletedTime(TimestampConverter.toTimestamp(taskCompletedDate));
    }
    if (completedByUserId != null) {
      // Int32Value wraps the id so that the field is present only when set, which keeps a user id
      // of 0 apart from no id.
      eventBuilder.setCompletedByUserId(Int32Value.of(completedByUserId));
    }

    NoteEventProtos$NoteUpdatedTaskEvent payload = eventBuilder.build();
    // Goes through buildNoteEvent, which gives the record its own random UUID.
    return buildNoteEvent(farmPreferences, currentVersion, payload.toByteString(), noteAggregate, "type.googleapis.com/welrozo.protobuf.events.NoteUpdatedTaskEvent", EventProtos$AggregateTypeEnum.NOTE.name(), NoteEventProtos$NoteEventTypeEnum.NOTE_UPDATED_TASK.name());
  }

  /**
   * Takes the note UUID as a plain string rather than an aggregate, so it works without a loaded
   * NoteAggregate.
   */
  public SyncEvent addCommentEvent(String comment, String userSpecifiedDate, String noteUuid, FarmPreferences farmPreferences, Integer currentVersion) throws InvalidProtocolBufferException {
    log("Created comment event for " + noteUuid);

    // userSpecifiedDate becomes the comment's id here and, two lines down, the record UUID as
    // well. Two calls with the same value therefore produce records with the same record UUID.
    DiscussionEventProtos$CommentAddedEvent event = DiscussionEventProtos$CommentAddedEvent.newBuilder().setComment(comment).setId(userSpecifiedDate).build();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = userSpecifiedDate;
    // The event type comes from the discussion enum (COMMENT_ADDED), while the aggregate type
    // stays NOTE.
    String eventType = DiscussionEventProtos$DiscussionEventTypeEnum.COMMENT_ADDED.name();
    String aggregateUuid = noteUuid;
    // Any.parseFrom reads the serialized comment back as an Any. A parse failure there surfaces as
    // InvalidProtocolBufferException, which is why this method declares it. This helper takes the
    // aggregate enum itself, not its name.
    EventProtos$Event metadata = EventRecordFactory.createEventWithType(Any.parseFrom(event.toByteArray()), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.CommentAddedEvent", aggregateUuid, aggType, eventType, currentVersion);

    // The record id is the note UUID, not the record UUID, so the record is filed under the note
    // it comments on.
    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(aggregateUuid)
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Repeats the buildNoteEvent steps inline, with featureIds written as featureUuids in a
   * NOTE_ADDED_FEATURE payload.
   */
  public SyncEvent addFeatureEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, ArrayList<String> featureIds, int currentVersion) throws InvalidProtocolBufferException {
    log("Created add feature event for " + noteAggregate.getNote());

    NoteEventProtos$NoteAddedFeatureEvent payload = NoteEventProtos$NoteAddedFeatureEvent.newBuilder().addAllFeatureUuids(featureIds).build();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    // One random UUID is shared by the event metadata and the record built from it, which ties the
    // two together.
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_ADDED_FEATURE.name();
    String aggregateUuid = noteAggregate.getUuid();
    // createEventFromBytes takes the payload as a ByteString and the aggregate type as its name
    // string, with no Any parsing step.
    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload.toByteString(), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteAddedFeatureEvent", aggregateUuid, aggType.name(), eventType, currentVersion);
    // buildRecord receives the whole serialized event, not just the payload, and the same version
    // goes to both calls.
    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Same path as addFeatureEvent, with fieldIds written as fieldUuids under the NOTE_ADDED_FIELD
   * type.
   */
  public SyncEvent addFieldEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, ArrayList<String> fieldIds, int currentVersion) throws InvalidProtocolBufferException {
    log("Created add field event for " + noteAggregate.getNote());
    NoteEventProtos$NoteAddedFieldEvent payload = NoteEventProtos$NoteAddedFieldEvent.newBuilder().addAllFieldUuids(fieldIds).build();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_ADDED_FIELD.name();
    String aggregateUuid = noteAggregate.getUuid();
    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload.toByteString(), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteAddedFieldEvent", aggregateUuid, aggType.name(), eventType, currentVersion);
    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Same path as addFeatureEvent, with herdIds written as herdUuids under the NOTE_ADDED_HERD
   * type.
   */
  public SyncEvent addHerdEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, ArrayList<String> herdIds, int currentVersion) throws InvalidProtocolBufferException {
    log("Created add herd event for " + noteAggregate.getNote());
    NoteEventProtos$NoteAddedHerdEvent payload = NoteEventProtos$NoteAddedHerdEvent.newBuilder().addAllHerdUuids(herdIds).build();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_ADDED_HERD.name();
    String aggregateUuid = noteAggregate.getUuid();
    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload.toByteString(), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteAddedHerdEvent", aggregateUuid, aggType.name(), eventType, currentVersion);
    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Writes the archived flag exactly as given, so this one method produces events for both true
   * and false.
   */
  public SyncEvent archiveNoteEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, boolean archived, int currentVersion) throws InvalidProtocolBufferException {
    log("Created note archived event for " + noteAggregate.getNote());
    // Serializes straight to a byte array because it is parsed as an Any below rather than passed
    // as a ByteString.
    byte[] payload = NoteEventProtos$NoteArchivedEvent.newBuilder().setArchived(archived).build().toByteArray();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_ARCHIVED.name();
    // Goes through createEventWithType with the enum, like createNoteEvent and addCommentEvent.
    EventProtos$Event metadata = EventRecordFactory.createEventWithType(Any.parseFrom(payload), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteArchivedEvent", noteAggregate.getUuid(), aggType, eventType, currentVersion);
    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Reuses the NoteUpdatedTaskEvent message and NOTE_UPDATED_TASK type from updateTaskEvent, with
   * only the due time set. The event says nothing about completion time or user.
   */
  public SyncEvent clearDueDateEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, int currentVersion) throws InvalidProtocolBufferException {
    log("Created clearDueDate event for " + noteAggregate.getNote());
    NoteEventProtos$NoteUpdatedTaskEvent.NoteUpdatedTaskEventBuilder eventBuilder = NoteEventProtos$NoteUpdatedTaskEvent.newBuilder();
    // An empty timestamp clears the due date
    eventBuilder.setDueTime(Timestamp.newBuilder());
    // The builder is built after setDueTime, so the empty timestamp is part of the serialized
    // payload.
    NoteEventProtos$NoteUpdatedTaskEvent payload = eventBuilder.build();

    return buildNoteEvent(farmPreferences, currentVersion, payload.toByteString(), noteAggregate, "type.googleapis.com/welrozo.protobuf.events.NoteUpdatedTaskEvent", EventProtos$AggregateTypeEnum.NOTE.name(), NoteEventProtos$NoteEventTypeEnum.NOTE_UPDATED_TASK.name());
  }

  /**
   * Both arguments are optional; nulls leave the completion time and user unset, and the
   * NOTE_COMPLETED_TASK type still marks the task done.
   */
  public SyncEvent completeTaskEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, Long taskCompletedDate, Integer completedByUserId, int currentVersion) throws InvalidProtocolBufferException {
    log("Created completeTask event for " + noteAggregate.getNote());
    NoteEventProtos$NoteCompletedTaskEvent.NoteCompletedTaskEventBuilder completeTaskBuilder = NoteEventProtos$NoteCompletedTaskEvent.newBuilder();

    if (taskCompletedDate != null) {
      // The Long goes into the Timestamp's seconds field as given, with nanos left at zero. For
      // example, 1000 gives seconds=1000. TimestampConverter is not used here, unlike in
      // updateTaskEvent.
      completeTaskBuilder.setCompletedTime(Timestamp.newBuilder().setSeconds(taskCompletedDate));
    }
    if (completedByUserId != null) {
      completeTaskBuilder.setCompletedByUserId(Int32Value.of(completedByUserId));
    }

    NoteEventProtos$NoteCompletedTaskEvent payload = completeTaskBuilder.build();
    return buildNoteEvent(farmPreferences, currentVersion, payload.toByteString(), noteAggregate, "type.googleapis.com/welrozo.protobuf.events.NoteCompletedTaskEvent", EventProtos$AggregateTypeEnum.NOTE.name(), NoteEventProtos$NoteEventTypeEnum.NOTE_COMPLETED_TASK.name());
  }

  /**
   * Sends an empty NoteCreatedTaskEvent, so the NOTE_CREATED_TASK type alone carries the meaning.
   */
  public SyncEvent convertNoteToTaskEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, int currentVersion) throws InvalidProtocolBufferException {
    log("Created convertNoteToTask event for " + noteAggregate.getNote());
    // An empty message serializes to zero bytes, and those bytes are still passed through
    // buildNoteEvent.
    NoteEventProtos$NoteCreatedTaskEvent payload = NoteEventProtos$NoteCreatedTaskEvent.newBuilder().build();
    return buildNoteEvent(farmPreferences, currentVersion, payload.toByteString(), noteAggregate, "type.googleapis.com/welrozo.protobuf.events.NoteCreatedTaskEvent", EventProtos$AggregateTypeEnum.NOTE.name(), NoteEventProtos$NoteEventTypeEnum.NOTE_CREATED_TASK.name());
  }

  /**
   * Builds the first event for a note from the aggregate's current name, geometry and year.
   */
  public SyncEvent createNoteEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, Integer currentVersion) throws InvalidProtocolBufferException {
    log("Created note event for " + noteAggregate.getNote());

    // A null name or geometry becomes an empty string, and a non-null geometry object is turned
    // into a JSON string by Gson. getYear() must not be null because intValue() is called on it.
    // The description is always sent empty.
    NoteEventProtos$NoteCreatedEvent event = NoteEventProtos$NoteCreatedEvent.newBuilder().setName(noteAggregate.getNote() == null ? "" : noteAggregate.getNote()).setGeojson(noteAggregate.getGeoJson() == null ? "" : new Gson().toJson(noteAggregate.getGeoJson())).setYear(noteAggregate.getYear().intValue()).setDescription("").build();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_CREATED.name();
    // Kept in a local because it becomes the record id below; the event call reads getUuid()
    // again.
    String noteUuid = noteAggregate.getUuid();
    // The payload is re-parsed as an Any, so a parse failure throws InvalidProtocolBufferException
    // before any record exists.
    EventProtos$Event metadata = EventRecordFactory.createEventWithType(Any.parseFrom(event.toByteArray()), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteCreatedEvent", noteAggregate.getUuid(), aggType, eventType, currentVersion);

    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteUuid)
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Still gets a fresh record UUID, a type URL and the NOTE_DELETED type, so the record can be
   * told apart from the others.
   */
  public SyncEvent deleteNoteEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, int currentVersion) throws InvalidProtocolBufferException {
    log("Created note deleted event for " + noteAggregate.getNote());
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_DELETED.name();
    // The deleted event carries no payload
    EventProtos$Event metadata = EventRecordFactory.createEventWithType(null, recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteDeletedEvent", noteAggregate.getUuid(), aggType, eventType, currentVersion);

    // The record is filed under the note's UUID like every other event here.
    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * The only method that uses createEventWithVersion; the version argument goes both there and to
   * buildRecord.
   */
  public SyncEvent readNoteEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, int version) throws InvalidProtocolBufferException {
    log("Created NOTE_READ event for " + noteAggregate.getNote());
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    // Each read produces a new record with its own UUID, so repeated reads are not merged here.
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_READ.name();
    EventProtos$Event metadata = EventRecordFactory.createEventWithVersion(null, recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteReadEvent", noteAggregate.getUuid(), aggType, eventType, version);

    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, version)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Same path as addFeatureEvent, with the given UUIDs written as featureUuids under
   * NOTE_REMOVED_FEATURE.
   */
  public SyncEvent removeFeatureEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, ArrayList<String> featureUuid, int currentVersion) throws InvalidProtocolBufferException {
    log("Created remove feature event for " + noteAggregate.getNote());
    NoteEventProtos$NoteRemovedFeatureEvent payload = NoteEventProtos$NoteRemovedFeatureEvent.newBuilder().addAllFeatureUuids(featureUuid).build();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_REMOVED_FEATURE.name();
    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload.toByteString(), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteRemovedFeatureEvent", noteAggregate.getUuid(), aggType.name(), eventType, currentVersion);

    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Same path as addFieldEvent, with fieldUuids sent under the NOTE_REMOVED_FIELD type.
   */
  public SyncEvent removeFieldEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, ArrayList<String> fieldUuids, int currentVersion) throws InvalidProtocolBufferException {
    log("Created remove field event for " + noteAggregate.getNote());
    NoteEventProtos$NoteRemovedFieldEvent payload = NoteEventProtos$NoteRemovedFieldEvent.newBuilder().addAllFieldUuids(fieldUuids).build();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_REMOVED_FIELD.name();
    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload.toByteString(), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteRemovedFieldEvent", noteAggregate.getUuid(), aggType.name(), eventType, currentVersion);

    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Same path as addHerdEvent, with herdIds sent under the NOTE_REMOVED_HERD type.
   */
  public SyncEvent removeHerdEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, ArrayList<String> herdIds, int currentVersion) throws InvalidProtocolBufferException {
    log("Created add field event for " + noteAggregate.getNote());
    NoteEventProtos$NoteRemovedHerdEvent payload = NoteEventProtos$NoteRemovedHerdEvent.newBuilder().addAllHerdUuids(herdIds).build();
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_REMOVED_HERD.name();
    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload.toByteString(), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteRemovedHerdEvent", noteAggregate.getUuid(), aggType.name(), eventType, currentVersion);

    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Reuses the NOTE_UPDATED_TASK type, with only the completion time set. The payload leaves
   * completedByUserId and the due time unset.
   */
  public SyncEvent uncompleteTaskEvent(NoteAggregate noteAggregate, FarmPreferences farmPreferences, int currentVersion) throws InvalidProtocolBufferException {
    log("Created uncompleteTask event for " + noteAggregate.getNote());

    NoteEventProtos$NoteUpdatedTaskEvent.NoteUpdatedTaskEventBuilder eventBuilder = NoteEventProtos$NoteUpdatedTaskEvent.newBuilder();
    // An empty timestamp clears the completion time
    eventBuilder.setCompletedTime(Timestamp.newBuilder());
    // As in clearDueDateEvent, the empty Timestamp builder is built into the payload rather than
    // left out.
    NoteEventProtos$NoteUpdatedTaskEvent payload = eventBuilder.build();
    return buildNoteEvent(farmPreferences, currentVersion, payload.toByteString(), noteAggregate, "type.googleapis.com/welrozo.protobuf.events.NoteUpdatedTaskEvent", EventProtos$AggregateTypeEnum.NOTE.name(), NoteEventProtos$NoteEventTypeEnum.NOTE_UPDATED_TASK.name());
  }

  /**
   * A partial update in which a null argument leaves its field out of the payload. The wrapper
   * types keep "not sent" apart from "" or 0. For example, name "North", geoJson null and year 0
   * send name and year, with year present as 0. geoJson is already a string here, while
   * createNoteEvent serializes it.
   */
  public SyncEvent updateNoteDetails(NoteAggregate noteAggregate, FarmPreferences farmPreferences, String geoJson, String name, Integer year, Integer currentVersion) throws InvalidProtocolBufferException {
    log("Created note updated event for " + noteAggregate.getNote());
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    // Shares the NOTE_UPDATED type and NoteUpdatedEvent message with updateNoteDate, so the fields
    // that are present are what set the two apart.
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_UPDATED.name();
    NoteEventProtos$NoteUpdatedEvent.NoteUpdatedEventBuilder eventBuilder = NoteEventProtos$NoteUpdatedEvent.newBuilder();
    if (name != null) {
      eventBuilder.setName(StringValue.of(name));
    }
    if (geoJson != null) {
      eventBuilder.setGeojson(StringValue.of(geoJson));
    }
    if (year != null) {
      eventBuilder.setYear(Int32Value.of(year));
    }
    // Built even when all three arguments are null, which gives an event with an empty
    // NoteUpdatedEvent.
    NoteEventProtos$NoteUpdatedEvent payload = eventBuilder.build();

    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload.toByteString(), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteUpdatedEvent", noteAggregate.getUuid(), aggType.name(), eventType, currentVersion);

    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  /**
   * Sends a NOTE_UPDATED event that carries only userCreatedTimestamp, with the date converted by
   * TimestampConverter.
   */
  public SyncEvent updateNoteDate(NoteAggregate noteAggregate, FarmPreferences farmPreferences, Long date, Integer currentVersion) throws InvalidProtocolBufferException {
    log("Created note updated event for " + noteAggregate.getNote());
    EventProtos$AggregateTypeEnum aggType = EventProtos$AggregateTypeEnum.NOTE;
    String recordUuid = UUID.randomUUID().toString();
    String eventType = NoteEventProtos$NoteEventTypeEnum.NOTE_UPDATED.name();
    NoteEventProtos$NoteUpdatedEvent.NoteUpdatedEventBuilder eventBuilder = NoteEventProtos$NoteUpdatedEvent.newBuilder();
    // date is passed straight to the converter with no null check, unlike the optional arguments
    // in updateNoteDetails.
    eventBuilder.setUserCreatedTimestamp(TimestampConverter.toTimestamp(date));
    NoteEventProtos$NoteUpdatedEvent payload = eventBuilder.build();

    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload.toByteString(), recordUuid, farmPreferences.getFarmUuid(), "type.googleapis.com/welrozo.protobuf.events.NoteUpdatedEvent", noteAggregate.getUuid(), aggType.name(), eventType, currentVersion);

    // Ends the same way as the other inline methods: PENDING source, REQUIRED status and the note
    // UUID as record id.
    return EventRecordFactory.buildRecord(metadata.toByteArray(), recordUuid, farmPreferences, currentVersion)
        .setAggregateType(aggType.name())
        .setRecordId(noteAggregate.getUuid())
        .setSource(EventSource.PENDING)
        .setSyncStatus(SyncStatus.REQUIRED)
        .setEntityType(eventType);
  }

  // Wraps a serialized note event payload into a pending sync record for the note
  private static SyncEvent buildNoteEvent(FarmPreferences farmPreferences, Integer currentVersion, ByteString payload, NoteAggregate noteAggregate, String eventTypeUrl, String aggregateType, String eventType) {
    // One random UUID serves as both the event id and the record id, linking the metadata to the
    // record it travels in.
    String eventRecordUuid = UUID.randomUUID().toString();
    // aggregateType and eventType arrive as name strings, so callers pass enum .name() values, and
    // the helper that takes raw bytes is used.
    EventProtos$Event metadata = EventRecordFactory.createEventFromBytes(payload, eventRecordUuid, farmPreferences.getFarmUuid(), eventTypeUrl, noteAggregate.getUuid(), aggregateType, eventType, currentVersion);
    // Sets the same record fields as the inline methods. A method moved onto this helper keeps the
    // record shape it had before.
    return EventRecordFactory.buildRecord(metadata.toByteArray(), eventRecordUuid, farmPreferences, currentVersion).setAggregateType(aggregateType).setRecordId(noteAggregate.getUuid()).setSource(EventSource.PENDING).setSyncStatus(SyncStatus.REQUIRED).setEntityType(eventType);
  }

  /**
   * Every message goes to Timber at debug level under one fixed tag, whatever method logged it.
   */
  private static void log(String msg) {
    Timber.tag("NoteEventBuilder").d(msg);
  }
}

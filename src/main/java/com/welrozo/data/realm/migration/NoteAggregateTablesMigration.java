/*
 * Creates the aggregate tables for notes and their attachments. LastActivityModelRO is built first
 * so that NoteAggregateRO can link to it, and NoteFieldAggregateRO and NoteHerdAggregateRO then
 * join a NoteAggregateRO row to a FieldRO or HerdRO row under a compositeUUID key.
 * MediaAggregateRO stands alone, and CommentRO links to ActivityLogRO and SyncEventRO. Each class
 * passed to schema.get must already exist, so the earlier steps that create HerdRO and
 * ActivityLogRO have to run first.
 */
package com.welrozo.data.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class NoteAggregateTablesMigration implements MigrationStep {

  @Override
  public void migrate(DynamicRealm realm, RealmSchema schema) {

    // Keyed by noteId, so each note has at most one last-activity row.
    schema.create("LastActivityModelRO")
        .addField("noteId", String.class)
        .addPrimaryKey("noteId")
        .addField("userId", Integer.class)
        .addField("category", String.class)
        .addField("action", String.class)
        .addField("metadata", String.class)
        .addField("date", Long.class);

    schema.create("NoteAggregateRO")
        .addField("uuid", String.class)
        .addPrimaryKey("uuid")
        .addField("archived", Boolean.class)
        .addField("createdDate", Long.class)
        .addField("userCreatedDate", Long.class)
        .addField("farmUuid", String.class)
        .addField("areaGeoJson", String.class)
        .addField("lastModifiedByUserId", Integer.class)
        .addField("lastModifiedDate", Long.class)
        .addField("note", String.class)
        .addField("createdByUserId", Integer.class)
        .addField("read", Boolean.class)
        .addField("task", Boolean.class)
        .addField("dueDate", Long.class)
        .addField("completedDate", Long.class)
        .addField("completedByUserId", Integer.class)
        .addField("year", Integer.class)
        .addRealmObjectField("lastActivityModel", schema.get("LastActivityModelRO"));

    // The Integer list is added in a separate call on the newly created class; it holds plain user
    // ids, not links to UserRO.
    schema.get("NoteAggregateRO").addRealmListField("taggedUserIds", Integer.class);

    // compositeUUID is the primary key, so each value can appear only once; farmUUID, noteUUID and
    // fieldUUID are plain strings stored beside the object links.
    schema.create("NoteFieldAggregateRO")
        .addField("compositeUUID", String.class)
        .addPrimaryKey("compositeUUID")
        .addField("farmUUID", String.class)
        .addField("noteUUID", String.class)
        .addField("fieldUUID", String.class)
        .addField("createdDate", Long.class)
        .addRealmObjectField("note", schema.get("NoteAggregateRO"))
        .addRealmObjectField("field", schema.get("FieldRO"));

    schema.create("NoteHerdAggregateRO")
        .addField("compositeUUID", String.class)
        .addPrimaryKey("compositeUUID")
        .addField("farmUUID", String.class)
        .addField("noteUUID", String.class)
        .addField("herdUUID", String.class)
        .addField("createdDate", Long.class)
        .addRealmObjectField("note", schema.get("NoteAggregateRO"))
        .addRealmObjectField("herd", schema.get("HerdRO"));

    // MediaAggregateRO has no object links; parentUuid is a plain string, and pending is stored as
    // a String, not a Boolean.
    schema.create("MediaAggregateRO")
        .addField("uuid", String.class)
        .addPrimaryKey("uuid")
        .addField("filePath", String.class)
        .addField("pending", String.class)
        .addField("createdByUserId", Integer.class)
        .addField("createdDate", Long.class)
        .addField("aggregateType", String.class)
        .addField("mediaType", String.class)
        .addField("size", Integer.class)
        .addField("parentUuid", String.class)
        .addField("key", String.class)
        .addField("fileName", String.class)
        .addField("farmUuid", String.class);

    // CommentRO is removed by ActivityLogMigration, so this step must come after that one;
    // comments are keyed by uuid, and parentUuid is a plain string.
    schema.create("CommentRO")
        .addField("uuid", String.class)
        .addPrimaryKey("uuid")
        .addField("createdByUserId", Integer.class)
        .addField("parentUuid", String.class)
        .addField("createdDate", Long.class)
        .addField("read", Boolean.class)
        .addField("comment", String.class)
        .addRealmObjectField("activityLogRO", schema.get("ActivityLogRO"))
        .addRealmObjectField("syncEventRO", schema.get("SyncEventRO"));

  }
}

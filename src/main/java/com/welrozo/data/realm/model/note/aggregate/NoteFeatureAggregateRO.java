/*
 * Joins one note to one map feature as its own Realm record, keeping both the UUID strings and
 * direct object links to a NoteAggregateRO and a FeatureRO, along with the farm UUID and a
 * creation time. Public accessors forward to realmGet$ and realmSet$ methods, which read and write
 * the fields here unless a proxy subclass overrides them. The compositeUUID field is exposed only
 * as the primary key pair getPrimaryKey and setPrimaryKey. Id strings and links are set
 * separately, so callers must keep noteUUID and featureUUID matching the linked objects.
 */
package com.welrozo.data.realm.model.note.aggregate;

import com.welrozo.data.realm.model.feature.FeatureRO;

import io.realm.RealmObject;
import io.realm.FeatureNoteRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class NoteFeatureAggregateRO extends RealmObject
        implements FeatureNoteRealmInterface {

    /**
     * Read and written only through getPrimaryKey and setPrimaryKey; how its value is built is
     * left to the callers.
     */
    private String compositeUUID;
    private String farmUUID;
    private String featureUUID;
    private FeatureRO feature;

    private String noteUUID;
    private NoteAggregateRO note;

    private Long createdDate;

    /**
     * Realm creates instances through this no-argument constructor; on a plain instance all fields
     * start null.
     */
    public NoteFeatureAggregateRO() {
        // lets a Realm proxy subclass attach its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // <editor-fold desc="boilerplate code">

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public FeatureRO getFeature() {
        return realmGet$feature();
    }

    public String getFeatureUUID() {
        return realmGet$featureUUID();
    }

    /**
     * Declared as RealmObject even though the field holds a NoteAggregateRO or null, so callers
     * cast the result back to reach note fields.
     */
    public RealmObject getNote() {
        return realmGet$note();
    }

    public String getNoteUUID() {
        return realmGet$noteUUID();
    }

    public String getPrimaryKey() {
        return realmGet$compositeUUID();
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setFeature(FeatureRO feature) {
        realmSet$feature(feature);
    }

    public void setFeatureUUID(String featureUUID) {
        realmSet$featureUUID(featureUUID);
    }

    /**
     * Accepts any RealmObject but casts it to NoteAggregateRO, so passing another model type
     * throws ClassCastException; null passes the cast and clears the link.
     */
    public void setNote(RealmObject realmObject) {
        realmSet$note((NoteAggregateRO) realmObject);
    }

    public void setNoteUUID(String noteUUID) {
        realmSet$noteUUID(noteUUID);
    }

    public void setPrimaryKey(String primaryKey) {
        realmSet$compositeUUID(primaryKey);
    }

    // </editor-fold>

    // <editor-fold desc="realm-generated code">

    @Override
    public String realmGet$compositeUUID() {
        return compositeUUID;
    }

    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public String realmGet$farmUUID() {
        return farmUUID;
    }

    @Override
    public FeatureRO realmGet$feature() {
        return feature;
    }

    @Override
    public String realmGet$featureUUID() {
        return featureUUID;
    }

    @Override
    public NoteAggregateRO realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$noteUUID() {
        return noteUUID;
    }

    public void realmSet$compositeUUID(String compositeUUID) {
        this.compositeUUID = compositeUUID;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    @Override
    public void realmSet$feature(FeatureRO feature) {
        this.feature = feature;
    }

    @Override
    public void realmSet$featureUUID(String featureUUID) {
        this.featureUUID = featureUUID;
    }

    @Override
    public void realmSet$note(NoteAggregateRO note) {
        this.note = note;
    }

    @Override
    public void realmSet$noteUUID(String noteUUID) {
        this.noteUUID = noteUUID;
    }

    // </editor-fold>
}

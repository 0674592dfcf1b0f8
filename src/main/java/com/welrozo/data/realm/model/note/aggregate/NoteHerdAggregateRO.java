/*
 * Joins one note to one herd as a separate Realm record, keeping the herd and note UUID strings
 * next to direct links to a HerdRO and a NoteAggregateRO, with the farm UUID and a creation time.
 * Public accessors forward to realmGet$ and realmSet$ methods, which act on the fields here unless
 * a proxy subclass overrides them. The compositeUUID field is exposed only as the primary key
 * pair. The id strings and the links are set independently, so callers keep herdUUID and noteUUID
 * consistent with the linked objects.
 */
package com.welrozo.data.realm.model.note.aggregate;

import com.welrozo.data.realm.model.livestock.HerdRO;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_aggregate_NoteHerdAggregateRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NoteHerdAggregateRO extends RealmObject
        implements com_welrozo_data_realm_model_note_aggregate_NoteHerdAggregateRORealmProxyInterface {

    /**
     * Reached only through getPrimaryKey and setPrimaryKey; callers supply the value, and it is
     * not derived here.
     */
    private String compositeUUID;

    private String farmUUID;

    private String herdUUID;
    private HerdRO herd;

    private String noteUUID;
    private NoteAggregateRO note;

    private Long createdDate;

    /**
     * No-argument constructor that Realm uses to create instances; on a plain instance every field
     * starts null.
     */
    public NoteHerdAggregateRO() {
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

    public HerdRO getHerd() {
        return realmGet$herd();
    }

    public String getHerdUUID() {
        return realmGet$herdUUID();
    }

    /**
     * Unlike the feature and field join classes, this getter is typed as NoteAggregateRO, so
     * callers need no cast.
     */
    public NoteAggregateRO getNote() {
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

    public void setFarmUUID(final String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setHerd(HerdRO herd) {
        realmSet$herd(herd);
    }

    public void setHerdUUID(String herdUUID) {
        realmSet$herdUUID(herdUUID);
    }

    /**
     * Takes a NoteAggregateRO directly, so a wrong model type is rejected at compile time instead
     * of failing a runtime cast; null clears the link.
     */
    public void setNote(NoteAggregateRO note) {
        realmSet$note(note);
    }

    public void setNoteUUID(final String noteUUID) {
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
    public HerdRO realmGet$herd() {
        return herd;
    }

    @Override
    public String realmGet$herdUUID() {
        return herdUUID;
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
    public void realmSet$herd(HerdRO herd) {
        this.herd = herd;
    }

    @Override
    public void realmSet$herdUUID(String herdUUID) {
        this.herdUUID = herdUUID;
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

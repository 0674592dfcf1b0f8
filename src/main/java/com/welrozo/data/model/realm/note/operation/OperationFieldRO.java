/*
 * Holds one link between an operation and a field, with the area and yield figures recorded for
 * that pair plus completion, creation and sync-state values. Each public getter and setter
 * forwards to a matching realmGet$ or realmSet$ method, and only those methods read or write the
 * private fields, so a subclass that overrides an accessor pair sees every access. The overridden
 * note-named methods map the note identity onto operationUUID and the note object onto an
 * OperationRO reference. No method validates, derives or cross-checks values: the UUID strings and
 * the note and field references are set independently, so the caller keeps them consistent.
 */
package com.welrozo.data.model.realm.note.operation;

import com.welrozo.data.model.realm.field.FieldRO;
import com.welrozo.data.model.realm.note.INoteFieldRO;
import com.google.gson.t.a;

import io.realm.c0;
import io.realm.e2;
import io.realm.internal.l_2;

public class OperationFieldRO extends c0 implements INoteFieldRO, e2 {

    /**
     * Backs getNoteUUID and setNoteUUID. There is no getOperationUUID, so other code reaches this
     * value only through the note-named accessors or realmGet$operationUUID.
     */
    private String operationUUID;

    private String fieldUUID;

    private String farmUUID;

    private String compositeUUID;

    /**
     * Primitive float, so an object whose area was never set reports 0.0 rather than null. The
     * same holds for yieldRateHa and yieldTotal, unlike the boxed fields below, which start as
     * null.
     */
    private float areaSQM;

    private float yieldRateHa;

    /**
     * Stored on its own. No method here recomputes it when areaSQM or yieldRateHa change, so a
     * caller that edits either must set this too if the three values are to agree.
     */
    private float yieldTotal;

    private Integer completedByUserId;

    private Long completedDate;

    /**
     * Held as OperationRO but exposed through getNote and setNote as c0. The narrower type is
     * enforced only by the cast in setNote.
     */
    private OperationRO note;

    private FieldRO field;

    private Long createdDate;

    @a
    private Integer actionState;

    @a
    private Integer serverState;

    /**
     * The instanceof check is false for a plain OperationFieldRO, so the call runs only when the
     * runtime object is a subclass that also implements l_2.
     */
    public OperationFieldRO() {
        // Realm proxy initialisation
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    @Override
    public String getNoteUUID() {
        return realmGet$operationUUID();
    }

    @Override
    public void setNoteUUID(String operationUUID) {
        realmSet$operationUUID(operationUUID);
    }

    @Override
    public String getFieldUUID() {
        return realmGet$fieldUUID();
    }

    @Override
    public void setFieldUUID(String fieldUUID) {
        realmSet$fieldUUID(fieldUUID);
    }

    @Override
    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    @Override
    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    @Override
    public String getCompositeUUID() {
        return realmGet$compositeUUID();
    }

    @Override
    public void setCompositeUUID(String compositeUUID) {
        realmSet$compositeUUID(compositeUUID);
    }

    public float getAreaSQM() {
        return realmGet$areaSQM();
    }

    public void setAreaSQM(float areaSQM) {
        realmSet$areaSQM(areaSQM);
    }

    public float getYieldRateHa() {
        return realmGet$yieldRateHa();
    }

    public void setYieldRateHa(float yieldRateHa) {
        realmSet$yieldRateHa(yieldRateHa);
    }

    public float getYieldTotal() {
        return realmGet$yieldTotal();
    }

    public void setYieldTotal(float yieldTotal) {
        realmSet$yieldTotal(yieldTotal);
    }

    public Integer getCompletedByUserId() {
        return realmGet$completedByUserId();
    }

    public void setCompletedByUserId(Integer completedByUserId) {
        realmSet$completedByUserId(completedByUserId);
    }

    public Long getCompletedDate() {
        return realmGet$completedDate();
    }

    public void setCompletedDate(Long completedDate) {
        realmSet$completedDate(completedDate);
    }

    /**
     * Returns the stored OperationRO widened to c0, or null when no note has been set.
     */
    @Override
    public c0 getNote() {
        return realmGet$note();
    }

    /**
     * The cast throws ClassCastException when note is a c0 that is not an OperationRO, and nothing
     * is stored in that case. A null note passes the cast and clears the link.
     */
    @Override
    public void setNote(c0 note) {
        realmSet$note((OperationRO) note);
    }

    @Override
    public FieldRO getField() {
        return realmGet$field();
    }

    @Override
    public void setField(FieldRO field) {
        realmSet$field(field);
    }

    @Override
    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    @Override
    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    @Override
    public Integer getActionState() {
        return realmGet$actionState();
    }

    @Override
    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }

    @Override
    public Integer getServerState() {
        return realmGet$serverState();
    }

    @Override
    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }


    /**
     * From here down, the raw accessor pairs that every public getter and setter routes through.
     * Each one reads or writes its field directly, with no conversion or checks.
     */
    @Override
    public float realmGet$areaSQM() {
        return this.areaSQM;
    }

    @Override
    public void realmSet$areaSQM(float areaSQM) {
        this.areaSQM = areaSQM;
    }

    @Override
    public float realmGet$yieldRateHa() {
        return this.yieldRateHa;
    }

    @Override
    public void realmSet$yieldRateHa(float yieldRateHa) {
        this.yieldRateHa = yieldRateHa;
    }

    @Override
    public float realmGet$yieldTotal() {
        return this.yieldTotal;
    }

    @Override
    public void realmSet$yieldTotal(float yieldTotal) {
        this.yieldTotal = yieldTotal;
    }

    @Override
    public Integer realmGet$completedByUserId() {
        return this.completedByUserId;
    }

    @Override
    public void realmSet$completedByUserId(Integer completedByUserId) {
        this.completedByUserId = completedByUserId;
    }

    @Override
    public Long realmGet$completedDate() {
        return this.completedDate;
    }

    @Override
    public void realmSet$completedDate(Long completedDate) {
        this.completedDate = completedDate;
    }

    @Override
    public OperationRO realmGet$note() {
        return this.note;
    }

    @Override
    public void realmSet$note(OperationRO note) {
        this.note = note;
    }

    @Override
    public FieldRO realmGet$field() {
        return this.field;
    }

    @Override
    public void realmSet$field(FieldRO field) {
        this.field = field;
    }

    @Override
    public Long realmGet$createdDate() {
        return this.createdDate;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public Integer realmGet$actionState() {
        return this.actionState;
    }

    @Override
    public void realmSet$actionState(Integer actionState) {
        this.actionState = actionState;
    }

    @Override
    public Integer realmGet$serverState() {
        return this.serverState;
    }

    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }


    /**
     * Raw accessor for the value that getNoteUUID and setNoteUUID expose under the note name.
     */
    @Override
    public String realmGet$operationUUID() {
        return this.operationUUID;
    }

    @Override
    public void realmSet$operationUUID(String operationUUID) {
        this.operationUUID = operationUUID;
    }

    @Override
    public String realmGet$fieldUUID() {
        return this.fieldUUID;
    }

    @Override
    public void realmSet$fieldUUID(String fieldUUID) {
        this.fieldUUID = fieldUUID;
    }

    @Override
    public String realmGet$farmUUID() {
        return this.farmUUID;
    }

    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    /**
     * Returns the value exactly as it was set. Nothing here builds it from operationUUID and
     * fieldUUID, so it changes only through setCompositeUUID or realmSet$compositeUUID.
     */
    @Override
    public String realmGet$compositeUUID() {
        return this.compositeUUID;
    }

    public void realmSet$compositeUUID(String compositeUUID) {
        this.compositeUUID = compositeUUID;
    }
}

/*
 * Realm model for one field's entry within an operation, implementing INoteFieldRO alongside
 * operation-specific data: start and completion dates, completing user, area, yields and weather
 * readings. Every public accessor delegates to a realmGet$/realmSet$ pair that reads or assigns a
 * private field, so a proxy subclass can override storage. The interface's note identifier maps
 * onto operationUUID and its primary key onto compositeUUID, and the linked note is stored as an
 * OperationRO.
 */
package com.welrozo.data.realm.model.note.operation;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.notefield.INoteFieldRO;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_note_operation_OperationFieldRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.Expose;

public class OperationFieldRO extends RealmObject implements INoteFieldRO, com_welrozo_data_realm_model_note_operation_OperationFieldRORealmProxyInterface {

    /**
     * With a Gson that requires Expose, only actionState and serverState are serialized. Every
     * other field here, including the weather and yield values, is left out.
     */
    @Expose
    private Integer actionState;
    private Long createdDate;
    private String farmUUID;
    private String fieldUUID;
    /**
     * Read by both getCompositeUUID and getPrimaryKey, and written by both setCompositeUUID and
     * setPrimaryKey, so the two name pairs are interchangeable.
     */
    private String compositeUUID;
    @Expose
    private Integer serverState;
    /**
     * startDate is a String while createdDate and completedDate are Long, so the three cannot be
     * compared without converting.
     */
    private String startDate;
    private Integer completedByUserId;
    /**
     * Serves as the interface's note UUID through getNoteUUID and setNoteUUID; this class has no
     * separate noteUUID field.
     */
    private String operationUUID;
    private FieldRO field;
    /**
     * The area and yield fields are primitive floats, so an unset value reads as 0.0f rather than
     * null. By contrast, temperature and windSpeed are boxed Floats that can be null.
     */
    private float areaSQM;
    private float yieldTotal;
    private float yieldRateHa;
    private String fieldWeather;
    private String direction;
    private Float temperature;
    private Float windSpeed;
    private Long completedDate;
    /**
     * Typed OperationRO, which is why both setNote overloads end up storing an OperationRO.
     */
    private OperationRO note;

    /**
     * The block runs only when this is a proxy subclass instance; a plain new OperationFieldRO
     * leaves every field at its default.
     */
    public OperationFieldRO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Integer getActionState() {
        return realmGet$actionState();
    }

    /**
     * Returns a primitive, so the caller never receives null here; an instance whose area was
     * never set yields 0.0f.
     */
    public float getAreaSQM() {
        return realmGet$areaSQM();
    }

    public Integer getCompletedByUserId() {
        return realmGet$completedByUserId();
    }

    public Long getCompletedDate() {
        return realmGet$completedDate();
    }

    public String getCompositeUUID() {
        return realmGet$compositeUUID();
    }

    @Override
    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getDirection() {
        return realmGet$direction();
    }

    @Override
    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    @Override
    public FieldRO getField() {
        return realmGet$field();
    }

    @Override
    public String getFieldUUID() {
        return realmGet$fieldUUID();
    }

    public String getFieldWeather() {
        return realmGet$fieldWeather();
    }

    @Override
    public RealmObject getNote() {
        return realmGet$note();
    }

    /**
     * Returns operationUUID, keeping the interface's naming while this class stores the link under
     * the operation's own identifier.
     */
    @Override
    public String getNoteUUID() {
        return realmGet$operationUUID();
    }

    @Override
    public String getPrimaryKey() {
        return realmGet$compositeUUID();
    }

    @Override
    public Integer getServerState() {
        return realmGet$serverState();
    }

    public String getStartDate() {
        return realmGet$startDate();
    }

    /**
     * May return null when no temperature was set; unboxing the result into a float without a
     * check throws NullPointerException.
     */
    public Float getTemperature() {
        return realmGet$temperature();
    }

    public Float getWindSpeed() {
        return realmGet$windSpeed();
    }

    public float getYieldRateHa() {
        return realmGet$yieldRateHa();
    }

    public float getYieldTotal() {
        return realmGet$yieldTotal();
    }

    @Override
    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }

    public void setAreaSQM(float areaSQM) {
        realmSet$areaSQM(areaSQM);
    }

    /**
     * completedByUserId is a boxed Integer, so passing null clears it, unlike the primitive float
     * setters, which cannot take null.
     */
    public void setCompletedByUserId(Integer completedByUserId) {
        realmSet$completedByUserId(completedByUserId);
    }

    public void setCompletedDate(Long completedDate) {
        realmSet$completedDate(completedDate);
    }

    public void setCompositeUUID(String compositeUUID) {
        realmSet$compositeUUID(compositeUUID);
    }

    @Override
    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setDirection(String direction) {
        realmSet$direction(direction);
    }

    @Override
    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    @Override
    public void setField(FieldRO field) {
        realmSet$field(field);
    }

    @Override
    public void setFieldUUID(String fieldUUID) {
        realmSet$fieldUUID(fieldUUID);
    }

    public void setFieldWeather(String fieldWeather) {
        realmSet$fieldWeather(fieldWeather);
    }

    /**
     * Interface overload: the argument must be an OperationRO or null, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void setNote(RealmObject note) {
        realmSet$note((OperationRO) note);
    }

    @Override
    public void setNoteUUID(String operationUUID) {
        realmSet$operationUUID(operationUUID);
    }

    @Override
    public void setPrimaryKey(String compositeUUID) {
        realmSet$compositeUUID(compositeUUID);
    }

    @Override
    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setStartDate(String startDate) {
        realmSet$startDate(startDate);
    }

    public void setTemperature(Float temperature) {
        realmSet$temperature(temperature);
    }

    public void setWindSpeed(Float windSpeed) {
        realmSet$windSpeed(windSpeed);
    }

    /**
     * Accepts any float, including negative values or NaN, since neither this setter nor
     * realmSet$yieldRateHa checks the value.
     */
    public void setYieldRateHa(float yieldRateHa) {
        realmSet$yieldRateHa(yieldRateHa);
    }

    public void setYieldTotal(float yieldTotal) {
        realmSet$yieldTotal(yieldTotal);
    }

    /**
     * Chosen when the caller's argument is statically typed OperationRO, and stores it without a
     * cast. Callers holding only an INoteFieldRO reference reach the RealmObject overload instead.
     */
    public void setNote(OperationRO operationRO) {
        realmSet$note(operationRO);
    }

    /**
     * These realmGet$/realmSet$ methods only read or assign the fields, with no checks. A proxy
     * subclass replaces them, which is why all public accessors above route through them.
     */
    @Override
    public Integer realmGet$actionState() {
        return actionState;
    }
    @Override
    public float realmGet$areaSQM() {
        return areaSQM;
    }
    @Override
    public Integer realmGet$completedByUserId() {
        return completedByUserId;
    }
    @Override
    public Long realmGet$completedDate() {
        return completedDate;
    }
    @Override
    public String realmGet$compositeUUID() {
        return compositeUUID;
    }
    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }
    @Override
    public String realmGet$direction() {
        return direction;
    }
    @Override
    public String realmGet$farmUUID() {
        return farmUUID;
    }
    @Override
    public FieldRO realmGet$field() {
        return field;
    }
    @Override
    public String realmGet$fieldUUID() {
        return fieldUUID;
    }
    @Override
    public String realmGet$fieldWeather() {
        return fieldWeather;
    }
    @Override
    public OperationRO realmGet$note() {
        return note;
    }
    @Override
    public String realmGet$operationUUID() {
        return operationUUID;
    }
    @Override
    public Integer realmGet$serverState() {
        return serverState;
    }
    @Override
    public String realmGet$startDate() {
        return startDate;
    }
    @Override
    public Float realmGet$temperature() {
        return temperature;
    }
    @Override
    public Float realmGet$windSpeed() {
        return windSpeed;
    }
    /**
     * yieldRateHa and yieldTotal are stored independently; no method here derives one from the
     * other or from areaSQM.
     */
    @Override
    public float realmGet$yieldRateHa() {
        return yieldRateHa;
    }
    @Override
    public float realmGet$yieldTotal() {
        return yieldTotal;
    }

    @Override
    public void realmSet$actionState(Integer actionState) {
        this.actionState = actionState;
    }
    @Override
    public void realmSet$areaSQM(float areaSQM) {
        this.areaSQM = areaSQM;
    }
    @Override
    public void realmSet$completedByUserId(Integer completedByUserId) {
        this.completedByUserId = completedByUserId;
    }
    @Override
    public void realmSet$completedDate(Long completedDate) {
        this.completedDate = completedDate;
    }
    public void realmSet$compositeUUID(String compositeUUID) {
        this.compositeUUID = compositeUUID;
    }
    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }
    @Override
    public void realmSet$direction(String direction) {
        this.direction = direction;
    }
    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }
    @Override
    public void realmSet$field(FieldRO field) {
        this.field = field;
    }
    @Override
    public void realmSet$fieldUUID(String fieldUUID) {
        this.fieldUUID = fieldUUID;
    }
    @Override
    public void realmSet$fieldWeather(String fieldWeather) {
        this.fieldWeather = fieldWeather;
    }
    @Override
    public void realmSet$note(OperationRO note) {
        this.note = note;
    }
    @Override
    public void realmSet$operationUUID(String operationUUID) {
        this.operationUUID = operationUUID;
    }
    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }
    @Override
    public void realmSet$startDate(String startDate) {
        this.startDate = startDate;
    }
    @Override
    public void realmSet$temperature(Float temperature) {
        this.temperature = temperature;
    }
    @Override
    public void realmSet$windSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }
    @Override
    public void realmSet$yieldRateHa(float yieldRateHa) {
        this.yieldRateHa = yieldRateHa;
    }
    @Override
    public void realmSet$yieldTotal(float yieldTotal) {
        this.yieldTotal = yieldTotal;
    }
}

/*
 * Holds one field record as a Realm object: its identity and farm keys, audit ids and times, sync
 * and action state, year, a boundary, a usage, an optional parent field and three per-year lists.
 * Each public getter and setter forwards to a realmGet$ or realmSet$ method that reads or writes
 * the matching private field. On a plain instance the values live in these fields, while a Realm
 * proxy subclass can override those methods to reach stored data. The copy constructor builds a
 * detached duplicate: it copies scalars directly, copies the boundary, usage and parent through
 * their own copy constructors, and rebuilds each list element by element through the three private
 * helpers. getDeleted is the only getter that changes a value, turning a missing flag into false.
 */
package com.welrozo.data.realm.model.field;

import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.YearFieldWorkedAreaRO;

import io.realm.com_welrozo_data_realm_model_field_FieldRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Field domain model
 */
public class FieldRO extends RealmObject implements com_welrozo_data_realm_model_field_FieldRORealmProxyInterface {

    /**
     * Unique key of the record; it is copied as is, so a duplicate made by the copy constructor
     * shares the key with its source.
     */
    private String uuid;
    private String farmUuid;
    /**
     * Boxed Integer and Long fields such as this one stay null until set, and the copy constructor
     * passes them across as the same boxed value.
     */
    private Integer version;
    private Integer createdByUserId;
    private Long createdDate;
    private Integer lastModifiedByUserId;
    private Long lastModifiedDate;
    private String name;
    private String integrationOwnerUUID;
    /**
     * Single boundary object; the copy constructor gives a copy a fresh BoundaryRO instance rather
     * than the source's own.
     */
    private BoundaryRO primaryBoundary;
    /**
     * Kept apart from fieldUsage below: no setter keeps the two in step, so the id can be present
     * while the object is null, or the reverse.
     */
    private String fieldUsageUUID;
    private FieldUsageRO fieldUsage;
    /**
     * Null until a list is set; a copy keeps null when the source's list is null, and otherwise
     * gets a new list of new elements.
     */
    private RealmList<YearFieldUsageRO> yearFieldUsages;
    private String failedSyncReason;
    private Integer serverState;
    private Integer actionState;
    private Integer year;

    private String fieldId;
    private String description;
    private String parentFieldUUID;
    /**
     * Points to another FieldRO, so fields can form a chain; parentFieldUUID holds the key beside
     * it, and the copy constructor follows this link only when both are non-null.
     */
    private FieldRO parentField;
    private RealmList<YearFieldSubfieldRO> yearFieldSubfields;
    private RealmList<YearFieldWorkedAreaRO> yearWorkedAreas;
    /**
     * Boxed, so it may be null; getDeleted reports null as false, while realmGet$deleted returns
     * the raw value.
     */
    private Boolean deleted;
    /**
     * Unlike deleted, getArchived returns the stored Boolean unchanged, so callers may receive
     * null.
     */
    private Boolean archived;

    /**
     * Only an instance that is a Realm proxy injects its object context here; a plain new
     * FieldRO() skips the branch and starts with every field null.
     */
    public FieldRO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new list that holds a copy of each element, made by the YearFieldSubfieldRO copy
     * constructor, in the same order; the source list is only read. An empty source yields an
     * empty new list, and its one caller, the copy constructor, checks for null before calling.
     */
    private RealmList<YearFieldSubfieldRO> unproxyYearFieldSubfieldRO(RealmList<YearFieldSubfieldRO> copyingList) {
        RealmList<YearFieldSubfieldRO> returnYearFieldSubfields = new RealmList<>();
        for(YearFieldSubfieldRO yearFieldSubfield : copyingList){
            YearFieldSubfieldRO newYearFieldSubfield = new YearFieldSubfieldRO(yearFieldSubfield);
            returnYearFieldSubfields.add(newYearFieldSubfield);
        }
        return returnYearFieldSubfields;
    }

    /**
     * Same element-by-element copy as the subfield helper, applied to year usages: a source with
     * three entries gives a new list of three fresh YearFieldUsageRO copies in the same order.
     */
    private RealmList<YearFieldUsageRO> unproxyYearFieldUsageRO(RealmList<YearFieldUsageRO> copyingList) {
        RealmList<YearFieldUsageRO> returnYearFieldUsages = new RealmList<>();
        for(YearFieldUsageRO yearFieldUsage : copyingList){
            YearFieldUsageRO newYearFieldUsage = new YearFieldUsageRO(yearFieldUsage);
            returnYearFieldUsages.add(newYearFieldUsage);
        }
        return returnYearFieldUsages;
    }

    /**
     * Same pattern for worked areas; the copy constructor calls it only when getYearWorkedAreas()
     * is non-null.
     */
    private RealmList<YearFieldWorkedAreaRO> unproxyYearFieldWorkAreasRO(RealmList<YearFieldWorkedAreaRO> copyingList) {
        RealmList<YearFieldWorkedAreaRO> returnYearFieldWorkedAreas = new RealmList<>();
        for(YearFieldWorkedAreaRO yearFieldWorkedArea : copyingList){
            YearFieldWorkedAreaRO newYearFieldWorkedArea = new YearFieldWorkedAreaRO(yearFieldWorkedArea);
            returnYearFieldWorkedAreas.add(newYearFieldWorkedArea);
        }
        return returnYearFieldWorkedAreas;
    }

    /**
     * Every plain getter from here on returns its realmGet$ value unchanged, nulls included;
     * getDeleted is the one that alters it.
     */
    public Integer getActionState() {
        return realmGet$actionState();
    }

    public Boolean getArchived() {
        return realmGet$archived();
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    /**
     * Maps a missing flag to false: a stored null gives false, a stored true gives true and a
     * stored false gives false, so a stored null reaches callers as false.
     */
    public Boolean getDeleted() {
        if (realmGet$deleted() == null) {
            return false;
        } else {
            return realmGet$deleted();
        }
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getFailedSyncReason() {
        return realmGet$failedSyncReason();
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public String getFieldId() {
        return realmGet$fieldId();
    }

    public FieldUsageRO getFieldUsage() {
        return realmGet$fieldUsage();
    }

    public String getFieldUsageUUID() {
        return realmGet$fieldUsageUUID();
    }

    public String getIntegrationOwnerUUID() {
        return realmGet$integrationOwnerUUID();
    }

    public Integer getLastModifiedByUserId() {
        return realmGet$lastModifiedByUserId();
    }

    public Long getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Returns only the object link; it is not looked up from parentFieldUUID, so it can be null
     * while the UUID is set.
     */
    public FieldRO getParentField() {
        return realmGet$parentField();
    }

    public String getParentFieldUUID() {
        return realmGet$parentFieldUUID();
    }

    public BoundaryRO getPrimaryBoundary() {
        return realmGet$primaryBoundary();
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public Integer getVersion() {
        return realmGet$version();
    }

    public Integer getYear() {
        return realmGet$year();
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it change this object's
     * list.
     */
    public RealmList<YearFieldSubfieldRO> getYearFieldSubfields() {
        return realmGet$yearFieldSubfields();
    }

    public RealmList<YearFieldUsageRO> getYearFieldUsages() {
        return realmGet$yearFieldUsages();
    }

    public RealmList<YearFieldWorkedAreaRO> getYearWorkedAreas() {
        return realmGet$yearWorkedAreas();
    }

    /**
     * Setters store the value as given, with no checks; each boxed field accepts null.
     */
    public void setActionState(Integer actionState) {
        realmSet$actionState(actionState);
    }

    public void setArchived(Boolean archived) {
        realmSet$archived(archived);
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    /**
     * Stores null as given; only getDeleted turns it into false.
     */
    public void setDeleted(Boolean deleted) {
        realmSet$deleted(deleted);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setFailedSyncReason(String failedSyncReason) {
        realmSet$failedSyncReason(failedSyncReason);
    }

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    public void setFieldId(String fieldId) {
        realmSet$fieldId(fieldId);
    }

    public void setFieldUsage(FieldUsageRO fieldUsage) {
        realmSet$fieldUsage(fieldUsage);
    }

    public void setFieldUsageUUID(String fieldUsageUUID) {
        realmSet$fieldUsageUUID(fieldUsageUUID);
    }

    public void setIntegrationOwnerUUID(String integrationOwnerUUID) {
        realmSet$integrationOwnerUUID(integrationOwnerUUID);
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Leaves parentFieldUUID untouched; it has to be set separately with setParentFieldUUID if the
     * two should match.
     */
    public void setParentField(FieldRO parentField) {
        realmSet$parentField(parentField);
    }

    public void setParentFieldUUID(String parentFieldUUID) {
        realmSet$parentFieldUUID(parentFieldUUID);
    }

    public void setPrimaryBoundary(BoundaryRO primaryBoundary) {
        realmSet$primaryBoundary(primaryBoundary);
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    public void setYear(Integer year) {
        realmSet$year(year);
    }

    /**
     * Stores the given list reference and does not copy it.
     */
    public void setYearFieldSubfields(RealmList<YearFieldSubfieldRO> yearFieldSubfields) {
        realmSet$yearFieldSubfields(yearFieldSubfields);
    }

    public void setYearFieldUsages(RealmList<YearFieldUsageRO> yearFieldUsages) {
        realmSet$yearFieldUsages(yearFieldUsages);
    }

    public void setYearWorkedAreas(RealmList<YearFieldWorkedAreaRO> yearWorkedAreas) {
        realmSet$yearWorkedAreas(yearWorkedAreas);
    }

    /**
     * The source must not be null, since its getters are called at once. The copy's boundary,
     * usage, parent and lists are new instances, so later changes to those objects on one side do
     * not show on the other.
     */
    public FieldRO(FieldRO field) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Create a new unmanaged copy of the field.
        setUuid(field.getUuid());
        // Strings and boxed numbers are copied by reference, which is enough because String,
        // Integer and Long are immutable.
        setFarmUuid(field.getFarmUuid());
        setVersion(field.getVersion());
        setCreatedByUserId(field.getCreatedByUserId());
        setCreatedDate(field.getCreatedDate());
        setLastModifiedByUserId(field.getLastModifiedByUserId());
        setLastModifiedDate(field.getLastModifiedDate());
        setName(field.getName());
        setIntegrationOwnerUUID(field.getIntegrationOwnerUUID());
        // With no source boundary this step is skipped and the copy's boundary stays null.
        if (field.getPrimaryBoundary() != null) {
            BoundaryRO newBoundary = new BoundaryRO(field.getPrimaryBoundary());
            setPrimaryBoundary(newBoundary);
        }
        setFieldUsageUUID(field.getFieldUsageUUID());
        if (field.getFieldUsage() != null) {
            FieldUsageRO newFieldUsage = new FieldUsageRO(field.getFieldUsage());
            setFieldUsage(newFieldUsage);
        }
        // A null list stays null on the copy rather than becoming an empty list.
        if (field.getYearFieldUsages() != null) {
            RealmList<YearFieldUsageRO> returnYearFieldUsages = unproxyYearFieldUsageRO(field.getYearFieldUsages());
            setYearFieldUsages(returnYearFieldUsages);
        }
        setFailedSyncReason(field.getFailedSyncReason());
        setServerState(field.getServerState());
        setActionState(field.getActionState());
        setYear(field.getYear());
        // getDeleted turns a null source flag into false, so copying a field whose deleted is null
        // stores false, not null; archived on the next line is copied raw and keeps null.
        setDeleted(field.getDeleted());
        setArchived(field.getArchived());
        setFieldId(field.getFieldId());
        setDescription(field.getDescription());
        // The parent UUID is copied even when the parent object is null, as the usage UUID is. The
        // parent is copied by this same constructor, so the whole chain of ancestors is duplicated,
        // and that chain must end in a field with no parent.
        setParentFieldUUID(field.getParentFieldUUID());
        // Both checks must pass. With a parent object but a null UUID, the copy gets no parent
        // object, so parentFieldUUID and parentField are both null on it.
        if (field.getParentFieldUUID() != null && field.getParentField() != null) {
            FieldRO newParentField = new FieldRO(field.getParentField());
            setParentField(newParentField);
        }
        if (field.getYearFieldSubfields() != null) {
            RealmList<YearFieldSubfieldRO> yearSubfields = unproxyYearFieldSubfieldRO(field.getYearFieldSubfields());
            setYearFieldSubfields(yearSubfields);
        }
        if (field.getYearWorkedAreas() != null) {
            RealmList<YearFieldWorkedAreaRO> yearFieldWorkedAreas = unproxyYearFieldWorkAreasRO(field.getYearWorkedAreas());
            setYearWorkedAreas(yearFieldWorkedAreas);
        }
    }

    /**
     * The realmGet$ methods read the private fields directly, and every public getter reaches the
     * fields only through them; a Realm proxy subclass overrides these methods.
     */
    @Override
    public Integer realmGet$actionState() {
        return actionState;
    }

    @Override
    public Boolean realmGet$archived() {
        return archived;
    }

    @Override
    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }

    /**
     * Returns the raw value, null included, unlike getDeleted.
     */
    @Override
    public Boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$failedSyncReason() {
        return failedSyncReason;
    }

    @Override
    public String realmGet$farmUuid() {
        return farmUuid;
    }

    @Override
    public String realmGet$fieldId() {
        return fieldId;
    }

    @Override
    public FieldUsageRO realmGet$fieldUsage() {
        return fieldUsage;
    }

    @Override
    public String realmGet$fieldUsageUUID() {
        return fieldUsageUUID;
    }

    @Override
    public String realmGet$integrationOwnerUUID() {
        return integrationOwnerUUID;
    }

    @Override
    public Integer realmGet$lastModifiedByUserId() {
        return lastModifiedByUserId;
    }

    @Override
    public Long realmGet$lastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public FieldRO realmGet$parentField() {
        return parentField;
    }

    @Override
    public String realmGet$parentFieldUUID() {
        return parentFieldUUID;
    }

    @Override
    public BoundaryRO realmGet$primaryBoundary() {
        return primaryBoundary;
    }

    @Override
    public Integer realmGet$serverState() {
        return serverState;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public Integer realmGet$version() {
        return version;
    }

    @Override
    public Integer realmGet$year() {
        return year;
    }

    /**
     * Hands out the field's list reference, so callers share the same list.
     */
    @Override
    public RealmList<YearFieldSubfieldRO> realmGet$yearFieldSubfields() {
        return yearFieldSubfields;
    }

    @Override
    public RealmList<YearFieldUsageRO> realmGet$yearFieldUsages() {
        return yearFieldUsages;
    }

    @Override
    public RealmList<YearFieldWorkedAreaRO> realmGet$yearWorkedAreas() {
        return yearWorkedAreas;
    }

    /**
     * The realmSet$ methods assign the field directly; the public setters and the copy constructor
     * write only through them.
     */
    @Override
    public void realmSet$actionState(Integer _actionState) {
        actionState = _actionState;
    }

    @Override
    public void realmSet$archived(Boolean _archived) {
        archived = _archived;
    }

    @Override
    public void realmSet$createdByUserId(Integer _createdByUserId) {
        createdByUserId = _createdByUserId;
    }

    @Override
    public void realmSet$createdDate(Long _createdDate) {
        createdDate = _createdDate;
    }

    @Override
    public void realmSet$deleted(Boolean _deleted) {
        deleted = _deleted;
    }

    @Override
    public void realmSet$description(String _description) {
        description = _description;
    }

    @Override
    public void realmSet$failedSyncReason(String _failedSyncReason) {
        failedSyncReason = _failedSyncReason;
    }

    @Override
    public void realmSet$farmUuid(String _farmUuid) {
        farmUuid = _farmUuid;
    }

    @Override
    public void realmSet$fieldId(String _fieldId) {
        fieldId = _fieldId;
    }

    @Override
    public void realmSet$fieldUsage(FieldUsageRO _fieldUsage) {
        fieldUsage = _fieldUsage;
    }

    @Override
    public void realmSet$fieldUsageUUID(String _fieldUsageUUID) {
        fieldUsageUUID = _fieldUsageUUID;
    }

    @Override
    public void realmSet$integrationOwnerUUID(String _integrationOwnerUUID) {
        integrationOwnerUUID = _integrationOwnerUUID;
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer _lastModifiedByUserId) {
        lastModifiedByUserId = _lastModifiedByUserId;
    }

    @Override
    public void realmSet$lastModifiedDate(Long _lastModifiedDate) {
        lastModifiedDate = _lastModifiedDate;
    }

    @Override
    public void realmSet$name(String _name) {
        name = _name;
    }

    @Override
    public void realmSet$parentField(FieldRO _parentField) {
        parentField = _parentField;
    }

    @Override
    public void realmSet$parentFieldUUID(String _parentFieldUUID) {
        parentFieldUUID = _parentFieldUUID;
    }

    @Override
    public void realmSet$primaryBoundary(BoundaryRO _primaryBoundary) {
        primaryBoundary = _primaryBoundary;
    }

    @Override
    public void realmSet$serverState(Integer _serverState) {
        serverState = _serverState;
    }

    /**
     * Writes the key directly; setUuid, and through it the copy constructor's first step, reach
     * the field here.
     */
    public void realmSet$uuid(String _uuid) {
        uuid = _uuid;
    }

    @Override
    public void realmSet$version(Integer _version) {
        version = _version;
    }

    @Override
    public void realmSet$year(Integer _year) {
        year = _year;
    }

    /**
     * Keeps the passed list reference itself, so the caller and this object share one list.
     */
    @Override
    public void realmSet$yearFieldSubfields(RealmList<YearFieldSubfieldRO> _yearFieldSubfields) {
        yearFieldSubfields = _yearFieldSubfields;
    }

    @Override
    public void realmSet$yearFieldUsages(RealmList<YearFieldUsageRO> _yearFieldUsages) {
        yearFieldUsages = _yearFieldUsages;
    }

    @Override
    public void realmSet$yearWorkedAreas(RealmList<YearFieldWorkedAreaRO> _yearWorkedAreas) {
        yearWorkedAreas = _yearWorkedAreas;
    }
}

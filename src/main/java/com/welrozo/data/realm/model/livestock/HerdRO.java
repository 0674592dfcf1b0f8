/*
 * Stores one herd as a Realm object: ids for itself and its farm, a livestock type, a name, a
 * colour, a size, creator and last-modifier stamps, a version, sync state codes, a locked flag, an
 * archived flag and a current HerdLocationRO. Access follows the same layering as HerdLocationRO:
 * the public getters and setters only call realmGet$ and realmSet$ methods, which hold the field
 * reads and writes. The copying constructor copies a whole herd through those accessors. When a
 * location is present it calls HerdLocationRO's copying constructor, which in turn builds a new
 * FieldRO, so copying a herd creates new objects two levels down.
 */
package com.welrozo.data.realm.model.livestock;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_livestock_HerdRORealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HerdRO extends RealmObject implements com_welrozo_data_realm_model_livestock_HerdRORealmProxyInterface {

    private String uuid;
    private String liveStockType;
    private String farmUUID;
    private Integer size;
    private String name;
    private String colour;
    private Integer createdByUserId;
    private Long createdDate;
    private Integer lastModifiedByUserId;
    private Long lastModifiedDate;
    private Integer version;
    /**
     * Holds the linked location object itself, not an id string, so setLocation shares the
     * caller's instance, while the copying constructor replaces it with a new one.
     */
    private HerdLocationRO location;
    /**
     * The only primitive field, so it cannot be null and a new herd starts unlocked (false); the
     * others start as null.
     */
    private boolean locked;
    private String failedSyncReason;
    private Integer serverState;
    private Integer actionState;
    /**
     * Boxed Boolean, so three states exist: true, false, and null when never set; callers that
     * unbox it must handle null.
     */
    private Boolean archived;

    public HerdRO() {
        // Same proxy check as the no-argument constructor in HerdLocationRO: o() is called only on
        // a RealmObjectProxy instance, and a plain new HerdRO() starts with every boxed field null
        // and locked false.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).o();
        }
    }

    public Integer getActionState() {
        // Delegates to realmGet$actionState so an overriding subclass controls the value; every
        // getter in this class uses the same delegation.
        return realmGet$actionState();
    }

    public Boolean getArchived() {
        return realmGet$archived();
    }

    public String getColour() {
        return realmGet$colour();
    }

    public Integer getCreatedByUserId() {
        return realmGet$createdByUserId();
    }

    public Long getCreatedDate() {
        return realmGet$createdDate();
    }

    public String getFailedSyncReason() {
        return realmGet$failedSyncReason();
    }

    public String getFarmUUID() {
        return realmGet$farmUUID();
    }

    public Integer getLastModifiedByUserId() {
        return realmGet$lastModifiedByUserId();
    }

    public Long getLastModifiedDate() {
        return realmGet$lastModifiedDate();
    }

    public String getLiveStockType() {
        return realmGet$liveStockType();
    }

    public HerdLocationRO getLocation() {
        return realmGet$location();
    }

    public String getName() {
        return realmGet$name();
    }

    public Integer getServerState() {
        return realmGet$serverState();
    }

    public Integer getSize() {
        return realmGet$size();
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public Integer getVersion() {
        return realmGet$version();
    }

    /**
     * Uses the is prefix and a primitive return because the flag is a primitive boolean, so unlike
     * the other getters it never returns null.
     */
    public boolean isLocked() {
        return realmGet$locked();
    }

    public void setActionState(Integer actionState) {
        // Delegates to realmSet$actionState without checking the argument; null is stored as
        // given, and every setter here follows this pattern.
        realmSet$actionState(actionState);
    }

    public void setArchived(Boolean archived) {
        realmSet$archived(archived);
    }

    public void setColour(String colour) {
        realmSet$colour(colour);
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        realmSet$createdByUserId(createdByUserId);
    }

    public void setCreatedDate(Long createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setFailedSyncReason(String failedSyncReason) {
        realmSet$failedSyncReason(failedSyncReason);
    }

    public void setFarmUUID(String farmUUID) {
        realmSet$farmUUID(farmUUID);
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        realmSet$lastModifiedByUserId(lastModifiedByUserId);
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        realmSet$lastModifiedDate(lastModifiedDate);
    }

    public void setLiveStockType(String liveStockType) {
        realmSet$liveStockType(liveStockType);
    }

    public void setLocation(HerdLocationRO location) {
        // Stores the given HerdLocationRO reference as is, so later edits to that object are seen
        // through this herd too.
        realmSet$location(location);
    }

    public void setLocked(boolean locked) {
        realmSet$locked(locked);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setServerState(Integer serverState) {
        realmSet$serverState(serverState);
    }

    public void setSize(Integer size) {
        realmSet$size(size);
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public void setVersion(Integer version) {
        realmSet$version(version);
    }

    /***********
     * COPY
     ***********/

    public HerdRO(HerdRO toCopy) {
        // Reached directly via new HerdRO(src), so the object is exactly this class and the branch
        // runs only when a subclass constructor chains here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).o();
        }
        // toCopy must not be null, since the first getter would throw NullPointerException.
        // Strings and boxed numbers are immutable, so sharing them between source and copy is
        // harmless.
        setUuid(toCopy.getUuid());
        setVersion(toCopy.getVersion());
        setSize(toCopy.getSize());
        setName(toCopy.getName());
        setLiveStockType(toCopy.getLiveStockType());
        setLastModifiedDate(toCopy.getLastModifiedDate());
        setLastModifiedByUserId(toCopy.getLastModifiedByUserId());
        setFarmUUID(toCopy.getFarmUUID());
        setFailedSyncReason(toCopy.getFailedSyncReason());
        setCreatedDate(toCopy.getCreatedDate());
        setCreatedByUserId(toCopy.getCreatedByUserId());
        setColour(toCopy.getColour());
        // A null location stays null in the copy. Otherwise a new HerdLocationRO is built, and
        // that constructor also makes a new FieldRO when its field is set. A herd whose location
        // has a field therefore yields three new objects: herd, location and field.
        if (toCopy.getLocation() != null) {
            setLocation(new HerdLocationRO(toCopy.getLocation()));
        }
        // Copied as a primitive, so no unboxing can fail here; a source never set to locked gives
        // false.
        setLocked(toCopy.isLocked());
        setServerState(toCopy.getServerState());
        setActionState(toCopy.getActionState());
        // Copied as a boxed value, so a null archived in the source stays null in the copy rather
        // than turning into false.
        setArchived(toCopy.getArchived());
    }

    @Override
    public Integer realmGet$actionState() {
        return actionState;
    }

    @Override
    public Boolean realmGet$archived() {
        return archived;
    }

    @Override
    public String realmGet$colour() {
        return colour;
    }

    @Override
    public Integer realmGet$createdByUserId() {
        return createdByUserId;
    }

    @Override
    public Long realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public String realmGet$failedSyncReason() {
        return failedSyncReason;
    }

    @Override
    public String realmGet$farmUUID() {
        return farmUUID;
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
    public String realmGet$liveStockType() {
        return liveStockType;
    }

    @Override
    public HerdLocationRO realmGet$location() {
        return location;
    }

    @Override
    public boolean realmGet$locked() {
        return locked;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Integer realmGet$serverState() {
        return serverState;
    }

    @Override
    public Integer realmGet$size() {
        return size;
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
    public void realmSet$actionState(Integer actionState) {
        this.actionState = actionState;
    }

    @Override
    public void realmSet$archived(Boolean archived) {
        this.archived = archived;
    }

    @Override
    public void realmSet$colour(String colour) {
        this.colour = colour;
    }

    @Override
    public void realmSet$createdByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    @Override
    public void realmSet$createdDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$failedSyncReason(String failedSyncReason) {
        this.failedSyncReason = failedSyncReason;
    }

    @Override
    public void realmSet$farmUUID(String farmUUID) {
        this.farmUUID = farmUUID;
    }

    @Override
    public void realmSet$lastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
    }

    @Override
    public void realmSet$lastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    @Override
    public void realmSet$liveStockType(String liveStockType) {
        this.liveStockType = liveStockType;
    }

    @Override
    public void realmSet$location(HerdLocationRO location) {
        this.location = location;
    }

    @Override
    public void realmSet$locked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$serverState(Integer serverState) {
        this.serverState = serverState;
    }

    @Override
    public void realmSet$size(Integer size) {
        this.size = size;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$version(Integer version) {
        this.version = version;
    }
}

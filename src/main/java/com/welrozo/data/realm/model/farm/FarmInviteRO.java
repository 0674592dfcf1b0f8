package com.welrozo.data.realm.model.farm;

import com.welrozo.data.realm.model.user.UserRO;
import io.realm.FarmRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A pending invite to a farm as stored in the Realm. Every accessor goes through
 * realmGet$/realmSet$, which the managed proxy (FarmInviteRORealmProxy) overrides.
 */
public class FarmInviteRO extends RealmObject implements FarmRealmInterface {

    private String uuid;
    private FarmRO farm;
    private Integer inviterUserId;
    private RealmList<UserRO> farmUserDTOs;

    public FarmInviteRO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String value) {
        uuid = value;
    }

    public FarmRO getFarm() {
        return realmGet$farm();
    }

    public void setFarm(FarmRO farm) {
        realmSet$farm(farm);
    }

    public FarmRO realmGet$farm() {
        return farm;
    }

    public void realmSet$farm(FarmRO value) {
        farm = value;
    }

    public Integer getInviterUserId() {
        return realmGet$inviterUserId();
    }

    public void setInviterUserId(Integer inviterUserId) {
        realmSet$inviterUserId(inviterUserId);
    }

    public Integer realmGet$inviterUserId() {
        return inviterUserId;
    }

    public void realmSet$inviterUserId(Integer value) {
        inviterUserId = value;
    }

    public RealmList<UserRO> getFarmUserDTOs() {
        return realmGet$farmUserDTOs();
    }

    public void setFarmUserDTOs(RealmList<UserRO> farmUserDTOs) {
        realmSet$farmUserDTOs(farmUserDTOs);
    }

    public RealmList<UserRO> realmGet$farmUserDTOs() {
        return farmUserDTOs;
    }

    public void realmSet$farmUserDTOs(RealmList<UserRO> value) {
        farmUserDTOs = value;
    }
}

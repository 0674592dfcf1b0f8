/*
 * Declares accessors for a record keyed by a read-only uuid. It links to a FarmRO, holds a
 * nullable inviterUserId and keeps a RealmList of UserRO, and each of these three has a setter.
 */
package io.realm;

import com.welrozo.data.realm.model.farm.FarmRO;
import com.welrozo.data.realm.model.user.UserRO;

public interface FarmRealmInterface {
    public String realmGet$uuid();
    public FarmRO realmGet$farm();
    public void realmSet$farm(FarmRO value);
    public Integer realmGet$inviterUserId();
    public void realmSet$inviterUserId(Integer value);
    public RealmList<UserRO> realmGet$farmUserDTOs();
    public void realmSet$farmUserDTOs(RealmList<UserRO> value);
}

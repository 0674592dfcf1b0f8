/*
 * Wraps a single farm UUID string in a Realm object so it can be held as an element of a
 * RealmList.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmObject;

public class IntegerRO extends RealmObject {

    private String farmUuid;

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public void setFarmUuid(String farmuuid) {
        realmSet$farmUuid(farmuuid);
    }

    public IntegerRO() {
        // Realm object empty constructor
    }

    /**
     * Copies only farmUuid, and throws NullPointerException if i is null.
     */
    public IntegerRO(IntegerRO i) {
        setFarmUuid(i.getFarmUuid());
    }

    public String realmGet$farmUuid() {
        return farmUuid;
    }

    public void realmSet$farmUuid(String value) {
        this.farmUuid = value;
    }
}

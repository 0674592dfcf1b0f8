/*
 * Stores one tile row keyed by a string, with integer x, y and zoom values, an availability flag
 * and a list of IntegerRO entries each carrying a farm UUID.
 */
package com.welrozo.data.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TileModelRO extends RealmObject {
    @PrimaryKey
    private String key;

    private int x;
    private int y;
    private int zoom;
    private boolean isAvailable;
    /**
     * The getter returns the stored list reference, so adding to it changes this object's list; on
     * an unmanaged instance it is null until setFarmIds is called.
     */
    private RealmList<IntegerRO> farmIds;

    public RealmList<IntegerRO> getFarmIds() {
        return farmIds;
    }

    public String getPrimaryKey() { return key; }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZoom() {
        return zoom;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) { isAvailable = available; }

    public void setFarmIds(RealmList<IntegerRO> farmIds) { this.farmIds = farmIds; }

    public void setPrimaryKey(String uniqueTileId) { key = uniqueTileId; }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}

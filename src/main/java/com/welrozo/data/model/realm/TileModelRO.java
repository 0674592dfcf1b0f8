/*
 * Stores one tile as x, y and zoom, a string key derived from them, an availability flag and a y
 * of IntegerRO farm entries. Each constructor stores the coordinates before it builds key, so key
 * matches the coordinates given at construction. setX, setY and setZoom change only their own
 * field and leave key as it was.
 */
package com.welrozo.data.model.realm;

import com.welrozo.common.tiles.TileModel;

import io.realm.c0;
import io.realm.internal.l_2;
import io.realm.y;
import io.realm.y0;

public class TileModelRO extends c0 implements y0 {

    private String key;
    private int x;
    private int y;
    private int zoom;
    private boolean isAvailable;
    private y<IntegerRO> farmIds;

    // Key has the form "zoom/x/y"
    private String generateCombinedKey(int x, int y, int zoom) {
        return zoom + "/" + x + "/" + y;
    }

    /**
     * Every coordinate becomes -1, and the tile starts unavailable with a newly constructed y for
     * farmIds.
     */
    public TileModelRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        realmSet$x(-1);
        realmSet$y(-1);
        realmSet$zoom(-1);
        realmSet$key(generateCombinedKey(-1, -1, -1));
        realmSet$isAvailable(false);
        realmSet$farmIds(new y<>());
    }

    public TileModelRO(int x, int y, int zoom) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        realmSet$x(x);
        realmSet$y(y);
        realmSet$zoom(zoom);
        realmSet$key(generateCombinedKey(x, y, zoom));
        realmSet$isAvailable(false);
        realmSet$farmIds(new y<>());
    }

    /**
     * farmIds is first set to a new y and then overwritten by the argument, so the caller's
     * instance is the one kept, and a null argument leaves farmIds null.
     */
    public TileModelRO(int x, int y, int zoom, boolean isAvailable, y<IntegerRO> farmIds) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        realmSet$x(x);
        realmSet$y(y);
        realmSet$zoom(zoom);
        realmSet$isAvailable(isAvailable);
        realmSet$farmIds(new y<>());
        realmSet$key(generateCombinedKey(x, y, zoom));
        realmSet$farmIds(farmIds);
    }

    public TileModelRO(TileModel tile) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        realmSet$x(tile.getX());
        realmSet$y(tile.getY());
        realmSet$zoom(tile.getZoom());
        // Reads back the coordinates just stored, so key always agrees with the x, y and zoom
        // taken from tile.
        realmSet$key(generateCombinedKey(realmGet$x(), realmGet$y(), realmGet$zoom()));
        realmSet$isAvailable(false);
        realmSet$farmIds(new y<>());
    }

    /**
     * farmId is wrapped in a new IntegerRO and added to a fresh y, so the tile starts linked to
     * that farm; a null tile throws NullPointerException on getX.
     */
    public TileModelRO(TileModel tile, boolean isAvailable, String farmId) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        realmSet$x(tile.getX());
        realmSet$y(tile.getY());
        realmSet$zoom(tile.getZoom());
        realmSet$key(generateCombinedKey(realmGet$x(), realmGet$y(), realmGet$zoom()));
        realmSet$isAvailable(isAvailable);
        realmSet$farmIds(new y<>());
        realmGet$farmIds().add(new IntegerRO(farmId));
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setX(int x) {
        realmSet$x(x);
    }

    public void setY(int y) {
        realmSet$y(y);
    }

    public void setZoom(int zoom) {
        realmSet$zoom(zoom);
    }

    public int getX() {
        return realmGet$x();
    }

    public int getY() {
        return realmGet$y();
    }

    public int getZoom() {
        return realmGet$zoom();
    }

    public boolean isAvailable() {
        return realmGet$isAvailable();
    }

    public y<IntegerRO> getFarms() {
        return realmGet$farmIds();
    }

    public void setAvailable(boolean available) {
        realmSet$isAvailable(available);
    }

    public void setFarmIds(y<IntegerRO> farmIds) {
        realmSet$farmIds(farmIds);
    }

    /**
     * Builds a new IntegerRO from farmId and passes it to remove on the current farmIds, so
     * whether an entry is dropped depends on how that y matches elements.
     */
    public void removeFarm(String farmId) {
        realmGet$farmIds().remove(new IntegerRO(farmId));
    }

    @Override
    public y realmGet$farmIds() {
        return this.farmIds;
    }

    @Override
    public boolean realmGet$isAvailable() {
        return this.isAvailable;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public int realmGet$x() {
        return this.x;
    }

    @Override
    public int realmGet$y() {
        return this.y;
    }

    @Override
    public int realmGet$zoom() {
        return this.zoom;
    }

    @Override
    public void realmSet$farmIds(y yVar) {
        this.farmIds = yVar;
    }

    @Override
    public void realmSet$isAvailable(boolean z) {
        this.isAvailable = z;
    }

    public void realmSet$key(String str) {
        this.key = str;
    }

    @Override
    public void realmSet$x(int i) {
        this.x = i;
    }

    @Override
    public void realmSet$y(int i) {
        this.y = i;
    }

    @Override
    public void realmSet$zoom(int i) {
        this.zoom = i;
    }
}

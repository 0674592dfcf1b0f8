/*
 * Describes one map tile by zoom, x and y, with the farms linked to it and an availability flag.
 * Identity is the zoom/x/y key used by equals and hashCode, while compareTo sorts by x, then y,
 * then zoom. Static builders return Realm query specifications that select stored tiles by
 * availability and farm, by farm alone, or by key.
 */
package com.welrozo.common.tiles;

import androidx.annotation.NonNull;

import app.query.RealmModelMapper;

import app.geo.tiles.BoundsArea;
import app.geo.tiles.TileCalculator;

import com.welrozo.data.realm.model.TileModelRO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.realm.query.RealmBaseQuery;

public class TileModel implements Serializable, Comparable<TileModel> {
    private int x;
    private int y;
    private int zoom;
    private List<String> farmUuids = new ArrayList<>();
    private boolean isAvailable;

    public TileModel() {
    }

    public TileModel(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    /**
     * Takes xy[0] as x and xy[1] as y; an array shorter than two throws.
     */
    public TileModel(int[] xy, int zoom) {
        this.x = xy[0];
        this.y = xy[1];
        this.zoom = zoom;
    }

    /**
     * Field names and values are parallel arrays that must stay in the same order: isAvailable
     * goes with true, and farmIds.farmUuid with the given id.
     */
    public static RealmModelMapper<TileModelRO, TileModel> buildAvailableSpecification(String farmUuid) {
        return new RealmBaseQuery<>(
                TileModelRO.class,
                TileModel.class,
                new String[]{"isAvailable", "farmIds.farmUuid"},
                new Object[]{true, farmUuid}
        );
    }

    public static RealmModelMapper<TileModelRO, TileModel> buildFarmSpecification(String farmUuid) {
        return new RealmBaseQuery<>(
                TileModelRO.class,
                TileModel.class,
                new String[]{"farmIds.farmUuid"},
                new Object[]{farmUuid}
        );
    }

    public static RealmModelMapper<TileModelRO, TileModel> buildKeySpecification(String key) {
        return new RealmBaseQuery<>(TileModelRO.class, TileModel.class, new String[]{"key"}, new Object[]{key});
    }

    /**
     * Get a BoundsArea object for the bounds of this tile
     */
    public BoundsArea boundingBox() {
        TileCalculator calculator = new TileCalculator();

        return calculator.tileBounds(this);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TileModel model = (TileModel) o;
        // Farm list and availability are ignored, so tiles at the same zoom, x and y are equal.
        return Objects.equals(this.getPrimaryKey(), model.getPrimaryKey());
    }

    public List<String> getFarmUuids() {
        return farmUuids;
    }

    public String getPrimaryKey() {
        // Example: zoom 12, x 2048, y 1361 gives 12/2048/1361.
        return this.getZoom() + "/" + this.getX() + "/" + this.getY();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZoom() {
        return zoom;
    }

    @Override
    public int hashCode() {
        // Setting x, y or zoom changes this hash, so a tile must not be mutated while it is in a
        // hash-based set or map.
        return this.getPrimaryKey().hashCode();
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void removeFarm(String farmUuid) {
        this.farmUuids.remove(farmUuid);
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setFarmUuids(List<String> farmUuids) {
        this.farmUuids = farmUuids;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    @NonNull
    @Override
    public String toString() {
        return "TileModel{" + "x=" + x + ", y=" + y + ", zoom=" + zoom + ", farmUuids=" + farmUuids + '}';
    }


    @Override
    public int compareTo(TileModel o) {
        // This order differs from the key's zoom-first order, but it returns zero only when all
        // three values match, in line with equals.
        int c = Integer.valueOf(this.x).compareTo(o.x);
        if (c == 0) c = Integer.valueOf(this.y).compareTo(o.y);
        return c == 0 ? Integer.valueOf(this.zoom).compareTo(o.zoom) : c;
    }
}

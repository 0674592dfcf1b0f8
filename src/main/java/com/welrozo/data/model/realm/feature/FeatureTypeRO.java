/*
 * Describes one feature type as a Realm model: an id, a name, a color string, the owning farm and
 * an archived flag. Getters and setters go through realmGet$ and realmSet$ accessors. A copy
 * constructor builds a separate instance by reading an existing one's getters.
 */
package com.welrozo.data.model.realm.feature;

import io.realm.c0;
import io.realm.internal.l_2;
import io.realm.o1;

public class FeatureTypeRO extends c0 implements o1 {
    /**
     * archived is a primitive boolean, so unlike the other four fields it reads false, not null,
     * until it is set.
     */
    private boolean archived;
    private String color;
    private String farmUuid;
    private Integer id;
    private String name;

    public FeatureTypeRO() {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
    }

    public String getColor() {
        return realmGet$color();
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean isArchived() {
        return realmGet$archived();
    }

    public void setArchived(boolean archived) {
        realmSet$archived(archived);
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Copies all five fields by calling the source's getters, so any accessor overrides on the
     * source are honored. A null source throws NullPointerException at the first getter. The
     * copied String and Integer values are immutable, so sharing them with the source ties the two
     * objects together in no way.
     */
    public FeatureTypeRO(FeatureTypeRO source) {
        if (this instanceof l_2) {
            ((l_2) this).a();
        }
        setId(source.getId());
        setFarmUuid(source.getFarmUuid());
        setColor(source.getColor());
        setName(source.getName());
        setArchived(source.isArchived());
    }

    @Override
    public boolean realmGet$archived() {
        return archived;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$farmUuid() {
        return farmUuid;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Takes a primitive, so passing a null Boolean into setArchived fails with
     * NullPointerException during unboxing.
     */
    @Override
    public void realmSet$archived(boolean archived) {
        this.archived = archived;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$farmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}

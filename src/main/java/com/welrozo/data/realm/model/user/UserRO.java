/*
 * Holds one farm user, namely identity, names, language key, role and the owner, active and
 * temporary flags, as a Realm-persisted record. Getters and setters route through
 * realmGet$/realmSet$ accessors, which alone touch the fields. The three flag getters turn a null
 * stored flag into false. The copy constructor reads through those getters, so a copy never
 * carries a null flag. The id is stored boxed but exposed as int.
 */
package com.welrozo.data.realm.model.user;

import io.realm.RealmObject;

/**
 * Data class for a farm user, held as a Realm object.
 */
public class UserRO extends RealmObject {

    private Boolean active;
    private String email;
    private String farmUserKey;
    private String farmUuid;
    private String firstName;
    /**
     * Boxed Integer, yet getId and setId use int, and getId unboxes it, so calling getId while id
     * is null throws NullPointerException.
     */
    private Integer id;
    private String langKey;
    private String lastName;
    private Boolean owner;
    private String role;
    private Boolean temporary;

    public UserRO() {
    }

    /**
     * Null-safe read: a stored null gives false, and TRUE gives true.
     */
    public boolean getActive() {
        return realmGet$active() == null ? false : realmGet$active();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getFarmUserKey() {
        return realmGet$farmUserKey();
    }

    public String getFarmUuid() {
        return realmGet$farmUuid();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getLangKey() {
        return realmGet$langKey();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    /**
     * Declared as Boolean yet never returns null, because a null owner flag is mapped to false.
     */
    public Boolean getOwner() {
        return realmGet$owner() == null ? false : realmGet$owner();
    }

    public String getRole() {
        return realmGet$role();
    }

    public boolean isTemporary() {
        return realmGet$temporary() == null ? false : realmGet$temporary();
    }

    /**
     * Takes a primitive, so this setter can only store true or false; only realmSet$active can
     * store null.
     */
    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setFarmUserKey(String farmUserKey) {
        realmSet$farmUserKey(farmUserKey);
    }

    public void setFarmUuid(String farmUuid) {
        realmSet$farmUuid(farmUuid);
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setLangKey(String langKey) {
        realmSet$langKey(langKey);
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    /**
     * Unlike setActive and setTemporary, this setter accepts a boxed Boolean, so null can be
     * stored, and getOwner later reads it as false.
     */
    public void setOwner(Boolean owner) {
        realmSet$owner(owner);
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    public void setTemporary(boolean temporary) {
        realmSet$temporary(temporary);
    }

    /**
     * Prints the raw fields, so an unset flag shows as null here even though its getter returns
     * false.
     */
    @Override
    public String toString() {
        return "UserRO{" +
                "farmUserKey='" + farmUserKey + '\'' +
                ", id=" + id +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", langKey='" + langKey + '\'' +
                ", owner=" + owner +
                ", active=" + active +
                ", temporary=" + temporary +
                ", role=" + role +
                '}';
    }

    /**
     * Copies every field through the public getters and setters, so a null active, owner or
     * temporary flag in source becomes false in the copy. A null id in source throws
     * NullPointerException when getId unboxes it, and a null source throws at the first call.
     */
    public UserRO(UserRO source){
        setId(source.getId());
        setEmail(source.getEmail());
        setFirstName(source.getFirstName());
        setLastName(source.getLastName());
        setLangKey(source.getLangKey());
        setOwner(source.getOwner());
        setActive(source.getActive());
        setTemporary(source.isTemporary());
        setFarmUserKey(source.getFarmUserKey());
        setFarmUuid(source.getFarmUuid());
        setRole(source.getRole());
    }

    public Boolean realmGet$active() {
        return active;
    }

    public void realmSet$active(Boolean value) {
        this.active = value;
    }

    public String realmGet$email() {
        return email;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public String realmGet$farmUserKey() {
        return farmUserKey;
    }

    public void realmSet$farmUserKey(String value) {
        this.farmUserKey = value;
    }

    public String realmGet$farmUuid() {
        return farmUuid;
    }

    public void realmSet$farmUuid(String value) {
        this.farmUuid = value;
    }

    public String realmGet$firstName() {
        return firstName;
    }

    public void realmSet$firstName(String value) {
        this.firstName = value;
    }

    public Integer realmGet$id() {
        return id;
    }

    public void realmSet$id(Integer value) {
        this.id = value;
    }

    public String realmGet$langKey() {
        return langKey;
    }

    public void realmSet$langKey(String value) {
        this.langKey = value;
    }

    public String realmGet$lastName() {
        return lastName;
    }

    public void realmSet$lastName(String value) {
        this.lastName = value;
    }

    public Boolean realmGet$owner() {
        return owner;
    }

    public void realmSet$owner(Boolean value) {
        this.owner = value;
    }

    public String realmGet$role() {
        return role;
    }

    public void realmSet$role(String value) {
        this.role = value;
    }

    public Boolean realmGet$temporary() {
        return temporary;
    }

    public void realmSet$temporary(Boolean value) {
        this.temporary = value;
    }
}

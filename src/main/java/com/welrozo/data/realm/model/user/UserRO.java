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
     * Stored boxed, but the getter and setter use int. Reading an unset id unboxes null and throws
     * NullPointerException.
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
     * A stored null reads as false, so callers never see an unknown state.
     */
    public boolean getActive() {
        return active == null ? false : active;
    }

    public String getEmail() {
        return email;
    }

    public String getFarmUserKey() {
        return farmUserKey;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public String getLangKey() {
        return langKey;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns a Boolean but never null, because a stored null becomes false.
     */
    public Boolean getOwner() {
        return owner == null ? false : owner;
    }

    public String getRole() {
        return role;
    }

    public boolean isTemporary() {
        return temporary == null ? false : temporary;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFarmUserKey(String farmUserKey) {
        this.farmUserKey = farmUserKey;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    /**
     * Prints the raw fields, so unset flags show as null here even though their getters return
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
     * Copies through the getters, so null active, owner and temporary flags become false in the
     * copy. A source with no id throws.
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
}

/*
 * Holds a user's account details, namely id, email, names, language key, roles and two consent
 * flags, as a Realm-persisted record. Public getters and setters forward to realmGet$/realmSet$
 * accessors, which alone touch the fields. An override of those accessors through the proxy
 * interface therefore governs the public methods as well.
 */
package com.welrozo.data.realm.model.user;

import io.realm.RealmObject;
import io.realm.com_welrozo_data_realm_model_user_AccountRORealmProxyInterface;

/**
 * Data class for the user's account, held as a Realm object.
 */
public class AccountRO extends RealmObject implements com_welrozo_data_realm_model_user_AccountRORealmProxyInterface {

    /**
     * The two consent flags are boxed Booleans, so their getters return null when a value was
     * never set, and unboxing that result throws NullPointerException.
     */
    private Boolean acceptedLatestTermsVersion;
    private String email;
    private String firstName;
    /**
     * Unlike the boxed fields, id is a primitive int, so it starts at 0 and can never read back as
     * null.
     */
    private int id;
    private String langKey;
    private String lastName;
    private Boolean optInForMarketing;
    /**
     * Roles are kept as one string that is stored and returned unchanged; nothing here splits or
     * parses it.
     */
    private String roles;

    public AccountRO() {
    }

    public Boolean getAcceptedLatestTermsVersion() {
        return realmGet$acceptedLatestTermsVersion();
    }

    public String getEmail() {
        return realmGet$email();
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

    public Boolean getOptInForMarketing() {
        return realmGet$optInForMarketing();
    }

    public String getRoles() {
        return realmGet$roles();
    }

    public void setAcceptedLatestTermsVersion(Boolean acceptedLatestTermsVersion) {
        realmSet$acceptedLatestTermsVersion(acceptedLatestTermsVersion);
    }

    public void setEmail(String email) {
        realmSet$email(email);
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

    public void setOptInForMarketing(Boolean optInForMarketing) {
        realmSet$optInForMarketing(optInForMarketing);
    }

    public void setRoles(String roles) {
        realmSet$roles(roles);
    }

    /**
     * The accessor pairs from here on read and write the fields directly, and they are what the
     * public getters and setters delegate to.
     */
    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        this.id = value;
    }

    public String realmGet$email() {
        return email;
    }

    public void realmSet$email(String value) {
        this.email = value;
    }

    public String realmGet$firstName() {
        return firstName;
    }

    public void realmSet$firstName(String value) {
        this.firstName = value;
    }

    public String realmGet$lastName() {
        return lastName;
    }

    public void realmSet$lastName(String value) {
        this.lastName = value;
    }

    public String realmGet$langKey() {
        return langKey;
    }

    public void realmSet$langKey(String value) {
        this.langKey = value;
    }

    public String realmGet$roles() {
        return roles;
    }

    public void realmSet$roles(String value) {
        this.roles = value;
    }

    public Boolean realmGet$acceptedLatestTermsVersion() {
        return acceptedLatestTermsVersion;
    }

    public void realmSet$acceptedLatestTermsVersion(Boolean value) {
        this.acceptedLatestTermsVersion = value;
    }

    public Boolean realmGet$optInForMarketing() {
        return optInForMarketing;
    }

    public void realmSet$optInForMarketing(Boolean value) {
        this.optInForMarketing = value;
    }
}

package com.welrozo.data.realm.model.user;

import io.realm.RealmObject;

/**
 * Data class for the user's account, held as a Realm object.
 */
public class AccountRO extends RealmObject {

    /**
     * These Boolean fields are boxed and have no default. Their getters return null until set, so
     * unboxing them needs a null check first.
     */
    private Boolean acceptedLatestTermsVersion;
    private String email;
    private String firstName;
    /**
     * Primitive, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String langKey;
    private String lastName;
    private Boolean optInForMarketing;
    private String roles;

    /**
     * Realm needs a public no-argument constructor.
     */
    public AccountRO() {
    }

    public Boolean getAcceptedLatestTermsVersion() {
        return acceptedLatestTermsVersion;
    }

    public String getEmail() {
        return email;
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

    public Boolean getOptInForMarketing() {
        return optInForMarketing;
    }

    public String getRoles() {
        return roles;
    }

    public void setAcceptedLatestTermsVersion(Boolean acceptedLatestTermsVersion) {
        this.acceptedLatestTermsVersion = acceptedLatestTermsVersion;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setOptInForMarketing(Boolean optInForMarketing) {
        this.optInForMarketing = optInForMarketing;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }
}

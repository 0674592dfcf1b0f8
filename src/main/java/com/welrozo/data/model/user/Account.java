/*
 * Holds a user's account as Gson maps it to and from JSON: roles, id, email, first and last name,
 * language key and two consent flags, each bound to its JSON key by @SerializedName and marked
 * @Expose. equals and hashCode cover all eight fields, so two instances built from the same JSON
 * compare equal and hash alike. getFullName builds a display name from the two name fields.
 */
package com.welrozo.data.model.user;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Account {

    /**
     * The element type is Object, so Gson fills the list with whatever generic objects it builds
     * for each JSON array element rather than a fixed role type.
     */
    @Expose
    @SerializedName("roles")
    private List<Object> roles;

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("langKey")
    private String langKey;
    @Expose
    @SerializedName("acceptedLatestTermsVersion")
    private Boolean acceptedLatestTermsVersion;
    @Expose
    @SerializedName("optInForMarketing")
    private Boolean optInForMarketing;

    /**
     * Starts roles as an empty list rather than null. Gson runs this no-arg constructor before it
     * fills fields, so JSON without a roles key still leaves an empty list.
     */
    public Account() {
        roles = new ArrayList<>();
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance is never equal to an Account.
     * Each field is compared null-safely, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Account account = (Account) o;

        if (roles != null ? !roles.equals(account.roles) : account.roles != null) return false;
        if (id != null ? !id.equals(account.id) : account.id != null) return false;
        if (email != null ? !email.equals(account.email) : account.email != null) return false;
        if (firstName != null ? !firstName.equals(account.firstName) : account.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(account.lastName) : account.lastName != null)
            return false;
        if (langKey != null ? !langKey.equals(account.langKey) : account.langKey != null)
            return false;
        if (acceptedLatestTermsVersion != null ? !acceptedLatestTermsVersion.equals(account.acceptedLatestTermsVersion) : account.acceptedLatestTermsVersion != null)
            return false;
        return optInForMarketing != null ? optInForMarketing.equals(account.optInForMarketing) : account.optInForMarketing == null;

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

    /**
     * Adds the trailing space only when firstName is present. "Jo" and "Lee" give "Jo Lee", "Jo"
     * with no last name gives "Jo " with a trailing space, and both null give an empty string,
     * never null.
     */
    public String getFullName() {
        String fullName = "";
        if (firstName != null) {
            fullName += firstName + " ";
        }
        if (lastName != null) {
            fullName += lastName;
        }
        return fullName;
    }

    public Integer getId() {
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

    /**
     * Returns the held list itself, so changes a caller makes to it also change this account's
     * equality and hash.
     */
    public List<Object> getRoles() {
        return roles;
    }


    /**
     * Folds the same eight fields as equals, in the same order, with each null counting as 0, so
     * equal accounts get equal hashes. For example, empty roles (hash 1) and id 5 give 31*1+5 =
     * 36, which then goes through six more multiplications by 31 if everything else is null.
     */
    @Override
    public int hashCode() {
        int result = roles != null ? roles.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (langKey != null ? langKey.hashCode() : 0);
        result = 31 * result + (acceptedLatestTermsVersion != null ? acceptedLatestTermsVersion.hashCode() : 0);
        result = 31 * result + (optInForMarketing != null ? optInForMarketing.hashCode() : 0);
        return result;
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

    public void setId(Integer id) {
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

    /**
     * Accepts null; equals, hashCode and toString all handle a null list, but getRoles then
     * returns null.
     */
    public void setRoles(List<Object> roles) {
        this.roles = roles;
    }

    /**
     * String fields are wrapped in single quotes, so a missing email prints as email='null'.
     */
    @Override
    public String toString() {
        return "Account{" +
                "roles=" + roles +
                ", id=" + id +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", langKey='" + langKey + '\'' +
                ", acceptedLatestTermsVersion=" + acceptedLatestTermsVersion +
                ", optInForMarketing=" + optInForMarketing +
                '}';
    }
}

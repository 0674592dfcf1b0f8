/*
 * Holds one farm team member as read from JSON, plus client-side state (selection, layer
 * visibility, a Firebase location and a user key) that carries no Expose or SerializedName
 * annotation. Identity rests on the id alone: equals and hashCode compare only it, so two
 * instances with different names but the same id count as the same user in sets and maps.
 * Permission checks read the role string first and fall back to the owner flag. Display helpers
 * build names, initials and a relative last-seen time from the location.
 */
package com.welrozo.data.model.user;

import android.text.TextUtils;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.FirebaseLocationModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.ui.home.settings.team.role.Role;

import org.ocpsoft.prettytime.PrettyTime;

import app.prefs.FarmPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import comparison.CompareChain;

import timber.log.Timber;

public class UserModel implements Serializable {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * Boxed so it can be null; isOwner consults it only when role is null.
     */
    @Expose
    @SerializedName("owner")
    private Boolean owner;

    @Expose
    @SerializedName("active")
    private boolean active;

    @Expose
    @SerializedName("temporary")
    private boolean temporary;

    @Expose
    @SerializedName("farmUUID")
    private String farmUuid;

    /**
     * This field and the three after it are filled by setters and computeVisibleInLayers, not
     * through Gson annotations.
     */
    private boolean selected;

    private String farmUserKey;

    private boolean visibleInLayers;

    private FirebaseLocationModel location;

    /**
     * Compared with Role.RoleType constant names, so it must match them exactly, e.g. "ADMIN" as
     * returned by ADMIN.name().
     */
    @Expose
    @SerializedName("role")
    private String role;

    public UserModel() {
    }

    /**
     * Sets only the identity fields; since equals uses id alone, such an instance is enough to
     * find an existing user in a collection.
     */
    public UserModel(final Integer id, final String farmUuid) {
        this.id = id;
        this.farmUuid = farmUuid;
    }

    /**
     * A user is shown only when active and not temporary, so an active temporary user stays
     * hidden.
     */
    public boolean canDisplay() {
        return getActive() && !isTemporary();
    }

    /**
     * isOwner may return null, so Boolean.TRUE.equals treats null as false instead of unboxing it.
     */
    public boolean canEditTeam() {
        return isAdmin() || Boolean.TRUE.equals(isOwner());
    }

    /**
     * getFullName returns at least an empty string, so both sides handed to CompareChain are
     * non-null.
     */
    public int compareToByName(final UserModel userModel) {
        return new CompareChain()
                .compare(getFullName(), userModel.getFullName())
                .result();
    }

    /**
     * Each side maps to 0 when its id equals userId and 1 otherwise, so the current user (0) sorts
     * before another (1); only on a tie, e.g. 1 against 1, do full names decide.
     */
    public int compareToByNameAndMe(final UserModel userModel, final int userId) {
        // The user with the given id sorts before everyone else
        return new CompareChain()
                .compareInt(
                        getId() == userId ? 0 : 1,
                        userModel.getId() == userId ? 0 : 1
                )
                .compare(getFullName(), userModel.getFullName())
                .result();
    }

    /**
     * Copies the team-layer preference once; nothing else shown updates visibleInLayers, so call
     * this again after the preference changes.
     */
    public void computeVisibleInLayers(final FarmPreferences farmPreferences) {
        visibleInLayers = farmPreferences.isLayerTeam();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final UserModel userModel = (UserModel) o;

        // Null ids compare equal, so two users built by the default constructor are equal.
        return id != null ? id.equals(userModel.id) : userModel.id == null;

    }

    public boolean getActive() {
        return active;
    }

    /**
     * Shortens the last name to its first letter: "Ana" and "Lopez" give "Ana L"; an empty last
     * name leaves just the first name.
     */
    public String getActivityLogName() {
        String name = firstName;
        if (!TextUtils.isEmpty(lastName)) {
            name += " " + lastName.charAt(0);
        }
        return name;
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

    /**
     * Each part is added only when non-null, so a user with only a last name yields " Lopez" with
     * a leading space, and one with neither yields "".
     */
    public String getFullName() {
        String fullName = "";

        if (this.firstName != null)
            fullName += this.firstName;
        if (lastName != null) {
            fullName += " " + lastName;
        }
        return fullName;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Takes the first character of each non-empty upper-cased name: "ana" and "lopez" give "AL",
     * and a missing last name gives "A".
     */
    public String getInitials() {
        String initials = "";
        if (!TextUtils.isEmpty(firstName))
            initials += firstName.toUpperCase().charAt(0);
        if (!TextUtils.isEmpty(lastName))
            initials += lastName.toUpperCase().charAt(0);
        return initials;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns "--" without a location; otherwise formats the location's updated time as relative
     * text in the device locale through PrettyTime.
     */
    public String getLastSeenSummary() {
        if (location == null) {
            return "--";
        } else {
            final PrettyTime localeDateFormatter = new PrettyTime(Locale.getDefault());
            long lastSeen = location.getUpdatedDate().getTime();
            final long nowTime = new Date().getTime();
            if (lastSeen >= nowTime) { // A timestamp that is not in the past is shown as one second ago
                // Moving a present or future time to one second before now stops PrettyTime from
                // producing a future phrase; a timestamp 5 s ahead becomes now minus 1000 ms.
                lastSeen = nowTime - 1000L;
            }
            final DateTime dateTime = new DateTime(lastSeen);
            return localeDateFormatter.format(dateTime.toDate());
        }
    }

    public FirebaseLocationModel getLocation() {
        return location;
    }

    public AreaGeoJson getLocationShapes() {
        if (location != null) {
            return location.getLocationShapes();
        }
        return null;
    }

    /**
     * Gives a new empty list when there is no location or no shapes, otherwise the features of the
     * location shapes.
     */
    public List<Feature> getLocationShapesList() {
        if (getLocationShapes() != null) {
            return getLocationShapes().getFeatures();
        } else {
            return new ArrayList<>();
        }
    }

    public String getRole() {
        return role;
    }

    @Override
    public int hashCode() {
        // Hashes only the id to match equals, so changing id with setId while the user is in a
        // HashSet or used as a map key loses track of it.
        return id != null ? id.hashCode() : 0;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAdmin() {
        return Objects.equals(getRole(), Role.RoleType.ADMIN.name());
    }

    /**
     * A set role wins over the stored flag, and then only OWNER counts; with no role the raw flag
     * is returned and may be null.
     */
    public Boolean isOwner() {
        if (getRole() == null) {
            Timber.tag("UserModel").d("getRole() returned null.");
            return owner;
        } else {
            return Objects.equals(getRole(), Role.RoleType.OWNER.name());
        }

    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public boolean isVisibleInLayers() {
        return visibleInLayers;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocation(FirebaseLocationModel location) {
        this.location = location;
    }

    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", id=" + id +
                ", lastName='" + lastName + '\'' +
                ", owner=" + owner +
                ", active=" + active +
                ", temporary=" + temporary +
                ", farmUuid='" + farmUuid + '\'' +
                ", selected=" + selected +
                ", farmUserKey='" + farmUserKey + '\'' +
                ", visibleInLayers=" + visibleInLayers +
                ", location=" + location +
                ", role=" + role +
                '}';
    }
}

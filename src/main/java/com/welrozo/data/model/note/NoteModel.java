/*
 * Holds one farm note or task: Gson-exposed fields carry the synced data, and unannotated fields
 * hold users, fields and herds resolved locally. Id fields are filled from JSON or Realm, and
 * resolveAuxModels(DataManager) then looks up the matching UserModel objects. Setting the
 * created-by, completed-by or last-modified id clears the cached user, so the next resolve looks
 * it up again. The comparators order note lists, and the layer, filter and badge checks read
 * FarmPreferences. getLastActivitySummary builds list text and getMapShapeSummary merges every
 * related shape, while equality and hashing depend on uuid alone.
 */
package com.welrozo.data.model.note;

import android.content.Context;

import androidx.annotation.StringDef;

import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.HasNote;
import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.model.note.NoteRO;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.notes.view.utils.ActivityLogFormatter;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLogs;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.list.FieldListItem;

import app.prefs.FarmPreferences;

import app.query.RealmModelMapper;

import app.realm.query.DraftQuery;
import app.realm.query.RealmBaseQuery;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.joda.time.DateTime;

import org.apache.commons.lang3.builder.CompareToBuilder;

public class NoteModel extends Syncable implements HasNote {

  public static final String TODO = "TODO";
  public static final String DONE = "DONE";
  /**
   * Nullable; getArchived reads null as false, so comparators and layer checks treat an unset flag
   * as not archived.
   */
  @Expose @SerializedName("archived")
  private Boolean archived;
  @Expose @SerializedName("createdDate")
  private long createdDate;
  /**
   * When non-null, this takes the place of createdDate in getActiveCreateDate and so in
   * getHistoryDate.
   */
  @Expose @SerializedName("userCreatedDate")
  private Long userCreatedDate;
  @Expose @SerializedName("failedSyncReason")
  private String failedSyncReason;
  @Expose @SerializedName("farmUUID")
  private String farmUuid;
  @Expose @SerializedName("geoJson")
  private AreaGeoJson geoJson;
  @Expose @SerializedName("lastModifiedByUserId")
  private Integer lastModifiedByUserId;
  @Expose @SerializedName("lastModifiedDate")
  private long lastModifiedDate;
  @Expose @SerializedName("lastActivity")
  private LastActivityModel lastActivity;
  @Expose @SerializedName("note")
  private String note;
  @Expose @SerializedName("uuid")
  private String uuid;
  @Expose @SerializedName("read")
  private Boolean read;
  /**
   * existsOnServer needs this to be non-null and at least 0; null or a negative value means the
   * note is local only.
   */
  @Expose @SerializedName("version")
  private Integer version;

  @Expose @SerializedName("createdByUserId")
  private Integer createdByUserId;

  @Expose @SerializedName("dueDate")
  private Long dueDate;

  @Expose @SerializedName("task")
  private Boolean task;

  @Expose @SerializedName("completedDate")
  private Long completedDate;

  @Expose @SerializedName("completedByUserId")
  private Integer completedByUserId;

  @Expose @SerializedName("status")
  private String status;

  @Expose @SerializedName("taggedUserIds")
  private List<Integer> taggedUserIds;

  @Expose @SerializedName("year")
  private Integer year;
  private UserModel completedByUser;
  private UserModel createdByUser;
  private UserModel lastActivityByUser;
  private String user;
  private List<UserModel> taggedUsers;
  private boolean auxDataHasErrors;
  private boolean auxDataNotSynced;
  private List<FieldModel> associatedFields;
  // For the UI only
  private transient List<FieldListItem> associatedFieldUIModels;
  private List<HerdModel> associatedHerds;
  /**
   * Written only by computeVisibleInLayers, so it stays false until that method runs with the
   * current preferences.
   */
  private boolean visibleInLayers;

  /**
   * Draft lookup with empty key and value arrays, so no uuid filter is applied.
   */
  public static RealmModelMapper<NoteRO, NoteModel> buildDraftNoteSpecification() {
    return new DraftQuery<>(NoteRO.class, NoteModel.class, new String[0], new String[0]);
  }

  /**
   * Matches the single note whose "uuid" column equals the given value.
   */
  public static RealmModelMapper<NoteRO, NoteModel> buildIdNoteSpecification(String uuid) {
    return new RealmBaseQuery<>(NoteRO.class, NoteModel.class, new String[]{"uuid"}, new String[]{uuid});
  }

  /**
   * With no last activity the creator counts as the last actor, which keeps the unread badge off a
   * user's own new notes.
   */
  private Integer getLastActivityByUserId() {
    return lastActivity == null ? createdByUserId : lastActivity.getUserId();
  }

  private void setCompletedByUser(UserModel completedByUser) {
    this.completedByUser = completedByUser;
  }

  private void setCreatedByUser(UserModel createdByUser) {
    this.createdByUser = createdByUser;
  }

  private void setLastActivityByUser(UserModel lastActivityByUser) {
    this.lastActivityByUser = lastActivityByUser;
  }

  /**
   * An empty id set means no user filter, so every note passes; otherwise at least one tagged id
   * must be in the set.
   */
  private boolean shouldShowActivity(Set<Integer> userIds) {
    return userIds.isEmpty() || isTagged(userIds);
  }

  public boolean auxDataHasErrors() {
    return auxDataHasErrors;
  }

  public boolean auxDataNotSynced() {
    return auxDataNotSynced;
  }

  /**
   * Archived notes sort after unarchived ones (0 before 1), and the swapped arguments put newer
   * creation dates first: unarchived notes created at 100 and 200 come out as 200, then 100.
   */
  public int compareToByCreatedDateAndArchived(NoteModel other) {
    return new CompareToBuilder()
            .append(getArchived() ? 1 : 0, other.getArchived() ? 1 : 0)
            .append(other.getCreatedDate(), getCreatedDate())
            .toComparison();
  }

  /**
   * Notes with a due date come first, ordered by earliest due date, and ties or missing dates fall
   * back to the latest activity first. Due dates 9, null and 5 sort as 5, 9, null.
   */
  public int compareToByDueDateAndLastActivityDate(final NoteModel other) {
    CompareToBuilder compareChain = new CompareToBuilder()
            .append(getDueDate() != null ? 0 : 1, other.getDueDate() != null ? 0 : 1) // push null dates to bottom
            .append(getDueDate(), other.getDueDate())
            .append(other.getLastActivityDate(), getLastActivityDate());
    return compareChain.toComparison();
  }

  public int compareToByLastActivityDateAndArchived(NoteModel other) {
    return new CompareToBuilder()
            .append(getArchived() ? 1 : 0, other.getArchived() ? 1 : 0)
            .append(other.getLastActivityDate(), getLastActivityDate())
            .toComparison();
  }

  /**
   * Same ordering as the NoteModel overload, so notes and aggregates in one list sort
   * consistently.
   */
  public int compareToByCreatedDateAndArchived(NoteAggregate other) {
    return new CompareToBuilder()
            .append(getArchived() ? 1 : 0, other.getArchived() ? 1 : 0)
            .append(other.getCreatedDate(), getCreatedDate())
            .toComparison();
  }

  /**
   * Same ordering as the NoteModel overload: unarchived first, then most recent activity first.
   */
  public int compareToByLastActivityDateAndArchived(NoteAggregate other) {
    return new CompareToBuilder()
            .append(getArchived() ? 1 : 0, other.getArchived() ? 1 : 0)
            .append(other.getLastActivityDate(), getLastActivityDate())
            .toComparison();
  }

  /**
   * Archived notes are never shown. Plain notes follow the notes layer, and tasks follow the tasks
   * layer, where a completed task also needs the completed-tasks layer. For example, a DONE task
   * with tasks on and completed off stays hidden.
   */
  public void computeVisibleInLayers(FarmPreferences farmPreferences) {
    boolean showLayerNotes = farmPreferences.isLayerNotes();
    boolean showLayerTasks = farmPreferences.isLayerTasks();
    boolean showLayerTasksCompleted = farmPreferences.isLayerTasksCompleted();
    visibleInLayers = false;
    if (!getArchived()) {
      if (!isTaskable() && showLayerNotes) {
        visibleInLayers = true;
      } else if(isTaskable() && showLayerTasks) {
        visibleInLayers = !isCompleted() || showLayerTasksCompleted;
      }
    }
  }

  /**
   * Falls back to the current year from Calendar, which uses the device's default time zone.
   */
  public Integer defaultedYear() {
    return (year != null) ? year : Calendar.getInstance().get(Calendar.YEAR);
  }

  /**
   * Identity rests on uuid only, so two instances with equal uuids, or both null, are equal even
   * when their other fields differ; getClass keeps subclasses apart.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    NoteModel that = (NoteModel) object;
    return Objects.equals(uuid, that.uuid);
  }

  public boolean existsOnServer() {
    return version != null && version >= 0;
  }

  public Long getActiveCreateDate() {
    return userCreatedDate != null ? userCreatedDate : createdDate;
  }

  public Boolean getArchived() {
    return (archived != null) ? archived : false;
  }

  /**
   * Creates the list through the setter on first use and returns the live list, so callers'
   * changes alter this model.
   */
  public List<FieldListItem> getAssociatedFieldUIModels() {
    if (associatedFieldUIModels == null) {
      setAssociatedFieldUIModels(new ArrayList<>());
    }
    return associatedFieldUIModels;
  }

  public List<FieldModel> getAssociatedFields() {
    if (associatedFields == null) {
      setAssociatedFields(new ArrayList<>());
    }
    return associatedFields;
  }

  /**
   * Collects the uuids of the associated fields; duplicate uuids collapse into one entry.
   */
  public Set<String> getAssociatedFieldsSet() {
    Set<String> fieldIds = new HashSet<>();
    for (FieldModel field : getAssociatedFields()) {
      fieldIds.add(field.getUuid());
    }
    return fieldIds;
  }

  public List<HerdModel> getAssociatedHerds() {
    if (associatedHerds == null) {
      setAssociatedHerds(new ArrayList<>());
    }
    return associatedHerds;
  }

  /**
   * Same as getAssociatedFieldsSet but for herd uuids.
   */
  public Set<String> getAssociatedHerdsSet() {
    Set<String> herdIds = new HashSet<>();
    for (HerdModel herd : getAssociatedHerds()) {
      herdIds.add(herd.getUuid());
    }
    return herdIds;
  }

  public UserModel getCompletedByUser() {
    return completedByUser;
  }

  public Integer getCompletedByUserId() {
    return completedByUserId;
  }

  public Long getCompletedDate() {
    return completedDate;
  }

  public UserModel getCreatedByUser() {
    return createdByUser;
  }

  public Integer getCreatedByUserId() {
    return createdByUserId;
  }

  public long getCreatedDate() {
    return createdDate;
  }

  public Long getDueDate() {
    return dueDate;
  }

  public String getFailedSyncReason() {
    return failedSyncReason;
  }

  public String getFarmUuid() {
    return farmUuid;
  }

  public AreaGeoJson getGeoJson() {
    return geoJson;
  }

  /**
   * Tasks and operations use their completed date when one is set; anything else uses the active
   * create date. A task created at 100 and completed at 500 gives 500, and the same task still
   * open gives 100.
   */
  public Long getHistoryDate() {
    Long date = getTask() || isOperation() ? getCompletedDate() : null;
    return date == null ? getActiveCreateDate() : date;
  }

  public LastActivityModel getLastActivity() {
    return lastActivity;
  }

  public UserModel getLastActivityByUser() {
    return lastActivityByUser;
  }

  /**
   * Falls back to createdDate (not userCreatedDate) when there is no last activity.
   */
  public long getLastActivityDate() {
    return lastActivity == null ? createdDate : lastActivity.getDate();
  }

  /**
   * Starts from the formatter's default text for the created date and replaces it only for known
   * category and action pairs; unknown pairs keep the default. With no activity detail, creation
   * text is used only when the creator is resolved, so resolveAuxModels should run first or the
   * user arguments are null.
   */
  public String getLastActivitySummary(Context context, int me) {
    String summary = ActivityLogFormatter.defaultText(context, getCreatedDate());
    if (getLastActivity() != null && getLastActivity().getCategory() != null && getLastActivity().getAction() != null) {
      // Could be media, could be a field being updated
      String category = getLastActivity().getCategory();
      // Category and action were checked non-null above; a switch on a null String throws
      // NullPointerException.
      switch (category) {
        case "NOTE":
        case "OPERATION":
          switch (getLastActivity().getAction()) {
            case NoteModel.TODO:
              summary = ActivityLogFormatter.resourceText(context, me, R.string.note_list_type_todo, getLastActivityByUser(), getLastActivityDate());
              break;
            case "COMPLETED":
              summary = ActivityLogFormatter.resourceText(context, me, R.string.note_list_type_complete, getLastActivityByUser(), getLastActivityDate());
              break;
            case "NEW":
              summary = ActivityLogFormatter.creationText(context, me, getCreatedByUser(), getLastActivityDate());
              break;
          }
          break;
        case "OPERATION_FIELD":
          switch (getLastActivity().getAction()) {
            case NoteModel.TODO:
              summary = ActivityLogFormatter.templateText(context, me, getLastActivityByUser(), getLastActivityDate(), getLastActivity().getMetadata(), R.string.note_list_type_field_todo);
              break;
            case "COMPLETED":
              summary = ActivityLogFormatter.templateText(context, me, getLastActivityByUser(), getLastActivityDate(), getLastActivity().getMetadata(), R.string.note_list_type_field_complete);
              break;
          }
          break;
        case "NOTE_DISCUSSION":
          summary =  ActivityLogFormatter.discussionText(context, me, getLastActivityByUser(), getLastActivity());
          break;
        // Media shows generic file text unless the metadata is "image", which switches it to photo
        // text.
        case "NOTE_MEDIA":
          summary = ActivityLogFormatter.resourceText(context, me, R.string.note_list_type_file, getLastActivityByUser(), getLastActivityDate());
          if (getLastActivity().getMetadata() != null) {
            switch (getLastActivity().getMetadata()) {
              case "image":
                summary = ActivityLogFormatter.resourceText(context, me, R.string.note_list_type_photo, getLastActivityByUser(), getLastActivityDate());
                break;
            }
          }
          break;
      }
    } else {
      if (getCreatedByUser() != null) {
        summary = ActivityLogFormatter.creationText(context, me, getCreatedByUser(), getLastActivityDate());
      }
    }
    return summary;
  }

  public Integer getLastModifiedByUserId() {
    return lastModifiedByUserId;
  }

  public long getLastModifiedDate() {
    return lastModifiedDate;
  }

  public List<Feature> getLocationShapes() {
    if (getGeoJson() != null) {
      return getGeoJson().getFeatures();
    }
    return new ArrayList<>();
  }

  /**
   * Merges the note's own shapes, each associated field's primary boundary polygon and each herd's
   * shapes into a new AreaGeoJson; with none of these the result is empty.
   */
  public AreaGeoJson getMapShapeSummary() {
    // Build a summary of all of this notes shapes
    AreaGeoJson summary = new AreaGeoJson();
    if (hasShapes()) {
      summary.merge(getGeoJson());
    }
    for (FieldModel field : getAssociatedFields()) {
      if (field.getPrimaryBoundary() != null) {
        summary.merge(AreaGeoJson.fromGeometry(field.getPrimaryBoundary().getGeoJsonPolygon()));
      }
    }
    for (HerdModel herd : getAssociatedHerds()) {
      AreaGeoJson herdShape = herd.getLocationShapes();
      if (herdShape != null) {
        summary.merge(herdShape);
      }
    }
    return summary;
  }

  @Override
  public String getNote() {
    return note;
  }

  public Boolean getRead() {
    return read != null && read;
  }

  public String getStatus() {
    return status == null ? TODO : status;
  }

  public List<Integer> getTaggedUserIds() {
    if (taggedUserIds == null) {
      taggedUserIds = new ArrayList<>();
    }
    return taggedUserIds;
  }

  public List<UserModel> getTaggedUsers() {
    if (taggedUsers == null) {
      taggedUsers = new ArrayList<>();
    }
    return taggedUsers;
  }

  public Boolean getTask() {
    return (task != null) ? task : false;
  }

  public String getUser() {
    return user;
  }

  public Long getUserCreatedDate() {
    return userCreatedDate;
  }

  public String getUuid() {
    return uuid;
  }

  public Integer getVersion() {
    return version;
  }

  public Integer getYear() {
    return year;
  }

  /**
   * True only when there are at least two items; a single item gives false.
   */
  public boolean hasAssociatedFieldUIModels() {
    return getAssociatedFieldUIModels().size() > 1;
  }

  public boolean hasAssociatedFields() {
    return !getAssociatedFields().isEmpty();
  }

  public boolean hasAssociatedHerds() {
    return !getAssociatedHerds().isEmpty();
  }

  public boolean hasShapes() {
    return !getLocationShapes().isEmpty();
  }

  public boolean hasTags() {
    return !getTaggedUsers().isEmpty();
  }

  @Override
  public int hashCode() {
    return (uuid != null) ? uuid.hashCode() : 0;
  }

  public Boolean isCompleted() {
    return getStatus().equals(DONE);
  }

  /**
   * Always false in this class; getHistoryDate consults it together with getTask.
   */
  public boolean isOperation() {
    return false;
  }

  public boolean isRead() {
    return false;
  }

  /**
   * True when any tagged id is in the set; no tags or an empty set gives false.
   */
  public boolean isTagged(Set<Integer> userIds) {
    for (Integer taggedUserId : getTaggedUserIds()) {
      if (userIds.contains(taggedUserId)) {
        return true;
      }
    }
    return false;
  }

  public boolean isTagged(int userId) {
    return getTaggedUserIds().contains(userId);
  }

  public boolean isTaskable() {
    return getTask();
  }

  public boolean isVisibleInLayers() {
    return visibleInLayers;
  }

  /**
   * Compares createdDate, not userCreatedDate, against now minus the farm's limit in days; with a
   * 30-day limit, only notes created within the last 30 days pass.
   */
  public boolean isWithinHistoryLimit(Farm farm) {
    return createdDate >= new DateTime().minusDays(farm.proHistoryLimitDays()).getMillis();
  }

  /**
   * Null-safe wrapper that resolves the given model in place and returns it for chaining.
   */
  @SuppressWarnings("unchecked")
  public <T extends NoteModel> T resolveAuxModels(T model, DataManager dm) {
    if (model != null) {
      model.resolveAuxModels(dm);
    }
    return model;
  }

  /**
   * Each single user is fetched only when its id is present and no user is cached; the id setters
   * clear that cache to force a new lookup. The last activity user is found by lastActivity's own
   * user id.
   */
  public void resolveAuxModels(DataManager dm) {
    if (getCompletedByUserId() != null && getCompletedByUser() == null) {
      setCompletedByUser(NoteActivityLogs.getUser(dm, getCompletedByUserId()));
    }
    if (getCreatedByUserId() != null && getCreatedByUser() == null) {
      setCreatedByUser(NoteActivityLogs.getUser(dm, getCreatedByUserId()));
    }
    if (getLastActivity() != null && getLastActivityByUser() == null) {
      setLastActivityByUser(NoteActivityLogs.getUser(dm, getLastActivity().getUserId()));
    }
    // Tagged users are rebuilt from the ids on every call; clearing first stops repeated calls
    // from adding duplicates. They are then sorted by name.
    getTaggedUsers().clear();
    for (final int taggedUserId : getTaggedUserIds()) {
      getTaggedUsers().add(NoteActivityLogs.getUser(dm, taggedUserId));
    }
    Collections.sort(getTaggedUsers(), (first, second) -> first.compareToByName(second));
  }

  /**
   * A null list is returned as is; each element is resolved in place, and the same list is
   * returned.
   */
  public <T extends  NoteModel> List<T> resolveAuxModels(List<T> noteList, DataManager dm) {
    if (noteList != null) {
      for (T note : noteList) {
        resolveAuxModels(note, dm);
      }
    }
    return noteList;
  }

  public void setArchived(Boolean archived) {
    this.archived = archived;
  }

  public void setAssociatedFieldUIModels(List<FieldListItem> associatedFieldUIModels) {
    this.associatedFieldUIModels = associatedFieldUIModels;
  }

  public void setAssociatedFields(List<FieldModel> associatedFields) {
    this.associatedFields = associatedFields;
  }

  public void setAssociatedHerds(List<HerdModel> associatedHerds) {
    this.associatedHerds = associatedHerds;
  }

  public void setAuxDataHasErrors(boolean auxDataHasErrors) {
    this.auxDataHasErrors = auxDataHasErrors;
  }

  public void setAuxDataNotSynced(boolean auxDataNotSynced) {
    this.auxDataNotSynced = auxDataNotSynced;
  }

  /**
   * Clearing the cached user makes the next resolveAuxModels look up the new id.
   */
  public void setCompletedByUserId(Integer completedByUserId) {
    this.completedByUserId = completedByUserId;
    setCompletedByUser(null);
  }

  public void setCompletedDate(Long completedDate) {
    this.completedDate = completedDate;
  }

  public void setCreatedByUserId(Integer createdByUserId) {
    this.createdByUserId = createdByUserId;
    setCreatedByUser(null);
  }

  public void setCreatedDate(Long createdDate) {
    this.createdDate = createdDate;
  }

  public void setDueDate(Long dueDate) {
    this.dueDate = dueDate;
  }

  public void setFailedSyncReason(String failedSyncReason) {
    this.failedSyncReason = failedSyncReason;
  }

  public void setFarmUuid(String farmUuid) {
    this.farmUuid = farmUuid;
  }

  public void setGeoJson(AreaGeoJson geoJson) {
    this.geoJson = geoJson;
  }

  public void setLastActivity(LastActivityModel lastActivity) {
    this.lastActivity = lastActivity;
  }

  /**
   * Does nothing when there is no last activity; getLastActivityDate then still returns
   * createdDate.
   */
  public void setLastActivityDate(long date) {
    if (lastActivity != null) {
      lastActivity.setDate(date);
    }
  }

  /**
   * Clears the cached last-activity user, though resolveAuxModels looks it up from lastActivity's
   * user id.
   */
  public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
    this.lastModifiedByUserId = lastModifiedByUserId;
    setLastActivityByUser(null);
  }

  public void setLastModifiedDate(long lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setRead(Boolean read) {
    this.read = read;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Adding only when absent keeps ids unique. Integer.valueOf makes remove match the element, not
   * an index: without it, remove(3) would drop the fourth entry.
   */
  public void setTaggedUserId(int userId, final boolean tag) {
    List<Integer> ids = getTaggedUserIds();
    if (tag) {
      if (!ids.contains(userId)) {
        ids.add(userId);
      }
    } else {
      ids.remove(Integer.valueOf(userId));
    }
  }

  public void setTaggedUserIds(List<Integer> taggedUserIds) {
    this.taggedUserIds = taggedUserIds;
  }

  public void setTaggedUsers(List<UserModel> taggedUsers) {
    this.taggedUsers = taggedUsers;
  }

  public void setTask(Boolean task) {
    this.task = task;
  }

  public void setUser(String user) {
    this.user = user;
  }

  public void setUserCreatedDate(Long userCreatedDate) {
    this.userCreatedDate = userCreatedDate;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }

  public void setYear(Integer year) {
    this.year = year;
  }

  /**
   * Returns true when the note should stay in the activity list, with the preference's user ids as
   * the filter.
   */
  public boolean shouldFilterActivity(FarmPreferences prefs) {
    return shouldShowActivity(prefs.getActivityUserIds());
  }

  /**
   * Like the activity filter but also drops completed tasks.
   */
  public boolean shouldFilterTodo(FarmPreferences prefs) {
    return shouldShowActivity(prefs.getTodoUserIds()) && !isCompleted();
  }

  /**
   * Shows the badge when the note is unread, its last actor (or creator) is not me, and its last
   * activity is newer than the tab's stored timestamp. Activity at 200 by user 7, seen as user 3
   * with a tab timestamp of 150, shows the badge.
   */
  public boolean shouldShowUnreadBadge(int me, FarmPreferences prefs, DashboardFragment.Tab tab) {
    return !getRead()
            && !Objects.equals(getLastActivityByUserId(), me)
            && getLastActivityDate() > prefs.getTabTimestamp(tab);
  }

  @Override
  public String toString() {
    return "NoteModel{" +
            "archived=" + archived +
            ", createdDate=" + createdDate +
            ", userCreatedDate=" + userCreatedDate +
            ", failedSyncReason='" + failedSyncReason + '\'' +
            ", farmUuid='" + farmUuid + '\'' +
            ", geoJson=" + geoJson +
            ", lastModifiedByUserId=" + lastModifiedByUserId +
            ", lastModifiedDate=" + lastModifiedDate +
            ", lastActivity=" + lastActivity +
            ", note='" + note + '\'' +
            ", uuid='" + uuid + '\'' +
            ", read=" + read +
            ", version=" + version +
            ", createdByUserId=" + createdByUserId +
            ", dueDate=" + dueDate +
            ", task=" + task +
            ", completedDate=" + completedDate +
            ", completedByUserId=" + completedByUserId +
            ", status='" + status + '\'' +
            ", taggedUserIds=" + taggedUserIds +
            ", year=" + year +
            ", completedByUser=" + completedByUser +
            ", createdByUser=" + createdByUser +
            ", lastActivityByUser=" + lastActivityByUser +
            ", user='" + user + '\'' +
            ", taggedUsers=" + taggedUsers +
            ", auxDataHasErrors=" + auxDataHasErrors +
            ", auxDataNotSynced=" + auxDataNotSynced +
            ", associatedFields=" + associatedFields +
            ", associatedFieldUIModels=" + associatedFieldUIModels +
            ", associatedHerds=" + associatedHerds +
            ", visibleInLayers=" + visibleInLayers +
            "} " + super.toString();
  }

  @StringDef({TODO, DONE})
  @Retention(RetentionPolicy.SOURCE)
  public @interface NoteStatusType {}
}

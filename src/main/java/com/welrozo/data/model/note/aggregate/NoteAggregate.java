package com.welrozo.data.model.note.aggregate;

import app.query.RealmModelMapper;

import android.content.Context;

import com.welrozo.R;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.HasNote;
import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.model.Taggable;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.sync.Syncable;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.notes.view.utils.ActivityLogFormatter;
import com.welrozo.ui.home.onemap.notes.view.utils.NoteActivityLogs;

import feature.tree.SelectableItem;

import app.list.FieldListItem;

import app.prefs.FarmPreferences;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

import app.realm.query.DraftQuery;
import app.realm.query.RealmBaseQuery;
import comparison.CompareChain;

public class NoteAggregate extends Syncable implements Taggable, HasNote {

    public static final String TODO = "TODO";
    public static final String DONE = "DONE";

    /**
     * Source retention means the annotation is dropped at compile time and gives no runtime
     * checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NoteStatusType {}

    private String note;

    private Boolean read;

    private long createdDate;

    private Long dueDate;

    private Long completedDate;

    private Boolean archived;

    private Boolean task;

    private AreaGeoJson geoJson;

    private String uuid;

    private String farmUuid;

    /**
     * Boolean indicating whether this note aggregate is visible in the map layers menu
     */
    private boolean visibleInLayers;

    private List<Integer> taggedUserIds;

    private List<UserModel> taggedUsers;

    private List<HerdModel> associatedHerds;

    private List<FieldModel> associatedFields;
    /**
     * Transient, so this list of UI items is left out of serialization and must be rebuilt after
     * deserializing.
     */
    private transient List<FieldListItem> associatedFieldUIModels;

    private List<FeatureModel> associatedFeatures;
    private transient List<SelectableItem> associatedFeatureUIModels;

    private Integer createdByUserId;
    private UserModel createdByUser;

    private Long userCreatedDate;
    private Integer year;

    private Integer completedByUserId;
    private UserModel completedByUser;
    private Integer lastModifiedByUserId;
    private long lastModifiedDate;

    private LastActivityModel lastActivityModel;
    private UserModel lastActivityByUser;

    public static RealmModelMapper<NoteAggregateRO, NoteAggregate> buildDraftNoteSpecification() {
        // Draft lookup with no field filters of its own; any selection is left to DraftQuery.
        return new DraftQuery<>(NoteAggregateRO.class, NoteAggregate.class, new String[0], new String[0]);
    }

    public static RealmModelMapper<NoteAggregateRO, NoteAggregate> buildIdNoteSpecification(String id) {
        // Matches on the stored "uuid" field, which must keep the same name in NoteAggregateRO.
        return new RealmBaseQuery<>(
                NoteAggregateRO.class, NoteAggregate.class, new String[]{"uuid"}, new String[]{id});
    }

    /**
     * Resolve the auxillary information for this note (the user objects)
     */
    public void resolveAuxModels(DataManager dataManager) {

        // Completed by and created by user
        if (getCompletedByUserId() != null && getCompletedByUser() == null) {
            // Users are looked up only when the id is set and the object is not already resolved,
            // so repeated calls do not repeat these lookups.
            setCompletedByUser(NoteActivityLogs.getUser(dataManager, getCompletedByUserId()));
        }
        if (getCreatedByUserId() != null && getCreatedByUser() == null) {
            setCreatedByUser(NoteActivityLogs.getUser(dataManager, getCreatedByUserId()));
        }

        // Last activity model
        if (getLastActivityModel() != null && getLastActivityByUser() == null) {
            setLastActivityByUser(NoteActivityLogs.getUser(dataManager, getLastActivityModel().getUserId()));
        }

        // Tagged by users
        getTaggedUsers().clear();
        for (int userId : getTaggedUserIds()) {
            getTaggedUsers().add(NoteActivityLogs.getUser(dataManager, userId));
        }
        // Tagged users are kept in name order for display.
        Collections.sort(getTaggedUsers(), (o1, o2) -> o1.compareToByName(o2));
    }

    public void computeVisibleInLayers(FarmPreferences farmPreferences) {
        boolean layerShowNotes = farmPreferences.isLayerNotes();
        boolean layerShowTasks = farmPreferences.isLayerTasks();
        boolean layerShowTasksCompleted = farmPreferences.isLayerTasksCompleted();

        // Reset first, so recomputing after a preference change can also hide the note.
        visibleInLayers = false;

        // Archived notes never show. A plain note needs the notes layer. A task needs the tasks
        // layer, and if completed also the completed-tasks layer.
        if (!getArchived()) {
            if (!isTaskable() && layerShowNotes) {
                visibleInLayers = true;
            } else if (isTaskable() && layerShowTasks) {
                if (isCompleted()) {
                    if (layerShowTasksCompleted) {
                        visibleInLayers = true;
                    }
                } else {
                    visibleInLayers = true;
                }
            }
        }
    }

    /**
     * Works on the argument, not on this. A null argument is returned unchanged.
     */
    public <T extends NoteAggregate> T resolveAuxModels(T noteAggregate, DataManager dataManager) {
        if (noteAggregate != null) {
            noteAggregate.resolveAuxModels(dataManager);
        }
        return noteAggregate;
    }

    public <T extends NoteAggregate> List<T> resolveAuxModels(List<T> noteAggregates, DataManager dataManager) {
        if (noteAggregates != null) {
            for (T t : noteAggregates) {
                resolveAuxModels(t, dataManager);
            }
        }
        return noteAggregates;
    }

    public int compareToByLastActivityDateAndArchived(final NoteAggregate m) {
        return new CompareChain()
                .appendInt(getArchived() ? 1 : 0, m.getArchived() ? 1 : 0)
                .appendLong(m.getLastActivityDate(), getLastActivityDate())
                .toComparison();
    }

    public int compareToByCreatedDateAndArchived(final NoteAggregate m) {
        return new CompareChain()
                .appendInt(getArchived() ? 1 : 0, m.getArchived() ? 1 : 0)
                .appendLong(m.getCreatedDate(), getCreatedDate())
                .toComparison();
    }

    public int compareToByDueDateAndLastActivityDate(final NoteAggregate m) {
        return new CompareChain()
                .appendInt(getDueDate() != null ? 0 : 1, m.getDueDate() == null ? 1 : 0)
                .appendObject(getDueDate(), m.getDueDate())
                .appendLong(m.getLastActivityDate(), getLastActivityDate())
                .toComparison();
    }

    public Boolean getArchived() {
        // A null flag reads as false.
        return archived != null ? archived : false;
    }

    public Long getActiveCreateDate() {
        // A date set by the user wins over the record's creation date.
        return (getUserCreatedDate() != null) ? getUserCreatedDate() : getCreatedDate();
    }

    public List<SelectableItem> getAssociatedFeatureUIModels() {
        if (associatedFeatureUIModels == null) {
            setAssociatedFeatureUIModels(new ArrayList<>());
        }
        return associatedFeatureUIModels;
    }

    public List<FeatureModel> getAssociatedFeatures() {
        if (associatedFeatures == null) {
            setAssociatedFeatures(new ArrayList<>());
        }
        return associatedFeatures;
    }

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

    public List<HerdModel> getAssociatedHerds() {
        if (associatedHerds == null) {
            setAssociatedHerds(new ArrayList<>());
        }
        return associatedHerds;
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
        // A due date of 0 is treated the same as no due date.
        return dueDate == null || dueDate == 0 ? null : dueDate;
    }

    public String getFarmUuid() {
        return farmUuid;
    }

    public AreaGeoJson getGeoJson() {
        return geoJson;
    }

    /**
     * Returns the date the entry should be placed within the history tab
     * If task, completed date (if it exists), else user created date (if it exists), else created date (fallback)
     */
    public Long getHistoryDate() {
        // Only tasks use the completed date. For example, a task completed at 5000 returns 5000.
        // An open task, or a note, falls back to getActiveCreateDate.
        Long historyDate = getTask() ? getCompletedDate() : null;
        historyDate = historyDate == null ? getActiveCreateDate() : historyDate;
        return historyDate;
    }

    public UserModel getLastActivityByUser() {
        return lastActivityByUser;
    }

    public long getLastActivityDate() {
        // With no activity recorded, the creation date counts as the last activity.
        if (lastActivityModel == null) {
            return createdDate;
        } else {
            return lastActivityModel.getDate();
        }
    }

    public LastActivityModel getLastActivityModel() {
        return lastActivityModel;
    }

    public String getLastActivitySummary(Context context, int currentUserId) {
        // Default text, kept when the category or action is not matched below.
        String summary = ActivityLogFormatter.defaultText(context, getCreatedDate());
        if (getLastActivityModel() == null || getLastActivityModel().getCategory() == null || getLastActivityModel().getAction() == null) {
            // The created-by text needs a resolved creator, so resolveAuxModels should run before
            // this.
            if (getCreatedByUser() != null) {
                summary = ActivityLogFormatter.creationText(context, currentUserId, getCreatedByUser(), getLastActivityDate());
            }
        } else {
            // The string matches must follow the categories and actions stored in
            // LastActivityModel. Unknown values keep the created-date text.
            switch (getLastActivityModel().getCategory()) {

                case "OPERATION":
                case "NOTE":

                    switch (getLastActivityModel().getAction()) {
                        case "NEW":
                            summary = ActivityLogFormatter.creationText(context, currentUserId, getCreatedByUser(), getLastActivityDate());
                            break;
                        case "UPDATE":
                            summary = ActivityLogFormatter.resourceText(context, currentUserId, R.string.note_list_type_updated,
                                    getLastActivityByUser(), getLastActivityDate());
                            break;
                        case TODO:
                            summary = ActivityLogFormatter.resourceText(context, currentUserId, R.string.note_list_type_todo,
                                    getLastActivityByUser(), getLastActivityDate());
                            break;
                        case "COMPLETED":
                            summary = ActivityLogFormatter.resourceText(context, currentUserId, R.string.note_list_type_complete,
                                    getLastActivityByUser(), getLastActivityDate());
                            break;
                        default:
                            break;
                    }
                    break;

                case "NOTE_AGGREGATE_DISCUSSION":
                case "NOTE_DISCUSSION":
                    summary = ActivityLogFormatter.discussionText(context, currentUserId, getLastActivityByUser(), getLastActivityModel());
                    break;

                case "NOTE_AGGREGATE_MEDIA":
                case "NOTE_MEDIA":
                    summary = ActivityLogFormatter.resourceText(context, currentUserId, R.string.note_list_type_file,
                            getLastActivityByUser(), getLastActivityDate());
                    // Media defaults to the generic file text and switches to the photo text only
                    // when the metadata is "image".
                    if (getLastActivityModel().getMetadata() != null) {
                        switch (getLastActivityModel().getMetadata()) {
                            case "image":
                                summary = ActivityLogFormatter.resourceText(context, currentUserId, R.string.note_list_type_photo,
                                        getLastActivityByUser(), getLastActivityDate());
                                break;
                        }
                    }
                    break;
                default:
                    // no action
                    break;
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
        } else {
            return new ArrayList<>();
        }
    }

    public AreaGeoJson getMapShapeSummary() {
        // Built fresh each call. The note's own shapes merge first, then field primary boundaries,
        // feature shapes and herd locations. Null entries and shapes are skipped.
        AreaGeoJson areaGeoJson = new AreaGeoJson();

        if (hasShapes()) {
            areaGeoJson.merge(getGeoJson());
        }

        for (FieldModel fieldModel : getAssociatedFields()) {
            if ((fieldModel.getPrimaryBoundary() != null)) {
                areaGeoJson.merge(AreaGeoJson.fromGeometry(fieldModel.getPrimaryBoundary().getGeoJsonPolygon()));
            }
        }
        for (FeatureModel featureModel : getAssociatedFeatures()) {
            if (featureModel.getGeoJson() != null) {
                areaGeoJson.merge(featureModel.getGeoJson());
            }
        }
        for (HerdModel herdModel : getAssociatedHerds()) {
            if (herdModel != null) {
                if (herdModel.getLocationShapes() != null) {
                    areaGeoJson.merge(herdModel.getLocationShapes());
                }
            }
        }

        return areaGeoJson;
    }

    @Override
    public String getNote() {
        return note;
    }

    public Boolean getRead() {
        return read;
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
        return task != null ? task : false;
    }

    public Long getUserCreatedDate() {
        return userCreatedDate;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getYear() {
        return year;
    }

    public boolean hasAssociatedFeatureUIModels() {
        // True only with two or more items; a single item returns false.
        return getAssociatedFeatureUIModels().size() > 1;
    }

    public boolean hasAssociatedFeatures() {
        return !getAssociatedFeatures().isEmpty();
    }

    public boolean hasAssociatedFieldUIModels() {
        return getAssociatedFieldUIModels().size() > 1;
    }

    public boolean hasAssociatedFields() {
        return !getAssociatedFields().isEmpty();
    }

    public boolean hasShapes() {
        return !getLocationShapes().isEmpty();
    }

    public boolean hasTags() {
        return !getTaggedUsers().isEmpty();
    }

    public Boolean isCompleted() {
        // A completed date of null or 0 both mean not completed.
        return getCompletedDate() != null && getCompletedDate() != 0;
    }

    public boolean isRead() {
        // Unboxes read directly, unlike getArchived and getTask, which default a null to false.
        return read;
    }

    @Override
    public boolean isTagged(int userId) {
        return getTaggedUserIds().contains(userId);
    }

    public Boolean isTaskable() {
        return getTask();
    }

    public boolean isVisibleInLayers() {
        return visibleInLayers;
    }

    public boolean isWithinHistoryLimit(Farm farm) {
        int historyLimitDays = farm.proHistoryLimitDays();
        // Uses createdDate, not the user-set date. For example, with a limit of 30 days, a note
        // passes if it was created no earlier than 30 days before now.
        return createdDate >= (new DateTime()).minusDays(historyLimitDays).getMillis();
    }

    public Integer defaultedYear() {
        if (getYear() != null) {
            return getYear();
        } else {
            // With no stored year, this gives the current year in the device's default calendar
            // and time zone.
            return Calendar.getInstance().get(Calendar.YEAR);
        }
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public void setAssociatedFeatureUIModels(List<SelectableItem> associatedFeatureUIModels) {
        this.associatedFeatureUIModels = associatedFeatureUIModels;
    }

    public void setAssociatedFeatures(List<FeatureModel> associatedFeatures) {
        this.associatedFeatures = associatedFeatures;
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

    private void setCompletedByUser(UserModel completedByUser) {
        this.completedByUser = completedByUser;
    }

    public void setCompletedByUserId(Integer completedByUserId) {
        this.completedByUserId = completedByUserId;
    }

    public void setCompletedDate(Long completedDate) {
        this.completedDate = completedDate;
    }

    private void setCreatedByUser(UserModel createdByUser) {
        this.createdByUser = createdByUser;
    }

    public void setCreatedByUserId(Integer createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public void setFarmUuid(String farmUuid) {
        this.farmUuid = farmUuid;
    }

    public void setGeoJson(AreaGeoJson geoJson) {
        this.geoJson = geoJson;
    }

    public void setLastActivityByUser(UserModel lastActivityByUser) {
        this.lastActivityByUser = lastActivityByUser;
    }

    public void setLastActivityModel(LastActivityModel lastActivityModel) {
        this.lastActivityModel = lastActivityModel;
    }

    public void setLastModifiedByUserId(Integer lastModifiedByUserId) {
        this.lastModifiedByUserId = lastModifiedByUserId;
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

    public void setTaggedUserIds(List<Integer> taggedUserIds) {
        this.taggedUserIds = taggedUserIds;
    }

    public void setTaggedUserId(int userId, boolean tagged) {
        List<Integer> userIds = getTaggedUserIds();
        if (tagged) {
            // Keeps the id list free of duplicates.
            if (!userIds.contains(userId)) {
                userIds.add(userId);
            }
        } else {
            // Integer.valueOf makes this remove by value. An int would call remove(int index).
            userIds.remove(Integer.valueOf(userId));
        }
    }

    public void setTaggedUsers(List<UserModel> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public void setTask(Boolean task) {
        this.task = task;
    }

    public void setUserCreatedDate(Long userCreatedDate) {
        this.userCreatedDate = userCreatedDate;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "NoteAggregate{" +
                "note='" + note + '\'' +
                ", uuid='" + uuid + '\'' +
                ", task=" + task +
                '}';
    }

    public boolean shouldFilterActivity(FarmPreferences farmPreferences) {
        return shouldShowActivity(farmPreferences.getActivityUserIds());
    }

    public boolean shouldFilterTodo(FarmPreferences farmPreferences) {
        // Completed tasks are always excluded from the to-do list.
        return shouldShowActivity(farmPreferences.getTodoUserIds()) && !isCompleted();
    }

    private boolean shouldShowActivity(Set<Integer> prefUserIds) {
        // An empty preference set means no filter, so every note passes.
        if (!prefUserIds.isEmpty()) {
            return isTagged(prefUserIds);
        } else {
            return true;
        }
    }

    public boolean shouldShowUnreadBadge(int currentUserId, FarmPreferences farmPreferences, DashboardFragment.Tab tab) {
        boolean shouldShowBadge = false;
        // A badge needs all of: unread, a recorded activity, that activity by another user, and an
        // activity date after the tab's stored timestamp.
        if (!Boolean.TRUE.equals(getRead())) {
            if (getLastActivityModel() != null) {

                // If current user is the last user to report activity, then don't show a badge
                if (!Integer.valueOf(currentUserId).equals(getLastActivityModel().getUserId())) {
                    long tabTimestamp = farmPreferences.getTabTimestamp(tab);

                    // only activity newer than the tab's timestamp shows a badge
                    if (getLastActivityDate() > tabTimestamp) {
                        shouldShowBadge = true;
                    }
                }
            }
        }
        return shouldShowBadge;
    }

    public boolean isTagged(Set<Integer> prefUserIds) {
        // True if any tagged id is in the set. An empty set or no tags gives false.
        for (int id : getTaggedUserIds()) {
            if (prefUserIds.contains(id)) {
                return true;
            }
        }
        return false;
    }

    public int compareToByCreatedDateAndArchived(final NoteModel m) {
        return new CompareChain()
                .appendInt(getArchived() ? 1 : 0, m.getArchived() ? 1 : 0)
                .appendLong(m.getCreatedDate(), getCreatedDate())
                .toComparison();
    }

    public int compareToByLastActivityDateAndArchived(final NoteModel m) {
        return new CompareChain()
                .appendInt(getArchived() ? 1 : 0, m.getArchived() ? 1 : 0)
                .appendLong(m.getLastActivityDate(), getLastActivityDate())
                .toComparison();
    }

}

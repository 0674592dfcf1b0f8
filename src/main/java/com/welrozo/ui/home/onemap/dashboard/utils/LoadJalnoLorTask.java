package com.welrozo.ui.home.onemap.dashboard.utils;

import android.content.Context;
import android.util.Log;

import com.welrozo.R;
import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ActivityLogModel;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.integrations.FarmIntegrationModel;
import com.welrozo.data.model.integrations.SensorFarmIntegration;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.aggregate.NoteFieldAggregate;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.region.FarmFieldAreas;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.model.user.UserTagToSync;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.fields.view.NoArchivedFieldUsageModel;
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel;
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteAggregateTask;
import com.welrozo.ui.home.onemap.notes.view.utils.LoadAssociatedFieldsForNoteTask;
import com.welrozo.ui.home.onemap.operations.view.utils.LoadAssociatedOperationFieldsTask;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.fields.FieldUngroupedListItemContainer;

import app.util.OptionCatalog;
import feature.tree.FeatureScore;
import feature.tree.FeatureTypeItem;
import app.list.ExpandableFieldItem;
import app.list.FieldListItem;
import com.welrozo.ui.home.renderers.herds.HerdHeaderListItem;
import timber.log.Timber;
import app.prefs.FarmPreferences;
import units.MeasurementFormatter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.javatuples.Quintet;

/**
 * Loads farm data (years, activity, fields, sensors, features, herds and farm map) for the dashboard.
 */
public class LoadJalnoLorTask extends CoroutineTask<Integer, Integer> {

    /**
     * Looked up once in the constructor from the session's farm uuid. Later stages change it:
     * ensureCurrentYear may set its selected year, and loadBriroLio may clear its enabled map id.
     * Both changes are saved through dataManager.
     */
    private final Farm farm;
    private final FarmPreferences session;
    /**
     * Set at the start of doInBackground and read by buildSummary for length and area units. It is
     * null until the task runs, so buildSummary must not be called before doInBackground.
     */
    private AccountPreferences accountPreferences;
    private boolean applyFilters = true;
    private List<Object> noteItems = new ArrayList<>();
    /**
     * Held weakly so the task does not keep the context alive. buildSummary returns an empty
     * string once the context is gone.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Receives every stage result through onProgressUpdate and the final result through
     * onPostExecute. loadFieldGroups also calls it directly for the field area.
     */
    private final LoadListener callback;
    private final DataManager dataManager;

    private List<Object> todoItems = new ArrayList<>();
    /**
     * Activity empty-state code chosen at the end of loadActivity; 0 means there are items to
     * show.
     */
    private int emptyState = 0;
    /**
     * Copied from the combined pro history flag of notes and aggregates at the end of
     * loadActivity.
     */
    private boolean filteredByHistory;
    private boolean todoUnreadBadge = false;
    private boolean activityUnreadBadge = false;

    private List<FeatureModel> features = new ArrayList<>();
    private List<Object> featureGroups = new ArrayList<>();
    /**
     * Feature types keyed by uuid in the order observeFeatureTypes returns them.
     * compareFeaturesByType looks types up here, so this map must be filled before features are
     * sorted.
     */
    private LinkedHashMap<String, FeatureTypeModel> featureTypeModels = new LinkedHashMap<>();
    private int featuresEmptyState = 0;

    private List<FieldModel> fields = new ArrayList<>();
    private List<FieldListItem> fieldGroups = new ArrayList<>();
    /**
     * Field usages keyed by uuid, in name order because the usages are sorted before insertion.
     * Iterating this map sets the order in which grouped field sections are created.
     */
    private LinkedHashMap<String, FieldUsageModel> fieldUsageModels = new LinkedHashMap<>();
    /**
     * Copies of each usage keyed by the usage uuid plus "_archived", built alongside
     * fieldUsageModels. resetState does not touch this map, but loadFieldGroups replaces it at its
     * start. It is not part of any result builder.
     */
    private LinkedHashMap<String, FieldUsageModel> archivedFieldUsageModels = new LinkedHashMap<>();
    private int fieldsEmptyState = 0;
    /**
     * Running sum of the worked areas of counted fields for the defaulted year. It is also
     * compared against the plan limit while the sum is being built.
     */
    private float totalFieldArea = 0;

    private List<SensorFarmIntegration> sensorIntegrations = new ArrayList<>();
    private int sensorsEmptyState = 0;
    private int yearsEmptyState = 0;

    private List<HerdModel> herds = new ArrayList<>();
    private List<Object> herdGroups = new ArrayList<>();
    private List<HerdModel> archivedHerds = new ArrayList<>();
    private List<Object> archivedHerdGroups = new ArrayList<>();
    private int herdsEmptyState = 0;

    /**
     * Null until resetState creates the list. loadYears calls clear on it, so resetState must run
     * first.
     */
    private List<YearModel> years;

    /**
     * Set only by loadBriroLio and delivered only through progress code 4. The onLoadFinished
     * builder has no field for it.
     */
    private BriroLioModel briroLio;
    private final String farmUuid;

    /**
     * ALL unless the second constructor is given a non-null type. Each shouldLoad method compares
     * against this value.
     */
    private LoadType loadType = LoadType.ALL;

    @Override
    public String logTag() {
        return "LoadJalnoLorTask";
    }

    /**
     * Resolves the farm immediately and calls getUuid on the result. The session must therefore
     * already name a farm that dataManager can return.
     */
    public LoadJalnoLorTask(Context context, DataManager dataManager, FarmPreferences farmSession, LoadListener loader) {
        contextRef = new WeakReference<>(context);
        this.dataManager = dataManager;
        callback = loader;
        farm = dataManager.getFarm(farmSession.getFarmUuid());
        farmUuid = farm.getUuid();
        session = farmSession;

    }

    /**
     * Delegates to the four-argument constructor. A null type leaves the default ALL in place.
     */
    public LoadJalnoLorTask(Context context, DataManager dataManager, FarmPreferences farmSession, LoadType type, LoadListener loader){
        this(context, dataManager, farmSession, loader);
        if(type != null){
            this.loadType = type;
        }
    }


    /**
     * Returns true if the provided map contains any entries for the key.
     *
     * @param map A Map.
     * @param key The key to check.
     * @return True if there are stub values.
     */
    private static boolean hasBoundaries(Map<String, List<BoundaryModel>> map, String key) {
        // Key presence is enough here because the build methods in this class create a list only
        // when adding a record to it. A present key therefore always maps to at least one
        // boundary.
        return map.containsKey(key);
    }

    /**
     * Same presence rule as hasBoundaries, applied to herd locations built by
     * buildHerdLocationMap.
     */
    private static boolean hasHerdLocations(Map<String, List<HerdLocationModel>> map, String key) {
        return map.containsKey(key);
    }

    /**
     * Checks the four maps in order and stops at the first one holding the key. For maps from this
     * class's build methods, a present key means at least one pending record of that kind exists.
     * An empty or missing key in all four gives false.
     */
    public static boolean hasAnyAuxData(Map<String, List<ActivityLogModel>> activityLogsMap,
                                        Map<String, List<UserTagToSync>> userTagsMap,
                                        Map<String, List<OperationRecordingModel>> operationRecordingMap,
                                        Map<String, List<NoteFieldModel>> associationsMap,
                                        String key) {
        boolean has = false;
        if (activityLogsMap.containsKey(key)) {
            has = true;
        } else if (userTagsMap.containsKey(key)) {
            has = true;
        } else if (operationRecordingMap.containsKey(key)) {
            has = true;
        } else if (associationsMap.containsKey(key)) {
            has = true;
        }
        return has;
    }

    /**
     * Returns true if the provided map contains a corresponding value for the key and the value contains
     * a stub in error state.
     *
     * @param map A Map.
     * @param key The key to check.
     * @return True if there are stub values with errors.
     */
    public static boolean hasBoundaryErrors(Map<String, List<BoundaryModel>> map, String key) {
        // A boundary with server state 2 counts as the error state described above. The loop stops
        // at the first match, and a key missing from the map gives false.
        boolean hasError = false;
        if (map.containsKey(key)) {
            for (BoundaryModel stub : map.get(key)) {
                if (stub.getServerState() == 2) {
                    hasError = true;
                    break;
                }
            }
        }
        return hasError;
    }

    /**
     * Same rule as hasBoundaryErrors, applied to herd locations: server state 2 is an error, and
     * the loop stops at the first match.
     */
    public static boolean hasHerdLocationErrors(Map<String, List<HerdLocationModel>> map, String key) {
        boolean hasError = false;
        if (map.containsKey(key)) {
            for (HerdLocationModel stub : map.get(key)) {
                if (stub.getServerState() == 2) {
                    hasError = true;
                    break;
                }
            }
        }
        return hasError;
    }

    /**
     * Returns true if the first of the provided maps that contains the key has a stub in error state for it.
     *
     * @param activityLogsMap Activity logs by note uuid.
     * @param operationRecordingMap Operation recordings by operation uuid.
     * @param associationsMap Note field associations by note uuid.
     * @param key The key to check.
     * @return True if there are stub values with errors.
     */
    public static boolean hasErrorState(Map<String, List<ActivityLogModel>> activityLogsMap,
                                        Map<String, List<OperationRecordingModel>> operationRecordingMap,
                                        Map<String, List<NoteFieldModel>> associationsMap,
                                        String key) {
        // Only one map is scanned, because the else-if chain stops at the first map holding the
        // key. If a note has activity logs, its operation recordings and field links are not
        // looked at. Activity logs are checked with getState and the other two with
        // getServerState, each against 2.
        boolean hasError = false;
        if (activityLogsMap.containsKey(key)) {
            for (ActivityLogModel stub : activityLogsMap.get(key)) {
                if (stub.getState() == 2) {
                    hasError = true;
                    break;
                }
            }
        } else if (operationRecordingMap.containsKey(key)) {
            for (OperationRecordingModel stub : operationRecordingMap.get(key)) {
                if (stub.getServerState() == 2) {
                    hasError = true;
                    break;
                }
            }
        } else if (associationsMap.containsKey(key)) {
            for (NoteFieldModel stub : associationsMap.get(key)) {
                if (stub.getServerState() == 2) {
                    hasError = true;
                    break;
                }
            }
        }
        return hasError;
    }

    /**
     * Matches on the device calendar's current year and returns the first matching model. It
     * returns null when no year matches or the list is empty, which makes ensureCurrentYear add a
     * dummy year.
     */
    private static YearModel findCurrentYear(List<YearModel> years) {
        YearModel year = null;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (YearModel listModel : years) {
            if (listModel.getYear() == currentYear) {
                year = listModel;
                break;
            }
        }
        return year;
    }


    /**
     * Listener class for callbacks.
     */

    public interface LoadListener {

        /**
         * Called when aggregate data loading has finished.
         */
        void onLoadFinished(LoadResultBuilder result);

        /**
         * Called when Years loading has finished. Years are loaded first, followed by Activity, Fields,
         * Sensors, Features, Herds and finally the Farm Map.
         */
        void onYearsLoaded(LoadResultBuilder result, YearModel defaultYear);

        /**
         * Called when Activity/Notes loading has finished so that the view can show their note list.
         */
        void onActivityLoaded(LoadResultBuilder result);

        /**
         * Called when Fields loading has finished so that the view can show their field list.
         */
        void onFieldsLoaded(LoadResultBuilder result);

        /**
         * Called when Features loading has finished so that the view can show their feature list.
         */
        void onFeaturesLoaded(LoadResultBuilder result);

        /**
         * Called when Sensors loading has finished so that the view can show their sensor list.
         */
        void onSensorsLoaded(LoadResultBuilder result);

        /**
         * Called when Herds loading has finished so that views can show their herd lists.
         */
        void onHerdsLoaded(LoadResultBuilder result);

        /**
         * Called when Farm Map loading has finished so that the view can show it.
         */
        void onBriroLioLoaded(BriroLioModel briroLio);

        /**
         * Called when field total has finished so that the view can show it.
         */
        void onFieldAreaLoaded(float fieldArea);

        /**
         * Called when the field total exceeds the plan's field area limit.
         */
        void onFieldAreaLimitExceeded(float fieldArea);
    }

    /**
     * Simple loader class that provides callback interface methods with no-op implementations.
     */
    public static class NoOpLoadListener implements LoadListener {

        /**
         * Every override in this class is empty, so a subclass can override only the stages it
         * cares about.
         */
        @Override
        public void onLoadFinished(LoadResultBuilder result) {
        }

        @Override
        public void onYearsLoaded(LoadResultBuilder result, YearModel defaultYear) {
        }

        @Override
        public void onActivityLoaded(LoadResultBuilder result) {
        }

        @Override
        public void onFieldsLoaded(LoadResultBuilder result) {
        }

        @Override
        public void onFeaturesLoaded(LoadResultBuilder result) {
        }

        @Override
        public void onSensorsLoaded(LoadResultBuilder result) {
        }

        @Override
        public void onHerdsLoaded(LoadResultBuilder result) {
        }

        @Override
        public void onBriroLioLoaded(BriroLioModel briroLio) {
        }

        @Override
        public void onFieldAreaLoaded(float fieldArea) {
        }

        @Override
        public void onFieldAreaLimitExceeded(float fieldArea) {
        }
    }

    /**
     * Builder for load results.
     */
    public static class LoadResultBuilder {
        /**
         * Setters store the references they are given, so listeners receive the task's own list
         * and map objects. Fields a caller never sets stay null, 0 or false. For example, the
         * progress 3 builder carries only the sensor fields.
         */
        public List<Object> noteItems;
        public List<Object> todoItems;
        public int emptyState;
        public boolean filteredByHistory;

        public boolean todoUnreadBadge;
        public boolean activityUnreadBadge;

        public List<FeatureModel> features;
        public List<Object> featureGroups;
        /**
         * Feature types keyed by uuid, taken from featureTypeModels.
         */
        public Map<String, FeatureTypeModel> featureTypes;
        public int featuresEmptyState;

        public List<FieldModel> fields;
        public List<FieldListItem> fieldGroups;
        /**
         * Holds only the plain usage map; the "_archived" copies are not passed on.
         */
        public Map<String, FieldUsageModel> fieldUsages;
        public int fieldsEmptyState;
        /**
         * Sum of worked areas of counted fields for the defaulted year. onFieldAreaLoaded also
         * reports the same value separately.
         */
        public float totalFieldArea;

        public List<SensorFarmIntegration> sensorIntegrations;
        public int sensorsEmptyState;

        public List<YearModel> years;
        public int yearsEmptyState;

        public List<HerdModel> herds;
        public List<Object> herdGroups;
        public List<HerdModel> archivedHerds;
        public List<Object> archivedHerdGroups;
        public int herdsEmptyState;

        public LoadResultBuilder() {
        }

        /**
         * Each setter returns this so calls chain, as in onPostExecute and onProgressUpdate.
         */
        public LoadResultBuilder setNoteItems(List<Object> noteItems) {
            this.noteItems = noteItems;
            return this;
        }

        public LoadResultBuilder setEmptyState(int emptyState) {
            this.emptyState = emptyState;
            return this;
        }

        public LoadResultBuilder setFilteredByHistory(boolean filteredByHistory) {
            this.filteredByHistory = filteredByHistory;
            return this;
        }

        public LoadResultBuilder setTodoItems(List<Object> todoItems) {
            this.todoItems = todoItems;
            return this;
        }

        public LoadResultBuilder setArchivedHerdGroups(List<Object> archivedHerdGroups) {
            this.archivedHerdGroups = archivedHerdGroups;
            return this;
        }

        public LoadResultBuilder setArchivedHerds(List<HerdModel> archivedHerds) {
            this.archivedHerds = archivedHerds;
            return this;
        }

        public LoadResultBuilder setFeatureTypes(Map<String, FeatureTypeModel> featureTypes) {
            this.featureTypes = featureTypes;
            return this;
        }

        public LoadResultBuilder setFeatureGroups(List<Object> featureGroups) {
            this.featureGroups = featureGroups;
            return this;
        }

        public LoadResultBuilder setFeatures(List<FeatureModel> features) {
            this.features = features;
            return this;
        }

        public LoadResultBuilder setFeaturesEmptyState(int featuresEmptyState) {
            this.featuresEmptyState = featuresEmptyState;
            return this;
        }

        public LoadResultBuilder setFieldGroups(List<FieldListItem> fieldGroups) {
            this.fieldGroups = fieldGroups;
            return this;
        }

        public LoadResultBuilder setFieldUsages(Map<String, FieldUsageModel> fieldUsages) {
            this.fieldUsages = fieldUsages;
            return this;
        }

        public LoadResultBuilder setFields(List<FieldModel> fields) {
            this.fields = fields;
            return this;
        }


        public LoadResultBuilder setFieldsEmptyState(int fieldsEmptyState) {
            this.fieldsEmptyState = fieldsEmptyState;
            return this;
        }


        public LoadResultBuilder setTotalFieldArea(float totalFieldArea) {
            this.totalFieldArea = totalFieldArea;
            return this;
        }

        public LoadResultBuilder setActivityUnreadBadge(boolean activityUnreadBadge) {
            this.activityUnreadBadge = activityUnreadBadge;
            return this;
        }


        public LoadResultBuilder setTodoUnreadBadge(boolean todoUnreadBadge) {
            this.todoUnreadBadge = todoUnreadBadge;
            return this;
        }

        public LoadResultBuilder setHerdGroups(List<Object> herdGroups) {
            this.herdGroups = herdGroups;
            return this;
        }

        public LoadResultBuilder setHerds(List<HerdModel> herds) {
            this.herds = herds;
            return this;
        }

        public LoadResultBuilder setHerdsEmptyState(int herdsEmptyState) {
            this.herdsEmptyState = herdsEmptyState;
            return this;
        }

        public LoadResultBuilder setSensorIntegrations(List<SensorFarmIntegration> integrations) {
            this.sensorIntegrations = integrations;
            return this;
        }

        public LoadResultBuilder setSensorsEmptyState(int sensorsEmptyState) {
            this.sensorsEmptyState = sensorsEmptyState;
            return this;
        }

        public LoadResultBuilder setYears(List<YearModel> years) {
            this.years = years;
            return this;
        }

        public LoadResultBuilder setYearsEmptyState(int yearsEmptyState) {
            this.yearsEmptyState = yearsEmptyState;
            return this;
        }
    }

    /**
     * Groups note-field links and operation-field links by note uuid. Each record goes through
     * get, create if missing, add, and put. For example, links A(n1), B(n1) and C(n2) give
     * {n1:[A,B], n2:[C]}. loadActivity uses the result for setAssociations on each note.
     */
    private static Map<String, List<NoteFieldModel>> buildNoteFieldMap(DataManager dataManager, String farmUuid) {
        // Get a complete list of associations to build a farmJoined list
        List<NoteFieldModel> associations = dataManager.listNoteFieldModelsByField(farmUuid);
        // Operation field links are added to the same list, so operations and notes share one map
        // keyed by their uuid.
        associations.addAll(dataManager.listOperationFieldsByFarm(farmUuid));
        Map<String, List<NoteFieldModel>> associationsMap = new HashMap<>();
        for (NoteFieldModel stub : associations) {
            List<NoteFieldModel> list = associationsMap.get(stub.getNoteUuid());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(stub);
            associationsMap.put(stub.getNoteUuid(), list);
        }
        return associationsMap;
    }

    /**
     * Same grouping as buildNoteFieldMap, applied to field aggregates keyed by note uuid.
     * filterNoteAggregates reads it to give each kept aggregate its field links.
     */
    private static HashMap<String, List<NoteFieldAggregate>> buildNoteFieldAggregateMap(DataManager dataManager, String farmUuid) {
        // Get a complete list of associationsAggregate to build a farmJoined list
        List<NoteFieldAggregate> associationsAggregate = dataManager.listNoteFieldAggregates(farmUuid);
        HashMap<String, List<NoteFieldAggregate>> noteFieldAggregateMap = new HashMap<>();
        for (NoteFieldAggregate stub : associationsAggregate) {
            List<NoteFieldAggregate> list = noteFieldAggregateMap.get(stub.getNoteUuid());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(stub);
            noteFieldAggregateMap.put(stub.getNoteUuid(), list);
        }
        return noteFieldAggregateMap;
    }

    /**
     * Activity loads for ALL or ACTIVITY.
     */
    private boolean shouldLoadActivity() {
        return loadType == LoadType.ALL || loadType == LoadType.ACTIVITY;
    }

    /**
     * Puts plain notes and aggregates into one new list, then sorts the mix. The sort uses created
     * date when the session asks for it, otherwise last activity date. The comparators handle each
     * pairing of the two kinds.
     */
    private List<Object> sortNoteItems(List<Object> list, List<NoteAggregate> aggregateList) {
        List<Object> newList = new ArrayList<>();
        newList.addAll(list);
        newList.addAll(aggregateList);
        if (session.isSortByCreatedDate()) {
            Collections.sort(newList, (o1, o2) -> compareNoteItemsByCreated(o1, o2));
        } else {
            Collections.sort(newList, (o1, o2) -> compareNoteItemsByActivity(o1, o2));
        }
        return newList;
    }

    private List<Object> mergeTodoItems(List<Object> list, List<NoteAggregate> aggregateList) {
        List<Object> newList = new ArrayList<>();
        newList.addAll(list);
        newList.addAll(aggregateList);
        Collections.sort(newList, (o1, o2) -> compareTodoItemsByActivity(o1, o2));
        return newList;
    }

    /**
     * Filters list of Note aggregates by active year and Pro history limit. Applies note aggregate filters.
     *
     * @param dataManager the data source of the note aggregates
     * @param farmUuid the farm whose note aggregates are filtered
     * @param defaultedYear the active year
     * @param farm the farm whose history limit applies
     * @param noteFieldAggregateMap field associations by note uuid
     * @return 5 item tuple: first item: activity list, second item: todo list, third important bit: <code>true</code> if any activity was filtered because of
     * Pro history limit. fourth important bit: <code>true</code> if any activity was filtered because of active Activity Log filters.
     * fifth important bit: <code>true</code> if any activity was filtered because of active year.
     */
    private Quintet<List<NoteAggregate>, List<NoteAggregate>, Boolean, Boolean, Boolean> filterNoteAggregates(DataManager dataManager, String farmUuid, YearModel defaultedYear, Farm farm, HashMap<String, List<NoteFieldAggregate>> noteFieldAggregateMap) {
        List<NoteAggregate> allNoteAggregates = dataManager.listNoteAggregates(farmUuid);
        List<NoteAggregate> noteAggregates = new ArrayList<>();
        List<NoteAggregate> noteAggregatesTodo = new ArrayList<>();

        boolean filteredForProHistory = false;
        boolean filteredForActiveFilters = false;
        boolean filteredForYear = false;
        for (NoteAggregate noteAggregate : allNoteAggregates) {
            // The year is checked first, so an out-of-year aggregate sets only filteredForYear,
            // even if it would also fail the history limit.
            if (defaultedYear.getYear() != noteAggregate.getYear()) {
                filteredForYear = true;
                continue;
            }
            if (noteAggregate.isWithinHistoryLimit(farm)) {
                if (noteAggregate.shouldFilterActivity(session)) {
                    List<NoteFieldAggregate> noteFieldAggregates = noteFieldAggregateMap.get(noteAggregate.getUuid());
                    // A missing entry becomes an empty list, so setAssociations always receives a
                    // list.
                    if (noteFieldAggregates == null) {
                        noteFieldAggregates = new ArrayList<>();
                    }
                    // The task object is used only for this setAssociations call. It gets the
                    // aggregate, its links and the defaulted year, with a null listener.
                    LoadAssociatedFieldsForNoteAggregateTask associatedFieldsTask = new LoadAssociatedFieldsForNoteAggregateTask(noteFieldAggregates, noteAggregate, defaultedYear, null);
                    associatedFieldsTask.setAssociations(noteAggregate, noteFieldAggregates, defaultedYear);
                    noteAggregates.add(noteAggregate);
                    int allTagsCount = dataManager.getCache().getUserId();
                    // The badge call sits before the OR, so it runs for every kept aggregate. Once
                    // a badge turns true it stays true for the rest of the pass, including the
                    // plain-note loop in loadActivity.
                    activityUnreadBadge = noteAggregate.shouldShowUnreadBadge(allTagsCount, session, DashboardFragment.Tab.ACTIVITY) || activityUnreadBadge;
                    if (noteAggregate.isTaskable()) {
                        if (noteAggregate.shouldFilterTodo(session)) {
                            todoUnreadBadge = noteAggregate.shouldShowUnreadBadge(allTagsCount, session, DashboardFragment.Tab.TODO) || todoUnreadBadge;
                            noteAggregatesTodo.add(noteAggregate);
                        } else {
                            filteredForActiveFilters = true;
                        }
                    }
                } else {
                    filteredForActiveFilters = true;
                }
            } else {
                filteredForProHistory = true;
            }
        }
        return new Quintet<>(noteAggregates, noteAggregatesTodo, filteredForProHistory, filteredForActiveFilters, filteredForYear);
    }

    private boolean loadActivity() {
        long timeLoadYearStart = System.currentTimeMillis();
        // Used only for setAssociations on each note. The aux data checks use the separate maps
        // built below.
        Map<String, List<NoteFieldModel>> associationsMap = buildNoteFieldMap(dataManager, farmUuid);
        Timber.tag(logTag()).d("Building associationsMap took " + (System.currentTimeMillis() - timeLoadYearStart) + "ms");

        long timeLoadYearBuiltAssociationsMap = System.currentTimeMillis();
        HashMap<String, List<NoteFieldAggregate>> noteFieldAggregateMap = buildNoteFieldAggregateMap(dataManager, farmUuid);
        Timber.tag(logTag()).d("Building aggregateAssociationsMap took " + (System.currentTimeMillis() - timeLoadYearBuiltAssociationsMap) + "ms");

        // These four maps feed hasAnyAuxData and hasErrorState inside the loop, each keyed by note
        // or operation uuid. Activity logs and user tags are read for all records, not only for
        // this farm.
        Map<String, List<ActivityLogModel>> allActivityLogMap = buildActivityLogMap(dataManager);
        Map<String, List<UserTagToSync>> allUserTagsMap = buildUserTagMap(dataManager);
        Map<String, List<OperationRecordingModel>> allOperationsMap = buildOperationRecordingMap(dataManager, farmUuid);
        Map<String, List<NoteFieldModel>> allAssociationsMap = buildNoteFieldMapFromSources(dataManager, farmUuid);
        Timber.tag(logTag()).d("Building Notes helper maps took " + (System.currentTimeMillis() - timeLoadYearBuiltAssociationsMap) + "ms");

        // Read after loadYears has run, so a dummy selected year may already have been replaced by
        // the real current year.
        YearModel defaultedYear = farm.getDefaultedFarmYear();
        // Starts empty and receives only the farm's operations through the addAll below. The loop
        // therefore walks OperationModel objects typed as NoteModel.
        List<NoteModel> allNotes = new ArrayList<>();
        List<OperationModel> allOperations = dataManager.listOperationsForFarm(farmUuid);
        long timeStart = System.currentTimeMillis();
        Quintet<List<NoteAggregate>, List<NoteAggregate>, Boolean, Boolean, Boolean> noteAggTaskResult = filterNoteAggregates(dataManager, farmUuid, defaultedYear, farm, noteFieldAggregateMap);
        Timber.tag(logTag()).d("Building notes took " + (System.currentTimeMillis() - timeStart) + "ms");
        boolean filteredForProHistory = noteAggTaskResult.getValue2();
        boolean filteredForActiveFilters = noteAggTaskResult.getValue3();
        boolean filteredForYear = noteAggTaskResult.getValue4();

        Log.d("Filters", "NoteAggregates filtered by pro history limit? " + filteredForProHistory);
        Log.d("Filters", "NoteAggregates filtered by filters? " + filteredForActiveFilters);
        Log.d("Filters", "NoteAggregates filtered by year? " + filteredForYear);

        allNotes.addAll(allOperations);

        boolean hasNoActivityForSelectedYear = true;
        for (NoteModel note : allNotes) {
            // Stopping here makes doInBackground return -1, so no later stage runs and no progress
            // or final result is published.
            if (isCancelled()) {
                return false;
            }
            // Runs for every operation, including deleted and out-of-year ones. Any such record
            // outside the history limit still sets the history flag.
            if (!note.isWithinHistoryLimit(farm)) {
                filteredForProHistory = true;
            }
            // A note with no links gets an empty list, so the association task never receives
            // null.
            List<NoteFieldModel> noteFieldAssociations = associationsMap.get(note.getUuid()) != null ? associationsMap.get(note.getUuid()) : new ArrayList<>();


            (note.isOperation()
                    ? new LoadAssociatedOperationFieldsTask(noteFieldAssociations, note, defaultedYear, null)
                    : new LoadAssociatedFieldsForNoteTask(noteFieldAssociations, note, defaultedYear, null))
                    .setAssociations(note, noteFieldAssociations, defaultedYear);
            // Action states 4 and 7 mark deleted notes and operations
            if (note.getActionState() != 4 && note.getActionState() != 7) {
                // The aux data flags are refreshed only when the server state is 0. Notes in any
                // other state keep the flags they already carry.
                if (note.getServerState() == 0) {
                    boolean hasAuxData = hasAnyAuxData(allActivityLogMap, allUserTagsMap, allOperationsMap, allAssociationsMap, note.getUuid());
                    note.setAuxDataNotSynced(hasAuxData);
                    note.setAuxDataHasErrors(hasErrorState(allActivityLogMap, allOperationsMap, allAssociationsMap, note.getUuid()));
                }
                // Compared with note.defaultedYear(). A deleted note never reaches this check, so
                // it neither shows nor sets filteredForYear.
                if (defaultedYear.getYear() == note.defaultedYear()) {
                    if (applyFilters) {
                        if (note.isWithinHistoryLimit(farm)) {
                            if (note.shouldFilterActivity(session)) {
                                noteItems.add(note);
                            } else {
                                filteredForActiveFilters = true;
                            }

                            int allTagsCount = dataManager.getCache().getUserId();
                            activityUnreadBadge = note.shouldShowUnreadBadge(allTagsCount, session, DashboardFragment.Tab.ACTIVITY) || activityUnreadBadge;
                            if (note.isTaskable()) {
                                if (note.shouldFilterTodo(session)) {
                                    todoUnreadBadge = note.shouldShowUnreadBadge(allTagsCount, session, DashboardFragment.Tab.TODO) || todoUnreadBadge;
                                    todoItems.add(note);
                                } else {
                                    filteredForActiveFilters = true;
                                }
                            }
                        } else {
                            filteredForProHistory = true;
                        }
                    } else {
                        if (note.isWithinHistoryLimit(farm)) {
                            noteItems.add(note);
                        } else {
                            filteredForProHistory = true;
                        }
                    }
                    // Set for any non-deleted in-year note, even one that every filter then hid.
                    hasNoActivityForSelectedYear = false;
                } else {
                    filteredForYear = true;
                }
            }
        }

        // Checked before merging, so both the plain notes and the aggregate activity list must be
        // empty. Example: after the first sync, with one out-of-year operation and no filter hits,
        // filteredForYear is true and hasNoActivityForSelectedYear stays true, giving emptyState
        // 4.
        if (noteItems.isEmpty() && noteAggTaskResult.getValue0().isEmpty()) {
            // No items to display, pick the empty state
            if (!farm.hasSyncedRelatedEntitiesOnce()) {
                // Initial sync still in progress
                emptyState = 2;
            } else if (filteredForActiveFilters) {
                // Everything hidden by the active filters
                emptyState = 3;
            } else if (filteredForYear) {
                // Example: one in-year note outside the history limit plus one out-of-year note.
                // Both flags are set and hasNoActivityForSelectedYear is false, so emptyState is
                // 0. The view then relies on filteredByHistory.
                if (filteredForProHistory && !hasNoActivityForSelectedYear) {
                    emptyState = 0;
                } else {
                    // Everything hidden by the selected year
                    emptyState = 4;
                }
            } else {
                // No activity at all
                emptyState = 1;
            }
        } else {
            emptyState = 0;
        }
        // Merge results from todoItems and the aggregate
        todoItems = mergeTodoItems(todoItems, noteAggTaskResult.getValue1());

        // Merge results from activities and the aggregate
        noteItems = sortNoteItems(noteItems, noteAggTaskResult.getValue0());

        // Combines the aggregate history flag with any history hits from the plain-note loop.
        filteredByHistory = filteredForProHistory;
        Timber.tag(logTag()).d("Processing Activity took " + (System.currentTimeMillis() - timeLoadYearBuiltAssociationsMap) + "ms on thread " + Thread.currentThread().getName());

        return true;
    }

    /**
     * Blocks on the first value of each observable. It combines note-field and operation-field
     * links into one list, then groups them by note uuid in the same way as buildNoteFieldMap. The
     * double cast through raw List only changes the static type of the operation field list.
     */
    public static Map<String, List<NoteFieldModel>> buildNoteFieldMapFromSources(DataManager dataManager, String farmUuid) {
        List<NoteFieldModel> allNoteToFieldsList = dataManager.observeNoteFields(farmUuid).toBlocking().first();
        List<NoteFieldModel> allOperationRecordingsToFieldsList = (List<NoteFieldModel>) (List) dataManager.observeOperationFields(farmUuid).toBlocking().first();
        allNoteToFieldsList.addAll(allOperationRecordingsToFieldsList);

        Map<String, List<NoteFieldModel>> allNoteToFieldsListMap = new HashMap<>();
        for (NoteFieldModel assoc : allNoteToFieldsList) {
            List<NoteFieldModel> assocList = allNoteToFieldsListMap.get(assoc.getNoteUuid());
            if (assocList == null) {
                assocList = new ArrayList<>();
            }
            assocList.add(assoc);
            allNoteToFieldsListMap.put(assoc.getNoteUuid(), assocList);
        }
        return allNoteToFieldsListMap;
    }

    /**
     * Groups recordings by operation uuid. hasAnyAuxData and hasErrorState look them up with the
     * note uuid, which for operations is the operation's own uuid.
     */
    public static Map<String, List<OperationRecordingModel>> buildOperationRecordingMap(DataManager dataManager, String farmUuid) {
        List<OperationRecordingModel> allOperationRecordingsList = dataManager.observeOperationRecordings(farmUuid).toBlocking().first();
        Map<String, List<OperationRecordingModel>> recordingsMap = new HashMap<>();
        for (OperationRecordingModel operationRecording : allOperationRecordingsList) {
            List<OperationRecordingModel> list = recordingsMap.get(operationRecording.getOperationUUID());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(operationRecording);
            recordingsMap.put(operationRecording.getOperationUUID(), list);
        }
        return recordingsMap;
    }


    /**
     * Reads every pending user tag, not only this farm's, and groups the tags by parent uuid.
     */
    public static Map<String, List<UserTagToSync>> buildUserTagMap(DataManager dataManager) {
        List<UserTagToSync> allTagsList = dataManager.observeUserTagsToSync().toBlocking().first();
        Map<String, List<UserTagToSync>> tagsMap = new HashMap<>();
        for (UserTagToSync tag : allTagsList) {
            List<UserTagToSync> list = tagsMap.get(tag.getParentUUID());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(tag);
            tagsMap.put(tag.getParentUUID(), list);
        }
        return tagsMap;
    }

    /**
     * Reads every activity log, not only this farm's, and groups the logs by note uuid.
     */
    public static Map<String, List<ActivityLogModel>> buildActivityLogMap(DataManager dataManager) {
        List<ActivityLogModel> allActivityLogsList = dataManager.listActivityLogsAll();
        Map<String, List<ActivityLogModel>> activityLogsMap = new HashMap<>();
        for (ActivityLogModel activityLog : allActivityLogsList) {
            List<ActivityLogModel> list = activityLogsMap.get(activityLog.getNoteUUID());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(activityLog);
            activityLogsMap.put(activityLog.getNoteUUID(), list);
        }
        return activityLogsMap;
    }

    /**
     * Loads the farm's enabled map; clears the enabled map when it can no longer be shown.
     */
    private boolean loadBriroLio() {
        long timeStart = System.currentTimeMillis();
        // When no map is enabled, nothing changes and briroLio keeps the null from resetState.
        if (farm != null && farm.getEnabledBriroLioId() != null) {
            BriroLioModel briroLioModel = dataManager.getBriroLio(farm.getEnabledBriroLioId());
            FarmFieldAreas fieldAreas = dataManager.getFarmFieldAreas(farm.getUuid());
            // A field health map needs field areas; other maps do not. When the map record is
            // missing, or a field health map has no areas, the enabled id is cleared and the farm
            // is saved.
            if (briroLioModel != null && (!briroLioModel.isFieldHealthMap() || fieldAreas != null)) {
                briroLioModel.setFarmFieldAreas(fieldAreas);
                // A field health map with areas but without pro field health is neither shown nor
                // cleared. briroLio stays null and the enabled id is kept.
                if (!briroLioModel.isFieldHealthMap() || farm.proFieldHealthAvailable()) {
                    this.briroLio = briroLioModel;
                }
            } else {
                briroLio = null;
                farm.setEnabledBriroLioId(null);
                dataManager.saveFarm(farm);
            }
        }
        Timber.tag(logTag()).d("Processing Farm map took " + (System.currentTimeMillis() - timeStart) + "ms");
        return true;
    }

    /**
     * Indexes the feature types and keeps valid, non-deleted features. It sorts them by type name,
     * groups them per type, and builds one FeatureTypeItem with a geometry summary for each group.
     */
    private boolean loadFeatureGroups() {
        long timeStart = System.currentTimeMillis();
        featureTypeModels = new LinkedHashMap<>();

        List<FeatureTypeModel> allFeatureTypeModels = dataManager.observeFeatureTypes(farmUuid).toBlocking().first();
        for (FeatureTypeModel featureType : allFeatureTypeModels) {
            featureTypeModels.put(featureType.getUuid(), featureType);
        }

        // loadFeatures returns features sorted by name. Collections.sort is stable, so after the
        // sort by type name below, features of the same type keep this name order.
        List<FeatureModel> dbFeatures = loadFeatures();
        if (dbFeatures != null) {
            for (FeatureModel feature : dbFeatures) {
                if (isCancelled()) {
                    return false;
                }
                // Features with action state 4 are skipped, the same value loadHerdGroups skips
                // for herds.
                if (feature.getActionState() != 4) {
                    // A feature with a null or empty type uuid is logged and left out, so the
                    // grouping below never keys on it. A uuid with no matching type is kept, with
                    // a null feature type.
                    if (feature.getFeatureTypeUuid() == null || feature.getFeatureTypeUuid().isEmpty()) {
                        Timber.tag(logTag()).e("Error: Feature has no featureType uuid. ");
                        continue;
                    }

                    feature.setFeatureType(featureTypeModels.get(feature.getFeatureTypeUuid()));

                    features.add(feature);
                }
            }
        }

        // Sorts by the names of the looked-up types, which is why featureTypeModels is filled
        // first.
        Collections.sort(features, (o1, o2) -> compareFeaturesByType(o1, o2));

        // LinkedHashMap keeps groups in first-seen order, which after the sort is type name order.
        Map<String, List<FeatureModel>> groupedByFeatureTypeUuid = new LinkedHashMap<>();
        for (FeatureModel feature : features) {
            List<FeatureModel> list = groupedByFeatureTypeUuid.get(feature.getFeatureTypeUuid());
            if (list == null) {
                list = new ArrayList<>();
                groupedByFeatureTypeUuid.put(feature.getFeatureTypeUuid(), list);
            }
            list.add(feature);
        }

        featureGroups = new ArrayList<>();

        for (String featureTypeUuid : groupedByFeatureTypeUuid.keySet()) {
            FeatureTypeModel featureType = featureTypeModels.get(featureTypeUuid);
            List<FeatureModel> groupFeatures = groupedByFeatureTypeUuid.get(featureTypeUuid);
            GeometrySummary<Object> geometrySummary = buildFeatureGroup(groupFeatures);
            // The summary string depends on the context and account units. The raw cast relabels
            // the FeatureScore items built by buildFeatureGroup.
            featureGroups.add(new FeatureTypeItem(featureType, buildSummary(geometrySummary.pointCount, geometrySummary.lineLength, geometrySummary.polygonArea), (List<FeatureScore>) (List) geometrySummary.items));
        }

        // Features use only code 1 for empty. Unlike the other stages, they have no separate code
        // for a farm that has not synced yet.
        if (features.isEmpty()) {
            featuresEmptyState = 1;
        }
        Timber.tag(logTag()).d("Processing Features took " + (System.currentTimeMillis() - timeStart) + "ms");
        return true;
    }

    private List<FeatureModel> loadFeatures() {
        List<FeatureModel> dbFeatures = dataManager.listFeaturesByFarm(farmUuid);

        Collections.sort(dbFeatures, (o1, o2) -> compareFeaturesByName(o1, o2));
        return dbFeatures;
    }

    /**
     * Computes the total worked area and locks fields over the plan limit. It sorts visible fields
     * into usage and archive buckets, builds either grouped or flat list items, and reports the
     * area through the callback.
     */
    private boolean loadFieldGroups() {
        Integer areaLimit = farm.proDefaultedPlan().getFieldAreaHectareLimit();
        if (areaLimit == null) {
            // A missing plan limit becomes 0, which turns off the limit check below because that
            // check requires a positive limit.
            areaLimit = 0;
        }

        long timeStart = System.currentTimeMillis();

        List<FieldUsageModel> allFieldCategories = dataManager.observeFieldUsages(farmUuid).toBlocking().first();


        // Usages are name-sorted before they are inserted, so both usage maps iterate in name
        // order.
        Collections.sort(allFieldCategories, (o1, o2) -> compareFieldUsagesByName(o1, o2));

        fieldUsageModels = new LinkedHashMap<>();
        archivedFieldUsageModels = new LinkedHashMap<>();


        for (FieldUsageModel usage : allFieldCategories) {
            fieldUsageModels.put(usage.getUuid(), usage);
            // The suffixed key matches the keys that the archived grouping builds below.
            archivedFieldUsageModels.put(usage.getUuid() + "_archived", copyArchivedFieldUsage(usage));
        }

        Map<String, List<BoundaryModel>> boundariesMap = buildBoundaryMap(dataManager,farmUuid);
        YearModel defaultedYear = farm.getDefaultedFarmYear();


        // Fields come in created-date order, so the running area total, and with it the locking,
        // follows creation order.
        List<FieldModel> sortedFields = loadFields();
        // Fields are split by whether they have a usage assigned and whether they are archived
        List<FieldModel> fieldsWithUsage = new ArrayList<>();
        List<FieldModel> archivedFieldsWithUsage = new ArrayList<>();
        List<FieldModel> fieldsWithoutUsage = new ArrayList<>();
        List<FieldModel> archivedFieldsWithoutUsage = new ArrayList<>();
        boolean exceedsFieldLimit = false;
        if (sortedFields != null) {
            for (FieldModel field : sortedFields) {
                if (isCancelled()) {
                    return false;
                }
                // Total field area is calculated here
                if (field.canUseToCalculateTotalFieldArea(defaultedYear)) {
                    // Area counting does not depend on whether the field is shown in the list.
                    totalFieldArea += field.getWorkedAreaForYear(defaultedYear);
                    // The limit is multiplied by 10000 before comparing. Example: a limit of 5
                    // gives 50000. Created-order areas of 30000, 25000 and 10000 give running
                    // totals of 30000, 55000 and 65000, so the second and third fields are locked.
                    if (areaLimit > 0 && totalFieldArea > areaLimit * 10000) {
                        exceedsFieldLimit = true;
                        field.setLocked(true);
                    }
                }

                // Fields with subfields are kept even when canShowInFieldList is false for the
                // year.
                if (field.canShowInFieldList(defaultedYear) || field.hasSubfields()) {
                    // As with notes, aux data flags are refreshed only for server state 0.
                    if (field.getServerState() == 0) {
                        boolean hasStubs = hasBoundaries(boundariesMap, field.getUuid());
                        field.setAuxDataNotSynced(hasStubs);
                        field.setAuxDataHasErrors(hasBoundaryErrors(boundariesMap, field.getUuid()));
                    }
                    fields.add(field);
                    // Each shown field goes into exactly one of four buckets, chosen by whether it
                    // has a usage for the year and whether it is archived.
                    if (field.getFieldUsageUUID(defaultedYear) == null) {
                        if (field.getArchived()) {
                            archivedFieldsWithoutUsage.add(field);
                        } else {
                            fieldsWithoutUsage.add(field);
                        }
                    } else {
                        if (field.getArchived()) {
                            archivedFieldsWithUsage.add(field);
                        } else {
                            fieldsWithUsage.add(field);
                        }
                    }
                }
            }
        }

        // Remove parent fields that have subfields in the selected year
        fields.removeIf(f -> isSubfieldParent(defaultedYear, f));

        // Name order for the flat list and the fields result, set after subfield parents are
        // removed.
        Collections.sort(fields, FieldModel::compareToByName);

        Collections.sort(fieldsWithoutUsage, FieldModel::compareToByName);
        Collections.sort(archivedFieldsWithoutUsage, FieldModel::compareToByName);
        Collections.sort(fieldsWithUsage, FieldModel::compareToByName);
        Collections.sort(archivedFieldsWithUsage, FieldModel::compareToByName);

        // A HashMap is enough here because groups are emitted by iterating fieldUsageModels, not
        // this map.
        Map<String, List<FieldModel>> groupedByFieldUsage = new HashMap<>();
        for (FieldModel field : fieldsWithUsage) {
            List<FieldModel> list = groupedByFieldUsage.get(field.getFieldUsageUUID(defaultedYear));
            if (list == null) {
                list = new ArrayList<>();
                groupedByFieldUsage.put(field.getFieldUsageUUID(defaultedYear), list);
            }
            list.add(field);
        }

        Map<String, List<FieldModel>> archivedGroupedByFieldUsage = new HashMap<>();
        for (FieldModel field : archivedFieldsWithUsage) {
            // Example: an archived field with usage "u1" is grouped under "u1_archived", the key
            // of its copy in archivedFieldUsageModels.
            List<FieldModel> list = archivedGroupedByFieldUsage.get(field.getFieldUsageUUID(defaultedYear) + "_archived");
            if (list == null) {
                list = new ArrayList<>();
                archivedGroupedByFieldUsage.put(field.getFieldUsageUUID(defaultedYear) + "_archived", list);
            }
            list.add(field);
        }

        fieldGroups = new ArrayList<>();

        // Read from the cache on each run, so changing the setting takes effect on the next load.
        boolean groupSetting = dataManager.getCache().isDashboardFilterGroupByUse();

        if (groupSetting) {
            // Grouping is ON. We want collapsable groups with fields inside of them

            // First we go over the list of field usage and add groups
            for (String usageUuid : fieldUsageModels.keySet()) {
                // Usages with no shown fields produce no group.
                if (groupedByFieldUsage.containsKey(usageUuid)) {
                    FieldUsageModel fieldUsage = fieldUsageModels.get(usageUuid);
                    List<FieldModel> fields = groupedByFieldUsage.get(usageUuid);
                    GeometrySummary<FieldListItem> geometrySummary = buildFieldGroup(fields, groupSetting, defaultedYear);
                    fieldGroups.add(new ExpandableFieldItem(fieldUsage, buildSummary(geometrySummary.pointCount, geometrySummary.lineLength, geometrySummary.polygonArea), (List<FieldListItemContainer>) (List) geometrySummary.items));
                }
            }

            for (String usageUuid : archivedFieldUsageModels.keySet()) {
                if (archivedGroupedByFieldUsage.containsKey(usageUuid)) {
                    FieldUsageModel fieldUsage = archivedFieldUsageModels.get(usageUuid);
                    List<FieldModel> fields = archivedGroupedByFieldUsage.get(usageUuid);
                    GeometrySummary<FieldListItem> geometrySummary = buildFieldGroup(fields, groupSetting, defaultedYear);
                    fieldUsage.setUuid(usageUuid);
                    fieldGroups.add(new ExpandableFieldItem(fieldUsage, buildSummary(geometrySummary.pointCount, geometrySummary.lineLength, geometrySummary.polygonArea), (List<FieldListItemContainer>) (List) geometrySummary.items));
                }
            }
            // Sorts by formatted usage name before the no-usage groups are added. Those are
            // inserted at the front afterwards and stay out of the sort.
            Collections.sort(fieldGroups, (o1, o2) -> compareFieldGroups(o1, o2));

            // Now we make separate groups for fields without usage

            if (!fieldsWithoutUsage.isEmpty()) {
                GeometrySummary<FieldListItem> geometrySummary = buildFieldGroup(fieldsWithoutUsage, groupSetting, defaultedYear);
                fieldGroups.add(
                        0, new ExpandableFieldItem(new NoFieldUsageModel(), buildSummary(geometrySummary.pointCount, geometrySummary.lineLength, geometrySummary.polygonArea), (List<FieldListItemContainer>) (List) geometrySummary.items)
                );
            }

            // Inserted at index 0 after the plain no-usage group. The final order is: archived
            // without usage, without usage, then the sorted usage groups.
            if (!archivedFieldsWithoutUsage.isEmpty()) {
                GeometrySummary<FieldListItem> geometrySummary = buildFieldGroup(archivedFieldsWithoutUsage, groupSetting, defaultedYear);
                fieldGroups.add(
                        0, new ExpandableFieldItem(new NoArchivedFieldUsageModel(), buildSummary(geometrySummary.pointCount, geometrySummary.lineLength, geometrySummary.polygonArea), (List<FieldListItemContainer>) (List) geometrySummary.items)
                );
            }
        } else {
            // Group setting is OFF so we just dump all fields and do not make expandable groups
            GeometrySummary<FieldListItem> geometrySummary = buildFieldGroup(fields, groupSetting, defaultedYear);
            // Flat mode uses fields, with parents removed and name-sorted, and adds their items
            // directly with no headers.
            fieldGroups.addAll(geometrySummary.items);
        }

        // Code 2 while the farm has never synced its related entities, otherwise 1.
        if (fields.isEmpty()) {
            if (!farm.hasSyncedRelatedEntitiesOnce()) {
                fieldsEmptyState = 2;
            } else {
                fieldsEmptyState = 1;
            }
        }
        // Called directly while the stage runs, not through publishProgress. It therefore runs on
        // the same thread as doInBackground.
        callback.onFieldAreaLoaded(totalFieldArea);

        // Only after the whole loop, so the listener hears about the limit once per run, however
        // many fields were locked.
        if (exceedsFieldLimit) {
            callback.onFieldAreaLimitExceeded(totalFieldArea);
        }

        Timber.tag(logTag()).d("Processing Fields size " + fields.size());

        Timber.tag(logTag()).d("Processing Fields took " + (System.currentTimeMillis() - timeStart) + "ms");
        return true;
    }

    /**
     * Builds one list item per field, using the grouped or ungrouped container type according to
     * the setting. It adds each field's geometry to the summary, using the worked area for the
     * year as its size.
     */
    private GeometrySummary<FieldListItem> buildFieldGroup(List<FieldModel> groupFields, boolean groupSetting, YearModel defaultedYear) {
        GeometrySummary<FieldListItem> geometrySummary = new GeometrySummary<>();
        List<FieldListItem> simpleItems = new ArrayList<>();
        for (FieldModel field : groupFields) {
            float area = field.getWorkedAreaForYear(defaultedYear);
            GeometryModel geometry = field.getGeometry();

            if (groupSetting) {
                simpleItems.add(new FieldListItemContainer(field, area, field.getFieldUsage(defaultedYear)));
            } else {
                simpleItems.add(new FieldUngroupedListItemContainer(field, area, field.getFieldUsage(defaultedYear)));

            }
            addGeometryToSummary(geometrySummary, geometry, area);
        }

        geometrySummary.items = simpleItems;
        return geometrySummary;
    }

    /**
     * Sets herd aux data flags and splits herds into active and archived lists. It then groups
     * each list by livestock type in catalog order and picks the empty state.
     */
    private boolean loadHerdGroups() {
        long timeStart = System.currentTimeMillis();

        Map<String, List<HerdLocationModel>> locationsMap = buildHerdLocationMap(dataManager,farmUuid);

        List<HerdModel> dbHerds = loadHerds();
        for (HerdModel herd : dbHerds) {
            if (isCancelled()) {
                return false;
            }
            // Herds with action state 4 are left out of both lists.
            if (herd.getActionState() != 4) {
                boolean hasStubs = hasHerdLocations(locationsMap, herd.getUuid());
                herd.setAuxDataNotSynced(hasStubs);
                herd.setAuxDataHasErrors(hasHerdLocationErrors(locationsMap, herd.getUuid()));
                // A null archived flag is treated as not archived and written back to the herd.
                if (herd.getArchived() == null) {
                    herd.setArchived(false);
                }
                if (!herd.getArchived()) {
                    herds.add(herd);
                } else {
                    archivedHerds.add(herd);
                }
            }
        }

        //Map< Livestock Category, List< HerdModel >>
        Map<String, List<HerdModel>> groupedByCategory = new LinkedHashMap<>();

        // Herds are already name-sorted by loadHerds, so each category list keeps name order.
        for (HerdModel herd : herds) {
            List<HerdModel> list = groupedByCategory.get(herd.getLiveStockType());
            if (list == null) {
                list = new ArrayList<>();
                groupedByCategory.put(herd.getLiveStockType(), list);
            }

            list.add(herd);
        }

        Map<String, List<HerdModel>> archivedGroupedByCategory = new LinkedHashMap<>();

        for (HerdModel herd : archivedHerds) {
            List<HerdModel> list = archivedGroupedByCategory.get(herd.getLiveStockType());
            if (list == null) {
                list = new ArrayList<>();
                archivedGroupedByCategory.put(herd.getLiveStockType(), list);
            }

            list.add(herd);
        }


        herdGroups = new ArrayList<>();
        archivedHerdGroups = new ArrayList<>();

        // Groups follow the order of the livestock types in the catalog
        for (String herdCategory : OptionCatalog.livestockTypes().getNames()) {
            List<HerdModel> categoryHerdsUnarchived = groupedByCategory.get(herdCategory);
            List<HerdModel> categoryHerdsArchived = archivedGroupedByCategory.get(herdCategory);

            if (categoryHerdsUnarchived != null) {
                herdGroups.add(new HerdHeaderListItem(herdCategory, categoryHerdsUnarchived));
            }
            if (categoryHerdsArchived != null) {
                archivedHerdGroups.add(new HerdHeaderListItem(herdCategory, categoryHerdsArchived));
            }
        }

        // The empty state is set only when both active and archived herds are empty.
        if (herds.isEmpty() && archivedHerds.isEmpty()) {
            if (!farm.hasSyncedRelatedEntitiesOnce()) {
                herdsEmptyState = 2;
            } else {
                herdsEmptyState = 1;
            }
        }

        Timber.tag(logTag()).d("Processing Herds took " + (System.currentTimeMillis() - timeStart) + "ms");
        return true;
    }

    /**
     * Sorts sensors and their readings by name. It collects manual sensors into one synthetic
     * integration and attaches connected sensors to their farm integration. It then lists the
     * manual group first, followed by the name-sorted integrations that allow sensors.
     */
    private boolean loadSensors() {
        long timeStart = System.currentTimeMillis();
        List<Sensor> rawSensors = dataManager.observeSensors(farmUuid).toBlocking().first();
        Map<String, SensorFarmIntegration> integrationsMap = buildSensorIntegrationMap(dataManager,farmUuid);

        Collections.sort(rawSensors, (o1, o2) -> compareSensorsByName(o1, o2));
        for (Sensor sensor : rawSensors) {
            // Sorts each sensor's reading list in place.
            Collections.sort(sensor.getLatestReadings(), (o1, o2) -> compareReadingsByName(o1, o2));
        }

        // A synthetic integration that exists only in this result and holds every manual sensor.
        SensorFarmIntegration manualSensors = new SensorFarmIntegration();
        manualSensors.setManual(true);

        for (Sensor sensor : rawSensors) {
            if (isCancelled()) {
                return false;
            }
            if (sensor.isManual()) {
                manualSensors.getSensors().add(sensor);
            } else {
                // Any sensor that is not manual is cast to ConnectedSensor. Sensors whose
                // integration uuid matches no loaded integration are dropped.
                SensorFarmIntegration integration = integrationsMap.get(((ConnectedSensor) sensor).getFarmIntegrationUUID());
                if (integration != null) {
                    integration.getSensors().add(sensor);
                }
            }
        }

        // The manual group is added first and only when it has sensors.
        if (!manualSensors.getSensors().isEmpty()) {
            sensorIntegrations.add(manualSensors);
        }

        // Copies the map values into a list so they can be sorted.
        List<SensorFarmIntegration> modifiableList = new ArrayList<>(integrationsMap.values());

        Collections.sort(modifiableList, (o1, o2) -> compareIntegrationsByName(o1, o2));

        for (SensorFarmIntegration integration : modifiableList) {
            if (isCancelled()) {
                return false;
            }
            // Integrations that allow sensors are listed even when no sensor was attached to them.
            if (integration.allowsSensors()) {
                sensorIntegrations.add(integration);
            }
        }

        if (sensorIntegrations.isEmpty()) {
            if (!farm.hasSyncedRelatedEntitiesOnce()) {
                sensorsEmptyState = 2;
            } else {
                sensorsEmptyState = 1;
            }
        }
        Timber.tag(logTag()).d("Processing Sensors took " + (System.currentTimeMillis() - timeStart) + "ms");
        return true;
    }

    /**
     * Copies each farm integration into a new SensorFarmIntegration through
     * FarmIntegrationModel.clone, keyed by uuid. loadSensors can then add sensors to these
     * objects.
     */
    private static Map<String, SensorFarmIntegration> buildSensorIntegrationMap(DataManager dataManager, String farmUuid) {
        List<FarmIntegrationModel> allFarmIntegrations = dataManager.listFarmIntegrations(farmUuid);
        Map<String, SensorFarmIntegration> integrationMap = new HashMap<>();
        for (FarmIntegrationModel integration : allFarmIntegrations) {
            SensorFarmIntegration sensorIntegration = new SensorFarmIntegration();
            FarmIntegrationModel.clone(integration, sensorIntegration);
            integrationMap.put(integration.getUuid(), sensorIntegration);
        }
        return integrationMap;

    }

    /**
     * Loads and sorts the farm's years into the list made by resetState. It then makes sure the
     * current calendar year is present and sets the empty state.
     */
    private boolean loadYears() {
        long timeStart = System.currentTimeMillis();
        List<YearModel> loadedYears = dataManager.listYears(farmUuid);
        Collections.sort(loadedYears, (o1, o2) -> compareYearsByYear(o1, o2));
        years.clear();
        years.addAll(loadedYears);
        ensureCurrentYear(years, dataManager, farmUuid);
        if (years.isEmpty()) {
            if (!farm.hasSyncedRelatedEntitiesOnce()) {
                yearsEmptyState = 2;
            } else {
                yearsEmptyState = 1;
            }
        }
        Timber.tag(logTag()).d("Processing Years took " + (System.currentTimeMillis() - timeStart) + "ms");
        return true;
    }

    /**
     * Appends a dummy current year when none matches. Because this runs after sorting, the dummy
     * sits at the end of the list.
     */
    private void ensureCurrentYear(List<YearModel> yearModels, DataManager dataManager, String farmUuid) {
        YearModel year = findCurrentYear(yearModels);

        if (year == null) {
            year = YearModel.getDummyCurrentYear(farmUuid);
            yearModels.add(year);
        }

        // Replaces a dummy selected year on the farm with the real current year and saves the
        // farm. Later stages then read the real year.
        if (farm.getDefaultedFarmYear().isDummy() && !year.isDummy()) {
            farm.setSelectedFarmYear(year);
            dataManager.saveFarm(farm);
        }
    }

    /**
     * Groups boundaries by field uuid, using the same get, create, add, put pattern. hasBoundaries
     * relies on this pattern never storing an empty list.
     */
    public static Map<String, List<BoundaryModel>> buildBoundaryMap(DataManager dataManager, String farmUuid) {
        List<BoundaryModel> allBoundaries = dataManager.listBoundaries(farmUuid);
        Map<String, List<BoundaryModel>> boundariesMap = new HashMap<>();
        for (BoundaryModel boundary : allBoundaries) {
            List<BoundaryModel> list = boundariesMap.get(boundary.getFieldUUID());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(boundary);
            boundariesMap.put(boundary.getFieldUUID(), list);
        }
        return boundariesMap;
    }

    /**
     * Blocks on the first value of the location observable and groups the locations by herd uuid.
     */
    public static Map<String, List<HerdLocationModel>> buildHerdLocationMap(DataManager dataManager,String farmUuid) {
        List<HerdLocationModel> allLocations = dataManager.observeFarmHerdLocations(farmUuid).toBlocking().first();
        Map<String, List<HerdLocationModel>> locationsMap = new HashMap<>();
        for (HerdLocationModel location : allLocations) {
            List<HerdLocationModel> list = locationsMap.get(location.getHerdUuid());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(location);
            locationsMap.put(location.getHerdUuid(), list);
        }
        return locationsMap;
    }

    /**
     * Copies the displayed usage fields into a new model. The uuid is set twice, and the second
     * call with the "_archived" suffix is the one that remains.
     */
    private FieldUsageModel copyArchivedFieldUsage(FieldUsageModel fieldUsage) {
        FieldUsageModel fieldUsageModel = new FieldUsageModel();
        fieldUsageModel.setArchived(fieldUsage.isArchived());
        fieldUsageModel.setUuid(fieldUsage.getUuid());
        fieldUsageModel.setActive(fieldUsage.getActive());
        fieldUsageModel.setFarmUUID(fieldUsage.getFarmUUID());
        fieldUsageModel.setColour(fieldUsage.getColour());
        fieldUsageModel.setCropCode(fieldUsage.getCropCode());
        fieldUsageModel.setCropName(fieldUsage.getCropName());
        fieldUsageModel.setName(fieldUsage.getName());
        fieldUsageModel.setUuid(fieldUsage.getUuid() + "_archived");

        return fieldUsageModel;
    }

    /**
     * May return null once the context has been collected.
     */
    private Context getContext() {
        return this.contextRef.get();
    }

    /**
     * Blocks for the current herds and sorts them by name in place.
     */
    private List<HerdModel> loadHerds() {
        List<HerdModel> dbHerds = dataManager.observeFarmHerds(farmUuid).toBlocking().first();
        Collections.sort(dbHerds, (o1, o2) -> compareHerdsByName(o1, o2));
        return dbHerds;
    }

    /**
     * Blocks for the farm's non-deleted fields and sorts them by created date, the order
     * loadFieldGroups relies on for area locking.
     */
    private List<FieldModel> loadFields() {
        List<FieldModel> fieldModels = dataManager.observeNotDeletedFields(farmUuid).toBlocking().first();

        Collections.sort(fieldModels, (o1, o2) -> compareFieldsByCreatedDate(o1, o2));


        return fieldModels;
    }

    private String buildSummary(int pointCount, float lineLength, float polygonArea) {
        StringBuilder builder = new StringBuilder();
        if (getContext() != null) {
            if (pointCount > 0) {
                String pointsLabel = getContext().getResources().getQuantityString(R.plurals.label_points_counter, pointCount);
                builder.append(String.format(pointsLabel, pointCount));
            }
            if (lineLength > 0L) {
                if (builder.length() > 0) {
                    builder.append(" / ");
                }
                builder.append(MeasurementFormatter.formatLengthWithUnit(lineLength, getContext(), accountPreferences.getLengthMeasurementUnits()));
            }
            if (polygonArea > 0L) {
                if (builder.length() > 0) {
                    builder.append(" / ");
                }
                builder.append(MeasurementFormatter.formatAreaWithUnit(polygonArea, getContext(), accountPreferences.getAreaMeasurementUnits()));
            }
        }
        return builder.toString();
    }

    /**
     * A point adds one to the count and ignores its size. A line adds its size to lineLength, and
     * a polygon adds it to polygonArea. Null geometry and other type strings change nothing.
     */
    private void addGeometryToSummary(GeometrySummary<?> geometrySummary, GeometryModel geometry, float calculateSize) {
        if (geometry != null) {
            switch (geometry.getType()) {
                case "Point":
                    ++geometrySummary.pointCount;
                    break;
                case "LineString":
                    geometrySummary.lineLength += calculateSize;
                    break;
                case "Polygon":
                    geometrySummary.polygonArea += calculateSize;
                    break;
            }
        }
    }

    /**
     * Uses each feature's calculateSize both for its FeatureScore and as its size in the summary.
     */
    private GeometrySummary<Object> buildFeatureGroup(List<FeatureModel> features) {
        List<Object> simpleItems = new ArrayList<>();
        GeometrySummary<Object> geometrySummary = new GeometrySummary<>();
        for (FeatureModel feature : features) {
            float area = feature.calculateSize();
            GeometryModel geometry = feature.getGeometry();
            simpleItems.add(new FeatureScore(feature, area));
            addGeometryToSummary(geometrySummary, geometry, area);
        }
        geometrySummary.items = simpleItems;
        return geometrySummary;
    }

    /**
     * Runs the actual work in the background.
     *
     * @return 0 when loading succeeded, -1 when it was cancelled or aborted.
     */
    @Override
    public Integer doInBackground() {
        // Fetched before any stage, because buildSummary in the field and feature stages reads the
        // units from it.
        accountPreferences = AccountPreferences.getDefaultedLocalAccountPreferences(dataManager);

        // Gives every run fresh result objects and creates the years list that loadYears needs.
        resetState();

        if (isCancelled()) {
            return -1;
        }

        // Years run first so that ensureCurrentYear can fix the farm's selected year before
        // activity and fields read it.
        if (shouldLoadYears()) {
            if (!loadYears()) {
                return -1;
            }
            // It's very important to load years first, because Activity filtering needs it
            publishProgress(5);
        }

        if (isCancelled()) {
            return -1;
        }
        if (shouldLoadActivity()) {
            if (!loadActivity()) {
                return -1;
            }
            // The progress codes passed to publishProgress are 5 years, 0 activity, 2 fields, 3
            // sensors, 1 features, 6 herds and 4 farm map. onProgressUpdate must use the same
            // mapping.
            publishProgress(0);
        }


        if (isCancelled()) {
            return -1;
        }

        if (shouldLoadFields()) {
            if (!loadFieldGroups()) {
                return -1;
            }
            publishProgress(2);
        }

        if (isCancelled()) {
            return -1;
        }
        if (shouldLoadSensors()) {
            if (!loadSensors()) {
                return -1;
            }
            publishProgress(3);
        }

        if (isCancelled()) {
            return -1;
        }
        if (shouldLoadFeatures()) {
            if (!loadFeatureGroups()) {
                return -1;
            }
            publishProgress(1);
        }

        if (isCancelled()) {
            return -1;
        }
        if (shouldLoadHerds()) {
            if (!loadHerdGroups()) {
                return -1;
            }
            publishProgress(6);
        }

        if (isCancelled()) {
            return -1;
        }
        // The map stage runs only for ALL, never on its own.
        if (shouldLoadAll()) {
            if (!loadBriroLio()) {
                return -1;
            }
            publishProgress(4);
        }

        if (isCancelled()) {
            return -1;
        }
        // Any other return value makes onPostExecute skip onLoadFinished.
        return 0;//when status returned is 0 then the loading operation succeeded
    }

    /**
     * Must be called before the task runs, because loadActivity reads the flag during the pass.
     */
    public void setApplyFilters(boolean apply) {
        this.applyFilters = apply;
    }


    /**
     * Replaces each result with a new instance instead of clearing it, so builders handed out by
     * an earlier run keep their own lists.
     */
    private void resetState() {
        noteItems = new ArrayList<>();
        todoItems = new ArrayList<>();
        emptyState = 0;
        filteredByHistory = false;

        todoUnreadBadge = false;
        activityUnreadBadge = false;

        features = new ArrayList<>();
        featureGroups = new ArrayList<>();
        featureTypeModels = new LinkedHashMap<>();
        featuresEmptyState = 0;

        fields = new ArrayList<>();
        fieldGroups = new ArrayList<>();
        fieldUsageModels = new LinkedHashMap<>();
        fieldsEmptyState = 0;
        totalFieldArea = 0;

        sensorIntegrations = new ArrayList<>();
        sensorsEmptyState = 0;

        years = new ArrayList<>();
        yearsEmptyState = 0;

        briroLio = null;

        herds = new ArrayList<>();
        herdGroups = new ArrayList<>();
        archivedHerds = new ArrayList<>();
        archivedHerdGroups = new ArrayList<>();
        herdsEmptyState = 0;
    }

    /**
     * Each stage runs for ALL or for its own LoadType; the map stage has no type of its own.
     */
    private boolean shouldLoadYears() {
        return loadType == LoadType.ALL || loadType == LoadType.YEARS;
    }

    private boolean shouldLoadFields() {
        return loadType == LoadType.ALL || loadType == LoadType.FIELDS;
    }

    private boolean shouldLoadSensors() {
        return loadType == LoadType.ALL || loadType == LoadType.SENSORS;
    }

    private boolean shouldLoadFeatures() {
        return loadType == LoadType.ALL || loadType == LoadType.FEATURES;
    }

    private boolean shouldLoadHerds() {
        return loadType == LoadType.ALL || loadType == LoadType.HERDS;
    }

    private boolean shouldLoadAll() {
        return loadType == LoadType.ALL;
    }

    /**
     * True for a parent field that has subfields in the given year. These fields are removed from
     * the fields list.
     */
    private static boolean isSubfieldParent(YearModel year, FieldModel field) {
        return field.isParent() && field.hasSubfieldsInYear(year);
    }

    /**
     * Delivers the complete result when loading succeeded.
     *
     * @param result Result of the background activity.
     */

    @Override
    public void onPostExecute(Integer result) {
        // A cancelled or aborted run returns -1 and delivers nothing here, so onLoadFinished is
        // not called. The enabled map is not part of this builder.
        if (result == 0) {
            Timber.tag(logTag()).d("Finished");
            LoadResultBuilder finalResult = new LoadResultBuilder()
                    .setNoteItems(noteItems)
                    .setTodoItems(todoItems)
                    .setEmptyState(emptyState)
                    .setTodoUnreadBadge(todoUnreadBadge)
                    .setActivityUnreadBadge(activityUnreadBadge)
                    .setFilteredByHistory(filteredByHistory)
                    .setFeatures(features)
                    .setFeatureTypes(featureTypeModels)
                    .setFeatureGroups(featureGroups)
                    .setFeaturesEmptyState(featuresEmptyState)
                    .setFields(fields)
                    .setFieldGroups(fieldGroups)
                    .setFieldUsages(fieldUsageModels)
                    .setFieldsEmptyState(fieldsEmptyState)
                    .setTotalFieldArea(totalFieldArea)
                    .setSensorIntegrations(sensorIntegrations)
                    .setSensorsEmptyState(sensorsEmptyState)
                    .setYears(years)
                    .setYearsEmptyState(yearsEmptyState)
                    .setHerds(herds)
                    .setArchivedHerds(archivedHerds)
                    .setHerdGroups(herdGroups)
                    .setArchivedHerdGroups(archivedHerdGroups)
                    .setHerdsEmptyState(herdsEmptyState);
            callback.onLoadFinished(
                    finalResult);
        }
    }

    /**
     * Delivers the result of a completed loading stage.
     *
     * @param progress Progress.
     */
    @Override
    protected void onProgressUpdate(Integer progress) {
        // Each code builds a builder with only that stage's fields, read from the task's fields as
        // they stand when the update is handled.
        super.onProgressUpdate(progress);
        if (progress == 0) {
            callback.onActivityLoaded(new LoadResultBuilder()
                    .setNoteItems(noteItems)
                    .setTodoItems(todoItems)
                    .setEmptyState(emptyState)
                    .setFilteredByHistory(filteredByHistory)
                    .setTodoUnreadBadge(todoUnreadBadge)
                    .setActivityUnreadBadge(activityUnreadBadge)
            );
        } else if (progress == 1) {
            callback.onFeaturesLoaded(new LoadResultBuilder()
                    .setFeatures(features)
                    .setFeatureTypes(featureTypeModels)
                    .setFeatureGroups(featureGroups)
                    .setFeaturesEmptyState(featuresEmptyState));
        } else if (progress == 2) {
            callback.onFieldsLoaded(new LoadResultBuilder()
                    .setFields(fields)
                    .setFieldGroups(fieldGroups)
                    .setFieldUsages(fieldUsageModels)
                    .setFieldsEmptyState(fieldsEmptyState)
                    .setTotalFieldArea(totalFieldArea));
        } else if (progress == 3) {
            callback.onSensorsLoaded(new LoadResultBuilder()
                    .setSensorIntegrations(sensorIntegrations)
                    .setSensorsEmptyState(sensorsEmptyState));
        } else if (progress == 4) {
            callback.onBriroLioLoaded(this.briroLio);
        } else if (progress == 5) {
            // Passes the farm's defaulted year as read at delivery time, after ensureCurrentYear
            // may have changed it.
            callback.onYearsLoaded(new LoadResultBuilder()
                    .setYears(years)
                    .setYearsEmptyState(yearsEmptyState), farm.getDefaultedFarmYear());
        } else if (progress == 6) {
            callback.onHerdsLoaded(new LoadResultBuilder()
                    .setHerds(herds)
                    .setArchivedHerds(archivedHerds)
                    .setHerdGroups(herdGroups)
                    .setArchivedHerdGroups(archivedHerdGroups)
                    .setHerdsEmptyState(herdsEmptyState));
        }
    }

    private static int compareFeaturesByName(FeatureModel f1, FeatureModel f2) {
        return f1.compareToByName(f2);
    }

    /**
     * Looks up both types in featureTypeModels and compares their names with
     * FeatureTypeModel.compareToByName. Either type may be null when its uuid matches no loaded
     * type.
     */
    private int compareFeaturesByType(FeatureModel f1, FeatureModel f2) {
        FeatureTypeModel type1 = featureTypeModels.get(f1.getFeatureTypeUuid());
        FeatureTypeModel type2 = featureTypeModels.get(f2.getFeatureTypeUuid());
        return FeatureTypeModel.compareToByName(type1, type2);
    }

    private static int compareFieldsByCreatedDate(FieldModel f1, FieldModel f2) {
        return f1.compareToByCreatedDate(f2);
    }

    private static int compareFieldUsagesByName(FieldUsageModel u1, FieldUsageModel u2) {
        return FieldUsageModel.compareToByName(u1, u2);
    }

    /**
     * In grouped mode every item is an ExpandableFieldItem, so groups compare by formatted usage
     * name. Otherwise the items' own models compare by name.
     */
    private static int compareFieldGroups(FieldListItem item1, FieldListItem item2) {
        if (item1 instanceof ExpandableFieldItem ) {
            return FieldUsageModel.compareToByFormattedName(((ExpandableFieldItem)item1).usageModel, ((ExpandableFieldItem)item2).usageModel);
        }
        return item1.getItem().compareToByName(item2.getItem());
    }

    private static int compareSensorsByName(Sensor s1, Sensor s2) {
        return s1.compareToByName(s2);
    }

    private static int compareHerdsByName(HerdModel h1, HerdModel h2) {
        return h1.compareToByName(h2);
    }

    private static int compareReadingsByName(SensorReading r1, SensorReading r2) {
        return r1.compareToByName(r2);
    }

    private static int compareIntegrationsByName(SensorFarmIntegration i1, SensorFarmIntegration i2) {
        return i1.compareToByName(i2);
    }

    private static int compareYearsByYear(YearModel y1, YearModel y2) {
        return y1.compareToByYear(y2);
    }

    /**
     * Covers all four pairings of NoteModel and NoteAggregate. Any other pair of types compares as
     * equal.
     */
    private static int compareNoteItemsByActivity(Object o1, Object o2) {
        if ((o1 instanceof NoteModel) && (o2 instanceof NoteModel)) {
            return ((NoteModel) o1).compareToByLastActivityDateAndArchived((NoteModel) o2);
        } else if ((o1 instanceof NoteAggregate) && (o2 instanceof NoteAggregate)) {
            return ((NoteAggregate) o1).compareToByLastActivityDateAndArchived((NoteAggregate) o2);
        } else if ((o1 instanceof NoteAggregate) && (o2 instanceof NoteModel)) {
            return ((NoteAggregate) o1).compareToByLastActivityDateAndArchived((NoteModel) o2);
        } else if ((o1 instanceof NoteModel) && (o2 instanceof NoteAggregate)) {
            return ((NoteModel) o1).compareToByLastActivityDateAndArchived((NoteAggregate) o2);
        }
        return 0;
    }

    /**
     * Same pairing rule as compareNoteItemsByActivity, using the created date instead.
     */
    private static int compareNoteItemsByCreated(Object o1, Object o2) {
        if ((o1 instanceof NoteModel) && (o2 instanceof NoteModel)) {
            return ((NoteModel) o1).compareToByCreatedDateAndArchived((NoteModel) o2);
        } else if ((o1 instanceof NoteAggregate) && (o2 instanceof NoteAggregate)) {
            return ((NoteAggregate) o1).compareToByCreatedDateAndArchived((NoteAggregate) o2);
        } else if ((o1 instanceof NoteAggregate) && (o2 instanceof NoteModel)) {
            return ((NoteAggregate) o1).compareToByCreatedDateAndArchived((NoteModel) o2);
        } else if ((o1 instanceof NoteModel) && (o2 instanceof NoteAggregate)) {
            return ((NoteModel) o1).compareToByCreatedDateAndArchived((NoteAggregate) o2);
        }
        return 0;
    }

    private static int compareTodoItemsByActivity(Object o1, Object o2) {
        if ((o1 instanceof NoteModel) && (o2 instanceof NoteModel)) {
            return ((NoteModel) o1).compareToByLastActivityDateAndArchived((NoteModel) o2);
        } else if ((o1 instanceof NoteAggregate) && (o2 instanceof NoteAggregate)) {
            return ((NoteAggregate) o1).compareToByLastActivityDateAndArchived((NoteAggregate) o2);
        } else if ((o1 instanceof NoteAggregate) && (o2 instanceof NoteModel)) {
            return ((NoteAggregate) o1).compareToByLastActivityDateAndArchived((NoteModel) o2);
        } else if ((o1 instanceof NoteModel) && (o2 instanceof NoteAggregate)) {
            return ((NoteModel) o1).compareToByLastActivityDateAndArchived((NoteAggregate) o2);
        }
        return 0;
    }

    /**
     * Accumulator filled by addGeometryToSummary while a group's items are built. Its counts feed
     * buildSummary and its items become the group's children.
     */
    public static class GeometrySummary<T> {
        List<T> items;
        int pointCount;
        float lineLength;
        float polygonArea;
    }

    /**
     * Chooses which stages doInBackground runs; ALL runs every stage, including the map stage.
     */
    public enum LoadType {ALL, ACTIVITY, FIELDS, FEATURES, SENSORS, YEARS, HERDS}
}

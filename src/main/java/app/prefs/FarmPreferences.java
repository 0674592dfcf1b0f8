/*
 * Wraps a PreferenceStore with typed getters and setters for map layer toggles, walkthrough
 * progress, dashboard user filters, coverage data and dismissal timestamps. Most methods build one
 * string key, usually a PreferenceKey name passed through prefixedKey, and make a single read or
 * write on the store. The current farm is itself kept in the store under key_serialized_farm_uuid,
 * which switchFarm writes, so the farm a prefixed key belongs to depends on the calls made before
 * it. The keys from pairKey, the login and registration keys and the bare user id keys skip the
 * prefix.
 */
package app.prefs;

import android.util.Log;

import app.util.WalkthroughState;

import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.preferences.PreferenceKey;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;

import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ui.ListJoiner;

/**
 * Reads and writes farm settings in the PreferenceStore. Most keys go through prefixedKey, so each
 * farm keeps its own values. Keys built without it are shared by all farms and are not removed by
 * clearJalnoLor.
 */
public class FarmPreferences {
  /**
   * The only state. Nothing is cached in memory, so every getter reads the store again and sees
   * writes made through any other instance on the same store.
   */
  private final PreferenceStore prefs;

  public FarmPreferences(PreferenceStore prefs) {
    this.prefs = prefs;
  }

  public Long getHistoryWarningTime() {
    // Holds the epoch-millisecond time saved by dismissHistoryWarning, or 0 if it never ran for
    // the current farm.
    String key = prefixedKey(PreferenceKey.EVENT_DISMISS_HISTORY_WARNING.name());
    return this.prefs.getPersistedLong(
        key,
        0L);
  }

  public boolean hasSeenPrompt(Integer userId, Integer walkthroughProgr) {
    // Example: walkthrough step 3 and user 42 give the key "3_42". It has no farm prefix, so a
    // prompt seen on one farm counts as seen on all of them. A null userId or step throws
    // NullPointerException when unboxed for pairKey.
    String key2 = pairKey(userId, walkthroughProgr);
    boolean isBool = this.prefs.getBoolean(key2, false);
    Log.d(WalkthroughState.getWalkthroughKey(), "Checking hasSeenPrompt " + walkthroughProgr + " Result is : " + isBool);
    return isBool;
  }

  public Long getUpgradeDismissTime() {
    // Written by dismissUpgradePrompt. It is 0 until that runs for the current farm.
    String key = prefixedKey(PreferenceKey.EVENT_DISMISS_UPGRADE.name());

    return prefs.getPersistedLong(
        key,
        0L);
  }

  public long getDorrivexLastChecked() {
    // Stored in seconds by updateDorrivexLastChecked, unlike the millisecond timestamps elsewhere
    // in this class.
    String key = prefixedKey(PreferenceKey.DORRIVEX_LAST_CHECKED.name());

    return prefs.getLong(key, 0L);
  }

  public boolean hasCountryCoverage() {
    String key = prefixedKey(PreferenceKey.DORRIVEX_COUNTRY_HAS_COVERAGE.name());

    return prefs.getBoolean(
        key,
        false);
  }

  public String getCountryCoverageSummary() {
    String key = prefixedKey(PreferenceKey.DORRIVEX_COUNTRY_COVERAGE_SUMMARY.name());

    // A null result means no summary was stored for this farm, which
    // isCountryCoverageSummaryMissing relies on.
    return prefs.getString(key, null);
  }

  /** Whether the walkthrough step still has its prompt: the step's flag, true until set false. */
  public boolean hasPrompt(String step) {
    return getFlag(step, true);
  }

  public boolean getFlag(String flag, boolean def) {
    // The name is used as given and then prefixed. With farm abc, getFlag("LAYER_NOTES", true)
    // reads abc_LAYER_NOTES, the same key isLayerNotes reads, because name() returns the enum
    // constant's own name.
    String key = prefixedKey(flag);

    return prefs.getBoolean(key, def);
  }

  public long getTotalFieldSize() {
    String key = prefixedKey(PreferenceKey.TOTAL_FIELD_SIZE.name());

    // Whole units only, because setTotalFieldSize truncates the float it is given.
    return prefs.getLong(key, 0);
  }

  public boolean isLayerTasksCompleted() {
    String key = prefixedKey(PreferenceKey.LAYER_TASKS_COMPLETED.name());

    return prefs.getBoolean(key, false);
  }

  /**
   * Layer toggles default to true, so a farm with nothing stored shows every layer.
   * isLayerTasksCompleted above defaults to false instead.
   */
  public boolean isLayerTasks() {
    String key = prefixedKey(PreferenceKey.LAYER_TASKS.name());

    return prefs.getBoolean(key, true);
  }

  public boolean isLayerNotes() {
    String key = prefixedKey(PreferenceKey.LAYER_NOTES.name());

    return prefs.getBoolean(key, true);
  }

  public boolean isLayerTeam() {
    String key = prefixedKey(PreferenceKey.LAYER_TEAM.name());

    return prefs.getBoolean(key, true);
  }

  public boolean isLayerSensors() {
    String key = prefixedKey(PreferenceKey.LAYER_SENSORS.name());

    return prefs.getBoolean(key, true);
  }

  public boolean isLayerLivestock() {
    String key = prefixedKey(PreferenceKey.LAYER_LIVESTOCK.name());

    return prefs.getBoolean(key, true);
  }

  public boolean isLayerFieldFill() {
    String key = prefixedKey(PreferenceKey.LAYER_FIELD_FILL.name());

    return prefs.getBoolean(key, true);
  }

  public boolean isLayerFieldTitles() {
    String key = prefixedKey(PreferenceKey.LAYER_FIELD_TITLES.name());

    return prefs.getBoolean(key, true);
  }

  public boolean isLayerFieldsWithNoUsage() {
    String key = prefixedKey(PreferenceKey.LAYER_FIELDS_WITH_NO_USAGE.name());

    return prefs.getBoolean(key, true);
  }

  public boolean isLayerFeatureTitles() {
    String key = prefixedKey(PreferenceKey.LAYER_FEATURE_TITLES.name());

    return prefs.getBoolean(key, true);
  }

  /**
   * mark if application usage flow is completed or not
   */
  public boolean isAppUsageCompleted() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_APP_USAGE.name());

    return prefs.getBoolean(key, false);
  }

  /**
   * mark if app usage overlay is seen or not
   */
  public boolean isAppUsageOverlaySeen() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_APP_USAGE_SEEN_OVERLAY.name());

    return prefs.getBoolean(key, false);
  }

  public boolean isProgressNotDefault() {
    // Compares the stored step with the done step. With nothing stored, getWalkthroughProgress
    // returns step 0, so this is true unless step 0 is the done step.
    return getWalkthroughProgress() != WalkthroughState.getDoneStep();
  }

  /**
   * mark if farm type flow is completed or not
   */
  public boolean isFarmTypeCompleted() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_FARM_TYPE.name());

    return prefs.getBoolean(key, false);
  }

  /**
   * mark if app usage data is sent or not
   */
  public boolean isAppUsageDataSent() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_APP_USAGE_DATA_SENT.name());

    return prefs.getBoolean(key, false);
  }

  public boolean isFarmTypeDataSent() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_FARM_TYPE_DATA_SENT.name());

    return prefs.getBoolean(key, false);
  }

  public Long getLatestIndex() {
    String key = prefixedKey(PreferenceKey.LATEST_INDEX.name());

    // Returns 0 when unset. nextIndex and decrementLatestIndex move this same value.
    return prefs.getLong(key, 0L);
  }

  public boolean isPatchesUndelete() {
    String key = prefixedKey(PreferenceKey.PATCHES_UNDELETE.name());

    return prefs.getBoolean(key, false);
  }

  public Set<Integer> getTodoUserIds() {
    // A stored filter is returned as it is. Only a missing one falls back to a set holding the
    // logged-in user.
    Set<Double> userIds = this.prefs.getObject(
            prefixedKey(
                    PreferenceKey.DASHBOARD_FILTER_TODO_USER_IDS.name()),
            Set.class);

    // The fallback id comes from the unprefixed KEY_USER_ID entry, so it is the same for every
    // farm, and it is 0 if that entry is missing.
    if(userIds == null) {
      userIds = new HashSet<>();
      // Default: logged in user
      userIds.add(
              (double) prefs.getInt(
                      PreferenceKey.KEY_USER_ID.name(), 0));
    }

    // Each element is converted with intValue, which drops any fraction. The result is a new
    // HashSet, so callers such as setTodoUserFilter may change it freely.
    Set<Integer> ids = new HashSet<>();

    for(Double id2 : userIds) {
      ids.add(id2.intValue());
    }

    return ids;
  }

  public Set<Integer> getActivityUserIds() {
    Set<Double> userIds = this.prefs.getObject(
            prefixedKey(
                    PreferenceKey.DASHBOARD_FILTER_ACTIVITY_USER_IDS.name()),
            Set.class);

    if(userIds == null) {
      userIds = new HashSet<>();
    }

    Set<Integer> ids = new HashSet<>();

    for(Double id2 : userIds) {
      ids.add(id2.intValue());
    }

    return ids;
  }

  public boolean isSortByCreatedDate() {
    String key = prefixedKey(PreferenceKey.DASHBOARD_FILTER_ACTIVITY_SORT_BY_CREATED_DATE.name());

    return prefs.getBoolean(key, false);
  }

  public boolean isCountryCoverageSummaryMissing() {
    return getCountryCoverageSummary() == null;
  }

  public Long getLoginRegisterTime(String id) {
    // The key is the given id plus "_EVENT_LOGIN_REGISTER", with no farm prefix. The result is 0
    // if never written and -1 after resetLoginRegister.
    String key = id + "_" + PreferenceKey.EVENT_LOGIN_REGISTER.name();

    return prefs.getPersistedLong(
        key,
        0L);
  }

  public boolean isUserMarked(Integer userId) {
    // The key is only the decimal user id, for example "42", shared by all farms. It cannot
    // collide with pairKey keys, because those always contain an underscore.
    return prefs.getBoolean(Integer.toString(userId), false);
  }

  public String getFarmUuid() {
    // This literal must stay identical in switchFarm and clearJalnoLor. It is read without a
    // prefix because prefixedKey itself depends on it.
    String key = "key_serialized_farm_uuid";

    return prefs.getString(key, null);
  }

  public Long getSyncId() {
    String key = prefixedKey(PreferenceKey.SYNC_ID.name());

    return prefs.getLong(key, 0L);
  }

  public String getWalkthroughFieldId() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_FIELD_ID.name());

    return prefs.getString(key, null);
  }

  public void setFlag(String flag, boolean value) {
    String key = prefixedKey(flag);
    prefs.putBoolean(key, value);
  }

  public void setFieldUsageInstructionsViewed(boolean viewed) {
    String key = prefixedKey(PreferenceKey.FIELD_USAGE_INSTRUCTIONS_VIEWED.name());
    prefs.putBoolean(key, viewed);
  }

  public void setInstructionsViewed(boolean viewed) {
    String key = prefixedKey(PreferenceKey.DORRIVEX_INSTRUCTIONS_VIEWED.name());
    prefs.putBoolean(key, viewed);
  }

  public void setCountryCoverageSummary(String summary) {
    String key = prefixedKey(PreferenceKey.DORRIVEX_COUNTRY_COVERAGE_SUMMARY.name());
    prefs.putString(key, summary);
  }

  public void setCountryHasCoverage(boolean coverage) {
    String key = prefixedKey(
            PreferenceKey.DORRIVEX_COUNTRY_HAS_COVERAGE.name());
    prefs.putBoolean(key, coverage);
  }

  public void setActivityUserFilter(int userId, boolean enable) {
    // Read, change, write back. Adding an id already present, or removing one that is absent,
    // leaves the set as it was but still writes it.
    Set<Integer> ids = getActivityUserIds();

    if(enable) {
      ids.add(userId);
    } else {
      ids.remove(userId);
    }

    this.prefs.putObject(
            prefixedKey(
                    PreferenceKey.DASHBOARD_FILTER_ACTIVITY_USER_IDS.name()),
            ids);
  }

  public void setSortByCreatedDate(boolean sort) {
    String key = prefixedKey(PreferenceKey.DASHBOARD_FILTER_ACTIVITY_SORT_BY_CREATED_DATE.name());
    prefs.putBoolean(key, sort);
  }

  public void setTodoUserFilter(int userId, boolean enable) {
    // Starts from getTodoUserIds, so the first toggle on a farm with nothing stored also saves the
    // logged-in user. Example: user 7 is logged in and user 9 is enabled, which stores {7, 9}.
    Set<Integer> ids = getTodoUserIds();

    if(enable) {
      ids.add(userId);
    } else {
      ids.remove(userId);
    }

    this.prefs.putObject(
            prefixedKey(
                    PreferenceKey.DASHBOARD_FILTER_TODO_USER_IDS.name()),
            ids);
  }

  public void setTotalFieldSize(float ha) {
    String key = prefixedKey(PreferenceKey.TOTAL_FIELD_SIZE.name());
    // The cast truncates toward zero: 12.9 is stored as 12, and -0.5 as 0.
    prefs.putLong(key, (long) ha);
  }

  public void setLayerFieldFill(boolean value) {
    String key = prefixedKey(PreferenceKey.LAYER_FIELD_FILL.name());
    prefs.putBoolean(key, value);
  }

  public void markProHistoryLimitWarningSeen() {
    String key = prefixedKey(PreferenceKey.SEEN_PRO_HISTORY_LIMIT_WARNING.name());

    prefs.putBoolean(key, true);
  }

  /** Marks the app usage overlay as seen.
   */
  public void markAppUsageOverlaySeen() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_APP_USAGE_SEEN_OVERLAY.name());

    prefs.putBoolean(key, true);
  }

  public void clearPatchesUndelete() {
    String key = prefixedKey(PreferenceKey.PATCHES_UNDELETE.name());
    prefs.putBoolean(key, false);
  }

  public void enablePatchesUndelete() {
    String key = prefixedKey(PreferenceKey.PATCHES_UNDELETE.name());
    prefs.putBoolean(key, true);
  }

  /** Marks the prompt of the given walkthrough step as seen for the given user.
   */
  public void markPromptSeen(Integer userId, Integer walkthroughProgr) {
    Log.d(WalkthroughState.getWalkthroughKey(), "Saw prompt:" + walkthroughProgr);
    String key2 = pairKey(userId, walkthroughProgr);

    prefs.putBoolean(key2, true);
  }

  /**
   * Deletes the shared farm UUID entry, then asks the store to remove the daily map, pro warning,
   * dashboard filter, layer and tab timestamp entries. Walkthrough, coverage, index and sync
   * entries are not touched here.
   */
  public void clearJalnoLor() {
    prefs.remove("key_serialized_farm_uuid");

    // Remove daily map loaded flags
    prefs.removeMatching(prefixedKey(PreferenceKey.FARM_MAPS_DAY_LOADED.name()));

    // Remove pro warning
    prefs.removeMatching(prefixedKey(PreferenceKey.SEEN_PRO_HISTORY_LIMIT_WARNING.name()));

    prefs.removeMatching(prefixedKey(PreferenceKey.DASHBOARD_FILTER_TODO_USER_IDS.name()));
    prefs.removeMatching(prefixedKey(PreferenceKey.DASHBOARD_FILTER_ACTIVITY_USER_IDS.name()));
    prefs.removeMatching(prefixedKey(PreferenceKey.DASHBOARD_FILTER_ACTIVITY_SORT_BY_CREATED_DATE.name()));

    // A bare "LAYER" is passed here rather than a PreferenceKey, and it is the leading part of
    // each LAYER_* toggle name read above.
    prefs.removeMatching(prefixedKey("LAYER"));

    // These are the same keys setTabTimestamp writes. A new Tab constant is covered here without
    // further changes.
    for(DashboardFragment.Tab tab : DashboardFragment.Tab.values()) {
      prefs.removeMatching(prefixedKey(tab.name()));
    }
  }

  public void dismissHistoryWarning() {
    String key = prefixedKey(PreferenceKey.EVENT_DISMISS_HISTORY_WARNING.name());

    prefs.putPersistedLong(
            key,
            System.currentTimeMillis());
  }

  public void dismissUpgradePrompt(String id) {
    // Resets the login/register time for id to -1 first, then stamps the per-farm upgrade
    // dismissal with the current millisecond time.
    resetLoginRegister(id);

    String key = prefixedKey(PreferenceKey.EVENT_DISMISS_UPGRADE.name());

    prefs.putPersistedLong(
            key,
            System.currentTimeMillis());
  }

  public boolean hasFarmUuid() {
    return getFarmUuid() != null;
  }

  public boolean hasFarmMapsLoadedToday(String farmId) {
    // The key format must match markFarmMapsDayLoaded exactly. The local date in yyyy-MM-dd form
    // gives a new key each day, and keys from earlier days stay until clearJalnoLor.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    String today = format.format(new Date());
    // Example: with current farm abc and farmId f1, the key is "abc_FARM_MAPS_DAY_LOADED_f1_"
    // followed by the formatted day.
    String key2 = String.format("%s_%s_%s", prefixedKey(PreferenceKey.FARM_MAPS_DAY_LOADED.name()), farmId, today);

    return prefs.getBoolean(
            key2,
            false);
  }

  public void recordLoginRegister(String id) {
    // The same unprefixed key format as getLoginRegisterTime and resetLoginRegister. Changing one
    // of them means changing all three.
    String key2 = id + "_" + PreferenceKey.EVENT_LOGIN_REGISTER.name();
    prefs.putPersistedLong(
            key2,
            System.currentTimeMillis());
  }

  public void markRegistered(String id) {
    // Built the same way as in isRegistered, "REGISTERED_" plus the id, with no farm prefix.
    String key = "REGISTERED_" + id;

    prefs.putBoolean(key, true);
  }

  /**
   * mark if farm type flow is completed or not
   */
  public void markFarmTypeCompleted() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_FARM_TYPE.name());

    prefs.putBoolean(key, true);
  }

  /**
   * mark if application usage flow is completed or not
   */
  public void markAppUsageCompleted() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_APP_USAGE.name());

    prefs.putBoolean(key, true);
  }

  // Prefixes the key with the current farm's UUID when a farm is selected
  private String prefixedKey(String key) {
    // Example: farm UUID abc and key SYNC_ID give "abc_SYNC_ID". With no farm selected the bare
    // key is returned, so values written before a farm is chosen are shared. The store is read
    // twice per call.
    if(hasFarmUuid()) {
      String prefix = getFarmUuid();
      return String.format("%s_%s", prefix, key);
    }

    return key;
  }

  private String pairKey(int userId, int walkthroughProgr) {
    // The leading "" forces string concatenation instead of integer addition. The step comes
    // first, then the user id.
    return "" + walkthroughProgr + "_" + userId;
  }

  public void resetLoginRegister(String id) {
    // Writes -1 rather than removing the entry, so a reset can be told apart from a time never
    // recorded, which reads as 0.
    String key2 = id + "_" + PreferenceKey.EVENT_LOGIN_REGISTER.name();
    prefs.putPersistedLong(
            key2,
            -1);
  }

  public void switchFarm(Farm farm) {
    Timber.tag("FMFarmPreferences").d("Switching farm to: %s", farm.getUuid());

    String key = "key_serialized_farm_uuid";
    // From here on every prefixedKey call uses this farm's UUID, so later reads and writes go to
    // the new farm's entries.
    prefs.putString(key, farm.getUuid());
    com.google.firebase.crashlytics.a_2.a().f("farm_uuid", farm.getUuid());
  }

  public boolean isFieldUsageInstructionsViewed() {
    String key = prefixedKey(PreferenceKey.FIELD_USAGE_INSTRUCTIONS_VIEWED.name());
    return prefs.getBoolean(key, false);
  }

  public void updateDorrivexLastChecked() {
    // Integer division drops the milliseconds, for example 5,250 ms becomes 5.
    prefs.putLong(prefixedKey(PreferenceKey.DORRIVEX_LAST_CHECKED.name()), System.currentTimeMillis() / 1000L);
  }

  public void setSyncId(Long newSyncId) {
    prefs.putLong(prefixedKey(PreferenceKey.SYNC_ID.name()), newSyncId);
  }

  public void markFarmMapsDayLoaded(String farmId) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    String today = format.format(new Date());
    String key2 = String.format("%s_%s_%s", prefixedKey(PreferenceKey.FARM_MAPS_DAY_LOADED.name()), farmId, today);

    prefs.putBoolean(key2, true);
  }

  public Long nextIndex() {
    String key = (prefixedKey(PreferenceKey.LATEST_INDEX.name()));
    // Post-increment. If 5 is stored, this returns 5 and stores 6. With nothing stored it returns
    // 0 and stores 1.
    Long tmpl = prefs.getLong(key, 0L);

    setLatestIndex(tmpl + 1);

    return tmpl;
  }

  public void markUserSeen(Integer userId) {
    prefs.putBoolean(Integer.toString(userId), true);
  }

  public boolean none(Set<String> layers) {
    // An empty set returns false. Otherwise it returns true only when every named flag is false,
    // and a flag never set counts as true. Example: {"LAYER_NOTES"} with nothing stored returns
    // false.
    if(layers.isEmpty()) return false;
    for(String layer : layers) {
      if(getFlag(layer, true)) return false;
    }
    return true;
  }

  public boolean isRegistered(String farmId) {
    // Reads the key markRegistered writes. The parameter is named farmId there but id here, and
    // the key format is the same.
    String key = "REGISTERED_" + farmId;

    return prefs.getBoolean(key, false);
  }

  public Integer getWalkthroughProgress() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_PROGRESS.name());

    // The logged value uses 10000 as its default, so the log shows 10000 when nothing is stored,
    // while the returned default is WalkthroughState.getStep0().
    String logMsg = "getWalkthroughProgresss(): "+prefs.getInt(key, 10000);
    Log.d(WalkthroughState.getWalkthroughKey(), logMsg);

    return prefs.getInt(
            key, WalkthroughState.getStep0());
  }

  public final void setWalkthroughFarmType(String farmType) {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_FARM_TYPE.name());
    // Stored exactly as passed. getWalkthroughFarmType splits it with ListJoiner.split when
    // reading it back.
    prefs.putString(key, farmType);
  }

  public void setWalkthroughProgress(int progress) {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_PROGRESS.name());

    Log.d(WalkthroughState.getWalkthroughKey(), "setWalkthroughProgress(): "+progress);
    prefs.putInt(key, progress);
  }

  public List<String> getWalkthroughFarmType() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_FARM_TYPE.name());

    String string = prefs.getString(key, "");
    // Arrays.asList returns a fixed-size list. Calling add or remove on the result throws
    // UnsupportedOperationException.
    return Arrays.asList(ListJoiner.split(string));
  }

  public List<String> getWalkthroughAppUsage() {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_APP_USAGE.name());

    String string = prefs.getString(key, "");
    return Arrays.asList(ListJoiner.split(string));
  }

  public void setWalkthroughFieldId(String fieldId) {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_FIELD_ID.name());
    prefs.putString(key, fieldId);
  }

  public void clearFarmTypeDataSent() {
    // Writes false instead of removing the entry. isFarmTypeDataSent then reads false, the same as
    // when nothing was ever stored.
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_COMPLETED_FARM_TYPE_DATA_SENT.name());

    prefs.putBoolean(key, false);
  }

  public void setLatestIndex(Long index) {
    String key = (prefixedKey(PreferenceKey.LATEST_INDEX.name()));
    prefs.putLong(key, index);
  }

  public void decrementLatestIndex() {
    String key = (prefixedKey(PreferenceKey.LATEST_INDEX.name()));

    // With nothing stored this starts from 0 and stores -1. There is no lower bound.
    Long tmpl = prefs.getLong(key, 0L);

    setLatestIndex(tmpl - 1);
  }

  /**
   * Stores the selected app usage entries as a comma separated string.
   */
  public void setAppUsage(List<String> data) {
    String key = prefixedKey(PreferenceKey.WALKTHROUGH_APP_USAGE.name());

    // getWalkthroughAppUsage reads this string back and splits it with ListJoiner.split.
    prefs.putString(key, ListJoiner.join(data, ","));
  }

  /**
   * get tab timestamp
   */
  public long getTabTimestamp(DashboardFragment.Tab tab) {
    // The key is the bare Tab constant name with the farm prefix. The result is epoch
    // milliseconds, or 0 if the tab was never stamped.
    String key = prefixedKey(tab.name());

    return prefs.getLong(key, 0L);
  }

  /**
   * set tab timestamp
   */
  public void setTabTimestamp(DashboardFragment.Tab tab) {
    String key = prefixedKey(tab.name());
    prefs.putLong(key, new Date().getTime());
  }

  /**
   * Remembers the last field job created on the farm.
   */
  public void setLastCreatedNote(String farmUuid, String noteUuid) {
    // Example: with current farm abc and farmUuid xyz, the key is "abc_LAST_CREATED_NOTE_xyz".
    // Both the current farm and the given farm take part in the key.
    prefs.putString(String.format("%s_%s", prefixedKey("LAST_CREATED_NOTE"), farmUuid), noteUuid);
  }

  /**
   * The job builder's field picker shows the map for the farm (setMapHidden: the list).
   */
  public void setMapShown(String farmUuid) {
    // Uses the same key layout as setMapHidden, "<prefix>_FIELD_PICKER_MAP_<farmUuid>". The two
    // methods differ only in the value written.
    prefs.putBoolean(String.format("%s_%s", prefixedKey("FIELD_PICKER_MAP"), farmUuid), true);
  }

  public void setMapHidden(String farmUuid) {
    prefs.putBoolean(String.format("%s_%s", prefixedKey("FIELD_PICKER_MAP"), farmUuid), false);
  }
}

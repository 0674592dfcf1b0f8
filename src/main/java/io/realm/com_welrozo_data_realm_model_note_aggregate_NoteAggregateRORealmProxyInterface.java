/*
 * Declares the accessors of a note aggregate proxy: task and archived flags; due, creation, user
 * creation, modification and completion times; area GeoJSON; year; read flag; note text; creator,
 * modifier and completer ids; a farm uuid; and a linked last-activity model. Fields come as getter
 * and setter pairs, apart from uuid and taggedUserIds.
 */
package io.realm;

import com.welrozo.data.realm.model.LastActivityModelRO;

public interface com_welrozo_data_realm_model_note_aggregate_NoteAggregateRORealmProxyInterface {
    /**
     * No setter is declared, so uuid cannot be reassigned through this interface.
     */
    public String realmGet$uuid();

    public Boolean realmGet$task();

    public void realmSet$task(Boolean task);

    public Long realmGet$dueDate();

    public void realmSet$dueDate(Long dueDate);

    public Long realmGet$createdDate();

    public void realmSet$createdDate(Long createdDate);

    public Long realmGet$userCreatedDate();

    public void realmSet$userCreatedDate(Long userCreatedDate);

    public Long realmGet$lastModifiedDate();

    public void realmSet$lastModifiedDate(Long lastModifiedDate);

    public String realmGet$areaGeoJson();

    public void realmSet$areaGeoJson(String areaGeoJson);

    public Integer realmGet$year();

    public void realmSet$year(Integer year);

    public Boolean realmGet$read();

    public void realmSet$read(Boolean read);

    public Integer realmGet$createdByUserId();

    public void realmSet$createdByUserId(Integer createdByUserId);

    public Integer realmGet$lastModifiedByUserId();

    public void realmSet$lastModifiedByUserId(Integer lastModifiedByUserId);

    public String realmGet$note();

    public void realmSet$note(String note);

    public Integer realmGet$completedByUserId();

    public void realmSet$completedByUserId(Integer completedByUserId);

    public Long realmGet$completedDate();

    public void realmSet$completedDate(Long completedDate);

    /**
     * Only a getter is declared, so callers change the tagged ids through the returned RealmList
     * instead of replacing the list.
     */
    public RealmList<Integer> realmGet$taggedUserIds();

    public Boolean realmGet$archived();

    public void realmSet$archived(Boolean archived);

    public LastActivityModelRO realmGet$lastActivityModel();

    public void realmSet$lastActivityModel(LastActivityModelRO lastActivityModel);

    public String realmGet$farmUuid();

    public void realmSet$farmUuid(String farmUuid);
}

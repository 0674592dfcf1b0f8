/*
 * Declares the stored accessors of a note record. Most fields use boxed types and so can hold
 * null, but createdDate and lastModifiedDate use primitive long and always carry a number. The
 * setters for archived, read, version and farmUuid are declared apart from their getters. uuid and
 * taggedUserIds have getters only.
 */
package io.realm;

public interface com_welrozo_data_realm_model_note_NoteRORealmProxyInterface {
    Boolean realmGet$archived();

    Boolean realmGet$read();

    Integer realmGet$version();

    Integer realmGet$actionState();

    void realmSet$actionState(Integer actionState);

    Integer realmGet$completedByUserId();

    void realmSet$completedByUserId(Integer completedByUserId);

    String realmGet$user();

    void realmSet$user(String user);

    Long realmGet$userCreatedDate();

    void realmSet$userCreatedDate(Long userCreatedDate);

    RealmList<Integer> realmGet$taggedUserIds();

    Boolean realmGet$task();

    void realmSet$task(Boolean task);

    String realmGet$lastActivityJson();

    void realmSet$lastActivityJson(String lastActivityJson);

    String realmGet$areaGeoJson();

    void realmSet$areaGeoJson(String areaGeoJson);

    void realmSet$version(Integer newVersion);

    void realmSet$archived(Boolean isArchived);

    void realmSet$read(Boolean isRead);

    /**
     * This is a primitive long, unlike dueDate and completedDate, so it reads as a number, never
     * as null.
     */
    long realmGet$lastModifiedDate();


    void realmSet$lastModifiedDate(long lastModified);

    String realmGet$farmUuid();

    String realmGet$uuid();

    String realmGet$status();

    void realmSet$status(String status);

    String realmGet$note();

    void realmSet$note(String note);

    Integer realmGet$createdByUserId();

    void realmSet$createdByUserId(Integer createdByUserId);

    long realmGet$createdDate();

    void realmSet$createdDate(long createdDate);

    Integer realmGet$lastModifiedByUserId();

    void realmSet$lastModifiedByUserId(Integer lastModifiedByUserId);

    Long realmGet$dueDate();

    void realmSet$dueDate(Long dueDate);

    Integer realmGet$serverState();

    void realmSet$serverState(Integer newServerState);

    String realmGet$failedSyncReason();

    void realmSet$failedSyncReason(String reason);

    void realmSet$farmUuid(String farmUUID);

    Long realmGet$completedDate();

    void realmSet$completedDate(Long completedDate);

    Integer realmGet$year();

    void realmSet$year(Integer year);
}

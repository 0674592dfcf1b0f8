package io.realm;

import com.welrozo.data.realm.model.field.BoundaryRO;
import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.YearFieldSubfieldRO;
import com.welrozo.data.realm.model.YearFieldUsageRO;
import com.welrozo.data.realm.model.YearFieldWorkedAreaRO;
import com.welrozo.data.realm.model.field.FieldUsageRO;
import io.realm.RealmList;

/**
 * The realmGet$/realmSet$ accessors of FieldRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_field_FieldRORealmProxyInterface {
    Integer realmGet$actionState();

    Boolean realmGet$archived();

    Integer realmGet$createdByUserId();

    Long realmGet$createdDate();

    Boolean realmGet$deleted();

    String realmGet$description();

    String realmGet$failedSyncReason();

    String realmGet$farmUuid();

    String realmGet$fieldId();

    FieldUsageRO realmGet$fieldUsage();

    String realmGet$fieldUsageUUID();

    String realmGet$integrationOwnerUUID();

    Integer realmGet$lastModifiedByUserId();

    Long realmGet$lastModifiedDate();

    String realmGet$name();

    FieldRO realmGet$parentField();

    String realmGet$parentFieldUUID();

    BoundaryRO realmGet$primaryBoundary();

    Integer realmGet$serverState();

    String realmGet$uuid();

    Integer realmGet$version();

    Integer realmGet$year();

    RealmList<YearFieldSubfieldRO> realmGet$yearFieldSubfields();

    RealmList<YearFieldUsageRO> realmGet$yearFieldUsages();

    RealmList<YearFieldWorkedAreaRO> realmGet$yearWorkedAreas();

    void realmSet$actionState(Integer _actionState);

    void realmSet$archived(Boolean _archived);

    void realmSet$createdByUserId(Integer _createdByUserId);

    void realmSet$createdDate(Long _createdDate);

    void realmSet$deleted(Boolean _deleted);

    void realmSet$description(String _description);

    void realmSet$failedSyncReason(String _failedSyncReason);

    void realmSet$farmUuid(String _farmUuid);

    void realmSet$fieldId(String _fieldId);

    void realmSet$fieldUsage(FieldUsageRO _fieldUsage);

    void realmSet$fieldUsageUUID(String _fieldUsageUUID);

    void realmSet$integrationOwnerUUID(String _integrationOwnerUUID);

    void realmSet$lastModifiedByUserId(Integer _lastModifiedByUserId);

    void realmSet$lastModifiedDate(Long _lastModifiedDate);

    void realmSet$name(String _name);

    void realmSet$parentField(FieldRO _parentField);

    void realmSet$parentFieldUUID(String _parentFieldUUID);

    void realmSet$primaryBoundary(BoundaryRO _primaryBoundary);

    void realmSet$serverState(Integer _serverState);

    void realmSet$version(Integer _version);

    void realmSet$year(Integer _year);

    void realmSet$yearFieldSubfields(RealmList<YearFieldSubfieldRO> _yearFieldSubfields);

    void realmSet$yearFieldUsages(RealmList<YearFieldUsageRO> _yearFieldUsages);

    void realmSet$yearWorkedAreas(RealmList<YearFieldWorkedAreaRO> _yearWorkedAreas);
}

package io.realm;

import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;

/**
 * The realmGet$/realmSet$ accessors of NoteHerdAggregateRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_note_aggregate_NoteHerdAggregateRORealmProxyInterface {
    String realmGet$compositeUUID();

    Long realmGet$createdDate();

    String realmGet$farmUUID();

    HerdRO realmGet$herd();

    String realmGet$herdUUID();

    NoteAggregateRO realmGet$note();

    String realmGet$noteUUID();

    void realmSet$createdDate(Long createdDate);

    void realmSet$farmUUID(String farmUUID);

    void realmSet$herd(HerdRO herd);

    void realmSet$herdUUID(String herdUUID);

    void realmSet$note(NoteAggregateRO note);

    void realmSet$noteUUID(String noteUUID);
}

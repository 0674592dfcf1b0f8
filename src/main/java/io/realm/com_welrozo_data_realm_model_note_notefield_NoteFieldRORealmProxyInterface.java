package io.realm;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.NoteRO;

/**
 * The realmGet$/realmSet$ accessors of NoteFieldRO that its proxy overrides.
 */
public interface com_welrozo_data_realm_model_note_notefield_NoteFieldRORealmProxyInterface {
    String realmGet$compositeUUID();

    Integer realmGet$actionState();

    Long realmGet$createdDate();

    String realmGet$farmUUID();

    FieldRO realmGet$field();

    String realmGet$fieldUUID();

    NoteRO realmGet$note();

    String realmGet$noteUUID();

    Integer realmGet$serverState();

    void realmSet$actionState(Integer actionState);

    void realmSet$createdDate(Long createdDate);

    void realmSet$farmUUID(String farmUUID);

    void realmSet$field(FieldRO field);

    void realmSet$fieldUUID(String fieldUUID);

    void realmSet$note(NoteRO note);

    void realmSet$noteUUID(String noteUUID);

    void realmSet$serverState(Integer serverState);
}

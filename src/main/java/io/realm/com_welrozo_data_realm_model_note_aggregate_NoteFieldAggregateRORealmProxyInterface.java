/*
 * Declares a Realm proxy's accessors for NoteFieldAggregateRO. It keeps linked FieldRO and
 * NoteAggregateRO objects next to their UUID strings. compositeUUID has a getter but no setter,
 * while every other field has both.
 */
package io.realm;

import com.welrozo.data.realm.model.field.FieldRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;

public interface com_welrozo_data_realm_model_note_aggregate_NoteFieldAggregateRORealmProxyInterface {
    String realmGet$compositeUUID();

    Long realmGet$createdDate();

    String realmGet$farmUUID();

    FieldRO realmGet$field();

    String realmGet$fieldUUID();

    NoteAggregateRO realmGet$note();

    String realmGet$noteUUID();

    void realmSet$createdDate(Long value);

    void realmSet$farmUUID(String value);

    void realmSet$field(FieldRO value);

    void realmSet$fieldUUID(String value);

    void realmSet$note(NoteAggregateRO value);

    void realmSet$noteUUID(String value);
}

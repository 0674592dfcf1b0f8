/*
 * Declares the accessor pairs that copy, update and createOrUpdateUsingJsonObject cast NoteHerdRO
 * objects to, so that code can read and write any NoteHerdRO passed in, managed or not.
 * compositeUUID, the primary key, has only a getter.
 */
package io.realm;

import com.welrozo.data.realm.model.livestock.HerdRO;
import com.welrozo.data.realm.model.note.NoteRO;

public interface com_welrozo_data_realm_model_note_NoteHerdRORealmProxyInterface {
    public String realmGet$compositeUUID();
    public String realmGet$farmUUID();
    public void realmSet$farmUUID(String value);
    public String realmGet$noteUUID();
    public void realmSet$noteUUID(String value);
    public String realmGet$herdUUID();
    public void realmSet$herdUUID(String value);
    public Long realmGet$createdDate();
    public void realmSet$createdDate(Long value);
    public NoteRO realmGet$note();
    public void realmSet$note(NoteRO value);
    public HerdRO realmGet$herd();
    public void realmSet$herd(HerdRO value);
    public Integer realmGet$serverState();
    public void realmSet$serverState(Integer value);
    public Integer realmGet$actionState();
    public void realmSet$actionState(Integer value);
}

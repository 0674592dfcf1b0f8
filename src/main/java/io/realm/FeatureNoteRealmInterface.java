/*
 * Declares accessors that pair a FeatureRO and a NoteAggregateRO with their separate UUID strings,
 * a farmUUID and a Long createdDate. compositeUUID has a getter only, and every other field has a
 * setter.
 */
package io.realm;

import com.welrozo.data.realm.model.feature.FeatureRO;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;

public interface FeatureNoteRealmInterface {
    public String realmGet$compositeUUID();
    public FeatureRO realmGet$feature();
    public void realmSet$feature(FeatureRO value);
    public String realmGet$featureUUID();
    public void realmSet$featureUUID(String value);
    public String realmGet$farmUUID();
    public void realmSet$farmUUID(String value);
    public NoteAggregateRO realmGet$note();
    public void realmSet$note(NoteAggregateRO value);
    public String realmGet$noteUUID();
    public void realmSet$noteUUID(String value);
    public Long realmGet$createdDate();
    public void realmSet$createdDate(Long value);
}

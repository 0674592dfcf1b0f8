/*
 * Rebuilds a note aggregate model from its Realm storage object, the inverse of
 * NoteAggregateToRoConverter. The stored geometry JSON is parsed back with Gson, the RealmList of
 * tagged user ids becomes an ArrayList, and a stored last-activity object is converted by its own
 * converter.
 */
package app.note.convert;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import app.converter.Converter;
import app.converter.LastActivityRoToModelConverter;

public class RoToNoteAggregateConverter implements Converter<NoteAggregate, NoteAggregateRO> {

    private final Gson gson;
    private final LastActivityRoToModelConverter lastActivityModelConverter;

    public RoToNoteAggregateConverter() {
        this.gson = new Gson();
        lastActivityModelConverter = new LastActivityRoToModelConverter();
    }

    /**
     * A null column gives a null geometry instead of passing null to Gson.
     */
    private AreaGeoJson parseAreaGeoJson(String geoJson) {
        if (geoJson != null) {
            return gson.fromJson(geoJson, AreaGeoJson.class);
        } else {
            return null;
        }
    }

    /**
     * Always returns a new mutable list; a null RealmList yields an empty list, so the model
     * receives an empty list rather than null.
     */
    private List<Integer> toIntegerList(RealmList<Integer> integerRealmList) {
        List<Integer> integerList = new ArrayList<>();
        if (integerRealmList != null) {
            integerList.addAll(integerRealmList);
        }
        return integerList;
    }

    @Override
    public NoteAggregate convert(NoteAggregateRO ro) {
        NoteAggregate noteAggregate = new NoteAggregate();
        noteAggregate.setArchived(ro.getArchived());
        noteAggregate.setCreatedDate(ro.getCreatedDate());
        noteAggregate.setUserCreatedDate(ro.getUserCreatedDate());
        noteAggregate.setFarmUuid(ro.getFarmUuid());
        noteAggregate.setGeoJson(parseAreaGeoJson(ro.getAreaGeoJson()));
        noteAggregate.setLastModifiedByUserId(ro.getLastModifiedByUserId());
        noteAggregate.setLastModifiedDate(ro.getLastModifiedDate());
        noteAggregate.setNote(ro.getNote());
        noteAggregate.setUuid(ro.getUuid());
        noteAggregate.setCreatedByUserId(ro.getCreatedByUserId());
        // The read flag is copied as stored, with no default; NoteAggregateToRoConverter already
        // stores true when the value is missing.
        noteAggregate.setRead(ro.getRead());
        noteAggregate.setTask(ro.getTask());
        noteAggregate.setDueDate(ro.getDueDate());
        noteAggregate.setCompletedDate(ro.getCompletedDate());
        noteAggregate.setCompletedByUserId(ro.getCompletedByUserId());
        noteAggregate.setTaggedUserIds(toIntegerList(ro.getTaggedUserIds()));
        noteAggregate.setYear(ro.getYear());

        // Converts the last-activity object only when one is stored; otherwise the setter is not
        // called.
        if (ro.getLastActivityModel() != null) {
            noteAggregate.setLastActivityModel(lastActivityModelConverter.convert(ro.getLastActivityModel()));
        }

        return noteAggregate;
    }

}

/*
 * Builds a Realm storage object from a note aggregate model by copying fields one by one. The
 * geometry is serialized to a JSON string with Gson, tagged user ids go into a RealmList, and the
 * last-activity model is handed to its own converter. RoToNoteAggregateConverter performs the
 * reverse mapping.
 */
package app.note.convert;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.realm.model.note.aggregate.NoteAggregateRO;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.List;

import app.converter.Converter;
import app.converter.LastActivityModelToRoConverter;

public class NoteAggregateToRoConverter implements Converter<NoteAggregateRO, NoteAggregate> {

    private final Gson gson;
    private LastActivityModelToRoConverter lastActivityModelConverter;

    public NoteAggregateToRoConverter () {
        this.gson = new Gson();
        lastActivityModelConverter = new LastActivityModelToRoConverter();
    }

    /**
     * A null geometry yields null rather than Gson's JSON text for a null value, so the stored
     * column stays empty.
     */
    private String toGeoJsonString(AreaGeoJson areaGeoJson) {
        if (areaGeoJson != null) {
            return gson.toJson(areaGeoJson, AreaGeoJson.class);
        } else {
            return null;
        }
    }

    /**
     * Copies every id into a new RealmList; integerList must not be null, because addAll is called
     * on it unconditionally.
     */
    private RealmList<Integer> toRealmList(List<Integer> integerList) {
        RealmList<Integer> integerRealmList = new RealmList<>();
        integerRealmList.addAll(integerList);
        return integerRealmList;
    }

    @Override
    public NoteAggregateRO convert(NoteAggregate noteAggregate) {
        NoteAggregateRO ro = new NoteAggregateRO();
        ro.setArchived(noteAggregate.getArchived());
        ro.setCreatedDate(noteAggregate.getCreatedDate());
        ro.setUserCreatedDate(noteAggregate.getUserCreatedDate());
        ro.setFarmUuid(noteAggregate.getFarmUuid());
        ro.setAreaGeoJson(toGeoJsonString(noteAggregate.getGeoJson()));
        ro.setLastModifiedByUserId(noteAggregate.getLastModifiedByUserId());
        ro.setLastModifiedDate(noteAggregate.getLastModifiedDate());
        ro.setNote(noteAggregate.getNote());
        ro.setUuid(noteAggregate.getUuid());
        ro.setCreatedByUserId(noteAggregate.getCreatedByUserId());

        // A missing read flag is stored as true, so a note with no read state counts as already
        // read; the reverse converter passes the stored value back unchanged.
        if (noteAggregate.getRead() == null) {
            ro.setRead(Boolean.TRUE);
        } else {
            ro.setRead(noteAggregate.getRead());
        }

        ro.setTask(noteAggregate.getTask());
        ro.setDueDate(noteAggregate.getDueDate());
        ro.setCompletedDate(noteAggregate.getCompletedDate());
        ro.setCompletedByUserId(noteAggregate.getCompletedByUserId());
        ro.setTaggedUserIds(toRealmList(noteAggregate.getTaggedUserIds()));
        ro.setYear(noteAggregate.getYear());

        // The last-activity model is optional; when it is absent the setter is not called.
        if (noteAggregate.getLastActivityModel() != null) {
            ro.setLastActivityModel(lastActivityModelConverter.convert(noteAggregate.getLastActivityModel()));
        }

        return ro;
    }
}

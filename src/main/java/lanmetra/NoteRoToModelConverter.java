/*
 * Rebuilds a note model from its Realm object, reversing the model-to-Realm converter. JSON
 * strings are parsed back with Gson, the RealmList of tagged ids becomes an ArrayList, and a
 * missing read flag is filled in. Subclasses supply the model through newModel.
 */
package lanmetra;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.model.note.INoteRO;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import app.converter.Converter;

public abstract class NoteRoToModelConverter<T extends NoteModel, K extends INoteRO>
        implements Converter<T, K> {

    private final Gson gson = new Gson();

    @Override
    public T convert(K from) {
        T note = newModel();

        note.setArchived(from.getArchived());
        note.setCreatedDate(from.getCreatedDate());
        note.setUserCreatedDate(from.getUserCreatedDate());
        note.setFailedSyncReason(from.getFailedSyncReason());
        note.setFarmUuid(from.getFarmUuid());
        note.setGeoJson(parseGeoJson(from.getAreaGeoJson()));
        note.setLastModifiedByUserId(from.getLastModifiedByUserId());
        note.setLastModifiedDate(from.getLastModifiedDate());
        note.setNote(from.getNote());
        note.setUuid(from.getUuid());
        note.setVersion(from.getVersion());
        note.setCreatedByUserId(from.getCreatedByUserId());
        note.setUser(from.getUser());

        // A note stored without a read flag is treated as read, so the model always carries a
        // value.
        if (from.getRead() == null) {
            note.setRead(true);
        } else {
            note.setRead(from.getRead());
        }

        note.setTask(from.getTask());
        note.setLastActivity(parseLastActivity(from.getLastActivityJson()));
        note.setServerState(from.getServerState());
        note.setActionState(from.getActionState());

        note.setDueDate(from.getDueDate());
        note.setCompletedDate(from.getCompletedDate());
        note.setCompletedByUserId(from.getCompletedByUserId());
        note.setStatus(from.getStatus());
        note.setTaggedUserIds(toIntList(from.getTaggedUserIds()));
        note.setYear(from.getYear());

        return note;
    }

    /**
     * Null text gives a null geo-json instead of being parsed.
     */
    private AreaGeoJson parseGeoJson(String jsonString) {
        AreaGeoJson json = null;
        if (jsonString != null) {
            json = gson.fromJson(jsonString, AreaGeoJson.class);
        }
        return json;
    }

    /**
     * Gson returns null for null input, so a missing last-activity string yields a null model.
     */
    private LastActivityModel parseLastActivity(String jsonString) {
        return gson.fromJson(jsonString, LastActivityModel.class);
    }

    /**
     * Null becomes an empty list, so callers always get a list they can iterate and add to.
     */
    private List<Integer> toIntList(RealmList<Integer> list) {
        List<Integer> ints = new ArrayList<>();
        if (list != null) {
            ints.addAll(list);
        }
        return ints;
    }

    public abstract T newModel();

}

/*
 * Flattens a note model into a Realm note object. Scalar fields are copied one to one, and
 * geo-json and last-activity objects become JSON strings through one shared Gson. Tagged user ids
 * are copied into a RealmList, and subclasses provide the concrete object through newRo.
 */
package lanmetra;

import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.LastActivityModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.model.note.INoteRO;
import com.google.gson.Gson;

import io.realm.RealmList;

import java.util.List;

import app.converter.Converter;

public abstract class NoteModelToRoConverter<T extends INoteRO, K extends NoteModel>
        implements Converter<T, K> {

    /**
     * One Gson instance serves both serializers in this converter.
     */
    private final Gson gson = new Gson();

    @Override
    public T convert(K from) {
        T note = newRo();
        note.setArchived(from.getArchived());
        note.setCreatedDate(from.getCreatedDate());
        note.setUserCreatedDate(from.getUserCreatedDate());
        note.setFailedSyncReason(from.getFailedSyncReason());
        note.setFarmUuid(from.getFarmUuid());
        note.setAreaGeoJson(serializeGeoJson(from.getGeoJson()));
        note.setLastModifiedByUserId(from.getLastModifiedByUserId());
        note.setLastModifiedDate(from.getLastModifiedDate());
        note.setNote(from.getNote());
        note.setUuid(from.getUuid());
        note.setVersion(from.getVersion());
        note.setCreatedByUserId(from.getCreatedByUserId());
        note.setUser(from.getUser());
        note.setRead(from.getRead());
        note.setTask(from.getTask());
        note.setLastActivityJson(serializeLastActivity(from.getLastActivity()));
        note.setServerState(from.getServerState());
        note.setActionState(from.getActionState());

        note.setDueDate(from.getDueDate());
        note.setCompletedDate(from.getCompletedDate());
        note.setCompletedByUserId(from.getCompletedByUserId());
        note.setStatus(from.getStatus());
        note.setTaggedUserIds(toRealmIntList(from.getTaggedUserIds()));
        note.setYear(from.getYear());

        return note;
    }

    /**
     * A null geo-json stays null rather than becoming JSON text.
     */
    private String serializeGeoJson(AreaGeoJson geoJson) {
        String geoJsonString = null;
        if (geoJson != null) {
            geoJsonString = gson.toJson(geoJson, AreaGeoJson.class);
        }
        return geoJsonString;
    }

    /**
     * Unlike serializeGeoJson, the value goes to Gson as it is, with no null branch.
     */
    private String serializeLastActivity(LastActivityModel model) {
        return gson.toJson(model, LastActivityModel.class);
    }

    /**
     * Copies into a fresh RealmList, so the stored object does not share the model's list
     * instance.
     */
    private RealmList<Integer> toRealmIntList(List<Integer> list) {
        RealmList<Integer> realmList = new RealmList<>();
        realmList.addAll(list);
        return realmList;
    }

    public abstract T newRo();
}

package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.request.sync.SyncModelRequest;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class containing common sync logic for note-field associations.
 * Generic methods use {@code <T extends NoteFieldModel>} to work with any note-field subtype.
 */
abstract class NoteFieldSyncBase {

    /**
     * Collects field associations whose action state is 4.
     *
     * @param dm          the data manager
     * @param farmPrimaryKey the farm to scope the query to
     * @return list of matching field associations
     */
    private List<NoteFieldModel> collectPendingFields(DataManager dm, String farmPrimaryKey) {
        List<NoteFieldModel> pending = new ArrayList<>();
        for (NoteFieldModel nf : queryFields(farmPrimaryKey, dm)) {
            // Unboxing requires a non-null action state; a null one throws NullPointerException.
            if (nf.getActionState().intValue() == 4) {
                // Whole models are collected rather than UUIDs, which fits the SyncModelRequest<T,
                // T> shape.
                pending.add(nf);
            }
        }
        return pending;
    }

    /**
     * Finds the index of a field association in a list by primary key match.
     *
     * @param field the field association to find
     * @param list  the list to search
     * @return the index, or -1 if not found
     */
    private int indexOfField(NoteFieldModel field, List<NoteFieldModel> list) {
        for (int i = 0; i < list.size(); i++) {
            // Matching is by primary key, while failure marking and deletion look rows up by the
            // note UUID and field UUID pair.
            if (list.get(i).getPrimaryKey().equals(field.getPrimaryKey())) return i;
        }
        return -1;
    }

    /**
     * Loads all note-field associations for the given farm from the local database.
     *
     * @param dm          the data manager
     * @param farmPrimaryKey the farm to query
     * @return list of all note-field associations for the farm
     */
    private List<NoteFieldModel> loadFields(DataManager dm, String farmPrimaryKey) {
        return queryFieldsObservable(farmPrimaryKey, dm).toBlocking().first();
    }

    /**
     * Looks up field and note references from the maps and attaches them to the field model.
     *
     * @param farmUuid   the farm UUID to set
     * @param fieldMap   map of field UUID to FieldModel
     * @param noteMap    map of note UUID to NoteModel
     * @param fieldModel the field association to update
     * @return the updated field model
     */
    private static NoteFieldModel linkFieldModel(String farmUuid, Map<String, FieldModel> fieldMap, Map<String, NoteModel> noteMap, NoteFieldModel fieldModel) {
        fieldModel.setFarmUUID(farmUuid);
        // A field UUID missing from the map leaves the field null, and the association is still
        // kept.
        fieldModel.setField(fieldMap.get(fieldModel.getFieldUuid()));
        // A null note here makes hasNote reject the association, so it is not saved.
        fieldModel.setNote(noteMap.get(fieldModel.getNoteUuid()));
        return fieldModel;
    }

    /**
     * Filter predicate that checks whether a field association has a valid note reference.
     */
    private static Boolean hasNote(NoteFieldModel m) {
        // This returns a boxed Boolean so it can be passed as the predicate.
        return m.getNote() != null;
    }

    /**
     * Saves field associations to the local database.
     */
    private static void saveFields(DataManager dm, List<NoteFieldModel> list) {
        dm.saveNoteFields(list.toArray(new NoteFieldModel[list.size()]));
    }

    /**
     * Marks the matching local field association with server state 2.
     */
    private void markFieldFailed(NoteFieldModel field, DataManager dm) {
        // The lookup uses the note and field UUID pair, not the primary key used in the merge.
        NoteFieldModel local = queryField(field.getNoteUuid(), field.getFieldUuid(), dm);
        if (local != null) {
            // Only the server state is set; unlike notes, no failure reason is copied.
            local.setServerState(2);
            dm.saveNoteFields(local);
        }
    }

    /**
     * Merges the received field associations with the failed ones by primary key.
     * Failed associations already in the list leave it unchanged; the others are marked
     * in the local database.
     *
     * @param response     the sync response containing field entities
     * @param dm           the data manager
     * @return merged list of field associations
     */
    private List<NoteFieldModel> mergeFieldResponses(SyncRelatedEntitiesResponse response, DataManager dm) {
        List<NoteFieldModel> merged = new ArrayList<>();
        List<NoteFieldModel> entities = getFieldEntities(response);
        List<NoteFieldModel> failed = getFailedFields(response);
        // The copy is a new list, so the response's list is never modified; a null entity list
        // counts as empty.
        merged.addAll(entities != null ? entities : new ArrayList<NoteFieldModel>());
        if (failed != null && !failed.isEmpty()) {
            for (NoteFieldModel field : failed) {
                int idx = indexOfField(field, merged);
                if (idx != -1) {
                    merged.set(idx, merged.get(idx));
                } else {
                    // A failed association that was not received is only updated in place and
                    // never joins the saved list.
                    markFieldFailed(field, dm);
                }
            }
        }
        return merged;
    }

    /**
     * Removes the given field associations from the local database.
     */
    private void deleteFields(List<NoteFieldModel> fields, DataManager dm) {
        for (NoteFieldModel nf : fields) {
            deleteField(nf, dm);
        }
    }

    /**
     * Deletes a single field association from the local database by note and field UUID.
     */
    private void deleteField(NoteFieldModel nf, DataManager dm) {
        dm.deleteNoteFieldsAndOperationFields(nf.getNoteUuid(), nf.getFieldUuid());
    }

    /**
     * Links field associations to their field and note references from local data,
     * then saves them. Only associations with a valid note reference are kept.
     */
    private void linkAndSaveFields(List<NoteFieldModel> list, DataManager dm, String farmPrimaryKey) {
        Map<String, FieldModel> fieldMap = new HashMap<>();
        // If two fields share a UUID, the later one replaces the earlier in the map.
        for (FieldModel f : dm.listFieldsByFarm(farmPrimaryKey)) fieldMap.put(f.getUuid(), f);
        List<NoteModel> noteModelList = dm.listNoteModelsByFarm(farmPrimaryKey);
        // addAll needs the returned list to be mutable. Operations are added after notes, so on a
        // shared UUID the operation ends up in the map.
        noteModelList.addAll(dm.listOperationsForFarm(farmPrimaryKey));
        Map<String, NoteModel> noteMap = new HashMap<>();
        for (NoteModel n : noteModelList) noteMap.put(n.getUuid(), n);
        rx.Observable.just(list).flatMapIterable(NoteFieldSyncBase::toIterable).map(field -> linkFieldModel(farmPrimaryKey, fieldMap, noteMap, field))
                .filter(NoteFieldSyncBase::hasNote).toList()
                .subscribe(fields -> saveFields(dm, fields));
    }

    /**
     * Builds a sync request for note-field associations, collecting pending entries
     * and loading current models.
     *
     * @return the sync request
     */
    <T extends NoteFieldModel> SyncModelRequest<T, T> createFieldRequest(DataManager dm, String farmPrimaryKey) {
        List<NoteFieldModel> pending = collectPendingFields(dm, farmPrimaryKey);
        List<NoteFieldModel> fields = loadFields(dm, farmPrimaryKey);
        // The pending entries are full models, not UUIDs; the raw constructor leaves T unchecked.
        return new SyncModelRequest(pending, fields);
    }

    /**
     * Syncs note-field response data with the local database: merges failed fields,
     * removes server-deleted entries, and links and saves remaining associations.
     */
    void syncFields(SyncRelatedEntitiesResponse response, DataManager dm, String farmUuid) {
        List<NoteFieldModel> merged = mergeFieldResponses(response, dm);
        // getDeletedFields must not return null, because it is iterated directly.
        deleteFields(getDeletedFields(response), dm);
        // farmUuid serves both as the key for listing fields and notes and as the farm UUID
        // written onto each association. Saving runs after the deletions.
        linkAndSaveFields(merged, dm, farmUuid);
    }

    // --- Abstract data extractors ---

    abstract List<NoteFieldModel> getFieldEntities(SyncRelatedEntitiesResponse response);
    abstract List<NoteFieldModel> getFailedFields(SyncRelatedEntitiesResponse response);
    /**
     * This must not return null; see syncFields.
     */
    abstract List<NoteFieldModel> getDeletedFields(SyncRelatedEntitiesResponse response);

    protected abstract List<NoteFieldModel> queryFields(String farmPrimaryKey, DataManager dm);
    protected abstract rx.Observable<List<NoteFieldModel>> queryFieldsObservable(String farmPrimaryKey, DataManager dm);
    protected abstract NoteFieldModel queryField(String noteUuid, String fieldUuid, DataManager dm);

    /**
     * This is a raw cast that gives the list to the stream as an Iterable without checking element
     * types.
     */
    private static Iterable<NoteFieldModel> toIterable(List<NoteFieldModel> collection) { return collection; }
}

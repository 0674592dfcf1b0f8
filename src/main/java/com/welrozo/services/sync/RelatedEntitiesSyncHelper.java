/*
 * Prepares and applies the related-entities sync of operation recordings for one farm.
 * buildSyncRequest pairs the UUIDs of recordings whose action state is 4 with the full recording
 * list taken from the data manager's observable. applySyncResponse merges the server's success and
 * failed lists, deletes the UUIDs the server reports as deleted, then links each merged recording
 * to its operation and input. It saves only those recordings that have both.
 */
package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.request.sync.SyncModelRequest;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

class RelatedEntitiesSyncHelper {

    /**
     * Scans the farm's recordings and keeps the UUIDs of those whose action state equals 4; the
     * state is unboxed, so a null state throws.
     */
    private static List<String> collectCompletedUuids(DataManager dataManager, String farmUuid) {
        List<String> uuids = new ArrayList<>();
        List<OperationRecordingModel> recordings = dataManager.listOperationRecordingsForFarm(farmUuid);
        for (OperationRecordingModel recording : recordings) {
            if (recording.getActionState().intValue() == 4) {
                uuids.add(recording.getUuid());
            }
        }
        return uuids;
    }

    /**
     * Linear search by UUID that returns the first match or -1, so merging costs roughly the
     * number of failed entries times the merged list's size.
     */
    private static int indexOfRecording(OperationRecordingModel target, List<OperationRecordingModel> recordings) {
        for (int i = 0; i < recordings.size(); i++) {
            if (recordings.get(i).getUuid().equals(target.getUuid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Blocks the calling thread until the observable emits, then returns that first emission
     * through an unchecked raw cast.
     */
    private static List<OperationRecordingModel> loadOperationRecordings(DataManager dataManager, String farmUuid) {
        return (List) dataManager.observeOperationRecordings(farmUuid)
                .toBlocking()
                .first();
    }

    static SyncModelRequest<OperationRecordingModel, String> buildSyncRequest(DataManager dataManager, String farmUuid) {
        return new SyncModelRequest<>(
                collectCompletedUuids(dataManager, farmUuid),
                loadOperationRecordings(dataManager, farmUuid));
    }

    private static OperationRecordingModel attachRelations(String farmUuid, Map operationsByUuid, Map inputsByUuid, OperationRecordingModel item) {
        // The farm UUID is written onto every item; a lookup that misses leaves its operation or
        // input null, and isComplete filters such items out later.
        item.setFarmUUID(farmUuid);
        item.setOperation((OperationModel) operationsByUuid.get(item.getOperationUUID()));
        item.setInput((OperationInputModel) inputsByUuid.get(item.getOperationInputUUID()));
        return item;
    }

    private static Boolean isComplete(OperationRecordingModel item) {
        return item.getOperation() != null && item.getInput() != null;
    }

    private static Iterable<OperationRecordingModel> asIterable(List<OperationRecordingModel> list) {
        return list;
    }

    private static void saveRecordings(DataManager dataManager, List o) {
        // Saves the whole filtered list in one call, as an array sized to the list.
        dataManager.saveOperationRecordings((OperationRecordingModel[]) o.toArray(new OperationRecordingModel[o.size()]));
    }

    private static void markRecordingFailed(OperationRecordingModel failed, DataManager dataManager) {
        // Reloads the local row by UUID and writes only the failure reason and server state 2 onto
        // it, so its other local fields are kept; with no local row, nothing happens.
        OperationRecordingModel entity = dataManager.getOperationRecording(failed.getUuid());
        if (entity != null) {
            entity.setFailedSyncReason(failed.getFailedSyncReason());
            entity.setServerState(2);
            dataManager.saveOperationRecording(entity);
        }
    }

    static void applySyncResponse(SyncRelatedEntitiesResponse response, DataManager dataManager, String farmUuid) {
        // Merging runs before deletion and saving, and it writes unmatched failures locally
        // itself; the final save uses only the merged list.
        List<OperationRecordingModel> mergedList = mergeRecordings(response, dataManager);
        deleteRemovedRecordings(response, dataManager);
        attachInputsAndNotes(mergedList, dataManager, farmUuid);
    }

    /**
     * A null success list counts as empty. A failed entry matching a success by UUID replaces the
     * success entry when its version is not below it. A failed entry with no match is marked failed locally, but only
     * if a local row exists.
     */
    private static List<OperationRecordingModel> mergeRecordings(SyncRelatedEntitiesResponse response, DataManager dataManager) {
        List<OperationRecordingModel> successRecordings = response.operationRecordingEntities;
        List<OperationRecordingModel> failedRecordings = response.operationRecordingEntitiesFailed;
        if (successRecordings == null) {
            successRecordings = new ArrayList<>();
        }

        List<OperationRecordingModel> mergedList = new ArrayList<>();
        mergedList.addAll(successRecordings);

        if (failedRecordings != null && !failedRecordings.isEmpty()) {
            for (OperationRecordingModel failed : failedRecordings) {
                int existingIndex = indexOfRecording(failed, mergedList);
                if (existingIndex != -1) {
                    OperationRecordingModel existingRecording = mergedList.get(existingIndex);
                    // Example: a merged version of 3 against a failed version of 3 gives 3 <= 3,
                    // so the failed entry replaces it with server state 2; a merged version of 5
                    // against 3 keeps the success entry, and a failed entry with a null version
                    // never replaces one.
                    if (failed.getVersion() != null && existingRecording.getVersion() <= failed.getVersion()) {
                        failed.setServerState(2);
                        mergedList.set(existingIndex, failed);
                    }
                } else {
                    markRecordingFailed(failed, dataManager);
                }
            }
        }
        return mergedList;
    }

    private static void deleteRemovedRecordings(SyncRelatedEntitiesResponse response, DataManager dataManager) {
        // Each UUID that the server lists as deleted is passed to deleteKeyedRecords once merging
        // has finished.
        for (String uuid : response.operationRecordingEntitiesDeleted) {
            dataManager.deleteKeyedRecords(uuid);
        }
    }

    private static void attachInputsAndNotes(List<OperationRecordingModel> mergedList, DataManager dataManager, String farmUuid) {
        Map<String, OperationInputModel> inputsByUuid = new HashMap<>();
        for (OperationInputModel input : dataManager.listOperationInputsByFarm(farmUuid)) {
            inputsByUuid.put(input.getUuid(), input);
        }

        List<NoteModel> notes = dataManager.listNoteModelsByFarm(farmUuid);
        List<OperationModel> operations = dataManager.listOperationsForFarm(farmUuid);
        // Operations are appended after the notes, so for a shared UUID the operation overwrites
        // the note in the map below; attachRelations looks operations up in this combined map.
        notes.addAll(operations);

        Map<String, NoteModel> notesByUuid = new HashMap<>();
        for (NoteModel note : notes) {
            notesByUuid.put(note.getUuid(), note);
        }

        // Runs synchronously on the calling thread, since no scheduler is set; toList emits once,
        // so saveRecordings receives one batch, possibly empty, holding only recordings that found
        // both an operation and an input.
        Observable.just(mergedList)
                .flatMapIterable(RelatedEntitiesSyncHelper::asIterable)
                .map(o -> attachRelations(farmUuid, notesByUuid, inputsByUuid, o))
                .filter(o -> isComplete(o))
                .toList()
                .subscribe(o -> saveRecordings(dataManager, o));
    }
}

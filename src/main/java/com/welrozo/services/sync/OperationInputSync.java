package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.request.sync.SyncModelRequest;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Syncs OperationInputModel entities.
 */
class OperationInputSync {

    /**
     * Collects UUIDs of operation inputs whose action state is 4.
     *
     * @param dm          the data manager
     * @param farmPrimaryKey the farm to scope the query to
     * @return list of matching input UUIDs
     */
    private static List<String> collectPendingInputUuids(DataManager dm, String farmPrimaryKey) {
        List<String> pending = new ArrayList<>();
        for (OperationInputModel input : dm.listOperationInputsByFarm(farmPrimaryKey)) {
            // Unboxing requires a non-null action state; a null one throws NullPointerException.
            if (input.getActionState().intValue() == 4) {
                pending.add(input.getUuid());
            }
        }
        return pending;
    }

    /**
     * Finds the index of an operation input in a list by UUID match.
     *
     * @param input the input to find
     * @param inputs the list to search
     * @return the index, or -1 if not found
     */
    private static int indexOfInput(OperationInputModel input, List<OperationInputModel> inputs) {
        for (int i = 0; i < inputs.size(); i++) {
            // The failed input's UUID must be non-null. The first match wins on duplicates.
            if (input.getUuid().equals(inputs.get(i).getUuid())) return i;
        }
        return -1;
    }

    /**
     * Loads all operation inputs for the given farm from the local database as a synchronous list.
     *
     * @param dm          the data manager
     * @param farmPrimaryKey the farm to query
     * @return list of all operation inputs for the farm
     */
    private static List<OperationInputModel> loadInputs(DataManager dm, String farmPrimaryKey) {
        return dm.observeOperationInputs(farmPrimaryKey).toBlocking().first();
    }

    /**
     * Builds a sync request for operation inputs, collecting pending UUIDs and loading current models.
     *
     * @param dm             the data manager
     * @param farmPrimaryKey the farm to query
     * @return the sync request
     */
    static SyncModelRequest<OperationInputModel, String> createInputRequest(DataManager dm, String farmPrimaryKey) {
        List<String> uuids = collectPendingInputUuids(dm, farmPrimaryKey);
        List<OperationInputModel> inputs = loadInputs(dm, farmPrimaryKey);
        // This is a raw constructor call, so the element types are not checked.
        return new SyncModelRequest(uuids, inputs);
    }

    /**
     * Syncs operation inputs into the local database: merges failed inputs, removes
     * server-deleted records, and saves the resulting set.
     */
    static void syncInputs(SyncRelatedEntitiesResponse response, DataManager dm, String farmPrimaryKey) {
        List<OperationInputModel> merged = mergeInputResponses(response, dm);
        // Deletions run after the merge has marked failed rows and before saving, so a UUID both
        // received and deleted is written back.
        deleteInputs(response, dm);
        saveInputs(merged, dm, farmPrimaryKey);
    }

    /**
     * Marks a failed input in the local database with a failure reason and server state.
     */
    private static void markInputFailed(OperationInputModel fail, DataManager dm) {
        OperationInputModel local = dm.getOperationInput(fail.getUuid());
        if (local != null) {
            local.setFailedSyncReason(fail.getFailedSyncReason());
            local.setServerState(2);
            dm.saveOperationInput(local);
        }
    }

    /**
     * Merges the received inputs with the failed ones by UUID.
     * A failed input whose version is not older than the received one replaces it with server state 2;
     * failed inputs that were not received are marked in the local database.
     *
     * @param response the sync response containing input entities
     * @param dm       the data manager
     * @return merged list of input models
     */
    private static List<OperationInputModel> mergeInputResponses(SyncRelatedEntitiesResponse response, DataManager dm) {
        List<OperationInputModel> merged = new ArrayList<>();
        List<OperationInputModel> entities = response.operationInputEntities;
        List<OperationInputModel> failed = response.operationInputEntitiesFailed;
        // The copy is a new list, so the response's list is never modified; a null entity list
        // counts as empty.
        merged.addAll(entities != null ? entities : new ArrayList<OperationInputModel>());
        if (failed != null && !failed.isEmpty()) {
            for (OperationInputModel fail : failed) {
                int idx = indexOfInput(fail, merged);
                if (idx != -1) {
                    OperationInputModel clientInput = merged.get(idx);
                    // The received input's version must be non-null. Received version 3 with
                    // failed version 3 takes the failed input; failed version 2 keeps the received
                    // one.
                    if (fail.getVersion() != null && clientInput.getVersion() <= fail.getVersion()) {
                        fail.setServerState(2);
                        merged.set(idx, fail);
                    }
                } else {
                    // A failed input that was not received is only updated in place and never
                    // joins the saved list.
                    markInputFailed(fail, dm);
                }
            }
        }
        return merged;
    }

    /**
     * Removes the operation inputs deleted on the server from the local database.
     */
    private static void deleteInputs(SyncRelatedEntitiesResponse response, DataManager dm) {
        // This list must not be null, because it is iterated directly.
        for (String noteUuid : response.operationInputEntitiesDeleted) {
            dm.deleteOperationInputs(noteUuid);
        }
    }

    /**
     * Sorts operation inputs by creation date, locks old inputs, and saves them to the local database.
     * All inputs before the last proMaxInputs entries in sorted order are locked.
     */
    private static void saveInputs(List<OperationInputModel> merged, DataManager dm, String farmPrimaryKey) {
        Farm farm = dm.getFarm(farmPrimaryKey);
        List<OperationInputModel> local = dm.listOperationInputsByFarm(farmPrimaryKey);
        local.removeAll(merged);
        local.addAll(merged);
        // The order set by compareToByCreatedDate decides which entries fall into the locked
        // prefix.
        Collections.sort(local, (a, b) -> a.compareToByCreatedDate(b));
        for (int i = 0; i < local.size(); i++) {
            OperationInputModel input = local.get(i);
            // The farm must exist locally. With 10 entries and proMaxInputs 3, indexes 0 to 6 are
            // locked and 7 to 9 are not; if proMaxInputs is at least the size, nothing is locked.
            input.setLocked(i < local.size() - farm.proMaxInputs());
        }
        // Every local and merged entry is saved again in one batch, so lock flags are rewritten on
        // each sync.
        dm.saveOperationInputs(local.toArray(new OperationInputModel[local.size()]));
    }
}

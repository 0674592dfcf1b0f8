package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.request.sync.SyncModelRequest;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs OperationOutputModel entities.
 */
class OperationOutputSync {

    /**
     * Collects UUIDs of operation outputs whose action state is 4.
     *
     * @param dm          the data manager
     * @param farmPrimaryKey the farm to scope the query to
     * @return list of matching output UUIDs
     */
    private static List<String> collectPendingOutputUuids(DataManager dm, String farmPrimaryKey) {
        List<String> pending = new ArrayList<>();
        for (OperationOutputModel outputRealm : dm.listOperationOutputsForFarm(farmPrimaryKey)) {
            // Unboxing requires a non-null action state; a null one throws NullPointerException.
            if (outputRealm.getActionState().intValue() == 4) {
                pending.add(outputRealm.getUuid());
            }
        }
        return pending;
    }

    /**
     * Finds the index of an operation output in a list by UUID match.
     *
     * @param output  the output to find
     * @param outputs the list to search
     * @return the index, or -1 if not found
     */
    private static int indexOfOutput(OperationOutputModel output, List<OperationOutputModel> outputs) {
        for (int i = 0; i < outputs.size(); i++) {
            // The failed output's UUID must be non-null. The first match wins on duplicates.
            if (output.getUuid().equals(outputs.get(i).getUuid())) return i;
        }
        return -1;
    }

    /**
     * Loads all operation outputs for the given farm from the local database as a synchronous list.
     *
     * @param dm          the data manager
     * @param farmPrimaryKey the farm to query
     * @return list of all operation outputs for the farm
     */
    private static List<OperationOutputModel> loadOutputs(DataManager dm, String farmPrimaryKey) {
        return dm.observeOperationOutputs(farmPrimaryKey).toBlocking().first();
    }

    /**
     * Builds a sync request for operation outputs, collecting pending UUIDs and loading current models.
     *
     * @param dm             the data manager
     * @param farmPrimaryKey the farm to query
     * @return the sync request
     */
    static SyncModelRequest<OperationOutputModel, String> createOutputRequest(DataManager dm, String farmPrimaryKey) {
        List<String> uuids = collectPendingOutputUuids(dm, farmPrimaryKey);
        List<OperationOutputModel> outputs = loadOutputs(dm, farmPrimaryKey);
        // This is a raw constructor call, so the element types are not checked.
        return new SyncModelRequest(uuids, outputs);
    }

    /**
     * Syncs operation outputs into the local database: merges failed outputs, removes
     * server-deleted records, and saves the resulting set.
     */
    static void syncOutputs(SyncRelatedEntitiesResponse response, DataManager dm) {
        List<OperationOutputModel> merged = mergeOutputResponses(response, dm);
        // Deletions run after the merge and before saving, so a UUID both received and deleted is
        // written back.
        deleteOutputs(response, dm);
        // Unlike inputs, outputs get no farm assignment or locking; the merged list is saved
        // unchanged in one batch.
        dm.saveOperationOutputs(merged.toArray(new OperationOutputModel[merged.size()]));
    }

    /**
     * Marks a failed output in the local database with a failure reason and server state.
     */
    private static void markOutputFailed(OperationOutputModel fail, DataManager dm) {
        OperationOutputModel local = dm.getOperationOutput(fail.getUuid());
        if (local != null) {
            local.setFailedSyncReason(fail.getFailedSyncReason());
            local.setServerState(2);
            dm.saveOperationOutput(local);
        }
    }

    /**
     * Merges the received outputs with the failed ones by UUID.
     * A failed output whose version is not older than the received one replaces it with server state 2;
     * failed outputs that were not received are marked in the local database.
     *
     * @param response the sync response containing output entities
     * @param dm       the data manager
     * @return merged list of output models
     */
    private static List<OperationOutputModel> mergeOutputResponses(SyncRelatedEntitiesResponse response, DataManager dm) {
        List<OperationOutputModel> merged = new ArrayList<>();
        List<OperationOutputModel> entities = response.operationOutputEntities;
        List<OperationOutputModel> failed = response.operationOutputEntitiesFailed;
        // The copy is a new list, so the response's list is never modified; a null entity list
        // counts as empty.
        merged.addAll(entities != null ? entities : new ArrayList<OperationOutputModel>());
        if (failed != null && !failed.isEmpty()) {
            for (OperationOutputModel fail : failed) {
                int idx = indexOfOutput(fail, merged);
                if (idx != -1) {
                    OperationOutputModel clientOutput = merged.get(idx);
                    // The received output's version must be non-null. Received version 5 with
                    // failed version 5 takes the failed output; failed version 4 keeps the
                    // received one.
                    if (fail.getVersion() != null && clientOutput.getVersion() <= fail.getVersion()) {
                        fail.setServerState(2);
                        merged.set(idx, fail);
                    }
                } else {
                    // A failed output that was not received is only updated in place and never
                    // joins the saved list.
                    markOutputFailed(fail, dm);
                }
            }
        }
        return merged;
    }

    /**
     * Removes the operation outputs deleted on the server from the local database.
     */
    private static void deleteOutputs(SyncRelatedEntitiesResponse response, DataManager dm) {
        // This list must not be null, because it is iterated directly.
        for (String noteUuid : response.operationOutputEntitiesDeleted) {
            dm.deleteOperationOutputs(noteUuid);
        }
    }
}

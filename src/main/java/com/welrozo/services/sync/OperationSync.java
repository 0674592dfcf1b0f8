/*
 * Supplies NoteSyncBase with operation data: the operation lists in a SyncRelatedEntitiesResponse
 * and the operation queries in DataManager. RelatedEntitiesSync uses its inherited
 * createNoteRequest and syncNotes.
 */
package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;

import java.util.List;

public class OperationSync extends NoteSyncBase {

    @Override
    protected void deleteNote(String id, DataManager dataManager) {
        // Only the uuid is set on a new OperationModel; that is what FarmSync.removeLocalNote
        // receives to identify the note to remove.
        NoteModel op = new OperationModel();
        op.setUuid(id);
        FarmSync.removeLocalNote(dataManager, op, false);
    }

    @Override
    protected List<String> getDeletedNoteUuids(SyncRelatedEntitiesResponse relatedEntitiesResponse) {
        return relatedEntitiesResponse.operationEntitiesDeleted;
    }

    @Override
    protected List<NoteModel> getFailedNotes(SyncRelatedEntitiesResponse relatedEntitiesResponse) {
        return (List<NoteModel>) (List) relatedEntitiesResponse.operationEntitiesFailed;
    }

    @Override
    protected List<NoteModel> queryAllNotes(String farmUuid, DataManager dataManager) {
        // Blocks the calling thread until observeOperations emits its first list and returns that
        // snapshot; if the observable completes without emitting, first() throws.
        return (List) dataManager.observeOperations(farmUuid).toBlocking().first();
    }

    @Override
    protected List<NoteModel> queryUnsyncedNotes(String farmUuid, DataManager dataManager) {
        return (List<NoteModel>) (List) dataManager.listOperationsForFarm(farmUuid);
    }

    @Override
    protected List<NoteModel> getNoteEntities(SyncRelatedEntitiesResponse relatedEntitiesResponse) {
        return (List<NoteModel>) (List) relatedEntitiesResponse.operationEntities;
    }
}

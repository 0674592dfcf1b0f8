/*
 * Adapts NoteFieldSyncBase to operation fields: each override picks the operation-field lists out
 * of a SyncRelatedEntitiesResponse or makes the matching DataManager query. RelatedEntitiesSync
 * uses the inherited createFieldRequest and syncFields on it.
 */
package com.welrozo.services.sync;

import com.welrozo.data.DataManager;
import com.welrozo.data.model.note.NoteFieldModel;
import com.welrozo.data.model.response.sync.SyncRelatedEntitiesResponse;

import java.util.List;

public class OperationFieldSync extends NoteFieldSyncBase {
    @Override
    protected List<NoteFieldModel> getDeletedFields(SyncRelatedEntitiesResponse response) {
        // The cast through the raw List is unchecked: no element is converted or checked here, so
        // a wrong element type shows up only where the list is read.
        return (List<NoteFieldModel>) (List) response.operationFieldEntitiesDeleted;
    }

    @Override
    protected List<NoteFieldModel> getFailedFields(SyncRelatedEntitiesResponse response) {
        return (List<NoteFieldModel>) (List) response.operationFieldEntitiesFailed;
    }

    @Override
    protected rx.Observable<List<NoteFieldModel>> queryFieldsObservable(String farmUuid, DataManager dataManager) {
        return (rx.Observable<List<NoteFieldModel>>) (rx.Observable) dataManager.observeOperationFields(farmUuid);
    }

    @Override
    protected NoteFieldModel queryField(String noteUuid, String fieldUuid, DataManager dataManager) {
        return dataManager.getOperationField(noteUuid, fieldUuid);
    }

    @Override
    protected List<NoteFieldModel> queryFields(String farmUuid, DataManager dataManager) {
        return (List<NoteFieldModel>) (List) dataManager.listOperationFieldsForFarm(farmUuid);
    }

    @Override
    protected List<NoteFieldModel> getFieldEntities(SyncRelatedEntitiesResponse response) {
        return (List<NoteFieldModel>) (List) response.operationFieldEntities;
    }
}

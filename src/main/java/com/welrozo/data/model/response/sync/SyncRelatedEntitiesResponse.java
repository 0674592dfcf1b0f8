package com.welrozo.data.model.response.sync;

import com.welrozo.data.model.field.BoundaryModel;
import com.welrozo.data.model.livestock.HerdLocationModel;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;

import java.util.ArrayList;
import java.util.List;

import serialization.ColumnName;
import serialization.Persisted;

/**
 * Each entity kind comes as a group of lists: changed entities, Failed and Deleted. Most Deleted
 * lists hold strings.
 */
public class SyncRelatedEntitiesResponse
{
    /**
     * Boxed Long with no default, so it is null until it is set.
     */
    @ColumnName("syncTime")
    @Persisted public Long syncTime;

    /**
     * The boundary group declares Deleted before Failed. The other groups declare Failed first, so
     * match lists by name, not by position.
     */
    @ColumnName("fieldBoundaryEntities")
    @Persisted public List<BoundaryModel> fieldBoundaryEntities = new ArrayList<>();

    @ColumnName("fieldBoundaryEntitiesDeleted")
    @Persisted public List<String> fieldBoundaryEntitiesDeleted = new ArrayList<>();

    @ColumnName("fieldBoundaryEntitiesFailed")
    @Persisted public List<BoundaryModel> fieldBoundaryEntitiesFailed = new ArrayList<>();



    @ColumnName("operationEntities")
    @Persisted public List<OperationModel> operationEntities = new ArrayList<>();

    @ColumnName("operationEntitiesFailed")
    @Persisted public List<OperationModel> operationEntitiesFailed = new ArrayList<>();

    @ColumnName("operationEntitiesDeleted")
    @Persisted public List<String> operationEntitiesDeleted = new ArrayList<>();



    @ColumnName("operationFieldEntities")
    @Persisted public List<OperationFieldModel> operationFieldEntities = new ArrayList<>();

    @ColumnName("operationFieldEntitiesFailed")
    @Persisted public List<OperationFieldModel> operationFieldEntitiesFailed = new ArrayList<>();

    /**
     * Unlike every other Deleted list, this one holds full OperationFieldModel objects rather than
     * strings. Code that reads Deleted lists generically must treat it separately.
     */
    @ColumnName("operationFieldEntitiesDeleted")
    @Persisted public List<OperationFieldModel> operationFieldEntitiesDeleted = new ArrayList<>();



    @ColumnName("operationInputEntities")
    @Persisted public List<OperationInputModel> operationInputEntities = new ArrayList<>();

    @ColumnName("operationInputEntitiesFailed")
    @Persisted public List<OperationInputModel> operationInputEntitiesFailed = new ArrayList<>();

    @ColumnName("operationInputEntitiesDeleted")
    @Persisted public List<String> operationInputEntitiesDeleted = new ArrayList<>();



    @ColumnName("operationOutputEntities")
    @Persisted public List<OperationOutputModel> operationOutputEntities = new ArrayList<>();

    @ColumnName("operationOutputEntitiesFailed")
    @Persisted public List<OperationOutputModel> operationOutputEntitiesFailed = new ArrayList<>();

    @ColumnName("operationOutputEntitiesDeleted")
    @Persisted public List<String> operationOutputEntitiesDeleted = new ArrayList<>();



    @ColumnName("operationRecordingEntities")
    @Persisted public List<OperationRecordingModel> operationRecordingEntities = new ArrayList<>();

    @ColumnName("operationRecordingEntitiesFailed")
    @Persisted public List<OperationRecordingModel> operationRecordingEntitiesFailed = new ArrayList<>();

    @ColumnName("operationRecordingEntitiesDeleted")
    @Persisted public List<String> operationRecordingEntitiesDeleted = new ArrayList<>();



    @ColumnName("herdEntities")
    @Persisted public List<HerdModel> herdEntities = new ArrayList<>();

    @ColumnName("herdEntitiesFailed")
    @Persisted public List<HerdModel> herdEntitiesFailed = new ArrayList<>();

    @ColumnName("herdEntitiesDeleted")
    @Persisted public List<String> herdEntitiesDeleted = new ArrayList<>();



    @ColumnName("herdLocationEntities")
    @Persisted public List<HerdLocationModel> herdLocationEntities = new ArrayList<>();

    @ColumnName("herdLocationEntitiesFailed")
    @Persisted public List<HerdLocationModel> herdLocationEntitiesFailed = new ArrayList<>();

    @ColumnName("herdLocationEntitiesDeleted")
    @Persisted public List<String> herdLocationEntitiesDeleted = new ArrayList<>();
}

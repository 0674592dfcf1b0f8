/*
 * Gson-bound payload of one sync pass over entities tied to fields, operations and herds. Each of
 * eight kinds arrives as a triple of lists: full models, models under a Failed key, and a Deleted
 * list. Only the JSON key set by @SerializedName ties a field to the wire format. Renaming a Java
 * field is harmless, but editing a key string makes parsing skip that key, and the list just stays
 * empty.
 */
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

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SyncRelatedEntitiesResponse
{
    /**
     * A nullable Long, unlike the lists: it stays null when the key is absent, so callers must
     * check it before unboxing.
     */
    @SerializedName("syncTime")
    @Expose public Long syncTime;

    /**
     * Each list is pre-initialised so a key missing from the JSON leaves it empty; an explicit
     * JSON null still replaces it with null.
     */
    @SerializedName("fieldBoundaryEntities")
    @Expose public List<BoundaryModel> fieldBoundaryEntities = new ArrayList<>();

    /**
     * Deleted lists carry plain strings rather than models; field boundaries list Deleted before
     * Failed, an order that has no effect on parsing.
     */
    @SerializedName("fieldBoundaryEntitiesDeleted")
    @Expose public List<String> fieldBoundaryEntitiesDeleted = new ArrayList<>();

    /**
     * Failed lists reuse the entity model type, so a failed entry is parsed with the same fields
     * as a successful one.
     */
    @SerializedName("fieldBoundaryEntitiesFailed")
    @Expose public List<BoundaryModel> fieldBoundaryEntitiesFailed = new ArrayList<>();



    @SerializedName("operationEntities")
    @Expose public List<OperationModel> operationEntities = new ArrayList<>();

    @SerializedName("operationEntitiesFailed")
    @Expose public List<OperationModel> operationEntitiesFailed = new ArrayList<>();

    @SerializedName("operationEntitiesDeleted")
    @Expose public List<String> operationEntitiesDeleted = new ArrayList<>();



    @SerializedName("operationFieldEntities")
    @Expose public List<OperationFieldModel> operationFieldEntities = new ArrayList<>();

    @SerializedName("operationFieldEntitiesFailed")
    @Expose public List<OperationFieldModel> operationFieldEntitiesFailed = new ArrayList<>();

    /**
     * Unlike every other Deleted list here, this one is typed as OperationFieldModel, so its JSON
     * entries must be objects, not strings.
     */
    @SerializedName("operationFieldEntitiesDeleted")
    @Expose public List<OperationFieldModel> operationFieldEntitiesDeleted = new ArrayList<>();



    @SerializedName("operationInputEntities")
    @Expose public List<OperationInputModel> operationInputEntities = new ArrayList<>();

    @SerializedName("operationInputEntitiesFailed")
    @Expose public List<OperationInputModel> operationInputEntitiesFailed = new ArrayList<>();

    @SerializedName("operationInputEntitiesDeleted")
    @Expose public List<String> operationInputEntitiesDeleted = new ArrayList<>();



    @SerializedName("operationOutputEntities")
    @Expose public List<OperationOutputModel> operationOutputEntities = new ArrayList<>();

    @SerializedName("operationOutputEntitiesFailed")
    @Expose public List<OperationOutputModel> operationOutputEntitiesFailed = new ArrayList<>();

    @SerializedName("operationOutputEntitiesDeleted")
    @Expose public List<String> operationOutputEntitiesDeleted = new ArrayList<>();



    @SerializedName("operationRecordingEntities")
    @Expose public List<OperationRecordingModel> operationRecordingEntities = new ArrayList<>();

    @SerializedName("operationRecordingEntitiesFailed")
    @Expose public List<OperationRecordingModel> operationRecordingEntitiesFailed = new ArrayList<>();

    @SerializedName("operationRecordingEntitiesDeleted")
    @Expose public List<String> operationRecordingEntitiesDeleted = new ArrayList<>();



    @SerializedName("herdEntities")
    @Expose public List<HerdModel> herdEntities = new ArrayList<>();

    @SerializedName("herdEntitiesFailed")
    @Expose public List<HerdModel> herdEntitiesFailed = new ArrayList<>();

    @SerializedName("herdEntitiesDeleted")
    @Expose public List<String> herdEntitiesDeleted = new ArrayList<>();



    @SerializedName("herdLocationEntities")
    @Expose public List<HerdLocationModel> herdLocationEntities = new ArrayList<>();

    @SerializedName("herdLocationEntitiesFailed")
    @Expose public List<HerdLocationModel> herdLocationEntitiesFailed = new ArrayList<>();

    @SerializedName("herdLocationEntitiesDeleted")
    @Expose public List<String> herdLocationEntitiesDeleted = new ArrayList<>();
}

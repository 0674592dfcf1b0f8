/*
 * Models an operation note on top of NoteModel, storing the inherited note text in title and
 * keeping the operation type, the output UUID and the resolved output object alongside it. Inputs
 * recorded against the operation live in a transient list that is created lazily on first read.
 * The progress and mark-all helpers both walk the inherited field UI models and count completed
 * associations, casting every item to OperationFieldListItemContainer, so those lists must hold
 * only that type. Static helpers build Realm query specifications and translate operation type
 * values through the option catalog.
 */
package com.welrozo.data.model.note.operation;

import com.welrozo.common.kotlin.String_ExtensionKt;
import com.welrozo.data.model.Taggable;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.realm.model.note.operation.OperationRO;
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer;

import app.list.FieldListItem;
import app.query.RealmModelMapper;
import app.realm.query.DraftQuery;
import app.realm.query.RealmBaseQuery;
import app.util.OptionCatalog;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class OperationModel extends NoteModel implements Taggable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("operationOutputUUID")
    @Expose
    private String operationOutputUUID;

    private OperationOutputModel operationOutput;

    private transient List<OperationRecordingModel> associatedInputs;


    /**
     * The inherited note accessors read and write title, so NoteModel code that works with the
     * note text sees the operation title.
     */
    @Override
    public String getNote() {
        return title;
    }

    @Override
    public void setNote(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOperationOutputUUID() {
        return operationOutputUUID;
    }

    public void setOperationOutputUUID(String operationOutputUUID) {
        this.operationOutputUUID = operationOutputUUID;
    }

    public OperationOutputModel getOperationOutput() {
        return operationOutput;
    }

    public void setOperationOutput(OperationOutputModel output) {
        this.operationOutput = output;
    }

    /**
     * A type counts as a yield when either String extension check, harvest or silage, accepts it.
     */
    public boolean isYield() {
        return (String_ExtensionKt.isHarvest(type) || String_ExtensionKt.isSilage(type));
    }

    /**
     * Goes through the getter rather than the field, so it never sees null and creates the empty
     * list as a side effect.
     */
    public boolean hasAssociatedInputs() {
        return (!getAssociatedInputs().isEmpty());
    }

    /**
     * The empty list is created on the first call and then kept, so callers never get null and
     * anything added to the returned list stays on this model.
     */
    public List<OperationRecordingModel> getAssociatedInputs() {
        if (associatedInputs == null) {
            setAssociatedInputs(new ArrayList<OperationRecordingModel>());
        }

        return associatedInputs;
    }

    public void setAssociatedInputs(List<OperationRecordingModel> inputs) {
        this.associatedInputs = inputs;
    }

    /**
     * The numerator counts UI models whose association is completed, treating a null association
     * as not done, while the denominator is the size of getAssociatedFields. For example, 3 fields
     * with 2 completed gives "2/3". With no UI models the result is "0/0".
     */
    public String getCompletedProgress() {
        int totalFields = 0;
        int totalMarked = 0;

        if (hasAssociatedFieldUIModels()) {
            for (FieldListItem uiModel : getAssociatedFieldUIModels()) {
                OperationFieldListItemContainer fieldUIModel = (OperationFieldListItemContainer) uiModel;

                if (fieldUIModel.getAssociation() != null) {
                    totalMarked = totalMarked + (fieldUIModel.getAssociation().isCompleted() ? 1 : 0);
                }
            }

            totalFields = getAssociatedFields().size();
        }

        return String.format("%d/%d", totalMarked, totalFields);
    }

    /**
     * Uses the same count as getCompletedProgress and returns TRUE only when the completed count
     * equals the field count. For example, 3 of 3 completed gives TRUE and 2 of 3 gives FALSE.
     * Without any UI models the result is FALSE.
     */
    public Boolean hideMarkAll() {
        int totalFieldsMarked = 0;

        if (hasAssociatedFieldUIModels()) {
            for (FieldListItem uiModel : getAssociatedFieldUIModels()) {
                OperationFieldListItemContainer fieldUIModel = (OperationFieldListItemContainer) uiModel;

                if (fieldUIModel.getAssociation() != null) {
                    totalFieldsMarked = totalFieldsMarked + (fieldUIModel.getAssociation().isCompleted() ? 1 : 0);
                }
            }

            return totalFieldsMarked == getAssociatedFields().size();
        }

        return Boolean.FALSE;
    }

    @Override
    public boolean isTaskable() {
        return true;
    }

    @Override
    public String toString() {
        return "OperationModel{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", operationOutputUUID='" + operationOutputUUID + '\'' +
                ", operationOutput=" + operationOutput +
                ", associatedInputs=" + associatedInputs +
                "} " + super.toString();
    }

    @Override
    public boolean isOperation() {
        return true;
    }

    /******************************************************** Specifications */

    public static RealmModelMapper<OperationRO, OperationModel> buildIdOperationSpecification(String operationId) {
        // Matches the single field uuid against operationId.
        return new RealmBaseQuery<>(OperationRO.class, OperationModel.class, new String[] { "uuid" }, new String[] { operationId });
    }

    public static RealmModelMapper<OperationRO, OperationModel> buildDraftOperationSpecification() {
        // The field and value arrays are empty, so this adds no field conditions beyond whatever
        // DraftQuery applies itself.
        return new DraftQuery<>(OperationRO.class, OperationModel.class, new String[] {  }, new String[] {  });
    }

    /**
     * Looks type up as a title in the operation types catalog and returns the name at the matching
     * index. An unmatched title returns "OTHER".
     */
    public static String getTypeEnum(String type) {
        int idx = OptionCatalog.operationTypes().indexOfTitle(type);

        if (idx >= 0) {
            return OptionCatalog.operationTypes().getNameAt(idx);
        } else {
            return "OTHER";
        }
    }

    /**
     * Resolves type to its catalog title, or to "Other" when the catalog has no title for it.
     */
    public static String getTypeText(String type) {
        return OptionCatalog.operationTypes().getTitle(type, "Other");
    }
}

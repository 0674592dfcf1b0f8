package com.welrozo.data.model.livestock;

import com.welrozo.data.DataManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the state of a herd split event: the herd the new herd was split from.
 */
public class HerdSplitModel {

    /**
     * Uuid of the herd the new herd was split from
     */
    @Expose
    @SerializedName(value = "parentHerdUUID")
    private String parentHerdUuid;

    /**
     * Parent herd resolved for this split event
     */
    private HerdModel parentHerdModel;

    public HerdModel getParentHerdModel() {
        return parentHerdModel;
    }

    public void resolveAuxModels(DataManager dataManager) {
        parentHerdModel = dataManager.getHerd(parentHerdUuid);
    }
}

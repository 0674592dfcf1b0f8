package com.welrozo.data.model.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Local sync state of a model. Server state: 0 synced, 1 waiting to sync, 2 sync failed. Action
 * state: 4 to delete, 5 to create or modify, 7 draft.
 */
public abstract class Syncable implements java.io.Serializable {

    @Expose @SerializedName("serverState")
    private Integer serverState = 0;
    @Expose @SerializedName("actionState")
    private Integer actionState = 0;

    public Integer getServerState() {
        return serverState;
    }

    public void setServerState(Integer serverState) {
        this.serverState = serverState;
    }

    public Integer getActionState() {
        return actionState;
    }

    public void setActionState(Integer actionState) {
        this.actionState = actionState;
    }

    public void setSyncModify() {
        this.serverState = 1;
        this.actionState = 5;
    }

    public void setSyncDelete() {
        this.serverState = 1;
        this.actionState = 4;
    }
}

package com.welrozo.data.model.request.sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One kind of entity in a sync request: the local entities to send (T) and the keys (K) of those
 * deleted locally.
 */
public class SyncModelRequest<T, K> {

    @Expose @SerializedName("entities")
    public List<T> entities;
    @Expose @SerializedName("entitiesDeleted")
    public List<K> entitiesDeleted;

    public SyncModelRequest(List<K> entitiesDeleted, List<T> entities) {
        this.entitiesDeleted = entitiesDeleted;
        this.entities = entities;
    }
}

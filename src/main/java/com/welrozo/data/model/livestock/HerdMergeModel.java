package com.welrozo.data.model.livestock;

import com.welrozo.data.DataManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the state of a Herd merge event
 */
public class HerdMergeModel {
    /**
     * Source herds of the merge, with their name and uuid
     */
    @Expose
    @SerializedName(value = "sourceHerds")
    private List<HerdSplitModelParent> sourceHerds;

    /**
     * Herd resolved for this merge event
     */
    private HerdModel herdModel;

    /**
     * No-argument constructor used by Gson. sourceHerds stays null until it is set or
     * deserialized.
     */
    public HerdMergeModel() {
    }

    public HerdModel getHerdModel() {
        return herdModel;
    }

    /**
     * May be null when the event carried no source herds.
     */
    public List<HerdSplitModelParent> getSourceHerds() {
        return sourceHerds;
    }

    /**
     * Looks up the herd by the uuid passed in, since the model stores no herd uuid of its own. Any
     * earlier herdModel is replaced, including with whatever getHerd returns.
     */
    public void resolveAuxModels(String herdUuid, DataManager dataManager) {
        herdModel = dataManager.getHerd(herdUuid);
    }

    /**
     * Sets the herd directly, without a lookup.
     */
    public void setHerdModel(HerdModel herdModel) {
        this.herdModel = herdModel;
    }

    public void setSourceHerds(List<HerdSplitModelParent> sourceHerds) {
        this.sourceHerds = sourceHerds;
    }

    /**
     * Name and uuid of a source herd present on a herd merge event
     */
    public class HerdSplitModelParent {
        @Expose
        @SerializedName(value = "name")
        private String name;

        @Expose
        @SerializedName(value = "uuid")
        private String uuid;

        public HerdSplitModelParent() {
        }

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}

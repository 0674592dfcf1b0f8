package com.welrozo.data.model.farm;

import com.welrozo.data.model.user.UserModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A pending invitation to join a farm, with the farm and its team.
 */
public class FarmInviteModel {

    @Expose @SerializedName("uuid")
    private String uuid;
    @Expose @SerializedName("farm")
    private Farm farm;
    @Expose @SerializedName("inviterUserId")
    private Integer inviterUserId;
    @Expose @SerializedName("farmUserDTOs")
    private List<UserModel> farmUsers;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Farm getFarm() {
        return farm;
    }

    public void setFarm(Farm farm) {
        this.farm = farm;
    }

    public Integer getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(Integer inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public void setFarmUsers(List<UserModel> farmUsers) {
        this.farmUsers = farmUsers;
    }

    public List<UserModel> getFarmUsers() {
        if (farmUsers == null) {
            farmUsers = new ArrayList<>();
        }
        return farmUsers;
    }
}

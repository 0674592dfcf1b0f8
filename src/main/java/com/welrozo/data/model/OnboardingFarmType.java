package com.welrozo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The farm types the user picked during onboarding, sent for the current farm.
 */
public class OnboardingFarmType {

    @Expose @SerializedName("types")
    private final List<String> types;

    public OnboardingFarmType(List<String> types) {
        this.types = types;
    }
}

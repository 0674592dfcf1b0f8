package com.welrozo.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * How the user said they will use the app, picked during onboarding and sent for the current farm.
 */
public class OnboardingAppUserType {

    @Expose @SerializedName("types")
    private final List<String> types;

    public OnboardingAppUserType(List<String> types) {
        this.types = types;
    }
}

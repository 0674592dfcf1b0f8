/*
 * Six farm types; FarmTypeActivity stores their constant names on buttons.
 */
package com.welrozo.ui.setup.onboarding

enum class OnboardingWhatFarmTypeEnum {
    ARABLE_CROPS, LIVESTOCK, FRUIT, VEGETABLES, VINEYARD, OTHER
}

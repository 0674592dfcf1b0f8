/*
 * Eight onboarding completion categories; no behaviour is attached to them here.
 */
package com.welrozo.ui.setup.onboarding

enum class OnboardingAllDoneTypeEnum {
    MAPPING, PLANNING, LIVESTOCK, SCOUTING, INPUTS, SATELLITE, COMMUNICATION, LOGGING
}

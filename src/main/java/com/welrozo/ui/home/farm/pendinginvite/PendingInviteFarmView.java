package com.welrozo.ui.home.farm.pendinginvite;

import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource;

/**
 * View contract for a pending farm invite: shows it, and closes once it is accepted.
 */
public interface PendingInviteFarmView extends FarmsUpdatedSource {

    String getPendingFarmUuid();

    void showInvite(FarmInviteModel invite);

    void onInviteAccepted();

    /** A screen waits for this one's answer (the sign-in screen that opens it closes at once). */
    boolean isAnswerAwaited();
}

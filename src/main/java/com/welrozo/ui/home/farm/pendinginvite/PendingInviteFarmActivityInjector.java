package com.welrozo.ui.home.farm.pendinginvite;

import pendinginvite.PresenterPendingInviteFarm;

public final class PendingInviteFarmActivityInjector {
  /**
   * Assigns the presenter directly, so the field needs at least package access.
   */
  public static void injectPresenter(PendingInviteFarmActivity target, PresenterPendingInviteFarm presenter) {
    target.presenter = presenter;
  }
}

/*
 * Assigns the given presenter to the free-farm-limit dialog's mPresenter field; nothing else is
 * set.
 */
package com.welrozo.ui.dialog.farmlimits.farmblocker;

public final class FarmBlockerMembersInjector {
    public static void injectPresenter(FreeFarmLimitDialogFragment instance, PresenterFreeFarmLimitDialog presenter) {
        instance.mPresenter = presenter;
    }
}

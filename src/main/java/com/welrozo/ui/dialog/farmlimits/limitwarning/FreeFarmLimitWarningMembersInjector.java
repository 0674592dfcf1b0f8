/*
 * Assigns the given presenter to the free-farm-limit warning dialog's mPresenter field; nothing
 * else is set.
 */
package com.welrozo.ui.dialog.farmlimits.limitwarning;

public final class FreeFarmLimitWarningMembersInjector {
    public static void injectPresenter(FreeFarmLimitWarningDialog instance, PresenterFreeFarmLimitWarning presenter) {
        instance.mPresenter = presenter;
    }
}

/*
 * Assigns the given presenter to the area-limit dialog's mPresenter field; nothing else is set.
 */
package com.welrozo.ui.dialog.farmlimits.arealimit;

public final class AreaLimitWarningMembersInjector {
    public static void injectPresenter(AreaLimitWarningDialog instance, PresenterAreaLimitWarning presenter) {
        instance.mPresenter = presenter;
    }
}

/*
 * Assigns the given presenter to the onboard dialog's mPresenter field; nothing else is set.
 */
package com.welrozo.ui.dialog.onboard;

public final class OnboardDialogMembersInjector {
    public static void injectPresenter(OnboardDialog instance, PresenterOnboardDialog presenter) {
        instance.mPresenter = presenter;
    }
}

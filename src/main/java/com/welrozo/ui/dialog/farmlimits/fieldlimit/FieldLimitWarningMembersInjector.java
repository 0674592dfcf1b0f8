/*
 * Assigns the given presenter to the field-limit dialog's mPresenter field; nothing else is set.
 */
package com.welrozo.ui.dialog.farmlimits.fieldlimit;

public final class FieldLimitWarningMembersInjector {
    public static void injectPresenter(FieldLimitWarningDialog instance, PresenterFieldLimitWarning presenter) {
        instance.mPresenter = presenter;
    }
}

/*
 * Connects NotificationsManagerActivity's view fields to the inflated layout after the base
 * settings bindings are set up, and clears them again on unbind. Each lookup by id fails at once
 * if the layout lacks that view or holds a view of another type.
 */
package com.welrozo.ui.home.settings.notifications;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.home.settings.BaseSettingsActivity_ViewBinding;

public class NotificationsManagerActivity_ViewBinding extends BaseSettingsActivity_ViewBinding {
    private NotificationsManagerActivity target;


    public NotificationsManagerActivity_ViewBinding(final NotificationsManagerActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.radioNotifications, "field 'mRadioGroup'", RadioGroup.class);
        target.mChatSwitch = Utils.findRequiredViewAsType(view, R.id.chatSwitch, "field 'mChatSwitch'", SwitchCompat.class);
        target.mChatCard = Utils.findRequiredView(view, R.id.chatCard, "field 'mChatCard'");
        target.enableNotifications = Utils.findRequiredView(view, R.id.button_enable_notifications, "field 'enableNotifications'");
    }

    @Override
    public void unbind() {
        NotificationsManagerActivity target = this.target;
        // A second unbind throws instead of clearing the fields again. The target is dropped
        // before its fields are nulled, and the base bindings are released last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRadioGroup = null;
        target.mChatSwitch = null;
        target.mChatCard = null;
        target.enableNotifications = null;
        super.unbind();
    }
}

/*
 * Shows the notification settings screen. It has a radio group for the general notification level,
 * a switch for chat notifications, and a button that appears while the system notification
 * permission is missing. The presenter pushes stored values in through setTitle and setSubtitle
 * and reads the user's choices back through getSubtitle and getChatNotificationPreference, so both
 * preferences travel as the strings "ALL", "TAGGED" or "NONE". onResume asks the presenter to
 * recheck the permission and onPause asks it to persist changes, so edits are saved each time the
 * screen leaves the foreground.
 */
package com.welrozo.ui.home.settings.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.screen.TitledScreen;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;
import com.welrozo.ui.home.settings.BaseSettingsActivity;

public class NotificationsManagerActivity extends BaseSettingsActivity implements TitledScreen {

    @BindView(R.id.button_enable_notifications)
    View enableNotifications;
    @BindView(R.id.radioNotifications)
    RadioGroup mRadioGroup;
    @BindView(R.id.chatSwitch)
    SwitchCompat mChatSwitch;
    @BindView(R.id.chatCard)
    View mChatCard;

    /**
     * Package-private so NotificationsPresenterBinder can assign it. It must be set before
     * providePresenter, logScreenView, onPause or onResume run.
     */
    NotificationsPresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, NotificationsManagerActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_notifications;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    /**
     * Maps the stored general level onto the radio group; a null or unrecognized string leaves the
     * current selection untouched.
     */
    @Override
    public void setTitle(String title) {
        if (title != null) {
            switch (title) {
                case "NONE":
                    mRadioGroup.check(R.id.radioNone);
                    break;
                case "TAGGED":
                    mRadioGroup.check(R.id.radioOnlyTagged);
                    break;
                case "ALL":
                    mRadioGroup.check(R.id.radioAll);
                    break;
            }
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The chat switch is on only for "ALL"; any other non-null value, including "TAGGED",
        // turns it off.
        if (subtitle != null) {
            mChatSwitch.setChecked(subtitle.equals("ALL"));
        }
    }

    @Override
    public String getChatNotificationPreference() {
        // Reads the chat choice back as only "ALL" or "NONE", so a stored "TAGGED" is written back
        // as "NONE" on the next pause.
        return mChatSwitch.isChecked() ? "ALL" : "NONE";
    }

    @Override
    protected void logScreenView() {
        super.logScreenView();
        presenter.trackEventName("manage_notifications");
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.notifications_manager_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Each pause has the presenter compare the views with the stored preferences; nothing is
        // written when they match.
        presenter.saveChangedPreferences();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so coming back from the system settings screen shows or hides
        // the enable button to match the current permission.
        presenter.checkNotificationPermission();
    }

    @Override
    public void clearSelection() {
        // Called by the presenter when the permission is already granted, hiding the enable
        // button.
        enableNotifications.setVisibility(View.GONE);
    }

    @Override
    public String getSubtitle() {
        // Any id other than the all or tagged buttons, including the id reported when nothing is
        // checked, reads as "NONE".
        int checked = mRadioGroup.getCheckedRadioButtonId();
        if (checked == R.id.radioAll) {
            return "ALL";
        } else if (checked == R.id.radioOnlyTagged) {
            return "TAGGED";
        } else {
            return "NONE";
        }
    }

    @Override
    public void refreshView() {
        enableNotifications.setVisibility(View.VISIBLE);
        // The click opens the app's details settings through the presenter.
        enableNotifications.setOnClickListener(this::onEnableNotificationsClicked);
    }

    private void onEnableNotificationsClicked(View v) {
        presenter.openNotificationSettings();
    }

    @Override
    public BasePresenterProActivity<?> createPresenter() {
        // Returns the field set by NotificationsPresenterBinder, so that assignment must happen
        // before this is called.
        return presenter;
    }

    @Override
    public String getMvpComponentName() {
        return "NotificationsManagerActivity";
    }
}

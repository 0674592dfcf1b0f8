/*
 * Binds every menu-row and label field of the options drawer view from an inflated tree, then
 * nulls them all on unbind. Each binding object serves one target for one bind/unbind cycle.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.options;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OptionsNavigationDrawerView_ViewBinding implements Unbinder {
    private OptionsNavigationDrawerView target;

    public OptionsNavigationDrawerView_ViewBinding(OptionsNavigationDrawerView target, View source) {
        this.target = target;

        // Optional lookup: unlike the other fields, this one is left null when
        // card_walkthrough_progress is absent.
        target.mTutorialNew = source.findViewById(R.id.card_walkthrough_progress);

        // Required lookups throw at bind time if an id is missing from the layout. The message
        // names the field so the failure points at it.
        target.mMenuChat = Utils.findRequiredView(source, R.id.menu_chat, "field 'mMenuChat'");

        // The typed variant also throws if the view found is not a TextView.
        target.mChatBadge = Utils.findRequiredViewAsType(source, R.id.chatBadge, "field 'mChatBadge'", TextView.class);

        target.mMenuFarmMaps = Utils.findRequiredView(source, R.id.menu_farm_maps, "field 'mMenuFarmMaps'");
        target.mMenuSensors = Utils.findRequiredView(source, R.id.menu_sensors, "field 'mMenuSensors'");
        target.mMenuFeatures = Utils.findRequiredView(source, R.id.menu_features, "field 'mMenuFeatures'");
        target.mMenuTeam = Utils.findRequiredView(source, R.id.menu_team, "field 'mMenuTeam'");
        target.mTeamIcon = Utils.findRequiredView(source, R.id.iv_menu_team, "field 'mTeamIcon'");
        target.mMenuLivestock = Utils.findRequiredView(source, R.id.menu_livestock, "field 'mMenuLivestock'");
        target.mMenuCalriVik = Utils.findRequiredView(source, R.id.menu_offline_area, "field 'mMenuCalriVik'");
        target.mCalriVikSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_offline_area_subtitle, "field 'mCalriVikSubtitle'", TextView.class);
        target.mMenuSyncStatus = Utils.findRequiredView(source, R.id.menu_sync_status, "field 'mMenuSyncStatus'");
        target.mSyncStatusSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_sync_status_subtitle, "field 'mSyncStatusSubtitle'", TextView.class);
        target.mMenuFarmSettings = Utils.findRequiredView(source, R.id.menu_farm_settings, "field 'mMenuFarmSettings'");
        target.mMenuGeneralSettings = Utils.findRequiredView(source, R.id.menu_general_settings, "field 'mMenuGeneralSettings'");
        target.mMenuNotificationSettings = Utils.findRequiredView(source, R.id.menu_notifications_settings, "field 'mMenuNotificationSettings'");
        target.mNotificationSettingsSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_notifications_settings_subtitle, "field 'mNotificationSettingsSubtitle'", TextView.class);
        target.mMenuTutorial = Utils.findRequiredView(source, R.id.menu_tutorial, "field 'mMenuTutorial'");

        target.mMenuTryWeb = Utils.findRequiredView(source, R.id.menu_try_web, "field 'mMenuTryWeb'");
        target.mMenuGuide = Utils.findRequiredView(source, R.id.menu_guide, "field 'mMenuGuide'");
        target.mMenuContact = Utils.findRequiredView(source, R.id.menu_contact_us, "field 'mMenuContact'");
        target.mMenuCall = Utils.findRequiredView(source, R.id.menu_call_us, "field 'mMenuCall'");
        target.mMenuReportProblem = Utils.findRequiredView(source, R.id.menu_report_problem, "field 'mMenuReportProblem'");
        target.mMenuLegal = Utils.findRequiredView(source, R.id.menu_legal, "field 'mMenuLegal'");
        target.mMenuLogout = Utils.findRequiredView(source, R.id.menu_logout, "field 'mMenuLogout'");
        target.mTvAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_app_info, "field 'mTvAppInfo'", TextView.class);
        target.mMenuSyncDebug = Utils.findRequiredView(source, R.id.menu_sync_debug, "field 'mMenuSyncDebug'");
    }

    @Override
    public void unbind() {
        OptionsNavigationDrawerView target = this.target;
        // Unbinding twice throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the view holds no widget
        // references after unbind.
        target.mTutorialNew = null;
        target.mMenuChat = null;
        target.mChatBadge = null;
        target.mMenuFarmMaps = null;
        target.mMenuSensors = null;
        target.mMenuFeatures = null;
        target.mMenuTeam = null;
        target.mTeamIcon = null;
        target.mMenuLivestock = null;
        target.mMenuCalriVik = null;
        target.mCalriVikSubtitle = null;
        target.mMenuSyncStatus = null;
        target.mSyncStatusSubtitle = null;
        target.mMenuFarmSettings = null;
        target.mMenuGeneralSettings = null;
        target.mMenuNotificationSettings = null;
        target.mNotificationSettingsSubtitle = null;
        target.mMenuTutorial = null;
        target.mMenuTryWeb = null;
        target.mMenuGuide = null;
        target.mMenuContact = null;
        target.mMenuCall = null;
        target.mMenuReportProblem = null;
        target.mMenuLegal = null;
        target.mMenuLogout = null;
        target.mTvAppInfo = null;
        target.mMenuSyncDebug = null;
    }
}

/*
 * Drawer options menu view that inflates navigation_drawer_options and exposes user actions to the
 * presenter as Observable streams. Most streams are click streams of one bound menu row. Three are
 * PublishSubjects that only this view's own dialogs feed. The presenter subscribes to these
 * streams and calls back setBusy, setLoading, goToHome and the label setters to drive dialogs,
 * badges and subtitles. A legal choice reaches the presenter only after goToHome has shown the
 * bottom sheet, and a logout confirmation only after setLoading has shown the prompt.
 */
package com.welrozo.ui.home.onemap.activity.navigationdrawer.options;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ui.base.BaseMvpLinearLayout;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.welrozo.R;

import app.dialogs.LoadingDialog;

import navigationoptions.PresenterOptionsNavigationDrawer;
import app.home.HomeView;

import app.mvp.BasePresenter;

import rx.Observable;
import rx.subjects.PublishSubject;

import app.tutorial.HighlightGuide;

import com.jakewharton.rxbinding.view.RxView;

public class OptionsNavigationDrawerView extends BaseMvpLinearLayout implements HomeView {

    /**
     * Bound by plain lookup in the binding class, so it is null when the layout lacks
     * card_walkthrough_progress.
     */
    @BindView(R.id.card_walkthrough_progress)
    View mTutorialNew;

    @BindView(R.id.menu_chat)
    View mMenuChat;

    @BindView(R.id.chatBadge)
    TextView mChatBadge;

    @BindView(R.id.menu_farm_maps)
    View mMenuFarmMaps;

    @BindView(R.id.menu_sensors)
    View mMenuSensors;

    @BindView(R.id.menu_features)
    View mMenuFeatures;

    @BindView(R.id.menu_team)
    View mMenuTeam;

    @BindView(R.id.iv_menu_team)
    View mTeamIcon;

    @BindView(R.id.menu_livestock)
    View mMenuLivestock;

    @BindView(R.id.menu_offline_area)
    View mMenuCalriVik;

    @BindView(R.id.tv_menu_offline_area_subtitle)
    TextView mCalriVikSubtitle;

    @BindView(R.id.menu_sync_status)
    View mMenuSyncStatus;

    @BindView(R.id.tv_menu_sync_status_subtitle)
    TextView mSyncStatusSubtitle;

    @BindView(R.id.menu_farm_settings)
    View mMenuFarmSettings;

    @BindView(R.id.menu_general_settings)
    View mMenuGeneralSettings;

    @BindView(R.id.menu_notifications_settings)
    View mMenuNotificationSettings;

    @BindView(R.id.tv_menu_notifications_settings_subtitle)
    TextView mNotificationSettingsSubtitle;

    @BindView(R.id.menu_tutorial)
    View mMenuTutorial;

    @BindView(R.id.menu_try_web)
    View mMenuTryWeb;

    @BindView(R.id.menu_guide)
    View mMenuGuide;

    @BindView(R.id.menu_contact_us)
    View mMenuContact;

    @BindView(R.id.menu_call_us)
    View mMenuCall;

    @BindView(R.id.menu_report_problem)
    View mMenuReportProblem;

    @BindView(R.id.menu_legal)
    View mMenuLegal;

    @BindView(R.id.menu_logout)
    View mMenuLogout;

    @BindView(R.id.tv_app_info)
    TextView mTvAppInfo;

    @BindView(R.id.menu_sync_debug)
    View mMenuSyncDebug;

    /**
     * Package-private so OptionsNavigationDrawerPresenterSetter can assign it; getPresenter
     * returns it.
     */
    PresenterOptionsNavigationDrawer presenter;

    /**
     * Emits when Terms is picked in the legal bottom sheet; returned from openTutorial.
     */
    private PublishSubject<Void> termsSubject = PublishSubject.create();
    /**
     * Emits when Privacy is picked in the legal bottom sheet; returned from openPrivacy.
     */
    private PublishSubject<Void> privacySubject = PublishSubject.create();
    /**
     * Emits only when the positive button of the logout prompt is pressed; returned from
     * clearUserData.
     */
    private PublishSubject<Void> logoutSubject = PublishSubject.create();
    private PublishSubject<Void> extraSubject = PublishSubject.create();
    private HighlightGuide subscription = null;

    public OptionsNavigationDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.navigation_drawer_options;
    }

    @Override public String getMvpComponentName() { return "NavigationMenuOptionsView"; }

    /**
     * Each stream here emits on clicks of the row it wraps. Which row a method returns therefore
     * decides which presenter action that row triggers, whatever the method is named.
     */
    @Override
    public Observable<Void> pauseTracking() {
        return RxView.clicks(mMenuFarmMaps);
    }

    /**
     * No row click reaches this stream. It fires only from onLegalChooserClick after goToHome has
     * shown the legal sheet.
     */
    @Override public Observable<Void> openTutorial() {
        return termsSubject;
    }

    @Override
    public Observable<Void> toggleTracking() {
        return RxView.clicks(mMenuFarmSettings);
    }

    @Override
    public Observable<Void> openSettings() {
        return RxView.clicks(mTutorialNew);
    }

    @Override
    public Observable<Void> openAbout() {
        return RxView.clicks(mMenuSyncDebug);
    }

    @Override
    public Observable<Void> showOnboarding() {
        return RxView.clicks(mMenuTryWeb);
    }

    @Override
    public Observable<Void> resetToHome() {
        return RxView.clicks(mMenuChat);
    }

    @Override
    public Observable<Void> openDataExport() {
        return extraSubject;
    }

    @Override
    public Observable<Void> openGeneralSettings() {
        return RxView.clicks(mMenuGeneralSettings);
    }

    @Override
    public Observable<Void> clearCache() {
        return RxView.clicks(mMenuTeam);
    }

    @Override
    public Observable<Void> openGuide() {
        return RxView.clicks(mMenuGuide);
    }

    /**
     * Fed only by the Privacy entry of the legal bottom sheet.
     */
    @Override
    public Observable<Void> openPrivacy() {
        return privacySubject;
    }

    @Override
    public Observable<Void> callUs() {
        return RxView.clicks(mMenuCall);
    }

    @Override
    public Observable<Void> openFeedback() {
        return RxView.clicks(mMenuLivestock);
    }

    @Override
    public Observable<Void> showPrivacyPolicy() {
        return RxView.clicks(mMenuSensors);
    }

    @Override
    public Observable<Void> openLegal() {
        return RxView.clicks(mMenuLegal);
    }

    @Override
    public Observable<Void> logOut() {
        return RxView.clicks(mMenuLogout);
    }

    @Override
    public Observable<Void> openNotifications() {
        return RxView.clicks(mMenuNotificationSettings);
    }

    @Override
    public Observable<Void> openAccount() {
        return RxView.clicks(mMenuFeatures);
    }

    @Override
    public Observable<Void> openHelp() {
        return RxView.clicks(mMenuCalriVik);
    }

    @Override
    public Observable<Void> openProfile() {
        return RxView.clicks(mMenuSyncStatus);
    }

    /**
     * Fires only after setLoading has shown the logout prompt and the user confirms it.
     */
    @Override
    public Observable<Void> clearUserData() {
        return logoutSubject;
    }

    @Override
    public Observable<Void> contactSupport() {
        return RxView.clicks(mMenuContact);
    }

    @Override
    public Observable<Void> reportProblem() {
        return RxView.clicks(mMenuReportProblem);
    }

    /**
     * Drives the shared LoadingDialog singleton. A null message shows its default text, and
     * busy=false dismisses whatever it is showing, whichever view opened it.
     */
    @Override
    public void setBusy(boolean busy, String message) {
        if (busy) {
            if (message == null) {
                LoadingDialog.getInstance().showDefault(getViewContext());
            } else {
                LoadingDialog.getInstance().show(message, getViewContext());
            }
        } else {
            LoadingDialog.getInstance().dismiss();
        }
    }

    private String resolveString(int idResource) {
        return getContext().getString(idResource);
    }

    /**
     * which carries the id of the picked menu_legal_chooser item. Ids other than the two legal
     * actions are ignored, so dismissing the sheet emits nothing.
     */
    private void onLegalChooserClick(DialogInterface dialog, int which) {
        if (which == R.id.action_terms_and_conditions) {
            termsSubject.onNext(null);
        } else if (which == R.id.action_privacy_policy) {
            privacySubject.onNext(null);
        }
    }

    /**
     * The Cancel button shares this listener, but only BUTTON_POSITIVE emits, so Cancel just
     * closes the dialog.
     */
    private void onLogoutDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) logoutSubject.onNext(null);
    }

    /**
     * Shows the logout confirmation. show picks the warning wording over the plain prompt, and
     * confirming pushes one event into logoutSubject.
     */
    @Override
    public void setLoading(boolean show) {
        DialogInterface.OnClickListener listener = this::onLogoutDialogClick;

        new AlertDialog.Builder(getContext())
                .setMessage(resolveString(show ? R.string.preferences_logout_prompt_warning : R.string.preferences_logout_prompt))
                .setPositiveButton(resolveString(R.string.preferences_logout), listener)
                .setNegativeButton(resolveString(R.string.dialog_action_cancel), listener)
                .show();
    }

    @Override
    public void showOfflineState() {
        // Passes this view to inject on the base class's own presenter field, which is a different
        // field from the one declared here.
        super.presenter.inject(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Opens the legal chooser sheet. The item the user picks is routed through onLegalChooserClick
     * into termsSubject or privacySubject.
     */
    @Override
    public void goToHome() {
        new BottomSheet.Builder(getContext(), R.style.BottomSheet_StyleDialog)
                .title(R.string.hamburger_menu_legal)
                .sheet(R.menu.menu_legal_chooser)
                .listener(this::onLegalChooserClick)
                .show();
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        // A null message makes setBusy show the dialog's default text.
        setBusy(isVisible, null);
    }

    @Override
    public void showPendingSyncCount(int pendingSyncCount) {
        String value;

        // Zero shows the all-synced text in the normal subtitle colour. Any other count, negatives
        // included, takes the plural branch. For example, 3 selects the plural form for 3 and
        // formats 3 into it, in remove_color.
        if (pendingSyncCount == 0) {
            value = resolveString(R.string.hamburger_menu_sync_status_everything);
            mSyncStatusSubtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.settings_subtitle));
        } else {
            value = getResources().getQuantityString(R.plurals.hamburger_menu_sync_status_subtitle, pendingSyncCount, pendingSyncCount);
            mSyncStatusSubtitle.setTextColor(ContextCompat.getColor(getContext(), R.color.remove_color));
        }

        mSyncStatusSubtitle.setText(value);
    }

    @Override
    public void setNotificationLabel(int idResource) {
        // The label resource is resolved first and inserted as the argument of the notifications
        // subtitle format string.
        mNotificationSettingsSubtitle.setText(String.format(resolveString(R.string.hamburger_menu_notifications_subtitle), resolveString(idResource)));
    }

    @Override
    public void setAppInfoText(String text) {
        mTvAppInfo.setText(text);
    }

    @Override
    public void setTrackingState(boolean isFrozen, int trackingNotificationId) {
        // The badge is shown only when isFrozen is true, but its text is updated either way, so it
        // holds the latest id when it reappears.
        mChatBadge.setVisibility(isFrozen ? VISIBLE : GONE);
        mChatBadge.setText(Integer.toString(trackingNotificationId));
    }

    public View getTeamView() {
        // Exposes the team icon view itself rather than the whole team row.
        return mTeamIcon;
    }

    public void setWalkthroughVisible(boolean visible) {
        mMenuTutorial.setVisibility(visible ? VISIBLE : GONE);
    }
}

package app.home;

import rx.Observable;

import ui.base.DialogView;

/**
 * The drawer's options list: one click stream per row, and the labels and states it shows.
 */
public interface HomeView extends DialogView {
    Observable<Void> pauseTracking();

    Observable<Void> openTutorial();

    Observable<Void> toggleTracking();

    Observable<Void> openSettings();

    Observable<Void> openAbout();

    Observable<Void> showOnboarding();

    Observable<Void> resetToHome();

    Observable<Void> openDataExport();

    Observable<Void> openGeneralSettings();

    Observable<Void> clearCache();

    Observable<Void> openGuide();

    Observable<Void> openPrivacy();

    Observable<Void> callUs();

    Observable<Void> openFeedback();

    Observable<Void> showPrivacyPolicy();

    Observable<Void> openLegal();

    Observable<Void> logOut();

    Observable<Void> openNotifications();

    Observable<Void> openAccount();

    Observable<Void> openHelp();

    Observable<Void> openProfile();

    Observable<Void> clearUserData();

    Observable<Void> contactSupport();

    Observable<Void> reportProblem();

    void setLoading(boolean show);

    void goToHome();

    void showPendingSyncCount(int pendingSyncCount);

    void setNotificationLabel(int idResource);

    void setAppInfoText(String text);

    void setTrackingState(boolean isFrozen, int trackingNotificationId);
}

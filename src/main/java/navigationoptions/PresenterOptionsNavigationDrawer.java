package navigationoptions;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.fieldnotes.FieldMapView;
import app.home.HomeView;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

import rx.Observable;

/**
 * The drawer's options list. Each row opens its screen; HomeView's stream names don't tell the row,
 * the view's bound field does (farm maps, farm settings, team, ...). The map's own lists open in
 * the host, the rest through the navigator. Logging out asks first; only a confirmation logs out.
 */
public class PresenterOptionsNavigationDrawer extends BasePresenter<HomeView> {

    public PresenterOptionsNavigationDrawer(FarmPreferences session, DataManager dataManager, Navigator navigator,
                                            ErrorHandler errorTranslator, Analytics2 analytics, AuthStateManager authStore) {
        super(session, dataManager, navigator, errorTranslator, analytics, authStore);
    }

    private FieldMapView host() {
        return (FieldMapView) getView().getViewContext();
    }

    private void onClick(Observable<Void> clicks, Runnable action) {
        subscriptions.add(clicks.subscribe(v -> action.run(), this::handleError));
    }

    @Override
    public void start() {
        HomeView view = getView();
        onClick(view.pauseTracking(), () -> host().openFarmMapsList());
        onClick(view.openFeedback(), () -> host().showLivestockList());
        onClick(view.showPrivacyPolicy(), () -> host().openSensors());
        onClick(view.openAccount(), () -> host().openFeatures());
        onClick(view.openHelp(), () -> host().clearNotes());
        onClick(view.toggleTracking(), () -> navigator.openFarmSettings());
        onClick(view.openGeneralSettings(), () -> navigator.openGeneralSettings());
        onClick(view.clearCache(), () -> navigator.openTeamMembers());
        onClick(view.openNotifications(), () -> navigator.openNotifications());
        onClick(view.openProfile(), () -> navigator.openSyncStatus());
        onClick(view.resetToHome(), () -> navigator.openMessenger());
        onClick(view.contactSupport(), () -> navigator.sendSupportEmail());
        onClick(view.openLegal(), () -> getView().goToHome());
        onClick(view.openTutorial(), () -> navigator.openTerms());
        onClick(view.openPrivacy(), () -> navigator.openPrivacyPolicy());
        // Offline, unsynced changes can't be sent before the session is cleared: the prompt warns.
        onClick(view.logOut(), () -> getView().setLoading(!getView().isActive()));
        onClick(view.clearUserData(), () -> logout2(true));
        refreshNotificationLabel();
    }

    /** The notifications row's subtitle names the stored level (none stored reads as all, as the settings screen shows it). */
    public void refreshNotificationLabel() {
        String level = getAccountPreferences().getNotificationPreference();
        getView().setNotificationLabel("NONE".equals(level) ? R.string.notifications_level_none
                : "TAGGED".equals(level) ? R.string.notifications_level_tagged : R.string.notifications_level_all);
    }
}

package navigationoptions;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.fieldnotes.FieldMapView;
import app.home.HomeView;
import app.mvp.BasePresenter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import navigation.NavigationDrawerCallbacks;
import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;

import rx.Observable;

/**
 * The drawer's options list. Each row opens its screen; HomeView's stream names don't tell the row,
 * the view's bound field does (farm maps, farm settings, team, ...). The map's own pages (its lists
 * and the farm chat) open in the host, which then closes the drawer; the rest open through the
 * navigator. Logging out asks first; only a confirmation logs out.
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

    /** A row that opens a page of the map closes the drawer over it. */
    private void onPageClick(Observable<Void> clicks, Runnable open) {
        onClick(clicks, () -> {
            open.run();
            ((NavigationDrawerCallbacks) host()).closeDrawer();
        });
    }

    @Override
    public void start() {
        HomeView view = getView();
        onPageClick(view.pauseTracking(), () -> host().openFarmMapsList());
        onPageClick(view.openFeedback(), () -> host().showLivestockList());
        onPageClick(view.showPrivacyPolicy(), () -> host().openSensors());
        onPageClick(view.openAccount(), () -> host().openFeatures());
        onPageClick(view.openHelp(), () -> host().clearNotes());
        onClick(view.toggleTracking(), () -> navigator.openFarmSettings());
        onClick(view.openGeneralSettings(), () -> navigator.openGeneralSettings());
        onClick(view.clearCache(), () -> navigator.openTeamMembers());
        onClick(view.openNotifications(), () -> navigator.openNotifications());
        onClick(view.openProfile(), () -> navigator.openSyncStatus());
        onPageClick(view.resetToHome(), () -> host().hideSensors());
        onClick(view.contactSupport(), () -> navigator.sendSupportEmail());
        onClick(view.openLegal(), () -> getView().goToHome());
        onClick(view.openTutorial(), () -> navigator.openTerms());
        onClick(view.openPrivacy(), () -> navigator.openPrivacyPolicy());
        // Offline, unsynced changes can't be sent before the session is cleared: the prompt warns.
        onClick(view.logOut(), () -> getView().setLoading(!getView().isActive()));
        onClick(view.clearUserData(), () -> logout(true));
        refreshNotificationLabel();
    }

    /** The notifications row's subtitle names the stored level (none stored reads as all, as the settings screen shows it). */
    public void refreshNotificationLabel() {
        String level = getAccountPreferences().getNotificationPreference();
        getView().setNotificationLabel("NONE".equals(level) ? R.string.notifications_level_none
                : "TAGGED".equals(level) ? R.string.notifications_level_tagged : R.string.notifications_level_all);
    }
}

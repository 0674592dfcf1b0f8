package accountheader;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.NoAccountException;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.user.Account;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.drawer.NavigationDrawerController;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import ui.base.BaseMvpPresenter;

/**
 * Presenter of the drawer's account header: shows the signed-in account and opens its settings on
 * a click.
 */
public class AccountPreferencesSync extends BaseMvpPresenter<AccountHeaderView> {
    private NavigationDrawerController navigationDrawerController;

    public AccountPreferencesSync(FarmPreferences prefs, DataManager dataManager, Navigator navigator,
                                  ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(prefs, dataManager, navigator, errorHandler, analytics, authStateManager);
    }

    @Override
    public void start() {
        refreshAccount();
        subscriptions.add(getView().clicks()
                .compose(ioTransformer())
                .subscribe(this::onHeaderClicked, this::handleError));
    }

    public void refreshAccount() {
        if (!isViewAttached()) {
            return;
        }
        try {
            final Account account = dataManager.getAccount();
            getView().setInitials(initialOf(account.getFirstName()) + initialOf(account.getLastName()));
            getView().setUserName(account.getFullName());
            getView().setUserEmail(account.getEmail());
        } catch (NoAccountException e) {
            logout(true);
        }
    }

    public void setNavigationDrawerController(NavigationDrawerController navigationDrawerController) {
        this.navigationDrawerController = navigationDrawerController;
    }

    private void onHeaderClicked(Void ignore) {
        if (navigationDrawerController != null) {
            navigationDrawerController.close();
        }
        navigator.openAccountSettings();
    }

    private static String initialOf(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
    }
}

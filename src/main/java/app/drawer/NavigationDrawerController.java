package app.drawer;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.welrozo.ui.home.onemap.activity.navigationdrawer.NavigationDrawerView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.account.AccountNavigationDrawerHeaderView;
import com.welrozo.ui.home.onemap.activity.navigationdrawer.headers.pro.PresenterUpgradeNavigationDrawerHeader;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadSyncStatusTask;

import java.util.List;

import accountheader.AccountPreferencesSync;
import app.mapscreen.MapScreenPresenter;
import app.team.TeamTrackingPresenter;
import navigation.NavigationDrawerCallbacks;
import navigationoptions.PresenterOptionsNavigationDrawer;

/**
 * Joins the drawer's views to the screen that holds them: hands itself to the header presenters,
 * refreshes them and passes sync counts and screen results on.
 */
public class NavigationDrawerController implements LoadSyncStatusTask.Callback {
    private final NavigationDrawerView drawerView;
    private NavigationDrawerCallbacks callbacks;

    public NavigationDrawerController(NavigationDrawerView drawerView) {
        this.drawerView = drawerView;
    }

    public void attach(NavigationDrawerCallbacks callbacks) {
        this.callbacks = callbacks;
        ((AccountPreferencesSync) drawerView.getAccountHeaderView().getPresenter()).setNavigationDrawerController(this);
        ((PresenterUpgradeNavigationDrawerHeader) drawerView.getUpgradeHeaderView().getPresenter()).setNavigationDrawerController(this);
        ((TeamTrackingPresenter) drawerView.getLocationSharingHeaderView().getPresenter()).setRouter(this);
        ((MapScreenPresenter) drawerView.getWalkThroughHeaderView().getPresenter()).setListener(this);
        refresh();
    }

    public void detach() {
        callbacks = null;
    }

    public void close() {
        if (callbacks != null) {
            callbacks.closeDrawer();
        }
    }

    public void showDialog(DialogFragment dialog, String tag) {
        if (callbacks != null) {
            dialog.show(callbacks.getSupportFragmentManager(), tag);
        }
    }

    public void refresh() {
        ((AccountPreferencesSync) drawerView.getAccountHeaderView().getPresenter()).refreshAccount();
        ((PresenterUpgradeNavigationDrawerHeader) drawerView.getUpgradeHeaderView().getPresenter()).refreshState();
    }

    public void onDrawerOpened() {
        refresh();
        ((PresenterOptionsNavigationDrawer) drawerView.getNavigationMenuOptionsView().getPresenter()).refreshNotificationLabel();
    }

    public void setSelectedItem(boolean visible, int count) {
        drawerView.getNavigationMenuOptionsView().setTrackingState(visible, count);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((TeamTrackingPresenter) drawerView.getLocationSharingHeaderView().getPresenter()).handleActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A granted or refused permission changes what the headers show.
        refresh();
    }

    @Override
    public void onComplete(List<LoadSyncStatusTask.PendingSyncItem> pendingItems, List<LoadSyncStatusTask.PendingSyncItem> failedItems) {
        drawerView.getNavigationMenuOptionsView().showPendingSyncCount(pendingItems.size());
    }
}

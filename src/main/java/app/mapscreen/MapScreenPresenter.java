/*
 * Presenter for a DialogView that passes its six dependencies straight to BaseMvpPresenter. It
 * keeps a NavigationDrawerController supplied through setListener, and start() delegates to
 * reset().
 */
package app.mapscreen;

import ui.base.BaseMvpPresenter;
import ui.base.DialogView;

import com.welrozo.data.DataManager;
import com.welrozo.auth.AuthStateManager;

import app.analytics3.Analytics2;
import app.drawer.NavigationDrawerController;
import app.analytics2.ErrorHandler;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;

public class MapScreenPresenter extends BaseMvpPresenter<DialogView> {
    /**
     * Null until setListener is called.
     */
    private NavigationDrawerController listener;





    public MapScreenPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);

    }


    /**
     * Replaces any earlier listener; null is accepted as given.
     */
    public void setListener(NavigationDrawerController listener) {

        this.listener = listener;
    }


    @Override
    public void start() {
        reset();
    }


    private void reset() {

    }
}

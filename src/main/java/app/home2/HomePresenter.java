/*
 * Presenter base for home list hosts. It passes its dependencies to BaseMvpPresenter, does nothing
 * on start, reports that a farm is required, and ignores activity results unless a subclass
 * overrides the handler.
 */
package app.home2;

import android.content.Intent;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import ui.base.BaseMvpPresenter;

public abstract class HomePresenter<T extends HomeListHost> extends BaseMvpPresenter<T> {

  @Override public void start() {}

  @Override protected boolean requiresFarm() {
    return true;
  }

  public HomePresenter(FarmPreferences prefs, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
    super(prefs, dataManager, navigator, errorHandler, analytics, authStateManager);
  }

  /**
   * Called from BaseHomeFragment.onActivityResult with the raw request code, result code and data;
   * empty by default.
   */
  public void onActivityResultHandled(int requestCode, int resultCode, Intent data) {}
}

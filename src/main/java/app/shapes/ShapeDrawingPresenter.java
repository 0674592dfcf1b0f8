/*
 * Presenter for shape drawing on a MainView. It forwards its six dependencies unchanged to
 * BaseDrawShapesPresenter and overrides saveNewField.
 */
package app.shapes;

import com.welrozo.data.DataManager;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.ui.base.onemap.shapes.BaseDrawShapesPresenter;

import app.analytics3.Analytics2;
import app.analytics2.ErrorHandler;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.ui.main.MainView;

public class ShapeDrawingPresenter extends BaseDrawShapesPresenter<MainView> {

    public ShapeDrawingPresenter(FarmPreferences farmPreferences, DataManager dataManager, Navigator navigator, ErrorHandler errorHandler, Analytics2 analytics, AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, navigator, errorHandler, analytics, authStateManager);

    }


    @Override
    public void saveNewField() {

    }
}

/*
 * Abstract presenter that listens to the stages of a LoadJalnoLorTask and acts on just one of
 * them. When the activity stage arrives, onActivityLoaded stores the farm and year lists, the
 * paging flag and the count in fields, then passes the two lists to the subclass hook
 * onJalnoLorLoaded. Every other stage callback, and start, is empty here, so subclasses override
 * whichever stages they need.
 */
package jalnolor;

import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.map.BriroLioModel;
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.ui.base2.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class JalnoLorPresenter<T extends JalnoLorView>
        extends BasePresenterImpl<T>
        implements LoadJalnoLorTask.LoadListener {

    /**
     * Replaced wholesale by onActivityLoaded; until that callback runs, this stays the initial
     * empty list.
     */
    protected List<Object> farms = new ArrayList<>();
    protected List<Object> years = new ArrayList<>();
    protected LoadJalnoLorTask loadTask;
    /**
     * Taken from the result's emptyState field; it is zero until an activity result arrives.
     */
    protected int count=0;
    protected boolean hasMore;

    public JalnoLorPresenter(
            FarmPreferences prefs,
            DataManager dataManager,
            Navigator navigator,
            ErrorHandler errorHandler,
            Analytics2 crashlytics,
            AuthStateManager authStateManager) {
        super(prefs, dataManager, navigator, errorHandler, crashlytics, authStateManager);
    }

    /**
     * Does nothing in this class, and loadTask is never assigned here.
     */
    @Override
    public void start() {

    }

    @Override
    public void onHerdsLoaded(LoadJalnoLorTask.LoadResultBuilder result) {

    }

    @Override
    public void onBriroLioLoaded(BriroLioModel briroLioModel) {

    }

    @Override
    public void onYearsLoaded(LoadJalnoLorTask.LoadResultBuilder result, YearModel yearModel) {

    }

    /**
     * Results are kept even when no view is attached, but onJalnoLorLoaded runs only while one is,
     * and nothing here replays it later. The stored lists are the result's own lists, not copies.
     */
    @Override
    public void onActivityLoaded(LoadJalnoLorTask.LoadResultBuilder result) {
        farms = result.noteItems;
        years = result.todoItems;
        // Stored even without a view, so subclasses can read it once one attaches.
        hasMore = result.filteredByHistory;
        count = result.emptyState;
        if (isViewAttached()) {
            onJalnoLorLoaded(farms, years);
        }
    }

    /**
     * The other stages and the final result are ignored here; subclasses override these to react.
     */
    @Override
    public void onFeaturesLoaded(LoadJalnoLorTask.LoadResultBuilder result) {

    }

    @Override
    public void onFieldsLoaded(LoadJalnoLorTask.LoadResultBuilder result) {

    }

    @Override
    public void onLoadFinished(LoadJalnoLorTask.LoadResultBuilder result) {

    }

    @Override
    public void onSensorsLoaded(LoadJalnoLorTask.LoadResultBuilder result) {

    }

    /**
     * Receives the same list objects just stored in farms and years, so a change made here also
     * shows in those fields.
     */
    protected abstract void onJalnoLorLoaded(List<Object> farms, List<Object> years);
}

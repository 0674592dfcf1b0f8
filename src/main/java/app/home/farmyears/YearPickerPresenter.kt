/*
 * Fills a value picker with year numbers. start runs the base start and then loadYears, which
 * shows loading and starts a years load task. The task's callback turns each loaded year model
 * into its Int year, hides loading and passes the list to showValues.
 */
package app.home.farmyears

import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.navigation.Navigator
import app.prefs.FarmPreferences
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.ui.base.picker.BasePresenterValuePicker
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask

class YearPickerPresenter(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager,
) : BasePresenterValuePicker<Int, YearPickerView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Holds the running load so a repeated loadYears can cancel it before a new task replaces it.
     */
    private var loadTask: LoadJalnoLorTask? = null

    private fun loadYears() {
        view?.setLoadingVisible(true)
        loadTask?.cancel()
        // Assumes a view is attached here; view!! throws if it is not.
        loadTask = LoadJalnoLorTask(view!!.viewContext, dataManager, session, LoadJalnoLorTask.LoadType.YEARS, object : LoadJalnoLorTask.NoOpLoadListener() {
            override fun onYearsLoaded(result: LoadJalnoLorTask.LoadResultBuilder, currentYear: YearModel) {
                // Only the year number of each loaded model reaches the picker, in the result's
                // order.
                val years = result.years.map { it.year }
                view?.setLoadingVisible(false)
                showValues(years)
            }
        }).apply { start() }
    }

    override fun start() {
        super.start()
        loadYears()
    }

}

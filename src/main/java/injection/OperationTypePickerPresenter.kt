/*
 * Presenter for a picker of operation type names. After the base presenter starts, it reads the
 * names from a string array resource through the attached view's context. It then hands them to
 * showValues as a mutable list.
 */
package injection

import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.navigation.Navigator
import app.prefs.FarmPreferences
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.ui.base.picker.BasePresenterValuePicker

class OperationTypePickerPresenter(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterValuePicker<
    String,
    OperationTypePickerView>(
    farmStore,
    dataManager,
    navigator,
    errors,
    analytics,
    authStateManager
) {

    override fun start() {
        super.start()
        populateOperationTypes()
    }

    private fun populateOperationTypes() {
        // If no view is attached, or its context or resources are null, an empty list is still
        // passed to showValues rather than skipping the call.
        val names = ArrayList(
            getView()?.viewContext?.resources?.getStringArray(R.array.operationTypeNames)
                ?.toList() ?: emptyList()
        )
        showValues(names)
    }
}

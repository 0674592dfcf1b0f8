package com.welrozo.ui.home.field.workedarea

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import logging.Logger
import app.feature.events.FieldEventBuilder
import units.MeasurementFormatter
import units.UnitConversions
import app.mvp.BasePresenter
import app.analytics3.Analytics2

/**
 * Two modes. With an operation uuid, the entered area is returned to the caller. Without one, it
 * is stored on the field for the farm's default year.
 */
class PresenterWorkArea(farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler, analytics: Analytics2, authStateManager: AuthStateManager,

) : BasePresenter<WorkAreaView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    private var operation: OperationFieldModel? = null
    private var field: FieldModel? = null

    /**
     * loadOperation fills operation or field, which the summary and save steps then read.
     */
    override fun start() {
        loadOperation()
        observeSaveClick()
        observeWorkAreaInput()
        showWorkAreaSummary()
    }

    private fun loadOperation() {
        val operationUuid = mvpView?.getOperationUuid()
        val fieldUuid = mvpView?.getFieldUuid()
        if (fieldUuid == null) {
            mvpView?.finishWithSync()
        }

        if (operationUuid != null) {
            operation = dataManager.getOperationField(operationUuid, fieldUuid)
            // An operation counts only if it has a field with a primary boundary, otherwise the
            // screen finishes.
            if (operation == null ||
                operation?.field == null ||
                operation?.field?.primaryBoundary == null) {
                mvpView?.finishWithSync()
            }
        } else {
            field = dataManager.getField(fieldUuid)
            if (field == null) {
                mvpView?.finishWithSync()
            }
        }
    }

    private fun showWorkAreaSummary() {
        operation?.let {
            val field = it.field
            val preferredUnit = userPreferences.areaMeasurementUnits

            val areaName = field?.calculateSizeSqm()?.let { areaSqm ->
                MeasurementFormatter.formatArea(areaSqm, preferredUnit)
            }.toString()
            val workedArea = MeasurementFormatter.formatArea(it.areaSQM, preferredUnit)
            val workedAreaSize = MeasurementFormatter.getAreaUnitName(it.areaSQM, mvpView.viewContext, preferredUnit)

            mvpView?.showWorkAreaDetails(field?.displayName ?: "--", areaName, workedArea, workedAreaSize)
            // Only the operation mode hides the summary.
            mvpView?.hideSummary()
        } ?: run {
            val preferredUnit = userPreferences.areaMeasurementUnits

            val areaName = field?.calculateSizeSqm()?.let { areaSqm ->
                MeasurementFormatter.formatArea(areaSqm, preferredUnit)
            }.toString()
            val workedArea = field
                ?.getWorkedAreaForYear(farm.defaultedFarmYear.year)
                ?.let { wa -> MeasurementFormatter.formatArea(wa, preferredUnit) }.toString()
            val workedAreaSize = MeasurementFormatter.getAreaUnitName(0f, mvpView.viewContext, preferredUnit)

            mvpView?.showWorkAreaDetails(field?.displayName ?: "--", areaName, workedArea, workedAreaSize)
        }
    }

    private fun observeSaveClick() {
        subscriptions.add(mvpView.farRightClicks().compose(ioTransformer()).subscribe {
            saveWorkArea()
        })
    }

    private fun observeWorkAreaInput() {
        subscriptions.add(mvpView.workAreaTextChanges().compose(ioTransformer()).subscribe {
            try {
                // Empty or non-numeric text throws and is caught as unstyled, and so is zero. A
                // negative value such as "-3" styles the button, but saveWorkArea still rejects
                // it.
                if (it.toString().toFloat() == 0f) {
                    mvpView.unstyleFarRightButton()
                } else {
                    mvpView.styleFarRightButton()
                }
            } catch (e: Exception) {
                mvpView.unstyleFarRightButton()
            }
        })
    }

    private fun saveWorkArea() {
        val input = mvpView.getWorkAreaText()
        // Parsed as Double here but as Float below.
        if (!isPositiveNumber(input)) {
            mvpView.showErrorMessage(R.string.field_work_area_invalid)
        } else {
            if (operation != null) {
                val parsedInput = input.toFloat()
                val sqmValue = UnitConversions.convertPreferredAreaToSquareMeters(parsedInput, userPreferences.areaMeasurementUnits)
                // In operation mode nothing is saved here, and the caller receives square metres.
                mvpView?.finishWithResult(sqmValue)
            } else {
                val parsedInput = input.toFloat()
                val workYear = farm.defaultedFarmYear
                val sqmValue = UnitConversions.convertPreferredAreaToSquareMeters(parsedInput, userPreferences.areaMeasurementUnits)
                // Replaces any worked area already stored for that year, keyed by year and held in
                // square metres.
                field?.yearWorkedAreas?.put(workYear.year, sqmValue)
                // A null isSubfield takes the parent path too.
                val pair = if (field?.isSubfield != true) {
                    FieldEventBuilder.updateParentWorkedArea(field, session, userPreferences.userId.toInt())
                } else {
                    FieldEventBuilder.updateSubFieldWorkedArea(field, session, userPreferences.userId.toInt(), sqmValue.toDouble())
                }
                dataManager.deletePair(pair)
                // The field is saved after the event pair is passed to deletePair.
                dataManager.saveField(field)
                navigator.trackWorkAreaSaved()
                mvpView?.finishWithSync()
            }
        }
    }

    /**
     * Parse failures are logged and count as not positive, so "", "abc", "0" and "-1" all return
     * false.
     */
    private fun isPositiveNumber(input: String): Boolean {
        return try {
            input.toDouble() > 0
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError(e)
            false
        }
    }

}

/*
 * Edits the worked area of a field in one of two modes, chosen by whether the view supplies a note
 * uuid. With a note, loadOperation fetches that note's operation for the field; the summary shows
 * the field and the operation's area, and save converts the input to square metres and hands it
 * back through returnResult. Without a note, the field itself is loaded and the summary shows its
 * worked area for the farm's defaulted year. In that mode, save stores the converted value in
 * yearWorkedAreas, builds a parent or subfield event pair, saves the field and starts event sync.
 * loadOperation runs first in start because the summary reads what it sets.
 */
package com.welrozo.ui.home.field.workedarea

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import timber.log.Timber
import app.feature.events.FieldEventBuilder
import units.convertPreferredAreaToSquareMeters
import units.formatArea
import units.getAreaUnitName
import app.mvp.BasePresenter
import app.analytics3.Analytics2

class PresenterWorkArea(farmStore: FarmPreferences, dataManager: DataManager, navigator: Navigator, errors: ErrorHandler, analytics: Analytics2, authStateManager: AuthStateManager,

) : BasePresenter<WorkAreaView>(farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    /**
     * Set only in note mode; saveWorkArea and showWorkAreaSummary branch on whether it is null.
     */
    private var operation: OperationFieldModel? = null
    /**
     * Set only when no note uuid is given.
     */
    private var field: FieldModel? = null

    override fun start() {
        loadOperation()
        observeSaveClick()
        observeWorkAreaInput()
        showWorkAreaSummary()
    }

    private fun loadOperation() {
        val operationUuid = view?.getNoteUuid()
        val fieldUuid = view?.getFieldUuid()
        if (fieldUuid == null) {
            view?.finishWithSync()
        }

        if (operationUuid != null) {
            operation = dataManager.getOperationField(operationUuid, fieldUuid)
            // An operation that lacks a field or a primary boundary is handled like a missing one
            // and closes the screen.
            if (operation == null ||
                operation?.field == null ||
                operation?.field?.primaryBoundary == null) {
                view?.finishWithSync()
            }
        } else {
            field = dataManager.getField(fieldUuid)
            if (field == null) {
                view?.finishWithSync()
            }
        }
    }

    private fun showWorkAreaSummary() {
        operation?.let {
            val field = it.field
            val preferredUnit = accountPreferences.areaMeasurementUnits

            val areaName = field?.calculateSizeSqm()?.let { areaSqm ->
                formatArea(areaSqm, preferredUnit)
            }.toString()
            val workedArea = formatArea(it.areaSQM, preferredUnit)
            // The unit label is derived from the operation's area value, while the field branch
            // below passes 0f.
            val workedAreaSize = getAreaUnitName(it.areaSQM, view.viewContext, preferredUnit)

            view?.showFieldDetails(field?.displayName ?: "--", areaName, workedArea, workedAreaSize)
            view?.hideSummary()
        } ?: run {
            val preferredUnit = accountPreferences.areaMeasurementUnits

            val areaName = field?.calculateSizeSqm()?.let { areaSqm ->
                formatArea(areaSqm, preferredUnit)
            }.toString()
            // Reads the entry for the farm's defaulted year, the same key saveWorkArea writes to.
            val workedArea = field
                ?.getWorkedAreaForYear(farm.defaultedFarmYear.year)
                ?.let { wa -> formatArea(wa, preferredUnit) }.toString()
            val workedAreaSize = getAreaUnitName(0f, view.viewContext, preferredUnit)

            view?.showFieldDetails(field?.displayName ?: "--", areaName, workedArea, workedAreaSize)
        }
    }

    private fun observeSaveClick() {
        subscriptions.add(view.observeFarRightClicks().compose(ioTransformer()).subscribe {
            saveWorkArea()
        })
    }

    private fun observeWorkAreaInput() {
        subscriptions.add(view.workAreaTextChanges().compose(ioTransformer()).subscribe {
            try {
                // Text that parses to zero, or fails to parse (such as "" or "."), leaves the
                // button unstyled. Any other number styles it, negatives included, though
                // saveWorkArea still rejects those.
                if (it.toString().toFloat() == 0f) {
                    view.unstyleFarRightButton()
                } else {
                    view.styleFarRightButton()
                }
            } catch (e: Exception) {
                view.unstyleFarRightButton()
            }
        })
    }

    private fun saveWorkArea() {
        val input = view.getWorkAreaValue()
        // Empty, unparseable, zero and negative input, such as "0" or "-2", shows an error and
        // changes nothing.
        if (!isPositiveNumber(input)) {
            view.showErrorMessage(R.string.field_work_area_invalid)
        } else {
            if (operation != null) {
                val parsedInput = input.toFloat()
                val sqmValue = convertPreferredAreaToSquareMeters(parsedInput, accountPreferences.areaMeasurementUnits)
                // Note mode only converts and returns the value, and nothing is written through
                // dataManager here.
                view?.returnResult(sqmValue)
            } else {
                val parsedInput = input.toFloat()
                val workYear = farm.defaultedFarmYear
                val sqmValue = convertPreferredAreaToSquareMeters(parsedInput, accountPreferences.areaMeasurementUnits)
                // Overwrites any existing value for that year.
                field?.yearWorkedAreas?.put(workYear.year, sqmValue)
                // A false or null isSubfield uses the parent event. Only true builds the subfield
                // event, which also carries the square-metre value as a Double.
                val pair = if (field?.isSubfield != true) {
                    FieldEventBuilder.updateParentWorkedArea(field, session, accountPreferences.userId.toInt())
                } else {
                    FieldEventBuilder.updateSubFieldWorkedArea(field, session, accountPreferences.userId.toInt(), sqmValue.toDouble())
                }
                // The pair goes to deletePair before saveField persists the updated field, and
                // event sync starts after both.
                dataManager.deletePair(pair)
                dataManager.saveField(field)
                navigator.startEventSync()
                view?.finishWithSync()
            }
        }
    }

    private fun isPositiveNumber(input: String): Boolean {
        return try {
            // Parses as a Double, so input such as "1e3" passes. Any parse failure is logged and
            // returns false.
            input.toDouble() > 0
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            false
        }
    }

}

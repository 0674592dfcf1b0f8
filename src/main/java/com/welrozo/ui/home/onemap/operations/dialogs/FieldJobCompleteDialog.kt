/*
 * Shows an AlertDialog for completing a field job, built on BaseCompletionDialog, which receives
 * the same team, checkbox, yield, unit, data manager, job and account preference values.
 * onCreateDialog inflates dialog_field_job_complete and binds the base views. It then looks up the
 * job's latest completed record by note uuid and wires save and cancel with this dialog as the
 * handler. When a result reaches saveResult, it is passed to onDismissAction, the given checkbox
 * is ticked and the dialog closes.
 */
package com.welrozo.ui.home.onemap.operations.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.welrozo.R
import com.welrozo.data.DataManager
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.home.onemap.operations.dialogs.BaseCompletionDialog.CompleteFieldJobResult

class FieldJobCompleteDialog(onDismissAction: (CompleteFieldJobResult?) -> Unit,
                             override val teamMembers: List<UserModel>, private val accountPreferences: AccountPreferences, job: OperationFieldModel, enableYieldInput: Boolean,
                             unitString: String?, checkBox: CheckBox?, dataManager: DataManager)
    : BaseCompletionDialog(teamMembers, checkBox, enableYieldInput, unitString, dataManager, job, accountPreferences) {
    private val onDismissAction: (CompleteFieldJobResult?) -> Unit
    override val yieldUnit: String?
    override val isYieldVisible: Boolean
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    override val completionCheckBox: CheckBox?
    override val dataManager: DataManager
    override val job: OperationFieldModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_field_job_complete, null, false)
        builder.setView(view)
        bindViews(view)
        operationField = findLatestCompleted(job.noteUuid)
        bindConfirmButtons(view, R.id.btnSave, R.id.btnCancel, this)
        showWindSpeedUnit()
        showTemperatureUnit(accountPreferences)
        setupDateListeners()
        val dialog = builder.create()
        // Touches outside the dialog leave it open.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
    }

    /**
     * A null result returns false without calling dismiss, so the dialog stays open. Otherwise the
     * callback gets a new CompleteFieldJobResult that copies seven values from b, passes null for
     * the eighth and ninth arguments and puts getSelectedUser() last.
     */
    override fun saveResult(b: CompleteFieldJobResult?): Boolean {
        if (b == null) {
            return false
        }
        onDismissAction.invoke(CompleteFieldJobResult(
            b.direction,
            b.windSpeed,
            b.completedDate,
            b.temperature,
            b.weather,
            b.completedBy,
            b.startDate,
            null,
            null,
            getSelectedUser()))
        completionCheckBox?.isChecked = true
        dismiss()
        return true
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        /**
         * Takes job after checkBox, while the constructor takes it before enableYieldInput; the
         * arguments are forwarded in the constructor's order.
         */
        fun create(onDismissAction: (CompleteFieldJobResult?) -> Unit, team: List<UserModel>, user: AccountPreferences, enableYieldInput: Boolean, unitString: String?, checkBox: CheckBox, job: OperationFieldModel, dataManager: DataManager): FieldJobCompleteDialog {
            return FieldJobCompleteDialog(onDismissAction, team, user, job, enableYieldInput, unitString, checkBox, dataManager)
        }
    }

    /**
     * The overriding properties are declared without initializers, so they get their values here
     * from the constructor arguments.
     */
    init {
        this.onDismissAction = onDismissAction
        yieldUnit = unitString
        isYieldVisible = enableYieldInput
        completionCheckBox = checkBox
        this.dataManager = dataManager
        this.job = job
    }
}

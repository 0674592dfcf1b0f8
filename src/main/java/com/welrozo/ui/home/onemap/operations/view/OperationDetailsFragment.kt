package com.welrozo.ui.home.onemap.operations.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import app.dialogs.DateTimePicker
import app.tutorial.HighlightGuide
import app.util.AppUtils
import com.cocosw.bottomsheet.BottomSheet
import com.welrozo.R
import com.welrozo.data.DataManager
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.home.onemap.fields.select.FieldSelectionListener
import com.welrozo.ui.home.onemap.operations.dialogs.BaseCompletionDialog
import com.welrozo.ui.home.onemap.operations.dialogs.FieldJobCompleteDialog
import com.welrozo.ui.home.onemap.operations.dialogs.IndividualCompleteDialog
import com.welrozo.ui.home.onemap.operations.view.utils.OperationInfoPanelHandler
import com.welrozo.ui.home.onemap.output.OutputRateFragment
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import org.joda.time.DateTime
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Field job details: the note details screen with the job's fields, inputs and output.
 */
class OperationDetailsFragment : BaseOperationDetailsFragment(), OperationDetailsView2, FieldSelectionListener {

    lateinit var operationsPresenter: PresenterOperationDetails

    /**
     * Bottom sheet item ids; the listeners match on them, so they must differ.
     */
    private val editIndex = 0
    private val deleteIndex = 1
    private val operatorIndex = 2
    private val completedDateIndex = 3
    private var dialog: DialogFragment? = null

    private val fieldsShownOnMap: PublishSubject<Void> = PublishSubject.create()
    private val showFieldsClicks: PublishSubject<Void> = PublishSubject.create()
    private val refreshFieldsClicks: PublishSubject<Void> = PublishSubject.create()
    private val addInputClicks: PublishSubject<Void> = PublishSubject.create()
    private val addOutputClicks: PublishSubject<Void> = PublishSubject.create()
    private val outputRateClicks: PublishSubject<Void> = PublishSubject.create()
    private val editTypeClicks: PublishSubject<Void> = PublishSubject.create()
    private val outputSelections: PublishSubject<OperationOutputModel?> = PublishSubject.create()
    private val fieldOutputSelections: PublishSubject<List<NoteFieldModel>> = PublishSubject.create()
    private val editWorkAreaClicks: PublishSubject<FieldModel> = PublishSubject.create()
    private val removeFieldClicks: PublishSubject<FieldModel> = PublishSubject.create()
    private val recordingClicks: PublishSubject<OperationRecordingModel> = PublishSubject.create()
    private val editRecordingClicks: PublishSubject<OperationRecordingModel> = PublishSubject.create()
    private val removeRecordingClicks: PublishSubject<OperationRecordingModel> = PublishSubject.create()
    private val fieldClicks: PublishSubject<OperationFieldModel> = PublishSubject.create()
    private val individualToggles: PublishSubject<OperationFieldModel> = PublishSubject.create()
    private val editedCompletedDates: PublishSubject<OperationFieldModel> = PublishSubject.create()
    private val editedTypes: PublishSubject<String> = PublishSubject.create()
    private val selectedFields: PublishSubject<HashMap<String, String>> = PublishSubject.create()
    private val fieldCompleteToggles: PublishSubject<Pair<OperationFieldModel, CheckBox>> = PublishSubject.create()
    private val editedWorkAreas: PublishSubject<Triple<Float, String, String>> = PublishSubject.create()
    private val operatorViewClicks: PublishSubject<Triple<String, String?, String?>> = PublishSubject.create()
    private val editedInputRates: PublishSubject<Touple<Boolean, MutableList<OperationRecordingModel>>> = PublishSubject.create()

    override fun getOperationPresenter(): BasePresenterOperationDetails<*> = operationsPresenter

    override fun showOfflineState() {
        presenter.inject(this)
    }

    override fun getMvpComponentName(): String = "OperationDetailsFragment"

    /**
     * The operation panel takes the base callbacks for the note rows and this screen's own for the
     * job's fields, inputs, output and type.
     */
    override fun createInfoPanelHandler(root: View?, note: NoteModel?, callbacks: BaseOperationInfoPanelHandler.OperationCallbacks): BaseOperationInfoPanelHandler {
        val listener = object : OperationInfoPanelHandler.OnOperationInfoActionListener, BaseOperationInfoPanelHandler.OperationCallbacks by callbacks {
            override fun onInputsClicked() = addInputClicks.onNext(null)
            override fun onInputRecordingChosen(model: OperationRecordingModel) = recordingClicks.onNext(model)
            override fun onOutputRateClicked() = outputRateClicks.onNext(null)
            override fun onOutputsPanelTapped() = addOutputClicks.onNext(null)
            override fun onDeleteOutput() = outputSelections.onNext(null)
            override fun onTypeClicked() = editTypeClicks.onNext(null)
            override fun onFieldCheckChanged(association: Pair<OperationFieldModel, CheckBox>) = fieldCompleteToggles.onNext(association)
            override fun onFieldAssociationClicked(association: OperationFieldModel) = fieldClicks.onNext(association)
        }
        return OperationInfoPanelHandler(root, note, listener, operationsPresenter.accountPreferences)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode || data == null) {
            return
        }
        when (requestCode) {
            231 -> data.getStringExtra("EXTRA_SELECTED_VALUE")?.let { editedTypes.onNext(it) }
            233 -> (data.getSerializableExtra("EXTRA_OUTPUT") as? OperationOutputModel)?.let { outputSelections.onNext(it) }
            232, 235 -> (data.getSerializableExtra("EXTRA_RECORDING") as? OperationRecordingModel)?.let {
                // "Add another" defaults to false when the extra is absent.
                editedInputRates.onNext(Touple(data.getBooleanExtra("EXTRA_ADD_ANOTHER", false), mutableListOf(it)))
            }
            236 -> {
                val noteUuid = data.getStringExtra("note_uuid")
                val fieldUuid = data.getStringExtra("field_uuid")
                if (noteUuid != null && fieldUuid != null) {
                    editedWorkAreas.onNext(Triple(data.getFloatExtra("EXTRA_SELECTED_VALUE", 0f), noteUuid, fieldUuid))
                }
            }
        }
    }

    /**
     * The output-rate screen hands the job back with its fields' yields; those associations are
     * passed on to be stored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener(OutputRateFragment.REQUEST_KEY_OPERATION, this) { _, bundle ->
            (bundle.getSerializable(OutputRateFragment.BUNDLE_KEY_OPERATION) as? OperationModel)?.let { operation ->
                fieldOutputSelections.onNext(operation.associatedFieldUIModels.mapNotNull { (it as? OperationFieldListItemContainer)?.association })
            }
        }
    }

    /**
     * Each return to the screen refreshes the job's field rows.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        refreshFieldsClicks.onNext(null)
    }

    override fun applySelection(selection: HashMap<String, String>, isMultiSelection: Boolean) {
        selectedFields.onNext(selection)
    }

    override fun closeClicks(): Observable<Void> = fieldsShownOnMap

    override fun deleteClicks(): Observable<Void> = showFieldsClicks

    override fun refreshClicks(): Observable<Void> = refreshFieldsClicks

    override fun submitClicks(): Observable<Void> = addInputClicks

    override fun saveClicks(): Observable<Void> = addOutputClicks

    override fun yieldClicks(): Observable<Void> = outputRateClicks

    override fun cancelClicks(): Observable<Void> = editTypeClicks

    @Suppress("UNCHECKED_CAST")
    override fun outputStream(): Observable<OperationOutputModel> = outputSelections as Observable<OperationOutputModel>

    override fun associatedFieldStream(): Observable<List<NoteFieldModel>> = fieldOutputSelections

    override fun selectedFieldStream(): Observable<FieldModel> = editWorkAreaClicks

    override fun fieldStream(): Observable<FieldModel> = removeFieldClicks

    override fun recordingSelections(): Observable<OperationRecordingModel> = recordingClicks

    override fun recordingUpdates(): Observable<OperationRecordingModel> = editRecordingClicks

    override fun recordingChanges(): Observable<OperationRecordingModel> = removeRecordingClicks

    override fun fieldSelections(): Observable<OperationFieldModel> = fieldClicks

    override fun fieldUpdates(): Observable<OperationFieldModel> = individualToggles

    override fun fieldDeletions(): Observable<OperationFieldModel> = editedCompletedDates

    override fun noteNameStream(): Observable<String> = editedTypes

    override fun inputValuesStream(): Observable<HashMap<String, String>> = selectedFields

    override fun underlyingCheckedCheckboxes(): Observable<Pair<OperationFieldModel, CheckBox>> = fieldCompleteToggles

    override fun areaYieldTriples(): Observable<Triple<Float, String, String>> = editedWorkAreas

    override fun nameTriples(): Observable<Triple<String, String?, String?>> = operatorViewClicks

    override fun recordingsWithFlag(): Observable<Touple<Boolean, MutableList<OperationRecordingModel>>> = editedInputRates

    /**
     * The job's work area: the summed work areas of its field rows.
     */
    override fun getWorkAreaSqm(): Float =
        (operationsPresenter.note as? OperationModel)?.associatedFieldUIModels
            ?.filterIsInstance<OperationFieldListItemContainer>()
            ?.sumOf { it.association?.areaSQM?.toDouble() ?: 0.0 }?.toFloat() ?: 0f

    /**
     * The job's page is titled with the job's own title, not the note's "Note".
     */
    override fun showNote(note: NoteModel?) {
        super.showNote(note)
        (note as? OperationModel)?.note?.let { setToolbarTitle(it) }
    }

    override fun refreshList() {
        showNote(operationsPresenter.note)
    }

    /**
     * Shown when no output is set and the farm's plan has no yield recording.
     */
    override fun showProgress() {
        showAlertDialog(R.string.pro_upgrade, R.string.create_operation_upgrade_output)
    }

    override fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun selectRecording(r: OperationRecordingModel) {
        BottomSheet.Builder(activity, R.style.BottomSheet_StyleDialog)
                .sheet(editIndex, R.drawable.ic_edit, R.string.operation_details_input_rate_edit)
                .sheet(deleteIndex, R.drawable.ic_delete, R.string.button_confirmation_remove_member)
                .listener { _, which ->
                    when (which) {
                        editIndex -> editRecordingClicks.onNext(r)
                        deleteIndex -> removeRecordingClicks.onNext(r)
                    }
                }.show()
    }

    /**
     * The field row's actions: its work area, removal, the operator view (with the field usage
     * uuid given as noteName) and its completed date.
     */
    override fun showFieldDialog(f: OperationFieldModel, canModifyUsage: Boolean, noteName: String?) {
        BottomSheet.Builder(activity, R.style.BottomSheet_StyleDialog)
                .sheet(editIndex, R.drawable.ic_edit, R.string.operation_details_field_work_area_edit)
                .sheet(deleteIndex, R.drawable.ic_delete, R.string.button_confirmation_remove_member)
                .sheet(operatorIndex, R.drawable.ic_edit, R.string.operator_view)
                .sheet(completedDateIndex, R.drawable.ic_edit, R.string.activity_log_completed_date_title)
                .listener { _, which ->
                    when (which) {
                        editIndex -> editWorkAreaClicks.onNext(f.field)
                        deleteIndex -> removeFieldClicks.onNext(f.field)
                        operatorIndex -> operatorViewClicks.onNext(Triple(f.field.uuid, f.noteUuid, noteName))
                        completedDateIndex -> DateTimePicker.showDatePicker(activity, DateTime(f.completedDate)) { date ->
                            f.completedDate = date?.millis
                            editedCompletedDates.onNext(f)
                        }
                    }
                }.show()
    }

    override fun createCompletionSubject(users: List<UserModel>?, loginPreferences: AccountPreferences?, canModifyUsage: Boolean, noteName: String?, selectedFields: List<OperationFieldModel>?, dataManager: DataManager?): PublishSubject<BaseCompletionDialog.CompleteFieldJobResult> {
        val subject = PublishSubject.create<BaseCompletionDialog.CompleteFieldJobResult>()
        val job = selectedFields?.firstOrNull() ?: return subject
        val completeDialog = FieldJobCompleteDialog.create({ result -> result?.let { subject.onNext(it) } },
                users ?: listOf(), loginPreferences!!, false, null, requireView().findViewById(R.id.completeTickAll), job, dataManager!!)
        showDialog(completeDialog)
        return subject
    }

    /**
     * A completed dialog stores its result on the field and hands the field on; a cancelled one
     * unticks the field's box again.
     */
    override fun showOperationDetails(users: List<UserModel>?, loginPreferences: AccountPreferences?, field: OperationFieldModel?,
                                      toggleCallback: PresenterOperationDetails.ToggleCallback?, canModifyUsage: Boolean, noteName: String,
                                      checkbox: CheckBox?, dataManager: DataManager?) {
        val job = field ?: return
        val completeDialog = IndividualCompleteDialog.create({ result ->
            if (result != null) {
                individualToggles.onNext(operationsPresenter.applyCompletionResult(job, result))
            } else {
                checkbox?.isChecked = false
            }
        }, users ?: listOf(), loginPreferences!!, job, canModifyUsage, noteName, checkbox, dataManager!!)
        showDialog(completeDialog)
    }

    override fun showWalkthrough() {
        AppUtils.runOnMainThreadDelayed({
            // The page may have closed meanwhile (back within the delay): no hint then.
            val context = context ?: return@runOnMainThreadDelayed
            val highlightGuide = HighlightGuide.Builder(context)
                    .title(getString(R.string.walkthrough_fields))
                    .content(getString(R.string.highlight_you_can_add_multiple_fields))
                    .target(view?.findViewById(R.id.fieldsList))
                    .padding(10f)
                    .onTargetClick { showFieldsClicks.onNext(null) }
                    .options(false, Color.parseColor(getString(R.string.walkthrough_highlight)), true) {
                        fieldsShownOnMap.onNext(null)
                    }
            // Cleared with the others when the fragment is destroyed.
            highlightGuides.add(highlightGuide)
            highlightGuide.show()
        }, 250)
    }

    private fun showDialog(completeDialog: DialogFragment) {
        dialog = completeDialog
        completeDialog.show(childFragmentManager, completeDialog.javaClass.simpleName)
    }

    companion object {
        fun newInstance(noteUuid: String, openActivity: Boolean, viewedFromCreate: Boolean): OperationDetailsFragment {
            val arguments = Bundle()
            arguments.putString("note_uuid", noteUuid)
            arguments.putBoolean("note_open_comments", openActivity)
            arguments.putBoolean("note_viewed_from_create", viewedFromCreate)
            return OperationDetailsFragment().apply { this.arguments = arguments }
        }
    }
}

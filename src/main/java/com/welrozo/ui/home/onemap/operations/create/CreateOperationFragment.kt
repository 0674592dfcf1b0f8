/*
 * Builds the form for creating a field operation. The user picks a type from a picker list, which
 * fills the title and decides whether the inputs section or the outputs and yields sections show.
 * updateSections then dims every section the user may not fill in yet. User actions and activity
 * results are pushed into PublishSubjects, which the view overrides hand out for subscription; a
 * subject only delivers events once something has subscribed. The other overrides update the
 * screen, and every view lookup goes through findViewCached, whose cache is emptied in
 * onDestroyView.
 */
package com.welrozo.ui.home.onemap.operations.create

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding.view.RxView

import com.cocosw.bottomsheet.BottomSheet

import com.welrozo.R
import com.welrozo.common.kotlin.isHarvest
import com.welrozo.common.kotlin.isSilage
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.note.NoteFieldModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.ui.home.onemap.output.NoteFieldsView
import com.welrozo.ui.home.renderers.associations.notefield.FieldOperationAssociationAdapter
import com.welrozo.ui.home.renderers.associations.notefield.FieldOperationAssociationOutputRateAdapter
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import com.welrozo.ui.home.renderers.inputs.OperationInputRateAdapter
import com.welrozo.ui.home.renderers.ValuePickerRenderer
import com.welrozo.ui.views.empty.EmptyDetailsView
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView
import com.welrozo.util.walkthrough.config.DismissType

import app.list.FieldListItem
import timber.log.Timber
import media.gallery.ItemSource
import app.recycler.MultiTypeAdapter
import app.recycler.OnItemLongClickListener
import rx.Observable
import rx.subjects.PublishSubject
import androidx.transition.TransitionManager
import app.tutorial.HighlightGuide
import com.rits.cloning.Cloner
import units.*
import app.util.AppUtils
import app.util.DateUtils
import app.util.DimensionUtils

/**
 * Operation creation.
 */
class CreateOperationFragment : BaseCreateOperationFragment(),
        RecordingOperationView, NoteFieldsView {
    /**
     * Turns the results of started screens into subject events. Anything other than RESULT_OK is
     * dropped, and unknown request codes fall into the empty else branch. Requests 232 and 235
     * share one path for recordings. 236 carries a work area edit, 233 an edited output, and 245
     * only asks for the outputs to be refreshed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            232, 235 -> {
                if (Activity.RESULT_OK == resultCode) {
                    if (data?.hasExtra("EXTRA_RECORDING") == true) {
                        val item = data.getSerializableExtra("EXTRA_RECORDING")
                        val models: List<OperationRecordingModel>
                        // The extra may hold one recording or a list; a single one is wrapped so
                        // loadRecordingsState always delivers a list.
                        if (item is OperationRecordingModel) {
                            models = arrayListOf(item)
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            models = item as List<OperationRecordingModel>
                        }

                        // Defaults to false and travels as the first element of the pair, next to
                        // the recordings.
                        val shouldAdd = data.getBooleanExtra("EXTRA_ADD_ANOTHER", false)
                        editedInputRates.onNext(Touple(shouldAdd, models))
                    }
                }
            }
            236 -> {
                if (Activity.RESULT_OK == resultCode) {
                    // Missing keys fall back to 0f and the empty string, and the values are packed
                    // as value, note uuid, field uuid, in that order, for loadMeasurement.
                    val selectedValue = data?.extras?.getFloat("EXTRA_SELECTED_VALUE", 0.0f)
                    val noteUuid = data?.extras?.getString("note_uuid", "")
                    val fieldUuid = data?.extras?.getString("field_uuid", "")
                    editedWorkArea.onNext(Triple(selectedValue!!, noteUuid!!, fieldUuid!!))
                }
            }
            245 -> {
                if (Activity.RESULT_OK == resultCode) {
                    updateOutputs.onNext(null)
                }
            }
            233 -> {
                if (Activity.RESULT_OK == resultCode && data != null && data.hasExtra("EXTRA_OUTPUT")) {
                    val output = data.getSerializableExtra("EXTRA_OUTPUT")
                    // The edited output is emitted first and the refresh request follows it.
                    editedOutput.onNext(output as OperationOutputModel)
                    updateOutputs.onNext(null)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Read with accountPreferences!! in setupTagsRecycler, setEmptyRateText and setOutputLabels,
     * so it must be assigned and hold loaded preferences before those run.
     */
    lateinit var operationsPresenter: PresenterCreateOperation

    /**
     * These stay null until setupTagsRecycler builds them. Until then the ?. calls in showInputs
     * and setOperation do nothing, and updateSections counts a missing adapter as zero items.
     */
    private var fieldsAdapter: MultiTypeAdapter<Any>? = null
    private var outputsAdapter: MultiTypeAdapter<Any>? = null
    private var inputRatesAdapter: MultiTypeAdapter<OperationRecordingModel>? = null
    private var pickerAdapter: MultiTypeAdapter<String>? = null
    /**
     * Alpha that setDimmed gives to sections that cannot be used yet.
     */
    private val disabledAlpha = 0.3f

    /**
     * Each subject below is returned by one of the view overrides further down, and a
     * PublishSubject drops events sent while nobody subscribes.
     */
    private val fieldClicks: PublishSubject<FieldModel> = PublishSubject.create()
    private val editFieldWorkAreaClicks: PublishSubject<FieldModel> = PublishSubject.create()
    /**
     * Holds value, note uuid and field uuid from the work area result in onActivityResult.
     */
    private val editedWorkArea: PublishSubject<Triple<Float, String, String>> = PublishSubject.create()
    private val addFieldsClicks: PublishSubject<Void> = PublishSubject.create()
    private val fieldsHighlighted: PublishSubject<Void> = PublishSubject.create()

    private val recordingClicks: PublishSubject<OperationRecordingModel> = PublishSubject.create()
    private val editRecordingClicks: PublishSubject<OperationRecordingModel> = PublishSubject.create()
    private val removeRecordingClicks: PublishSubject<OperationRecordingModel> = PublishSubject.create()
    /**
     * The first element tells whether another recording should be added; the second holds the
     * returned recordings.
     */
    private val editedInputRates: PublishSubject<Touple<Boolean, List<OperationRecordingModel>>> = PublishSubject.create()
    private val inputsHighlighted: PublishSubject<Void> = PublishSubject.create()

    /**
     * Fed by the empty outputs view configured in setStatus and exposed by saveAndExit.
     */
    private var proUpgradeOutputClicks: PublishSubject<Void> = PublishSubject.create<Void>()

    /**
     * Sheet item ids for the edit and delete entries of both bottom sheets; the sheet listener
     * compares the chosen id against them.
     */
    private var editIndex = 0
    private val deleteIndex = 1
    /**
     * Every walkthrough guide shown by showEmpty and hideProgress is kept here so resetForm can
     * hide and dismiss them.
     */
    private val highlightGuides = ArrayList<HighlightGuide>()

    /**
     * Internal so that OutputSelectedListener can emit the chosen output, or null for the
     * placeholder, straight into it.
     */
    internal val editedOutput: PublishSubject<OperationOutputModel> = PublishSubject.create()
    private val updateOutputs: PublishSubject<Void> = PublishSubject.create()
    private val addOutput: PublishSubject<Void> = PublishSubject.create()

    private val setupOutputs: PublishSubject<Void> = PublishSubject.create()
    private val setupYields: PublishSubject<Void> = PublishSubject.create()
    private val saveWithoutYields: PublishSubject<Void> = PublishSubject.create()
    /**
     * Receives the type string long-clicked in the picker and is exposed as loadComment.
     */
    private val typeSelected: PublishSubject<String> = PublishSubject.create()
    private val tagsSelected: PublishSubject<List<String>> = PublishSubject.create()
    private val noteFieldsCreated: PublishSubject<List<NoteFieldModel>> = PublishSubject.create()

    /** Dims or restores the specified views  */
    private fun setDimmed(sectionViews: List<View?>, isDimmed: Boolean) {
        // Alpha is only set on non-null views, while the enable-state call receives every entry,
        // null included.
        for (view in sectionViews) {
            if (view != null) {
                view.alpha = if (isDimmed) disabledAlpha else 1.0f
            }
            DimensionUtils.setViewEnabled(view, !isDimmed)
        }
    }

    /**
     * Unlocks the form step by step. It checks, in order, for no type, a blank title, a non
     * harvest or silage type without fields, a harvest or silage type with too few outputs, and
     * otherwise enables everything.
     */
    private fun updateSections() {
        // Edit modes hide these sections in setNoteUuid, so nothing is dimmed there.
        if (getEditType() != BaseCreateOperationFragment.EditType.NEW) {
            return
        }
        val layoutType = findViewCached<LinearLayout>(R.id.layoutType)
        val repeatsSection = findViewCached<LinearLayout>(R.id.repeatsSection)
        val fieldsSection = findViewCached<LinearLayout>(R.id.fieldsSection)
        val inputsSection = findViewCached<LinearLayout>(R.id.inputsSection)
        val outputsSection = findViewCached<LinearLayout>(R.id.outputsSection)
        val additionalSection = findViewCached<LinearLayout>(R.id.additionalSection)
        val remindersSection = findViewCached<LinearLayout>(R.id.remindersSection)
        val sections = listOf(layoutType,
                repeatsSection,
                fieldsSection,
                inputsSection,
                outputsSection,
                additionalSection,
                remindersSection)
        // A copy of all seven sections, used to enable everything in the last two cases.
        val dimmed = ArrayList(sections)
        val enabledSections = ArrayList<View?>()
        if (findViewCached<TextView>(R.id.typeTitle)?.text?.isBlank() == true) {
            // Type has not been set. Only the type section is enabled
            enabledSections.add(layoutType)
        } else if (findViewCached<EditText>(R.id.title)?.text?.isBlank() == true) {
            // If title has not been set, only the type, repeats and outputs sections stay enabled
            enabledSections.add(layoutType)
            enabledSections.add(repeatsSection)
            enabledSections.add(outputsSection)
        } else if (!isHarvest(findViewCached<TextView>(R.id.typeTitle)?.text?.toString()) &&
                !isSilage(findViewCached<TextView>(R.id.typeTitle)?.text?.toString()) &&
                fieldsAdapter?.itemCount ?: 0 <= 0) {
            // Not a harvest and no fields selected yet
            enabledSections.add(layoutType)
            enabledSections.add(repeatsSection)
            enabledSections.add(fieldsSection)
            enabledSections.add(outputsSection)
            setDimmed(sections, true) // Disable all, as we have no fields
            setDimmed(enabledSections, false)
            return
        } else if (isHarvest(findViewCached<TextView>(R.id.typeTitle)?.text?.toString()) ||
                isSilage(findViewCached<TextView>(R.id.typeTitle)?.text?.toString())) {
            // There should be at least 2 outputs
            if (outputsAdapter?.itemCount ?: 0 <= 1) {
                enabledSections.add(layoutType)
                enabledSections.add(repeatsSection)
                enabledSections.add(fieldsSection)
                enabledSections.add(outputsSection)
            } else {
                enabledSections.addAll(dimmed) // Enable all when we're doing a harvest/silage
            }
        } else {
            enabledSections.addAll(dimmed) // Enable all for other operation types
            setDimmed(sections, true)
            setDimmed(enabledSections, false)
            return
        }
        // All sections are dimmed before the enabled ones are restored; the reverse order would
        // leave every section dimmed.
        setDimmed(sections, true)
        setDimmed(enabledSections, false)
    }

    /**
     * Header of the empty input rate state: the string resource directly followed by the account's
     * area unit name, with no separator.
     */
    private fun setEmptyRateText() {
        val workAreaTitle = findViewCached<TextView>(R.id.recordFieldAreaTitle)
        workAreaTitle?.text = "%s%s".format(context?.getString(R.string.operation_details_input_rate_empty),
                getAreaUnitName(0f,
                        requireContext(),
                        operationsPresenter.accountPreferences!!.areaMeasurementUnits))
    }

    /**
     * Fills the area shared by fields and outputs. isOutput picks the adapter and header labels,
     * and only one of the two lists is visible afterwards.
     */
    override fun showInputs(inputs: List<FieldListItem>, isOutput: Boolean, showWorkAreaFields:Boolean) {
        if (isOutput) {
            setOutputLabels()
            if (showWorkAreaFields) {
                // Carry the associations of the current items over to the matching new items
                outputsAdapter?.items?.forEach {
                    // Matching relies on equals of the list items. A matched new item takes over
                    // the old item's association, so associations survive a reload; both lists are
                    // cast to OperationFieldListItemContainer here.
                    if (inputs.contains(it)) {
                        (inputs[inputs.indexOf(it)] as OperationFieldListItemContainer).apply {
                            association = (it as OperationFieldListItemContainer).association
                        }
                    }
                }
            }
            // The old items are cleared only after the carry-over, which reads them.
            outputsAdapter?.clearItems()
            outputsAdapter?.addItems(inputs)
            outputsAdapter?.notifyDataSetChanged()
            findViewCached<TouchyRecyclerView>(R.id.outputs)!!.visibility = View.VISIBLE
            findViewCached<TouchyRecyclerView>(R.id.inputs)?.visibility = View.GONE
            findViewCached<TextView>(R.id.noFields)?.visibility = View.GONE
        } else {
            setFieldLabels()
            fieldsAdapter?.clearItems()
            fieldsAdapter?.addItems(inputs)
            fieldsAdapter?.notifyDataSetChanged()
            findViewCached<TouchyRecyclerView>(R.id.outputs)!!.visibility = View.GONE
            // An empty field list shows the noFields text in place of the list.
            findViewCached<TouchyRecyclerView>(R.id.inputs)?.visibility = if (inputs.isNotEmpty()) View.VISIBLE else View.GONE
            findViewCached<TextView>(R.id.noFields)?.visibility = if (inputs.isNotEmpty()) View.GONE else View.VISIBLE
        }
        findViewCached<LinearLayout>(R.id.outputsHeaders)?.visibility = if (inputs.isEmpty()) View.GONE else View.VISIBLE
        // Runs after the adapters are refilled, because updateSections reads their item counts.
        updateSections()
    }

    /**
     * Asks whether yields should be recorded now. The positive button is the "later" answer and
     * emits saveWithoutYields (clearSelection); the negative one emits setupYields
     * (clearRecordings).
     */
    override fun hideLoading() {
        AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.set_yield))
                .setMessage(getString(R.string.do_you_want_to_record_your_yields_now))
                .setPositiveButton(getString(R.string.no_later)) { dialog, _ ->
                    dialog?.dismiss()
                    saveWithoutYields.onNext(null)
                }
                .setNegativeButton(getString(R.string.yes)) { dialog, _ ->
                    dialog?.dismiss()
                    setupYields.onNext(null)
                }
                .show()
    }

    override fun clearRecordings(): Observable<Void> = setupYields

    /**
     * Both updateSections and reloadData return at once outside NEW mode. In NEW mode, reloadData
     * flips the options container once from the state given by the layout.
     */
    override fun initViews() {
        super.initViews()
        setEmptyRateText()
        updateSections()
        reloadData()
    }

    /**
     * Offers edit and delete for a long-clicked recording. Edit reaches loadRecording subscribers,
     * and delete reaches loadPreviousRecording subscribers.
     */
    override fun showRecording(recording: OperationRecordingModel) {
        BottomSheet.Builder(activity, R.style.BottomSheet_StyleDialog)
                .sheet(editIndex,
                        R.drawable.ic_edit,
                        R.string.operation_details_input_rate_edit)
                .sheet(deleteIndex,
                        R.drawable.ic_delete,
                        R.string.button_confirmation_remove_member)
                .listener { _, which ->
                    when (which) {
                        editIndex -> editRecordingClicks.onNext(recording)
                        deleteIndex -> removeRecordingClicks.onNext(recording)
                    }
                }.show()
    }

    /** User has selected a type. Apply to title if empty or still showing the previous type, and only show harvest options if user selected a harvest.
     * @param type the string type, as selected from the dialog
     * @param outputsEnabled whether outputs can be picked; otherwise the upgrade prompt is shown instead
     */
    override fun setStatus(type: String?, outputsEnabled: Boolean) {
        // Read before the new type is written, so a title that still equals the old type can be
        // recognised and replaced.
        val previousType = findViewCached<TextView>(R.id.typeTitle)!!.text
        if (type != null) {
            // Converted to sentence case: for example "SILAGE/HAY MAKING" becomes "Silage/hay
            // making", the form that OutputSelectedListener compares titles against.
            findViewCached<TextView>(R.id.typeTitle)?.text = type.lowercase().replaceFirstChar { it.uppercaseChar() }
        }
        val editTextTitle = findViewCached<EditText>(R.id.title)!!

        // The title follows the type only while it is blank or still equal to the previous type,
        // so a title typed by the user is kept. With a null type, the current type title is still
        // copied into a blank title.
        if (editTextTitle.text?.isBlank() == true
                || previousType == editTextTitle.text.toString()) {
            editTextTitle.setText(findViewCached<TextView>(R.id.typeTitle)?.text)
        }

        findViewCached<TextView>(R.id.typeLabel)!!.setText(
                if (TextUtils.isEmpty(type)) R.string.operation_details_type_select else R.string.operation_details_type)

        // The required marker shows for a null or empty type.
        findViewCached<TextView>(R.id.requiredInputStatus)!!.visibility = if (TextUtils.isEmpty(type)) View.VISIBLE else View.GONE

        // A null type leaves section visibility as it was. Harvest and silage types swap the
        // inputs section for the outputs and yields sections.
        type?.apply {
            val hideOutputs = !isHarvest(this) && !isSilage(this)
            findViewCached<LinearLayout>(R.id.inputsSection)!!.visibility = if (hideOutputs) View.VISIBLE else View.GONE
            findViewCached<LinearLayout>(R.id.outputsSection)!!.visibility = if (hideOutputs) View.GONE else View.VISIBLE
            findViewCached<LinearLayout>(R.id.yieldsSection)!!.visibility = if (hideOutputs) View.GONE else View.VISIBLE
        }

        // Without outputs enabled, the spinner gives way to the empty view, whose action emits
        // proUpgradeOutputClicks, and the output details and input status are hidden as well.
        findViewCached<AppCompatSpinner>(R.id.spinnerOutputs)!!.visibility = if (outputsEnabled) View.VISIBLE else View.GONE
        findViewCached<EmptyDetailsView>(R.id.emptyOutputs)!!.visibility = if (outputsEnabled) View.GONE else View.VISIBLE
        findViewCached<EmptyDetailsView>(R.id.emptyOutputs)!!.setActionSubject(proUpgradeOutputClicks)
        if (!outputsEnabled) {
            findViewCached<LinearLayout>(R.id.outputsDetails)?.visibility = View.GONE
            findViewCached<TextView>(R.id.inputStatus)?.visibility = View.GONE
        }

        updateSections()
    }

    /**
     * confirmDelete, refreshRecordings, loadRecording and finish hand out the subjects fed by the
     * inputs walkthrough, the fields walkthrough, the recording sheet's edit entry and the output
     * setup dialog, respectively.
     */
    override fun confirmDelete(): Observable<Void> = inputsHighlighted

    override fun refreshRecordings(): Observable<Void> = fieldsHighlighted

    override fun loadRecording(): Observable<OperationRecordingModel> = editRecordingClicks

    override fun finish(): Observable<Void> = setupOutputs

    override fun showOfflineState() {
        presenter.inject(this)
    }

    /**
     * Waits 250 ms on the main thread, then points a walkthrough guide at the fakeSelectFields
     * button. Tapping the target emits inputsHighlighted, and the lambda given to options calls
     * resetSession.
     */
    override fun showEmpty() {
        AppUtils.runOnMainThreadDelayed({
            val highlightGuide = HighlightGuide.Builder(context)
                    .title(getString(R.string.highlight_inputs_title))
                    .content(getString(R.string.highlight_inputs_contrnt))
                    .target(findViewCached<Button>(R.id.fakeSelectFields))
                    .dismissType(DismissType.targetView)
                    .padding(10f)
                    .onTargetClick {
                        inputsHighlighted.onNext(null)
                    }
                    .options(false,
                            Color.parseColor(getString(R.string.walkthrough_highlight)),
                            true) {
                        operationsPresenter.resetSession()
                    }

            highlightGuides.add(highlightGuide)
            highlightGuide.show()
        }, 250)
    }

    /**
     * For any edit type other than NEW, six form sections are hidden, matching the early returns
     * in updateSections and reloadData.
     */
    override fun setNoteUuid(noteUuid: String?) {
        super.setNoteUuid(noteUuid)
        if (getEditType() != BaseCreateOperationFragment.EditType.NEW) {
            findViewCached<LinearLayout>(R.id.layoutType)!!.visibility = View.GONE
            findViewCached<LinearLayout>(R.id.fieldsSection)!!.visibility = View.GONE
            findViewCached<LinearLayout>(R.id.inputsSection)!!.visibility = View.GONE
            findViewCached<LinearLayout>(R.id.outputsSection)!!.visibility = View.GONE
            findViewCached<LinearLayout>(R.id.additionalSection)!!.visibility = View.GONE
            findViewCached<LinearLayout>(R.id.remindersSection)!!.visibility = View.GONE
        }
    }

    override fun logScreenEvent() {
        Timber.tag(getMvpComponentName()).i("Sent analytics screen event")
        operationsPresenter.trackEventName("create_field_operation")
    }

    /** User has selected a field.  */
    override fun loadSelectedField(): Observable<FieldModel> {
        return fieldClicks
    }

    /**
     * RxView.clicks needs the button, and findViewCached returns null before the fragment's view
     * exists, so this must only be called once the view is there.
     */
    override fun markComplete(): Observable<Void> = RxView.clicks(findViewCached<Button>(R.id.fakeDelete)!!)

    /**
     * Only the "yes" button emits setupOutputs; "not now" just closes the dialog.
     */
    override fun showSyncing() {
        AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.do_you_want_to_set_up_all_your_outputs_what_you_are_harvesting))
                .setPositiveButton(getString(R.string.not_now)) { dialog, _ ->
                    dialog?.dismiss()
                }
                .setNegativeButton(getString(R.string.yes)) { _, _ ->
                    setupOutputs.onNext(null)
                }
                .show()
    }

    /**
     * Edit emits the field for observeField; delete sends it to the base class's delete subject.
     */
    override fun setField(item: FieldModel) {
        BottomSheet.Builder(activity, R.style.BottomSheet_StyleDialog)
                .sheet(editIndex, R.drawable.ic_edit, R.string.operation_details_field_work_area_edit)
                .sheet(deleteIndex, R.drawable.ic_delete, R.string.button_confirmation_remove_member)
                .listener { _, which ->
                    when (which) {
                        editIndex -> editFieldWorkAreaClicks.onNext(item)
                        deleteIndex -> getDeleteFieldSubject().onNext(item)
                    }
                }.show()
    }

    /**
     * Emits on each tap of the type row.
     */
    override fun saveRecordings(): Observable<Void> = RxView.clicks(findViewCached<LinearLayout>(R.id.layoutType)!!)

    /**
     * A non-null value is formatted as a date-time into the reminder text and swaps the add button
     * for remove. Null restores the italic no-reminder text and the add button.
     */
    override fun setRecordingId(vendorAssignedId: Long?) {
        vendorAssignedId?.apply {
            findViewCached<TextView>(R.id.reminderText)?.text = String.format(getString(R.string.create_note_content_reminder_content), DateUtils.formatDateTime(this))
            findViewCached<TextView>(R.id.reminderText)?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            findViewCached<TextView>(R.id.addReminder)?.visibility = View.GONE
            findViewCached<TextView>(R.id.removeReminder)?.visibility = View.VISIBLE
        } ?: run {
            findViewCached<TextView>(R.id.reminderText)?.setText(R.string.activity_log_no_reminder)
            findViewCached<TextView>(R.id.reminderText)?.typeface = Typeface.create("sans-serif-medium", Typeface.ITALIC)
            findViewCached<TextView>(R.id.addReminder)?.visibility = View.VISIBLE
            findViewCached<TextView>(R.id.removeReminder)?.visibility = View.GONE
        }
    }

    override fun getNoteUuid(): String {
        return getString(R.string.create_operation_error_title)
    }

    override fun loadLatestRecording(): Observable<OperationRecordingModel> = recordingClicks

    /**
     * Forwards the note fields to loadNoteFields subscribers.
     */
    override fun showNoteFields(fields: List<NoteFieldModel>) {
        noteFieldsCreated.onNext(fields)
    }

    override fun loadRecordingsState(): Observable<Touple<Boolean, List<OperationRecordingModel>>> {
        return editedInputRates
    }

    override fun loadMeasurement(): Observable<Triple<Float, String, String>> = editedWorkArea

    override fun loadOutput(): Observable<OperationOutputModel> = editedOutput

    override fun saveDraft(): Observable<Void> = addOutput

    /**
     * Header labels for the output list; the rate label has the account's area unit name appended
     * without a separator.
     */
    fun setOutputLabels() {
        findViewCached<TextView>(R.id.inputTitle)!!.text = getString(R.string.name)
        findViewCached<TextView>(R.id.inputArea)!!.text = getString(R.string.operation_details_output_rate) +
                getAreaUnitName(0f,
                        requireContext(),
                        operationsPresenter.accountPreferences!!.areaMeasurementUnits)
        findViewCached<TextView>(R.id.inputWorkArea)!!.text = getString(R.string.total)
    }

    /**
     * Toggles the options container on every call, so each call flips the state. GONE gives its
     * room back to the form. The icon turns from 180 to 0 degrees when opening and from 0 to 180 when
     * closing, over 300 ms.
     */
    override fun reloadData() {
        // Outside NEW mode the options container is never toggled.
        if (getEditType() != BaseCreateOperationFragment.EditType.NEW) {
            return
        }
        // The scroll position resets to the top before each toggle.
        findViewCached<NestedScrollView>(R.id.nestedScroller)!!.scrollTo(0, 0)
        val parent: ViewGroup = findViewCached<RecyclerView>(R.id.tags)?.parent as ViewGroup
        // Animates the layout change in the tags list's parent that the visibility changes below
        // cause.
        TransitionManager.beginDelayedTransition(parent)
        var visible = findViewCached<LinearLayout>(R.id.optionsContainer)!!.visibility == View.VISIBLE
        visible = !visible

        findViewCached<LinearLayout>(R.id.optionsContainer)!!.visibility = if (visible) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE, so the type title keeps its space while the options are
        // open.
        findViewCached<TextView>(R.id.typeTitle)!!.visibility = if (visible) View.INVISIBLE else View.VISIBLE

        val add = if (visible) 180f else 0f
        val sub = if (visible) 0f else 180f
        val animator = ObjectAnimator.ofFloat(findViewCached<AppCompatImageView>(R.id.atIcon), View.ROTATION, add, sub).apply {
            duration = 300
        }
        animator.start()
    }

    /**
     * Header labels for the field list, replacing those set by setOutputLabels.
     */
    fun setFieldLabels() {
        findViewCached<TextView>(R.id.inputTitle)!!.text = getString(R.string.name)
        findViewCached<TextView>(R.id.inputArea)!!.text = getString(R.string.operation_details_field_area)
        findViewCached<TextView>(R.id.inputWorkArea)!!.text = getString(R.string.operation_details_field_work_area)
    }

    /**
     * Emits recordings chosen for deletion in showRecording's sheet.
     */
    override fun loadPreviousRecording(): Observable<OperationRecordingModel> = removeRecordingClicks

    /**
     * The same 250 ms delayed walkthrough as showEmpty, aimed at the select fields button. A tap
     * on the target emits both addFieldsClicks and fieldsHighlighted.
     */
    override fun hideProgress() {
        AppUtils.runOnMainThreadDelayed({
            val highlightGuide = HighlightGuide.Builder(context)
                    .title(getString(R.string.highlight_add_more_fields))
                    .content(getString(R.string.highlight_you_can_add_multiple_fields))
                    .target(findViewCached<Button>(R.id.select_fields_button))
                    .dismissType(DismissType.targetView)
                    .padding(10f)
                    .onTargetClick {
                        addFieldsClicks.onNext(null)
                        fieldsHighlighted.onNext(null)
                    }
                    .options(false,
                            Color.parseColor(getString(R.string.walkthrough_highlight)),
                            true) {
                        operationsPresenter.resetSession()
                    }

            highlightGuides.add(highlightGuide)
            highlightGuide.show()
        }, 250)
    }

    override fun getOperationPresenter(): BasePresenterCreateOperation<*> = operationsPresenter

    override fun observeField(): Observable<FieldModel> = editFieldWorkAreaClicks

    override fun loadNoteFields(): Observable<List<NoteFieldModel>> {
        return noteFieldsCreated
    }

    /**
     * Spinner entries are the "--" placeholder, the given outputs, then "NEW". With outputs A and
     * B, the spinner holds --, A, B, NEW, and OutputSelectedListener maps position 2 back to B
     * through position - 1.
     */
    override fun setOutputs(outputs: List<OperationOutputModel>) {
        val newOutput = OperationOutputModel().apply {
            name = "NEW"
        }
        val emptyOutput = OperationOutputModel().apply {
            name = "--"
        }
        val outputAdapter = ArrayList<OperationOutputModel>().apply {
            add(emptyOutput)
            addAll(outputs)
            add(newOutput)
        }

        // The adapter's callback emits addOutput, which saveDraft exposes.
        findViewCached<AppCompatSpinner>(R.id.spinnerOutputs)!!.adapter = OperationOutputSpinnerAdapter(false, requireContext(), R.layout.item_operation_input_dropdown, outputAdapter) {
            addOutput.onNext(null)
        }
        findViewCached<AppCompatSpinner>(R.id.spinnerOutputs)!!.onItemSelectedListener = OutputSelectedListener(outputs, this@CreateOperationFragment)
    }

    override fun loadComment(): Observable<String> {
        return typeSelected
    }

    /**
     * Clicks of fakeSelectFields; like markComplete, it needs the view to exist.
     */
    override fun deleteRecording(): Observable<Void> = RxView.clicks((findViewCached<Button>(R.id.fakeSelectFields)!!))

    override fun saveAndExit(): Observable<Void> {
        return proUpgradeOutputClicks
    }

    override fun clearSelection(): Observable<Void> = saveWithoutYields

    /**
     * The chosen output is not used here; only the section state is recomputed.
     */
    override fun selectOutput(it: OperationOutputModel?) {
        updateSections()
    }

    override fun showOperation(operation: OperationModel, operationFields: List<OperationFieldModel>, isFilterByOwner: Boolean) {
        getListDataSource().drawOperation(operation, operationFields, isFilterByOwner)
    }

    override fun confirmReset(): Observable<Void> {
        return updateOutputs
    }

    /**
     * Builds all four lists. The fields, outputs and input rate adapters must exist before
     * showInputs or setOperation fill them.
     */
    override fun setupTagsRecycler() {
        super.setupTagsRecycler()
        findViewCached<RecyclerView>(R.id.tags)!!.layoutManager = LinearLayoutManager(context)
        val pickerSource = object : ItemSource<String> {
            // The current type title marks the selected entry; an empty title means nothing is
            // selected.
            override fun getItem(): String? = if (TextUtils.isEmpty(findViewCached<TextView>(R.id.typeTitle)?.text)) null else (findViewCached<TextView>(R.id.typeTitle)?.text.toString())
            override fun onItemLongClick(item: String) {
                typeSelected.onNext(item)
                // The picker is redrawn 300 ms after the choice, so getItem is read again.
                AppUtils.runOnMainThreadDelayed({
                    pickerAdapter?.notifyDataSetChanged()
                }, 300)
            }
        }
        pickerAdapter = MultiTypeAdapter<String>(context, ValuePickerRenderer<String>(R.layout.item_value_picker_create_operation, pickerSource))
        // Entries come from the operationTypeNames array; without resources, the list stays empty.
        pickerAdapter?.addItems(getViewContext().resources?.getStringArray(R.array.operationTypeNames)?.toCollection(ArrayList()) ?: ArrayList())
        findViewCached<RecyclerView>(R.id.tags)!!.adapter = pickerAdapter

        findViewCached<TouchyRecyclerView?>(R.id.inputs)?.layoutManager = LinearLayoutManager(context)
        fieldsAdapter = MultiTypeAdapter<Any>(context, FieldOperationAssociationAdapter(object : OnItemLongClickListener<Any> {
            override fun onItemLongClick(item: Any) {
                // Rows are cast to FieldListItem, and their field is emitted for
                // loadSelectedField.
                fieldClicks.onNext((item as FieldListItem).item)
            }
        }, operationsPresenter.accountPreferences))
        findViewCached<TouchyRecyclerView>(R.id.inputs)?.adapter = fieldsAdapter
        findViewCached<TouchyRecyclerView?>(R.id.outputs)?.layoutManager = LinearLayoutManager(context)
        // Output rows get NoOpAssociationListener, so their delete, long-click and check events
        // have no effect.
        outputsAdapter = MultiTypeAdapter<Any>(context, FieldOperationAssociationOutputRateAdapter.RateAdapter(operationsPresenter.accountPreferences,
                null,
                NoOpAssociationListener(),
                false,
                0))
        findViewCached<TouchyRecyclerView>(R.id.outputs)?.adapter = outputsAdapter
        findViewCached<RecyclerView?>(R.id.inputRates)?.layoutManager = LinearLayoutManager(context)
        // A long click emits the recording to loadLatestRecording subscribers.
        inputRatesAdapter = MultiTypeAdapter<OperationRecordingModel>(context, OperationInputRateAdapter.OperationInputRateRenderer(object : OnItemLongClickListener<OperationRecordingModel> {
            override fun onItemLongClick(item: OperationRecordingModel) {
                recordingClicks.onNext(item)
            }
        },
                operationsPresenter.accountPreferences,
                false))
        findViewCached<RecyclerView>(R.id.inputRates)?.adapter = inputRatesAdapter
    }

    override fun setupToolbarTitle(parentView: View) {
        super.setupToolbarTitle(parentView)
        // Shows the edit title when a note argument exists, otherwise the create title.
        val titleView = parentView.findViewById<View>(R.id.toolbar_title)
        (titleView as TextView).text = getString(if (getNoteArgument() != null) R.string.create_note_edit_title else R.string.create_operation_title)
    }

    /**
     * Hides and dismisses every guide shown so far.
     */
    override fun resetForm() {
        highlightGuides.forEach {
            it.visibility = View.GONE
            it.dismiss()
        }
    }

    /**
     * The inputs section mirrors the list's visibility. When the operation has no inputs, the info
     * text shows and the adapter keeps its previous items, hidden.
     */
    override fun setOperation(operation: OperationModel?) {
        val hasInputs = operation != null && operation.hasAssociatedInputs()
        findViewCached<TouchyRecyclerView>(R.id.inputRates)?.visibility = if (hasInputs) View.VISIBLE else View.GONE
        findViewCached<LinearLayout>(R.id.inputRatesSection)?.visibility = findViewCached<TouchyRecyclerView>(R.id.inputRates)?.visibility ?: View.GONE
        findViewCached<TextView>(R.id.infoInputs)?.visibility = if (hasInputs) View.GONE else View.VISIBLE

        if (operation != null && operation.hasAssociatedInputs()) {
            inputRatesAdapter?.clearItems()
            inputRatesAdapter?.addItems(operation.associatedInputs)
            inputRatesAdapter?.notifyDataSetChanged()
        }
        updateSections()
    }

    override fun getOperationType(): String = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_operation_create
    }

    override fun getMvpComponentName(): String {
        return "create_operation"
    }

    /**
     * Maps resource ids to the views found for them; only non-null lookups are stored.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing the cache after the view is destroyed keeps later lookups from returning views of
     * the old hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Looks up a view once and then serves it from the cache. Without a fragment view, the cached
     * entry is returned, or null if there is none. A view that is not found is not cached, so it
     * is searched again next time; the cast to T is unchecked.
     */
    override fun <T : View?> findViewCached(resId: Int): T? {
        if (viewCache[resId] == null) {
            view?.apply {
                val view = findViewById<T>(resId)
                view ?: return null
                viewCache[resId] = view
                return view
            }
        }
        return viewCache[resId] as T?
    }

    companion object {
        /**
         * The note is deep-cloned into the arguments, so changes made by the form do not reach the
         * caller's object. A linked field goes in as a map whose key and value are both its id.
         */
        fun newInstance(noteModel: NoteModel?, linkedFieldId: String?): CreateOperationFragment {
            val arguments = Bundle().apply {
                noteModel?.apply {
                    putSerializable("noteModel", Cloner().deepClone(noteModel))
                }
                linkedFieldId?.apply {
                    putSerializable("EXTRA_FIELDS", HashMap<String, String>().apply {
                        put(linkedFieldId, linkedFieldId)
                    })
                }
            }
            return CreateOperationFragment().apply {
                this.arguments = arguments
            }
        }

        /**
         * Stores the edit type next to a deep clone of the note; unlike newInstance, it adds no
         * linked field.
         */
        fun newEditInstance(editType: BaseCreateOperationFragment.EditType, noteModel: NoteModel?): CreateOperationFragment {
            val arguments = Bundle().apply {
                putSerializable("EXTRA_NOTE_EDITING_TYPE", editType)
                noteModel?.apply {
                    putSerializable("noteModel", Cloner().deepClone(noteModel))
                }
            }
            return CreateOperationFragment().apply {
                this.arguments = arguments
            }
        }
    }

}

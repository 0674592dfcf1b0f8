/*
 * Drives a step-by-step "new field job" wizard shown over the map: choosing a job type, then
 * fields, inputs and their rates, a due date and tagged people, with a progress counter such as
 * "(2/5)" in the toolbar. onCreateView inflates one panel into each FrameLayout container, and
 * user actions are pushed into PublishSubjects. The presenter (operationsPresenter) subscribes
 * through the observe* methods and answers by calling stage methods such as showTypeStage,
 * setSelection, setListPosition, updateOperation, showDueDateStage and selectRange. Those methods
 * swap the visible container and rewrite the title. Activity results and the OutputRateFragment
 * result are also turned into subject emissions. operationsPresenter must be assigned before
 * onCreateView, because panel setup reads its preferences and farm.
 */
package com.welrozo.ui.home.onemap.operations.build

import app.recycler.MultiTypeAdapter
import app.recycler.OnItemClickListener
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.welrozo.R
import com.welrozo.common.kotlin.isHarvest
import com.welrozo.common.kotlin.isSilage
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.onemap.pro.BaseOneMapProFragment
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import com.welrozo.ui.home.map.DrawFenneLiaService
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment
import com.welrozo.ui.home.onemap.operations.create.OperationOutputSpinnerAdapter
import com.welrozo.ui.home.onemap.operations.dialogs.FullscreenDialog
import com.welrozo.ui.home.onemap.output.OutputRateFragment
import com.welrozo.ui.home.renderers.ValuePickerRenderer
import com.welrozo.ui.home.renderers.fields.select.SelectFieldAdapter
import com.welrozo.ui.home.renderers.inputs.OperationInputAdapter
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter
import com.welrozo.ui.home.renderers.users.UserTagRenderer
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView
import app.binding.AddInputSectionBinding
import app.binding.AddOutputSectionBinding
import app.binding.BuildJobBinding
import app.binding.FieldSelectionSectionBinding
import app.binding.SelectPeopleBinding
import app.binding.SetDateBinding
import app.binding.SetRateBinding
import app.binding.ViewInputsBinding
import listeners.UsageSelectionListener
import app.list.FieldListItem
import media.gallery.HighlightableViewHolder
import media.gallery.ItemSource
import recordings.RecordingsAdapter
import rx.Observable
import rx.subjects.PublishSubject
import units.*
import app.util.AppUtils
import app.util.KeyboardUtils
import java.util.Calendar
import java.util.Locale

/**
 * Besides the presenter's view contract, the fragment is itself the click, usage and search-text
 * callback handed to the field list renderer, so row events land directly in the subjects below.
 */
class BaseBuildFieldJobFragment :
    BaseOneMapProFragment(),
    BuildFieldView,
    HighlightableViewHolder.SearchTextProvider,
    OnItemClickListener<FieldModel>,
    UsageSelectionListener {

    // --- Views/Bindings ---
    private var binding: BuildJobBinding? = null

    /**
     * Non-null shortcut to the root binding. It only works after onCreateView has assigned
     * binding; any earlier access throws a NullPointerException.
     */
    private val b get() = binding!!

    // Root containers
    private var contentView: View? = null

    /**
     * Assigned in loadData. Until then every title and progress update below is skipped by the
     * safe calls.
     */
    private var toolbarTitle: TextView? = null

    /**
     * Also assigned in loadData, so setSaveEnabled has no effect before the toolbar is built.
     */
    private var toolbarSaveButton: ToolbarButton? = null


    // Containers (FrameLayouts inside layout)
    private var fieldSectionContainer: FrameLayout? = null

    /**
     * Holds the SetDate panel. showDueDateStage shows it, and selectRange hides it explicitly.
     */
    private var dueDateContainer: FrameLayout? = null

    /**
     * Holds the people-tagging panel. Only selectRange turns it visible, without going through
     * showOnlyContainer.
     */
    private var tagContainer: FrameLayout? = null

    /**
     * Holds the input picker list shown at the setListPosition stage.
     */
    private var inputsContainer: FrameLayout? = null

    /**
     * Holds the list of recorded input rates shown by updateOperation.
     */
    private var ratesContainer: FrameLayout? = null

    /**
     * Holds the field search and list panel shown by setSelection. bindViews makes it visible, but
     * resetLayout hides it again.
     */
    private var fieldListContainer: FrameLayout? = null

    /**
     * Receives the SetRate panel root. showOnlyContainer hides it together with the other
     * containers.
     */
    private var notesContainer: FrameLayout? = null


    /**
     * Inflated into fieldSectionContainer, so it sits in the same container that the type stage
     * shows. setInputValue reveals it only for harvest or silage types.
     */
    private var outputsPanelBinding: AddOutputSectionBinding? = null

    /**
     * Search box, selected-fields strip, list/map switch and the full field list all live in this
     * panel. Several getters read its search text.
     */
    private var fieldsPanelBinding: FieldSelectionSectionBinding? = null

    /**
     * Rates panel whose list is bound to recordingsAdapter again on every updateOperation call.
     */
    private var ratesPanelBinding: ViewInputsBinding? = null

    /**
     * Inputs panel, including the add button and the two pro-limit banners that showRecordings
     * switches.
     */
    private var inputsPanelBinding: AddInputSectionBinding? = null

    /**
     * Date picker, time label and clear button. setDueTimeText dereferences it with !!, so
     * initDueDateView must run before any time is displayed.
     */
    private var dueDateBinding: SetDateBinding? = null

    /**
     * People panel with its search field, list, progress bar and empty state; showUsers toggles
     * the last three.
     */
    private var tagsPanelBinding: SelectPeopleBinding? = null

    private var notesPanelBinding: SetRateBinding? = null

    // --- Presenter & helpers ---
    lateinit var operationsPresenter: BasePresenterBuildFieldJob<BuildFieldView>

    /**
     * Full, searchable field list. showFilteredItems replaces its contents wholesale, and
     * hideLoading only redraws it.
     */
    private var fieldsAdapter: MultiTypeAdapter<FieldListItem>? = null

    /**
     * Users offered for tagging; the renderer gets the current tag-search text through a lambda.
     */
    private var usersAdapter: MultiTypeAdapter<UserModel>? = null

    /**
     * Horizontal strip of already selected fields, filled by showInputs.
     */
    private var selectedFieldsAdapter: MultiTypeAdapter<Any>? = null

    /**
     * Vertical list of localized operation type names used at the type stage.
     */
    private var typeAdapter: MultiTypeAdapter<String>? = null

    /**
     * Input picker rows; a row tap emits the chosen OperationInputModel through inputSelections.
     */
    private var inputAdapter: OperationInputAdapter? = null

    /**
     * Recorded input rates, created with the account's area measurement units.
     */
    private var recordingsAdapter: RecordingsAdapter? = null

    enum class Stage {
        TYPE,
        SELECT_FIELD,
        ADD_INPUT,
        SET_YIELD,
        ADD_DUE_DATE,
        TAG
    }

    // --- RxSubjects ---
    private val titleSaves: PublishSubject<String> = PublishSubject.create()

    /**
     * Fed by the toolbar navigation (close) icon and exposed to the presenter as
     * observeSaveClicks.
     */
    private val closeClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Fed by the footer next button and exposed as observeRedoClicks.
     */
    private val nextClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Emits only when the user confirms the unsaved-job dialog from clearSearch, and is exposed as
     * observeBackClicks.
     */
    private val discardClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Fed both by the footer back button and by onBackButtonPressed, and exposed as onBackClicked.
     */
    private val backClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Handed to the pro outputs prompt as its action subject, and exposed as observeCancelClicks.
     */
    private val upgradeClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Emits fields tapped in the list through onItemClick, and is exposed as
     * observeFieldSelection.
     */
    private val fieldSelections: PublishSubject<FieldModel> = PublishSubject.create()

    /**
     * Fed by the list/map switch in the fields panel, and exposed as observeSelectClicks.
     */
    private val mapFabClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Emits usages picked through onFieldUsageClicked, and is exposed as observeUsage.
     */
    private val fieldUsageSelections: PublishSubject<FieldUsageModel> = PublishSubject.create()

    /**
     * Emits the field search text after each edit, including the empty text set by the clear
     * button. It is exposed as observeQueryChanges.
     */
    private val fieldSearchChanges: PublishSubject<CharSequence> = PublishSubject.create()

    private val filterSubject: PublishSubject<HashMap<String, String>> = PublishSubject.create()

    /**
     * Emits the output picked in the spinner, or null from onNothingSelected and from the spinner
     * adapter's callback. It is exposed as observeOutputSelection.
     */
    private val outputSelections: PublishSubject<OperationOutputModel> = PublishSubject.create()

    /**
     * Fed by the add-output button and exposed as observeHeaderClicks.
     */
    private val addOutputClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Carries outputs returned from activity results. For request code 245 it emits null instead
     * of a model. It is exposed as observeOutputs.
     */
    private val outputCreated: PublishSubject<OperationOutputModel> = PublishSubject.create()

    /**
     * Emits when the user answers yes to the outputs setup dialog in showLoading. It is exposed as
     * observeSetupOutputs.
     */
    private val setupOutputsClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Emits inputs tapped in the inputs panel list, and is exposed as observeInputs.
     */
    private val inputSelections: PublishSubject<OperationInputModel> = PublishSubject.create()

    /**
     * Emits non-null filter types chosen in InputFiltersSheet, and is exposed as
     * observeFilterType.
     */
    private val filterApplied: PublishSubject<InputFiltersSheet.FilterType> = PublishSubject.create()

    /**
     * Fed by the filter button of the inputs panel, and exposed as observeUndoClicks.
     */
    private val filterClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Fed by the inputs panel add button, and exposed as observeDoneClicks.
     */
    private val createInputClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Carries recordings from request code 235, paired with the EXTRA_ADD_ANOTHER flag. A single
     * recording is wrapped into a one-item list. It is exposed as observeRecordings.
     */
    private val editedInputRates: PublishSubject<Touple<Boolean, List<OperationRecordingModel>>> = PublishSubject.create()

    /**
     * Emits on cancelled activity results other than codes 233 and 245, and is exposed as
     * observeDeleteClicks.
     */
    private val addInputCancelled: PublishSubject<Void> = PublishSubject.create()

    /**
     * Fed by the rates panel add button, and exposed as observeLongClicks.
     */
    private val addInputClicks: PublishSubject<Void> = PublishSubject.create()

    /**
     * Carries the input returned with request code 232, and is exposed as observeInputSelection.
     */
    private val inputCreated: PublishSubject<OperationInputModel> = PublishSubject.create()

    /**
     * Emits when OutputRateFragment returns an operation with its save flag false. It is exposed
     * as observeYieldSet.
     */
    private val yieldSet: PublishSubject<Void> = PublishSubject.create()

    /**
     * Emits when OutputRateFragment returns a bundle without an operation. It is exposed as
     * observeYieldSetCancelled.
     */
    private val yieldSetCancelled: PublishSubject<Void> = PublishSubject.create()

    /**
     * Emits the localized type name long-pressed in the type list, not the type code. It is
     * exposed as observeSearchText.
     */
    private val typeSelections: PublishSubject<String> = PublishSubject.create()

    /**
     * Emits the whole title text after every edit, including text set in code by setInputValue and
     * setSearchHint. It is exposed as observeSelectedName.
     */
    private val titleChanges: PublishSubject<String> = PublishSubject.create()

    /**
     * Emits each time the title field gains focus, and is exposed as observeFilterClicks.
     */
    private val titleFocused: PublishSubject<Void> = PublishSubject.create()

    /**
     * Emits (year, month, day) exactly as DatePicker reports them, so the month is zero-based
     * (January is 0). It is exposed as observeDates.
     */
    private val dueDateSelections: PublishSubject<Triple<Int, Int, Int>> = PublishSubject.create()

    /**
     * Emits (hour, minute) on a 24-hour clock from the time dialog, and is exposed as
     * observePageRange.
     */
    private val dueTimeSelections: PublishSubject<Pair<Int, Int>> = PublishSubject.create()

    /**
     * Fed by the calendar clear button, and exposed as observeClearClicks.
     */
    private val dueDateCleared: PublishSubject<Void> = PublishSubject.create()

    /**
     * Emits non-null users tapped in the tag list, and is exposed as observeUserSelection.
     */
    private var userSelections: PublishSubject<UserModel> = PublishSubject.create()

    /**
     * Emits on every keystroke in the people search field (onTextChanged), and is exposed as
     * observeFilterText.
     */
    private var userSearchInput: PublishSubject<CharSequence> = PublishSubject.create()


    override fun getMvpComponentName(): String {
        return "create_field_job"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_build_job
    }

    /**
     * Returns the lateinit presenter. If it has not been assigned, this throws
     * UninitializedPropertyAccessException, which also breaks createPresenter.
     */
    fun getPresenterInstance(): BasePresenterBuildFieldJob<BuildFieldView> {
        return operationsPresenter
    }

    /**
     * Reads the type from the base class presenter's operation model, and falls back to an empty
     * string when there is no model or no type.
     */
    fun getOperationType(): String {
        val op = (presenter as BasePresenterBuildFieldJob<*>).get_op_model()
        return op?.type ?: ""
    }

    /**
     * Maps a type code to its display name by index across two parallel string arrays, so both
     * arrays must list the types in the same order. For example, a code at index 3 of
     * operationTypes yields operationTypeNames[3]. An empty or unknown code yields "".
     */
    fun localizeOperationType(type: String): String {
        if (type.isEmpty()) return ""
        val names = getViewContext().resources!!.getStringArray(R.array.operationTypeNames)
        val types = getViewContext().resources!!.getStringArray(R.array.operationTypes)
        val index = types.indexOf(type)
        return if (types.contains(type)) names[index] else ""
    }

    /**
     * Appends "(current/total)" to whatever the title already shows, then colours the span from
     * the first "(" to the first ")" bold green. For example, "Select type" with 2 and 5 becomes
     * "Select type (2/5)". Callers set the plain title first, because a second call without a
     * reset appends a second counter.
     */
    private fun updateTitleProgress(current: Int, total: Int) {
        val base: String = this.toolbarTitle?.text.toString()
        val sb = SpannableString("$base ($current/$total)")
        val start = sb.indexOf("(")
        val end = sb.indexOf(")") + 1
        sb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(ForegroundColorSpan(Color.GREEN), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.toolbarTitle?.text = sb
    }

    /**
     * Rotates the arrow over 300 ms: from 180° to 0° when expanded is true, and from 0° to 180°
     * otherwise.
     */
    private fun rotateArrow(arrow: AppCompatImageView, expanded: Boolean) {
        val start = if (expanded) 180f else 0f
        val end = if (expanded) 0f else 180f
        val animator = ObjectAnimator.ofFloat(arrow, View.ROTATION, start, end)
        animator.duration = 300
        animator.start()
    }

    /**
     * Builds the due-date panel. Picking a date restores full opacity (showDueDateStage and
     * clearFocus dim the picker) and emits the date. The time label changes only through the time
     * dialog or showDueDateStage.
     */
    private fun initDueDateView() {
        val binding = SetDateBinding.inflate(LayoutInflater.from(context))
        dueDateBinding = binding
        binding.datePicker.alpha = 1f

        this.dueDateContainer?.addView(binding.rootView)
        this.dueDateBinding?.buttonClearCalendar?.setOnClickListener { dueDateCleared.onNext(null) }

        binding.datePicker.setOnDateChangedListener { p, y, m, d ->
            p.alpha = 1f
            dueDateSelections.onNext(Triple(y, m, d))
        }

        // The dialog always opens at the current clock time, not at the previously chosen time,
        // and uses the 24-hour format.
        binding.timePicker.setOnClickListener {
            val now = Calendar.getInstance()
            val hour = now.get(Calendar.HOUR_OF_DAY)
            val minute = now.get(Calendar.MINUTE)
            val tp = TimePickerDialog(
                requireContext(),
                { _, h, m ->
                    dueTimeSelections.onNext(Pair(h, m))
                    setDueTimeText(h, m)
                },
                hour,
                minute,
                true
            )
            tp.show()
        }
    }

    /**
     * Zero-pads both parts; for example, 9 and 5 become "09:05".
     */
    fun setDueTimeText(hour: Int, minute: Int) {
        val text = String.format("%02d:%02d", hour, minute)
        dueDateBinding!!.labelSelectedTime.text = text
    }

    /**
     * Shows exactly the given container and hides the other six. A container that is not in the
     * list, or null, leaves all seven hidden.
     */
    fun showOnlyContainer(container: FrameLayout?) {
        val containers = listOf(
            tagContainer,
            notesContainer,
            fieldSectionContainer,
            dueDateContainer,
            fieldListContainer,
            inputsContainer,
            ratesContainer
        )
        for (c in containers) {
            c?.visibility = if (c == container) View.VISIBLE else View.GONE
        }
    }

    /**
     * Caches the section containers, and must run before any init*Panel call, since those add
     * their roots into these containers. contentView is the footer nav container.
     */
    fun bindViews(root: BuildJobBinding) {
        contentView = root.navButtons.container

        // Sections

        fieldListContainer = root.formHolderSelectField
        fieldListContainer?.visibility = View.VISIBLE
        inputsContainer = root.formHolderSelectInput
        ratesContainer = root.formHolderSelectedInputs
        dueDateContainer = root.formHolderSelectDate
        fieldSectionContainer = root.formHolderSelectOutput
        tagContainer = root.formHolderSelectPeople
        notesContainer = root.formHolderSetRate
    }

    override fun observeDoneClicks(): Observable<Void> {
        return createInputClicks
    }

    /**
     * Input stage. The title is set before updateTitleProgress because the counter is appended to
     * the existing text.
     */
    override fun setListPosition(current: Int, total: Int) {
        this.toolbarTitle?.text = getString(R.string.select_input)

        showOnlyContainer(inputsContainer)

        updateTitleProgress(current, total)
    }

    /**
     * RxView.clicks is bound to the continue button, so the observable only emits while that
     * button exists and is clicked.
     */
    override fun observeAddClicks(): Observable<Void> {
        return RxView.clicks(b.continueButton)
    }


    /**
     * With no fields panel, the null chain's toString() returns the text "null" rather than an
     * empty string.
     */
    val fieldQuery: String
        get() {
            return fieldsPanelBinding?.searchInput?.text.toString()
        }


    /**
     * Both listeners find titleField inside layoutJobTitle; if either binding or the field is
     * absent, nothing is registered.
     */
    fun bindTitleInput() {
        // Link EditText to layout
        binding?.layoutJobTitle?.findViewById<EditText>(R.id.titleField)?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    titleChanges.onNext(s.toString())
                }
            }
        )
        binding?.layoutJobTitle?.findViewById<EditText>(R.id.titleField)
            ?.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    titleFocused.onNext(null)
                }
            }
    }


    override fun observeCancelClicks(): Observable<Void> {
        return upgradeClicks
    }

    /**
     * Collapses the type list with an animated transition and brings back the outputs container,
     * the title and the job label; the subtitle is then refreshed.
     */
    override fun resetInputs() {
        TransitionManager.beginDelayedTransition(b.layoutTypeList.parent as ViewGroup)

        b.layoutTypeList.visibility = View.GONE
        fieldSectionContainer?.visibility = View.VISIBLE
        b.layoutJobTitle.visibility = View.VISIBLE
        b.selectJobLabel.visibility = View.VISIBLE
        updateOperationSubtitle()
    }

    /**
     * Any cancellation except codes 233 and 245 emits addInputCancelled and stops there.
     * Cancellations with 233 or 245 match no branch below and have no effect here.
     */
    fun handleInputResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handle activity results
        if (resultCode == Activity.RESULT_CANCELED && requestCode != 233 && requestCode != 245) {
            addInputCancelled.onNext(null)
            return
        }


        when (requestCode) {
            232 -> {
                val inputModel = data?.getSerializableExtra("EXTRA_INPUT") as OperationInputModel?

                if (inputModel != null) {
                    inputCreated.onNext(inputModel)
                }
            }

            235 -> {
                val rates = data?.getSerializableExtra("EXTRA_RECORDING")

                if (rates != null) {
                    // data is non-null here, because rates was read from it. A missing add-another
                    // flag counts as false.
                    val keep = data!!.getBooleanExtra("EXTRA_ADD_ANOTHER", false)

                    if (rates is OperationRecordingModel) {
                        editedInputRates.onNext(Touple(keep, arrayListOf(rates)))
                    } else {
                        // Any extra that is not a single recording is cast to a list of
                        // recordings; an extra of another type throws ClassCastException.
                        @Suppress("UNCHECKED_CAST")
                        editedInputRates.onNext(Touple(keep, rates as List<OperationRecordingModel>))
                    }
                }
            }
        }
    }


    override fun onFieldUsageClicked(item: FieldUsageModel, position: Int) {
        fieldUsageSelections.onNext(item)
    }

    /**
     * Acts only on RESULT_OK. Code 233 forwards the EXTRA_OUTPUT model when present, and code 245
     * emits null. onActivityResult passes every result here as well as to handleInputResult.
     */
    fun handleOutputResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            233 -> if (resultCode == Activity.RESULT_OK) {
                if (data?.hasExtra("EXTRA_OUTPUT") == true) {
                    outputCreated.onNext(data.getSerializableExtra("EXTRA_OUTPUT") as OperationOutputModel)
                }
            }

            245 -> if (resultCode == Activity.RESULT_OK) {
                outputCreated.onNext(null)
            }
        }
    }

    /**
     * Listens for OutputRateFragment's result on the parent manager while this fragment's
     * lifecycle is active. No operation means cancelled. Otherwise BUNDLE_KEY_SAVE (false when
     * absent) picks between a save request and a yield-set event.
     */
    fun listenForOutputRateResult() {
        parentFragmentManager.setFragmentResultListener(
            OutputRateFragment.REQUEST_KEY_OPERATION,
            this
        ) { _, bundle ->
            val operation = bundle.getSerializable(
                OutputRateFragment.BUNDLE_KEY_OPERATION
            )

            if (operation == null) {
                this.yieldSetCancelled.onNext(null)
                return@setFragmentResultListener
            }

            val action = bundle.getBoolean(
                OutputRateFragment.BUNDLE_KEY_SAVE
            )

            if (action) {
                // Emits null here, while the toolbar save button emits the title text, so
                // subscribers have to accept both.
                titleSaves.onNext(null)
            } else {
                yieldSet.onNext(null)
            }
        }
    }

    /**
     * Always reports the back press as handled, leaving the decision to the presenter's backClicks
     * subscriber.
     */
    fun onBackButtonPressed(): Boolean {
        backClicks.onNext(null)
        return true
    }

    /**
     * Lists the localized type names from operationTypeNames; if resources are unavailable, the
     * list is empty. A long press emits the name and redraws every row 300 ms later on the main
     * thread, so getItem is read again after the selection.
     */
    fun initTypeList() {
        val layoutManager = LinearLayoutManager(context)
        b.layoutTypeList.layoutManager = layoutManager
        typeAdapter = MultiTypeAdapter(
            context,
            ValuePickerRenderer<String>(
                R.layout.item_value_picker_create_operation,
                object : ItemSource<String> {
                    override fun onItemLongClick(item: String) {
                        typeSelections.onNext(item)
                        AppUtils.runOnMainThreadDelayed(
                            { typeAdapter?.notifyDataSetChanged() },
                            300
                        )
                    }

                    // Gives the renderer the display name of the presenter's current type, or ""
                    // when none is set.
                    override fun getItem(): String {
                        return localizeOperationType(getOperationType())
                    }
                })
        )
        val types =
            getViewContext().resources?.getStringArray(R.array.operationTypeNames)?.toCollection(ArrayList())
                ?: ArrayList()
        typeAdapter?.addItems(types)
        b.layoutTypeList.adapter = typeAdapter
    }

    /**
     * Replaces the whole field list rather than merging, then redraws it.
     */
    override fun showFilteredItems(items: List<FieldListItem>) {
        fieldsAdapter?.apply {
            clearItems()
            addItems(items)
            notifyDataSetChanged()
        }
    }

    fun setInputButtonsEnabled(enabled: Boolean, binding: AddOutputSectionBinding) {
        binding.outputsSpinner.isEnabled = enabled
        binding.addOutputButton.isEnabled = enabled
    }


    /**
     * Reads EXTRA_FIELDS, set only by newInstanceWithFields. It returns "" when there are no
     * arguments or the key is absent.
     */
    override fun getFieldsArgument(): String {
        return arguments?.getString("EXTRA_FIELDS") ?: ""
    }


    /**
     * Fills the title only when it is still empty, in sentence case; for example, "HARVEST"
     * becomes "Harvest". A null value leaves the type labels unchanged. The outputs panel is shown
     * only for harvest or silage values, and isPro decides whether it can be used.
     */
    override fun setInputValue(value: String?, isPro: Boolean) {
        val currentText = binding!!.layoutJobTitle.findViewById<EditText>(R.id.titleField).text

        if (currentText.isEmpty() && value != null) {
            // Lower-casing uses the device's default locale.
            var formatted = value.lowercase(Locale.getDefault())
            if (formatted.isNotEmpty()) {
                formatted = formatted[0].uppercaseChar() + formatted.substring(1)
            }
            binding!!.layoutJobTitle.findViewById<EditText>(R.id.titleField).setText(formatted)
        }

        if (value != null) {
            if (value.isNotEmpty()) {
                b.typeLabel.visibility = View.GONE
                b.typeSelectedLabel.visibility = View.VISIBLE
                updateOperationSubtitle()
            } else {
                b.typeLabel.visibility = View.VISIBLE
                b.typeSelectedLabel.text = ""
                b.typeSelectedLabel.visibility = View.GONE
            }
        }

        if (isHarvest(value) || isSilage(value)) {
            showOutputsPanel(isPro)
        } else {
            hideOutputsPanel()
        }
    }

    /**
     * Only redraws the field list; no loading indicator is touched.
     */
    override fun hideLoading() {
        fieldsAdapter?.notifyDataSetChanged()
    }

    override fun observeDeleteClicks(): PublishSubject<Void> {
        return addInputCancelled
    }

    override fun observeSelectClicks(): Observable<Void> {
        return mapFabClicks
    }

    /**
     * Hides the continue button and shows the footer nav buttons used at the later stages.
     */
    fun showFieldSelectionView() {
        this.b.continueButton.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }

    override fun observeOutputs(): Observable<OperationOutputModel> {
        return outputCreated
    }

    override fun observeSetupOutputs(): Observable<Void> {
        return setupOutputsClicks
    }

    /**
     * Initial layout: the type list is open, the title and footer are hidden, and the continue
     * button is shown. It runs in both onCreateView and onViewCreated. The 1/1 counter has no
     * effect until loadData has created toolbarTitle.
     */
    fun resetLayout() {
        b.selectJobLabel.visibility = View.GONE

        contentView?.visibility = View.GONE
        b.continueButton.visibility = View.VISIBLE

        b.layoutJobTitle.visibility = View.GONE
        fieldListContainer?.visibility = View.GONE
        b.layoutType.visibility = View.VISIBLE
        b.layoutTypeList.visibility = View.VISIBLE
        fieldSectionContainer?.visibility = View.GONE
        updateTitleProgress(1, 1)
    }

    override fun observeUndoClicks(): Observable<Void> {
        return filterClicks
    }

    /**
     * Replaces the user list, stops the spinner, and swaps between list and empty state depending
     * on whether any users came back.
     */
    override fun showUsers(userTags: List<UserModel>) {
        this.usersAdapter?.clearItems()
        this.usersAdapter?.addItems(userTags)
        this.usersAdapter?.notifyDataSetChanged()

        tagsPanelBinding?.progressBar?.visibility = View.GONE

        if (userTags.isNotEmpty()) {
            tagsPanelBinding?.usersList?.visibility = View.VISIBLE
            tagsPanelBinding?.emptyState?.visibility = View.GONE
        } else {
            tagsPanelBinding?.usersList?.visibility = View.GONE
            tagsPanelBinding?.emptyState?.visibility = View.VISIBLE
        }
    }

    override fun observeRedoClicks(): Observable<Void> {
        return nextClicks
    }

    /**
     * Shows the title and type header with the type list collapsed, plus the continue button.
     */
    fun showTypeSelectionView() {
        b.continueButton.visibility = View.VISIBLE
        b.layoutJobTitle.visibility = View.VISIBLE
        b.layoutType.visibility = View.VISIBLE
        b.layoutTypeList.visibility = View.GONE
    }

    /**
     * Does nothing until initOutputsPanel has run. Non-pro users get disabled buttons and the
     * upgrade prompt. The content is set INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    fun showOutputsPanel(isPro: Boolean) {
        val p = outputsPanelBinding ?: return
        p.root.visibility = View.VISIBLE
        setInputButtonsEnabled(isPro, p)

        if (!isPro) {
            p.proOutputsPrompt.visibility = View.VISIBLE
            p.outputPanelContent.visibility = View.INVISIBLE
        } else {
            p.proOutputsPrompt.visibility = View.GONE
            p.outputPanelContent.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the map to field-selection mode and removes its padding.
     */
    fun setupMap() {
        getListDataSource().setMapMode(DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.SELECT_FIELDS))
        getListDataSource().setPadding(0, 0, 0, 0)
    }

    fun hideOutputsPanel() {
        outputsPanelBinding?.root?.visibility = View.GONE
    }


    /**
     * Replaces the inputs, then picks a banner. With noUpgradeLimit 5: a count of 5 hides the add
     * button and shows the over-limit banner with the below-limit text (5, 5); a count of 7 shows
     * the over-limit text with (2, 5). Below the limit, the add button stays, and the below-limit
     * banner appears only once count reaches proLimit.
     */
    override fun showRecordings(
        operationInputModels: List<Any>,
        count: Int,
        noUpgradeLimit: Int,
        proLimit: Int
    ) {
        inputAdapter?.items?.clear()
        inputAdapter?.setItems(ArrayList<Any>(operationInputModels))
        inputAdapter?.notifyDataSetChanged()
        if (count >= noUpgradeLimit) {
            inputsPanelBinding?.addButton?.visibility = View.GONE
            inputsPanelBinding?.proLimitOverView?.setTitle(
                if (count == noUpgradeLimit) getString(
                    R.string.pro_upgrade_prompt_inputs_title_below_limit,
                    count,
                    noUpgradeLimit
                ) else getString(
                    R.string.pro_upgrade_prompt_inputs_title_over_limit,
                    count - noUpgradeLimit,
                    noUpgradeLimit
                )
            )
            inputsPanelBinding?.proLimitOverView?.show()
            inputsPanelBinding?.proLimitBelowView?.dismiss()
        } else {
            inputsPanelBinding?.addButton?.visibility = View.VISIBLE
            inputsPanelBinding?.proLimitOverView?.dismiss()
            inputsPanelBinding?.proLimitBelowView?.setTitle(
                getString(
                    R.string.pro_upgrade_prompt_inputs_title_below_limit,
                    count,
                    noUpgradeLimit
                )
            )
            if (count >= proLimit) {
                inputsPanelBinding?.proLimitBelowView?.show()
            } else {
                inputsPanelBinding?.proLimitBelowView?.dismiss()
            }
        }
    }

    /**
     * Re-injects this view into the base presenter.
     */
    override fun showOfflineState() {
        presenter.inject(this)
    }

    /**
     * Hides the type header, type list, title and job label together, as the field stage needs.
     */
    fun hideMainSections() {
        b.layoutType.visibility = View.GONE
        b.layoutTypeList.visibility = View.GONE
        b.layoutJobTitle.visibility = View.GONE
        b.selectJobLabel.visibility = View.GONE
    }

    override fun observeFieldSelection(): Observable<FieldModel> {
        return fieldSelections
    }

    /**
     * Runs the base screen logging first, then records a "create_note" event through the
     * presenter.
     */
    override fun logScreenEvent() {
        super.logScreenEvent()
        operationsPresenter.trackEventName("create_note")
    }

    /**
     * Used by list rows through SearchTextProvider. As with fieldQuery, a missing panel yields the
     * text "null".
     */
    override fun getSearchText(): String {
            return fieldsPanelBinding?.searchInput?.text.toString()
        }

    override fun observeBackClicks(): Observable<Void> {
        return discardClicks
    }

    override fun observeUserSelection(): Observable<UserModel> {
        return userSelections
    }

    override fun onItemClick(item: FieldModel, position: Int) {
        fieldSelections.onNext(item)
    }


    /**
     * Enables or disables the continue button and swaps its background drawable to match.
     */
    override fun setSearchVisible(visible: Boolean) {
        b.continueButton.isEnabled = visible
        b.continueButton.background = ContextCompat.getDrawable(
            requireContext(),
            if (visible) R.drawable.button else R.drawable.button_disabled_solid_bg
        )
    }

    override fun observeTitle(): PublishSubject<String> {
        return titleSaves
    }


    /**
     * Rebuilds the shared map toolbar. It clears previous content first, so repeated calls do not
     * stack copies, then wires save and close to their subjects. It returns early when the
     * fragment has no context.
     */
    override fun loadData() {
        if (context == null) {
            return
        }

        val toolbar = getListDataSource().mapToolbar
        toolbar.removeAllViewsInLayout()

        val toolbarContent = LayoutInflater.from(context).inflate(
            R.layout.toolbar_fragment_one_map,
            toolbar,
            false
        )
        toolbar.addView(toolbarContent)

        toolbarTitle = toolbarContent.findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle?.text = "New Field Job"

        toolbarSaveButton =
            toolbarContent.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton
        toolbarSaveButton?.setPrimary(true)
        toolbarSaveButton?.text = getString(R.string.create_note_save)
        toolbarSaveButton?.setOnClickListener {
            // Save emits the title text as it is at click time.
            titleSaves.onNext(b.titleField.text.toString())
        }

        toolbar.setNavigationOnClickListener { closeClicks.onNext(null) }
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)

        // Gives "New Field Job (1/5)".
        updateTitleProgress(1, 5)
    }

    override fun observeLongClicks(): PublishSubject<Void> {
        return addInputClicks
    }


    override fun onBackClicked(): PublishSubject<Void> {
        return backClicks
    }

    override fun observeDates(): Observable<Triple<Int, Int, Int>> {
        return dueDateSelections
    }

    /**
     * Asks for confirmation before discarding. Only the positive button emits discardClicks;
     * cancel just closes the dialog.
     */
    override fun clearSearch() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unsaved_job)
            .setMessage(R.string.unsaved_job_lost)
            .setPositiveButton(R.string.ok_discard) { dialogInterface: DialogInterface, _: Int ->
                discardClicks.onNext(null)
                dialogInterface.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    override fun observeSaveClicks(): PublishSubject<Void> {
        return closeClicks
    }

    override fun observePageRange(): Observable<Pair<Int, Int>> {
        return dueTimeSelections
    }

    override fun observeClearClicks(): Observable<Void> {
        return dueDateCleared
    }


    /**
     * The base class gets the presenter assigned from outside, so operationsPresenter must already
     * be set when the base class calls this.
     */
    override fun createPresenter(): BasePresenterOneMapProFragment<*> {
        return getPresenterInstance()
    }

    override fun observeApplyClicks(): Observable<Void> {
        return RxView.clicks(b.layoutType)
    }

    override fun observeYieldSet(): PublishSubject<Void> {
        return yieldSet
    }

    /**
     * Re-enables the title field.
     */
    override fun showEmptyState() {
        b.titleField.isEnabled = true
    }

    /**
     * With no resolvable type name, this resets the type prompt. Otherwise it writes " / name"
     * into the selected-type label; for example, "Harvest" gives " / Harvest". In the blank case
     * the label keeps its previous text.
     */
    fun updateOperationSubtitle() {
        val name = localizeOperationType(getOperationType())
        if (name.isBlank()) {
            b.typePrompt.setText(getString(R.string.operation_details_type))
        } else {
            b.typeSelectedLabel.setText(" / $name")
        }
    }

    /**
     * Hands the map data source back to this fragment after an operation has been drawn.
     */
    override fun finishScreen() {
        getListDataSource().attachDataSource(this)
    }

    /**
     * Toggles the selected-fields strip against its placeholder. An empty list hides the strip
     * without clearing the adapter.
     */
    override fun showInputs(items: List<FieldListItem>) {
        fieldsPanelBinding?.fieldsList?.visibility =
            if (items.isNotEmpty()) View.VISIBLE else View.GONE
        fieldsPanelBinding?.fieldsEmptyPlaceholder?.visibility =
            if (items.isNotEmpty()) View.GONE else View.VISIBLE


        if (items.isNotEmpty()) {
            // The adapter is created in initFieldAdapters, so this throws if items arrive before
            // onCreateView.
            selectedFieldsAdapter!!.apply {
                clearItems()
                addItems(items)
                notifyDataSetChanged()
            }
        }
    }

    override fun observeInputs(): Observable<OperationInputModel> {
        return inputSelections
    }

    /**
     * Back goes through onBackClicked(), which is the same backClicks subject that
     * onBackButtonPressed feeds.
     */
    fun bindFooterButtons() {
        b.navButtons.nextButton.setOnClickListener {
            nextClicks.onNext(null)
        }

        b.navButtons.backButton.setOnClickListener {
            onBackClicked().onNext(null)
        }
    }

    override fun setSaveEnabled(enabled: Boolean) {
        this.toolbarSaveButton?.setEnabledAndStyle(enabled)
    }

    override fun observeUsage(): Observable<FieldUsageModel> {
        return fieldUsageSelections
    }

    override fun observeRecordings(): Observable<Touple<Boolean, List<OperationRecordingModel>>> {
        return editedInputRates
    }

    /**
     * Calls showMessage with a non-empty string, which toggles the type list open or closed.
     */
    override fun refreshList() {
        showMessage(getString(R.string.select_a_job_type_first))
    }

    /**
     * isList true labels the switch "choose on list", shows the list icon and hides listContainer;
     * false does the opposite.
     */
    override fun setLoading(isList: Boolean) {
        fieldsPanelBinding?.switchName?.text = getString(
            if (isList) R.string.create_note_choose_field_on_list else R.string.create_note_choose_field_on_map
        )
        fieldsPanelBinding?.switchImage?.setImageResource(if (isList) R.drawable.ic_list_view else R.drawable.ic_map_view)
        fieldsPanelBinding?.listContainer?.visibility = if (isList) View.GONE else View.VISIBLE
    }

    /**
     * Rates stage: shows the rates container, loads the operation's associated inputs, and labels
     * the rate as the empty-rate text followed by the area unit name for a value of 0.
     */
    override fun updateOperation(current: Int, total: Int, operation: OperationModel) {
        this.toolbarTitle?.text = getString(R.string.inputs_add_title)

        showOnlyContainer(ratesContainer)
        updateTitleProgress(current, total)
        recordingsAdapter?.setItems(operation.associatedInputs)
        recordingsAdapter?.notifyDataSetChanged()
        ratesPanelBinding?.rateLabel?.text = String.format(
            "%s%s",
            context?.getString(R.string.operation_details_input_rate_empty),
            getAreaUnitName(
                0f,
                requireContext(),
                operationsPresenter.accountPreferences!!.getAreaMeasurementUnits()
            )
        )

        ratesPanelBinding?.listView?.adapter = recordingsAdapter
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    override fun getViewContext(): Context {
        return requireContext()
    }

    override fun observeHeaderClicks(): Observable<Void> {
        return addOutputClicks
    }


    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(getViewContext())
    }

    /**
     * A null or zero startDate leaves the picker untouched and dims it to half opacity until the
     * user picks a date. Otherwise the picker and time label are filled from the timestamp;
     * Calendar's zero-based month matches DatePicker.
     */
    override fun showDueDateStage(current: Int, total: Int, startDate: Long?) {
        this.toolbarTitle?.text = getString(R.string.select_due_date)
        showOnlyContainer(dueDateContainer)

        if (startDate != null && startDate != 0L) {
            val cal = Calendar.getInstance().apply { timeInMillis = startDate }
            dueDateBinding?.datePicker?.updateDate(
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            )
            setDueTimeText(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE])
        } else {
            dueDateBinding?.datePicker?.alpha = 0.5f
        }

        showOnlyContainer(dueDateContainer)
        updateTitleProgress(current, total)
    }

    /**
     * Resets the due-date panel to its unset look: a "--:--" time and a picker at 30% opacity.
     */
    override fun clearFocus() {
        dueDateBinding?.labelSelectedTime?.text = "--:--"
        dueDateBinding?.datePicker?.alpha = 0.3f
    }

    /**
     * Only redraws the user tag list.
     */
    override fun showError() {
        tagsPanelBinding?.usersList?.adapter?.notifyDataSetChanged()
    }

    override fun observeInputSelection(): Observable<OperationInputModel> {
        return inputCreated
    }

    override fun observeOutputSelection(): Observable<OperationOutputModel> {
        return outputSelections
    }


    /**
     * Shows the fields panel's empty state while refreshing is true.
     */
    override fun setRefreshing(refreshing: Boolean) {
        fieldsPanelBinding?.emptyState?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }


    /**
     * Shows the inputs panel spinner while busy.
     */
    override fun setBusy(busy: Boolean) {
        inputsPanelBinding?.progressBar?.visibility = if (busy) View.VISIBLE else View.GONE
    }

    /**
     * Hides the fields panel's progress bar.
     */
    override fun notifyDataChanged() {
        fieldsPanelBinding?.progressBar?.visibility = View.GONE
    }

    /**
     * The clear button sets empty text, which the watcher below forwards as an empty query.
     */
    fun initFieldsPanel() {
        val inflater = LayoutInflater.from(context)

        val binding = FieldSelectionSectionBinding.inflate(inflater)
        this.fieldsPanelBinding = binding
        this.fieldListContainer?.addView(binding.root)

        fieldsPanelBinding?.clearSearchButton?.setOnClickListener { fieldsPanelBinding?.searchInput?.setText("") }

        fieldsPanelBinding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Emits the live Editable rather than a String copy.
                fieldSearchChanges.onNext(s)
            }
        })

        fieldsPanelBinding?.switchView?.setOnClickListener { mapFabClicks.onNext(null) }
    }

    /**
     * Type stage: hides the footer, shows the title and collapsed type header, and leaves only the
     * outputs container visible.
     */
    override fun showTypeStage(current: Int, total: Int) {
        TransitionManager.beginDelayedTransition(b.layoutTypeList.parent as ViewGroup)

        this.toolbarTitle?.text = getString(R.string.select_type)
        contentView?.visibility = View.GONE
        showTypeSelectionView()
        showOnlyContainer(fieldSectionContainer)
        updateTitleProgress(current, total)
    }

    /**
     * Adds a "--" placeholder at spinner position 0, so every real output sits one position later.
     * With outputs [A, B], position 2 maps to B. The adapter's callback emits null into
     * outputSelections.
     */
    override fun renderOutputs(outputs: List<OperationOutputModel>) {
        // The first entry stands for "no output selected"
        val placeholder = OperationOutputModel()
        placeholder.name = "--"
        val items = ArrayList<OperationOutputModel>()
        items.add(placeholder)
        items.addAll(outputs)

        val spinnerArrayAdapter = OperationOutputSpinnerAdapter(
            true,
            requireContext(),
            R.layout.item_operation_input_dropdown,
            items
        ) { outputSelections.onNext(null) }

        outputsPanelBinding?.outputsSpinner?.adapter = spinnerArrayAdapter
        outputsPanelBinding?.outputsSpinner?.onItemSelectedListener = OutputSelectionListener(outputs, this)
    }

    /**
     * Builds the inputs panel with an empty list; showRecordings fills it later.
     */
    fun initInputsPanel() {
        val binding = AddInputSectionBinding.inflate(LayoutInflater.from(context))
        this.inputsPanelBinding = binding

        this.inputsContainer?.addView(binding.root)

        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        inputAdapter = OperationInputAdapter(
            ArrayList<OperationInputModel?>(),
            { inputSelections.onNext(it) },
            false
        )
        binding.listView.adapter = inputAdapter
        binding.filterInputsButton.setOnClickListener { filterClicks.onNext(null) }
        binding.addButton.setOnClickListener { createInputClicks.onNext(null) }
    }


    override fun observeSearchText(): Observable<String> {
        return typeSelections
    }

    /**
     * Both handlers see every result and each ignores request codes it does not handle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleInputResult(requestCode, resultCode, data)
        handleOutputResult(requestCode, resultCode, data)
    }


    /**
     * The order matters. bindViews comes first so the panels have containers. initFieldsPanel must
     * precede initFieldAdapters, or the adapters find no lists to attach to. initRatesPanel and
     * initFieldAdapters read operationsPresenter.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = BuildJobBinding.inflate(inflater, container, false)

        bindViews(b)
        initTypeList()
        bindTitleInput()
        initNotesPanel()
        initFieldsPanel()
        initInputsPanel()
        initRatesPanel()
        initFieldAdapters()
        initOutputsPanel()
        initDueDateView()
        initTagsPanel()
        bindFooterButtons()
        listenForOutputRateResult()

        resetLayout()

        return b.root
    }

    /**
     * Applies the initial layout again once the view hierarchy exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetLayout()
    }

    /**
     * The recordings adapter starts empty, with the account's area units, which are read through a
     * !! on accountPreferences.
     */
    fun initRatesPanel() {
        val binding = ViewInputsBinding.inflate(LayoutInflater.from(context))
        this.ratesPanelBinding = binding
        this.ratesContainer?.addView(binding.rootView)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        recordingsAdapter = RecordingsAdapter(
            ArrayList(),
            operationsPresenter.accountPreferences!!.getAreaMeasurementUnits()
        )
        ratesPanelBinding?.listView?.adapter = recordingsAdapter
        binding.addButton.setOnClickListener { addInputClicks.onNext(null) }
    }

    /**
     * The outputs header toggles the spinner and add button. The panel counts as expanded when the
     * spinner is visible, and the arrow turns to match.
     */
    fun initOutputsPanel() {
        val binding = AddOutputSectionBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        this.outputsPanelBinding = binding

        this.fieldSectionContainer?.addView(binding.root)

        this.outputsPanelBinding?.outputHeaders?.setOnClickListener {
            val p = outputsPanelBinding ?: return@setOnClickListener
            val isExpanded = p.outputsSpinner.visibility == View.VISIBLE

            TransitionManager.beginDelayedTransition(b.layoutTypeList.parent as ViewGroup)

            p.outputsSpinner.visibility = if (isExpanded) View.GONE else View.VISIBLE
            p.addOutputButton.visibility = if (isExpanded) View.GONE else View.VISIBLE
            // When opening, this passes true, which turns the arrow from 180° to 0°; when closing,
            // it turns from 0° to 180°.
            rotateArrow(p.expandOutputsArrow, !isExpanded)
        }

        this.outputsPanelBinding?.addOutputButton?.setOnClickListener {
            addOutputClicks.onNext(null)
        }

        this.outputsPanelBinding?.proOutputsPrompt?.setActionSubject(upgradeClicks)
    }

    /**
     * Inflates the SetRate panel into notesContainer.
     */
    fun initNotesPanel() {
        val binding = SetRateBinding.inflate(LayoutInflater.from(context))
        this.notesPanelBinding = binding

        this.notesContainer?.addView(binding.rootView)
    }


    /**
     * Tag stage. Only the due-date and tag containers are switched here; the other containers keep
     * their state.
     */
    override fun selectRange(current: Int, total: Int) {
        this.toolbarTitle?.text = getString(R.string.create_note_tag)

        dueDateContainer?.visibility = View.GONE
        tagContainer?.visibility = View.VISIBLE
        updateTitleProgress(current, total)
    }

    /**
     * Toggles the type list. Opening it hides the title, the outputs container and the selected
     * label. Collapsing it restores them; an empty message puts the type hint into the label, and
     * updateOperationSubtitle may then overwrite it with " / name".
     */
    override fun showMessage(message: String?) {
        TransitionManager.beginDelayedTransition(b.layoutTypeList.parent as ViewGroup)

        val isHidden = b.layoutTypeList.visibility != View.VISIBLE
        b.layoutTypeList.visibility = if (isHidden) View.VISIBLE else View.GONE
        fieldSectionContainer?.visibility = if (isHidden) View.GONE else View.VISIBLE
        b.layoutJobTitle.visibility = if (isHidden) View.GONE else View.VISIBLE
        b.selectJobLabel.visibility = if (isHidden) View.GONE else View.VISIBLE


        if (isHidden) {
            b.typeSelectedLabel.visibility = View.GONE
            b.typeLabel.visibility = View.VISIBLE
            b.typePrompt.setText(R.string.operation_details_type)
        } else {
            b
                .typePrompt.setText(getString(R.string.operation_details_type))

            if (message.isNullOrEmpty()) {
                b.typeSelectedLabel.text = " " + getString(R.string.operation_details_type_hint)
            } else {
                b.typeSelectedLabel.visibility = View.VISIBLE
            }

            updateOperationSubtitle()
            b.typeLabel.visibility = View.GONE
        }

        // requireView throws if called before the view exists or after it is destroyed.
        val container = requireView().findViewById<LinearLayout>(R.id.layoutType)
        val arrow = container.findViewById<AppCompatImageView>(R.id.expandArrow)
        rotateArrow(arrow, isHidden)
    }

    override fun observeYieldSetCancelled(): Observable<Void> {
        return yieldSetCancelled
    }

    /**
     * Opens the filter sheet only when an activity is attached; a null filter type from the sheet
     * is ignored.
     */
    override fun showInputFilters(currentFilterType: InputFiltersSheet.FilterType) {
        val sheet = InputFiltersSheet.newInstance(currentFilterType, object : InputFiltersSheet.InputFiltersListener {
            override fun onFilterChanged(type: InputFiltersSheet.FilterType?) {
                if (type != null) {
                    filterApplied.onNext(type)
                }
            }

            override fun onDismissed() {
            }
        })
        activity?.supportFragmentManager?.let { sheet.show(it, sheet.tag) }
    }

    override fun observeQueryChanges(): Observable<CharSequence> {
        return fieldSearchChanges
    }

    /**
     * Sets up a vertical manager for the full field list and a horizontal one for the selected
     * strip. SelectFieldAdapter receives this fragment three times, along with the
     * multi-field-usage selector type, the presenter's farm and the account preferences.
     */
    private fun initFieldAdapters() {
        val layoutManager1 = LinearLayoutManager(activity)
        val layoutManager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val shapeRenderer = ShapeAdapter(
            null,
            false,
            operationsPresenter.accountPreferences
        )

        this.selectedFieldsAdapter = MultiTypeAdapter(context, shapeRenderer)
        this.fieldsPanelBinding?.fieldsList?.layoutManager = layoutManager2
        this.fieldsPanelBinding?.fieldsList?.adapter = selectedFieldsAdapter

        val selectorType = FieldSelectorFragment.FieldSelectorType.MULTI_FIELD_USAGES
        val farm = operationsPresenter.farm

        val adapter = SelectFieldAdapter(
            this,
            this,
            this,
            selectorType,
            farm,
            operationsPresenter.accountPreferences
        )
        this.fieldsAdapter = MultiTypeAdapter(requireContext(), adapter)


        this.fieldsPanelBinding?.listView?.layoutManager = layoutManager1
        this.fieldsPanelBinding?.listView?.adapter = fieldsAdapter
    }

    /**
     * The text colour is changed only if the title was empty. The hint is then localized and
     * written into the title, which also fires titleChanges.
     */
    override fun setSearchHint(hint: String) {
        if (b.titleField.text.isEmpty()) {
            b.titleField.setTextColor(resources.getColor(R.color.gray_darkest, null))
        }
        b.titleField.setText(localizeOperationType(hint))

        b.titleFieldHelper.visibility = View.VISIBLE
    }

    override fun observeSelectedName(): Observable<String> {
        return titleChanges
    }

    /**
     * The user renderer reads the current tag search text through a lambda. Only non-null tapped
     * users are emitted.
     */
    private fun initTagsPanel() {
        val binding = SelectPeopleBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        this.tagsPanelBinding = binding

        this.tagContainer?.addView(binding.rootView)

        this.usersAdapter = MultiTypeAdapter(
            requireContext(),
            UserTagRenderer(
                { tagsPanelBinding?.searchInput?.text.toString() }
            ) { item: UserModel? ->
                if (item != null) {
                    userSelections.onNext(item)
                }
            })
        this.tagsPanelBinding?.usersList?.layoutManager = LinearLayoutManager(requireContext())
        this.tagsPanelBinding?.usersList?.adapter = usersAdapter

        this.tagsPanelBinding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                userSearchInput.onNext(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun observeFilterText(): Observable<CharSequence> {
        return userSearchInput
    }

    override fun observeFilterType(): Observable<InputFiltersSheet.FilterType> {
        return filterApplied
    }

    /**
     * Opens a FullscreenDialog on the parent fragment manager.
     */
    override fun hideFilters() {
        FullscreenDialog().show(
            getParentFragmentManager(),
            "FullScreenDialogFragment"
        )
    }

    /**
     * Field stage: shows the footer, hides the type and title sections, and leaves only the field
     * list container visible.
     */
    override fun setSelection(current: Int, total: Int) {
        TransitionManager.beginDelayedTransition(b.layoutTypeList.parent as ViewGroup)

        this.toolbarTitle?.text = getString(R.string.field_selector_title)
        showFieldSelectionView()
        hideMainSections()
        showOnlyContainer(fieldListContainer)
        updateTitleProgress(current, total)
    }

    /**
     * Draws the finished operation on the map, then returns the data source to this fragment.
     */
    override fun showOperation(operationModel: OperationModel) {
        getListDataSource().drawNote(operationModel)
        finishScreen()
    }


    /**
     * Asks whether to set up harvest outputs; only "yes" emits setupOutputsClicks.
     */
    override fun showLoading() {
        AlertDialog.Builder(requireContext())
            .setTitle("")
            .setMessage(R.string.do_you_want_to_set_up_all_your_outputs_what_you_are_harvesting)
            .setPositiveButton(R.string.yes) { dialogInterface, _ ->
                setupOutputsClicks.onNext(null)
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }


    override fun observeFilterClicks(): PublishSubject<Void> {
        return titleFocused
    }

    override fun hideLoading2() {}


    companion object {
        fun newInstance(): BaseBuildFieldJobFragment {
            val args = Bundle()
            val fragment = BaseBuildFieldJobFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * A null fields value leaves EXTRA_FIELDS unset, so getFieldsArgument returns "".
         */
        fun newInstanceWithFields(fields: String?): BaseBuildFieldJobFragment {
            val args = Bundle()
            val fragment = BaseBuildFieldJobFragment()
            if (fields != null) {
                args.putString("EXTRA_FIELDS", fields)
            }
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Holds the outputs without the placeholder, which is why spinner positions are shifted down
     * by one before indexing.
     */
    private class OutputSelectionListener(
        private val outputs: List<OperationOutputModel>,
        private val fragment: BaseBuildFieldJobFragment
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Position 0 is the "--" placeholder and emits nothing here.
            if (position == 0) {
                return
            }
            val pos = position - 1
            fragment.outputSelections.onNext(outputs[pos])
        }

        /**
         * An empty spinner selection emits null to clear the chosen output.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {
            fragment.outputSelections.onNext(null)
        }
    }
}

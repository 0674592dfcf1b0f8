/*
 * Fills and wires the operation details panel on top of the base note panel. The constructor looks
 * up every view once and routes each click through a companion-object function that forwards it to
 * the listener. bindNote lets the base class bind first, then refreshes the type label, inputs,
 * outputs and rate label. The overridden hooks change the base panel's complete tick, due date and
 * fields list. Yield operations show the outputs panel and rate columns, while other operations
 * show inputs. The fields adapter in fieldsAdapter2 is kept across binds and rebuilt only when the
 * operation's yield flag no longer matches its kind.
 */
package com.welrozo.ui.home.onemap.operations.view.utils

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.FieldListItem
import app.recycler.MultiTypeAdapter
import app.recycler.RendererBuilder
import com.welrozo.R
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.data.model.user.AccountPreferences
import com.welrozo.ui.home.onemap.operations.view.BaseOperationInfoPanelHandler
import com.welrozo.ui.home.renderers.associations.notefield.FieldOperationAssociationAdapter
import com.welrozo.ui.home.renderers.associations.notefield.FieldOperationAssociationOutputRateAdapter
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import com.welrozo.ui.home.renderers.inputs.OperationInputRateAdapter
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView
import units.*
import timber.log.Timber

class OperationInfoPanelHandler(view: View?,
                                model: NoteModel?,
                                listener: BaseOperationInfoPanelHandler.OperationCallbacks?,
                                preferences: AccountPreferences)
    : BaseOperationInfoPanelHandler(view, model, listener, preferences) {

    private var completeTickPanel: View? = null
    private var completeTickAll: CheckBox? = null
    private var completeSummary: TextView? = null
    private var fieldHeaders: View? = null
    private var fieldsColumn1: TextView? = null
    private var fieldsColumn2: TextView? = null
    private var fieldsColumn3: TextView? = null
    private var fieldsAdapter2: RendererBuilder<Any>? = null
    private var layoutType: View? = null
    private var typeLbl: TextView? = null
    private var inputHeaders: View? = null
    private var inputsBtn: View? = null
    private var inputsPanel: View? = null
    private var inputsList: TouchyRecyclerView? = null
    private var inputsAdapter: MultiTypeAdapter<OperationRecordingModel>? = null
    private var rateLbl: TextView? = null
    private var outputsPanel: View? = null
    private var outputsPrompt: View? = null
    private var outputName: TextView? = null
    private var editOutputBtn: View? = null
    private var deleteOutputBtn: View? = null
    private var outputRateBtn: View? = null
    private var outputRatePanel: View? = null

    /**
     * Each bind step only looks up views and attaches listeners, so the order matters little. The
     * exception is that editOutputBtn and deleteOutputBtn are bound inside bindInputViews rather
     * than bindOutputViews.
     */
    init {
        bindTypeViews(view)
        bindCompleteTickViews(view)
        bindFieldHeaderViews(view)
        bindInputViews(view)
        bindOutputViews(view)
        bindRateLabelView(view)
    }

    /**
     * A yield operation hides the whole inputs panel. Otherwise the list and its headers are shown
     * only when the model has associated inputs. If the note is not an OperationModel, the panel
     * stays visible with its list and headers gone.
     */
    private fun updateInputsSection() {

        val model: OperationModel? = note as? OperationModel

        inputsPanel?.visibility = if (model?.isYield == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        inputsList?.visibility = if (model?.hasAssociatedInputs() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (model?.hasAssociatedInputs() == true) {

            inputHeaders?.visibility = View.VISIBLE

            // The adapter is cleared and refilled on every bind rather than diffed, so
            // notifyDataSetChanged redraws all rows.
            inputsAdapter?.clearItems()
            inputsAdapter?.addItems(model.associatedInputs)
            inputsAdapter?.notifyDataSetChanged()

        } else {
            inputHeaders?.visibility = View.GONE
        }
    }

    /**
     * The label is the empty-rate string followed by the area unit name for the account's area
     * measurement units. getAreaUnitName is given a quantity of zero.
     */
    private fun updateRateLabel() {
        if (rateLbl != null) {
            val context = context
            val format = String.format("%s%s",
                                       context.getString(R.string.operation_details_input_rate_empty),
                                       getAreaUnitName(0f, context, preferences.areaMeasurementUnits))
            rateLbl?.text = format
        }
    }

    private fun updateTypeLabel() {
        val model = note as? OperationModel
        typeLbl?.text = OperationModel.getTypeText(model?.type)
    }

    /**
     * Only yield operations show the outputs panel. The rate button and rate panel also need at
     * least two associated field models, per hasAssociatedFieldModels below. The prompt is shown
     * when there is no output, and the name, edit and delete controls are shown when there is one.
     */
    private fun updateOutputsPanel() {
        val model = note as? OperationModel
        val operationOutput = model?.operationOutput
        val hasOutput           = operationOutput != null
        val isYield         = model != null && model.isYield

        outputsPanel?.visibility     = if (isYield) View.VISIBLE else View.GONE
        outputRateBtn?.visibility    = if (isYield && hasAssociatedFieldModels()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        outputRatePanel?.visibility  = if (isYield && hasAssociatedFieldModels()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mLocationLayout?.visibility = View.VISIBLE
        outputsPrompt?.visibility    = if (hasOutput) View.GONE else View.VISIBLE
        outputName?.visibility       = if (hasOutput) View.VISIBLE else View.GONE
        outputName?.text = "${outputName?.context?.getString(R.string.outputs_output)} ${model?.operationOutput?.name}"

        editOutputBtn?.visibility    = if (hasOutput) View.VISIBLE else View.GONE
        deleteOutputBtn?.visibility  = if (hasOutput) View.VISIBLE else View.GONE
    }

    /**
     * The panel's listener must implement this interface, because every click handler except the
     * complete tick casts the listener to it.
     */
    interface OnOperationInfoActionListener : OperationCallbacks {

        fun onInputsClicked()
        fun onInputRecordingChosen(model: OperationRecordingModel)
        fun onOutputRateClicked()
        fun onOutputsPanelTapped()
        fun onDeleteOutput()
        fun onTypeClicked()

        /**
         * Callback for a field check
         *
         * @param association the field that was checked and
         * the checkbox
         */
        fun onFieldCheckChanged(association: Pair<OperationFieldModel, CheckBox>)

        /**
         * User selected a field association
         *
         * @param association
         */
        fun onFieldAssociationClicked(association: OperationFieldModel)
    }

    private fun bindCompleteTickViews(view: View?) {
        completeTickPanel = view?.findViewById(R.id.completeTickPanel)
        completeTickAll = view?.findViewById(R.id.completeTickAll)
        completeSummary = view?.findViewById(R.id.completeSummary)
    }

    /**
     * The mark-all panel is hidden when the model reports hideMarkAll. With no qualifying fields,
     * the panel is dimmed to 40% alpha and the checkbox is disabled. The click listener is
     * reattached on each call, and each call replaces the previous one.
     */
    override fun updateTaskButton() {

        val model: OperationModel? = note as? OperationModel

        completeTickPanel?.visibility = if (model?.hideMarkAll() == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        completeTickPanel?.alpha = if(hasAssociatedFieldModels()) {
            1.0f
        } else {
            0.4f
        }

        completeTickAll?.isChecked = note.isCompleted
        completeTickAll?.isEnabled = hasAssociatedFieldModels()
        completeTickAll?.setOnClickListener { v -> onCompleteTickClicked(this, v) }

        val note2 = note as? OperationModel

        // The progress text comes straight from the model, so a note that is not an OperationModel
        // leaves the summary empty.
        completeSummary?.text = note2?.completedProgress
    }

    /**
     * The base result must hold and there must be more than one field UI model. For example, a
     * list with a single entry gives false and a list with two entries can give true.
     */
    override fun hasAssociatedFieldModels(): Boolean {
        return super.hasAssociatedFieldModels() && note.associatedFieldUIModels.size > 1
    }

    /**
     * Hides the due date once the note is completed
     */
    override fun updateDueDate() {

        // The base class runs first so that the hiding below overrides whatever it set. Nothing
        // here changes visibility for a note that is not complete.
        super.updateDueDate()

        val complete = note.isCompleted

        if (complete) {
            mDueDateLblTop.visibility = View.GONE
            mDueDateContainer.visibility = View.GONE
        }
    }

    /**
     * Sets up the fields list and its column headers
     */
    override fun updateFields() {
        // The adapter and list setup must exist before the base class fills the fields list.
        setupFieldsList()
        super.updateFields()

        val hasFields = hasAssociatedFieldModels()
        val model: OperationModel? = note as? OperationModel

        if (hasFields) {

            fieldHeaders?.visibility = View.VISIBLE

            val list = note.associatedFieldUIModels
            // The cast to ArrayList assumes the concrete list type returned by
            // associatedFieldUIModels.
            val lastItem  = if (list.isEmpty()) { null } else { (list as ArrayList<FieldListItem?>).last() }

            // An entry whose item is null is taken out and appended again, and then the adapter is
            // refilled from the list. remove drops the first equal entry, so if an equal entry
            // appears earlier in the list, that one is what moves to the end.
            if (lastItem != null && lastItem.item == null) {

                list.remove(lastItem)
                list.add(lastItem) // Always put at end

                fieldsAdapter.clearItems()
                fieldsAdapter.addItems(list)
            }
        } else {
            fieldHeaders?.visibility = View.GONE
        }

        fieldsColumn1?.visibility = if (model?.isYield == true) {
            View.INVISIBLE // Keeps spacing
        } else {
            View.VISIBLE
        }

        if (fieldsColumn2 != null) {

            val context = context

            // A yield operation shows the output-rate title followed by the area unit name, built
            // the same way as the rate label. Any other operation shows the field-area text.
            fieldsColumn2?.text = if (model?.isYield == true) {
                val format = String.format("%s%s",
                                           context.getString(R.string.operation_details_output_rate),
                                           getAreaUnitName(0f, context, preferences.areaMeasurementUnits))
                format
            } else {
                context.getText(R.string.operation_details_field_area)
            }
        }

        // The third column reads as a total for yields and as the field work area for other
        // operations.
        fieldsColumn3?.setText(if (model?.isYield == true) {
            R.string.activity_log_fields_total
        } else {
            R.string.operation_details_field_work_area
        })
    }

    /**
     * If the current adapter is kept, only a RateAdapter is handed the fresh model through
     * setOperation. A kept FieldOperationAssociationAdapter is left as it is.
     */
    private fun setupFieldsList() {

        val model: OperationModel? = note as? OperationModel

        // Keep the current adapter only while its kind still matches the operation type
        if (fieldsAdapter2 != null && if (model != null && model.isYield) {
                    fieldsAdapter2 !is FieldOperationAssociationAdapter
                } else {
                    fieldsAdapter2 !is FieldOperationAssociationOutputRateAdapter.RateAdapter
                }
        ) {

            val adapter = fieldsAdapter2 as? FieldOperationAssociationOutputRateAdapter.RateAdapter
            adapter?.setOperation(model)

        } else {

            // One listener serves both adapter kinds and forwards field events to the panel
            // listener.
            val clickListener = object : FieldOperationAssociationOutputRateAdapter.ItemListener {

                override fun onItemLongClick(item: Any) {
                    // This catch covers the listener cast and the association!! check and logs the
                    // error instead of crashing. onCheckChanged has no catch, so the same failures
                    // propagate from there.
                    try {
                        if (item is OperationFieldListItemContainer) {
                            (listener as OnOperationInfoActionListener).onFieldAssociationClicked(item.association!!)
                        }
                    } catch (err: Exception) {
                        err.printStackTrace()
                        Timber.e(err)
                    }
                }

                override fun onCheckChanged(item: OperationFieldListItemContainer, checkBox: CheckBox) {
                    val pair = Pair(item.association!!, checkBox)
                    (listener as OnOperationInfoActionListener).onFieldCheckChanged(pair)
                }

                override fun onDeleteClick(item: OperationFieldListItemContainer) {
                }

            }

            // A yield operation gets a RateAdapter and any other operation gets a
            // FieldOperationAssociationAdapter. This keeps the kind check above in step with the
            // yield flag.
            fieldsAdapter2 = if (model?.isYield == true) {
                FieldOperationAssociationOutputRateAdapter.RateAdapter(preferences, model, clickListener, 0)
            } else {
                FieldOperationAssociationAdapter(clickListener, preferences, true)
            }
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)

            // Replacing the layout manager and adapter resets the list's rows. That is why this
            // whole branch runs only when the adapter kind has to change.
            mFieldsList.layoutManager = layoutManager
            fieldsAdapter = MultiTypeAdapter<Any>(context, fieldsAdapter2)
            mFieldsList.adapter = fieldsAdapter
            mFieldsList.setOnRecyclerClickListener { onFieldsListClicked() }

        }
    }

    private fun bindFieldHeaderViews(view: View?) {
        fieldHeaders    = view?.findViewById(R.id.fieldHeaders)
        fieldsColumn1   = view?.findViewById(R.id.fieldsColumn1)
        fieldsColumn2   = view?.findViewById(R.id.fieldsColumn2)
        fieldsColumn3   = view?.findViewById(R.id.fieldsColumn3)
    }

    private fun onFieldsListClicked() {
        // Clicks on the list itself are not handled
    }

    private fun bindInputViews(view: View?) {

        inputsBtn = view?.findViewById(R.id.inputsBtn)
        inputsBtn?.setOnClickListener { v -> onInputsBtnClicked(this, v) }

        inputsPanel = view?.findViewById(R.id.inputsPanel)

        inputsList = view?.findViewById(R.id.inputsList)
        inputHeaders = view?.findViewById(R.id.inputHeaders)

        // The input rows use a renderer whose selection callback routes through the companion so
        // the listener can be cast there.
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        val adapter = OperationInputRateAdapter.OperationInputRateRenderer(
                { inputRecr -> onInputRecordingSelected(this, inputRecr)},
                preferences,
                false)

        inputsAdapter = MultiTypeAdapter(context, adapter)

        inputsList?.layoutManager = layoutManager
        inputsList?.adapter = inputsAdapter
        inputsList?.setOnRecyclerClickListener { onInputsListClicked() }
        editOutputBtn   = view?.findViewById(R.id.editOutputBtn)
        deleteOutputBtn = view?.findViewById(R.id.deleteOutputBtn)
        deleteOutputBtn?.setOnClickListener { v -> onDeleteOutputClicked(this, v)  }
    }

    private fun onInputsListClicked() {
        // Clicks on the list itself are not handled
    }

    private fun bindRateLabelView(view: View?) {
        rateLbl = view?.findViewById(R.id.rateLbl)
    }

    private fun bindTypeViews(view: View?) {
        layoutType      = view?.findViewById(R.id.layoutType)
        layoutType?.setOnClickListener { v -> onTypeLayoutClicked(this, v) }
        layoutType?.visibility = View.VISIBLE // a job's own row: the layout hides it from notes
        typeLbl         = view?.findViewById(R.id.typeLbl)
    }

    private fun bindOutputViews(view: View?) {
        outputsPanel        = view?.findViewById(R.id.outputsPanel)
        outputsPrompt       = view?.findViewById(R.id.outputsPrompt)
        outputName          = view?.findViewById(R.id.outputName)
        outputRateBtn       = view?.findViewById(R.id.outputRateBtn)
        outputRatePanel     = view?.findViewById(R.id.outputRatePanel)

        outputRateBtn?.setOnClickListener { v -> onOutputRateBtnClicked(this, v) }
        outputsPanel?.setOnClickListener { v -> onOutputsPanelClicked(this, v) }
    }

    /**
     * Inside this method, note names the TextView parameter, so the qualified reference is needed
     * to test the handler's own note property. When that property is null, every
     * operation-specific refresh is skipped.
     */
    override fun bindNote(note: TextView?) {
        super.bindNote(note)

        if (this@OperationInfoPanelHandler.note == null) { return }

        updateTypeLabel()
        updateInputsSection()
        updateOutputsPanel()
        updateRateLabel()
    }

    /**
     * Every handler except onCompleteTickClicked casts listener, so the listener must
     * implement OnOperationInfoActionListener or a click throws ClassCastException.
     */
    companion object {
        /** @param handler the handler in which this callback was triggered
         */
        private fun onTypeLayoutClicked(handler: OperationInfoPanelHandler, view: View?) =
                (handler.listener as OnOperationInfoActionListener).onTypeClicked()

        private fun onDeleteOutputClicked(handler: OperationInfoPanelHandler, view: View?) =
                (handler.listener as OnOperationInfoActionListener).onDeleteOutput()
        private fun onInputsBtnClicked(handler: OperationInfoPanelHandler, view: View?) =
                (handler.listener as OnOperationInfoActionListener).onInputsClicked()

        /**
         * This is the only handler that needs just the base callbacks, since onCompleteClicked
         * belongs to OperationCallbacks.
         */
        private fun onCompleteTickClicked(handler: OperationInfoPanelHandler, view: View?) =
                handler.listener.onCompleteClicked()

        private fun onInputRecordingSelected(handler: OperationInfoPanelHandler, inputRecr: OperationRecordingModel) =
                (handler.listener as OnOperationInfoActionListener).onInputRecordingChosen(inputRecr)

        private fun onOutputRateBtnClicked(handler: OperationInfoPanelHandler, view: View?) =
                (handler.listener as OnOperationInfoActionListener).onOutputRateClicked()

        private fun onOutputsPanelClicked(handler: OperationInfoPanelHandler, view: View?) =
                (handler.listener as OnOperationInfoActionListener).onOutputsPanelTapped()

    }
}

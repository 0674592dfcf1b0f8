/*
 * Screen for editing an output rate and a total amount for an operation across a list of fields,
 * with every user action pushed into Rx subjects that the injected presenter subscribes to through
 * the observe methods. The presenter drives the screen back through setters such as setZoom,
 * setLongitude, setLatitude, setTitleRes and showFieldItems. The rate and total inputs forward
 * edits only while one of them has focus, so the presenter's own writes into them are not echoed
 * back. A one-time confirmation dialog guards the first manual total edit. Results go to the
 * parent through the fragment result API before closing.
 */
package com.welrozo.ui.home.onemap.output

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BaseFragment
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationFieldModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.ui.home.onemap.fields.select.FieldSelectionListener
import com.welrozo.ui.home.renderers.associations.notefield.FieldOperationAssociationOutputRateAdapter
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.view.RxView.clicks
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_output_rate.*
import app.list.FieldListItem
import app.recycler.MultiTypeAdapter
import rx.Observable
import rx.subjects.PublishSubject
import snackbar.SnackbarUtils
import units.formatWithUnit
import units.getAreaUnitName
import app.util.AppUtils
import app.mvp.BasePresenter

class OutputRateFragment : BaseFragment(), OperationView,
        FieldSelectionListener {

    private var saveButton: ToolbarButton? = null
    @Inject
    lateinit var mPresenter: PresenterOutputRate
    private var adapter: MultiTypeAdapter<Any>? = null
    /**
     * Set before the first total-edit dialog is shown, so that dialog appears at most once per
     * fragment instance; once true, focusing the total field shows an overwrite snackbar instead.
     */
    private var warningShown = false
    private val mSaveClick = PublishSubject.create<Void?>()
    private val mCloseScreenRequested = PublishSubject.create<Void?>()
    private val mDeleteFieldClick = PublishSubject.create<FieldListItem>()
    private val mNextPressed = PublishSubject.create<Void?>()
    private val mBackPressed = PublishSubject.create<Void?>()
    private val mYieldDataChanged = PublishSubject.create<Void?>()
    private val mAverageYieldRateChanged = PublishSubject.create<CharSequence?>()
    private val mFieldsSelected = PublishSubject.create<HashMap<String, String>>()
    private val mTotalChanged = PublishSubject.create<CharSequence?>()
    private var titleView: TextView? = null

    /**
     * Watches the total input; previousText holds the text from before each change so a cancelled
     * edit can be restored.
     */
    private val textWatcherForTotal = object : TextWatcher {
        private var previousText: String? = null

        override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
        ) {
            previousText = s?.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Ignores changes made while the field lacks focus, such as the programmatic setText
            // in setLongitude, so only typing is forwarded.
            if (!totalField.isFocused) return

            val text = s.toString()
            // The flag is set before the dialog is built, so keystrokes made while it is open take
            // the else branch and are emitted directly.
            if (!warningShown) {
                warningShown = true
                AlertDialog.Builder(context)
                        .setMessage(
                                getString(R.string.total_changed_warning) +
                                        getString(R.string.do_you_want_to_continue)
                        )
                        .setPositiveButton(getString(R.string.no_cancel)) { dialog, _ ->
                            totalField.setText(previousText)
                            dialog?.dismiss()
                        }
                        .setNegativeButton(getString(R.string.yes_change)) { dialog, _ ->
                            mTotalChanged.onNext(text)
                            dialog?.dismiss()

                            // After the accepted total is emitted, the current rate text is
                            // re-sent 250 ms later on the rate stream.
                            AppUtils.runOnMainThreadDelayed({
                                mAverageYieldRateChanged.onNext(rateField.text.toString())
                            }, 250)
                        }
                        .show()
            } else mTotalChanged.onNext(s)
        }
    }

    /**
     * Both factories store "noteModel", so the cast holds only for instances built through them.
     */
    override fun getOperation(): OperationModel = arguments?.getSerializable("noteModel") as OperationModel

    override fun showDetails() {
        // A null operation is passed back before the page closes.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_OPERATION, bundleOf(
                BUNDLE_KEY_OPERATION to null
        ))
        save()
    }

    override fun dismissScreen() {
        // Detaches the total watcher; clearFields attaches it again.
        totalField.removeTextChangedListener(textWatcherForTotal)
    }

    override fun showOperation(operation: OperationModel, save: Boolean) {
        parentFragmentManager.setFragmentResult(REQUEST_KEY_OPERATION, bundleOf(
                BUNDLE_KEY_OPERATION to operation,
                BUNDLE_KEY_SAVE to save
        ))
        this.save()
    }

    override fun getMvpComponentName(): String? = "output_rate"

    override fun isRefreshing(): Boolean {
        // Emits the same close request as the toolbar navigation button and always reports true.
        mCloseScreenRequested.onNext(null)
        return true
    }

    override fun observeAddField(): Observable<Void?> = mNextPressed

    override fun initViews() {
        loadData()
        bindRateField()
        updateJobFlowVisibility()
    }

    /**
     * newInstanceWithFields stores the list as an ArrayList, which is what makes it serializable
     * here; absent when the fields argument was null.
     */
    override fun getFields(): List<OperationFieldModel>? =
            arguments?.getSerializable("operationFieldModel") as List<OperationFieldModel>?

    override fun setLatitude(latitude: Float) {
        // Shows the value as a total area, using the unit from the account's area preference.
        summaryText.text = getString(R.string.total_area, formatWithUnit(latitude,
                getAreaUnitName(latitude, requireContext(), mPresenter.accountPreferences.areaMeasurementUnits)))
    }

    override fun showOfflineState() {
        presenter.inject(this)
    }

    override fun setLongitude(longitude: Float) {
        try {
            // Skips rewriting when the value almost equals the current text, so the field is not
            // reset and does not flash.
            if (AppUtils.isAlmostEqual(
                            longitude,
                            totalField.text.toString().toFloat()
                    )
            ) return

            totalField.setText(longitude.toString())
            flashHighlight(totalField)
        } catch (e: Exception) {
            // Reached when the current text does not parse as a float, e.g. an empty field; the
            // value is written without the highlight.
            totalField.setText(longitude.toString())
        }
    }

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("set_yield")
    }

    override fun loadData() {
        if (context == null) return
        // Removes previously inflated toolbar views first, so repeated calls leave one toolbar
        // layout instead of stacking copies.
        listDataSource.mapToolbar.run {
            removeAllViewsInLayout()
            val view = LayoutInflater.from(this@OutputRateFragment.context)
                    .inflate(R.layout.toolbar_fragment_one_map, this, false)
            addView(view)
            titleView = view.findViewById<View>(R.id.toolbar_title) as TextView
            titleView?.setText(R.string.output_rate_title)

            saveButton = view.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton
            saveButton?.primary = true
            saveButton?.setOnClickListener { mSaveClick.onNext(null) }

            setNavigationIcon(R.drawable.ic_close_white_24dp)
            setNavigationOnClickListener { mCloseScreenRequested.onNext(null) }

            // The step counter is appended only in the job creation flow, after the title text has
            // been set.
            if (isEditable()) appendStepCounter()
        }
    }

    override fun clearFields() {
        totalField.addTextChangedListener(textWatcherForTotal)
    }

    /**
     * Clicks on addBtn are what the presenter receives as cancel.
     */
    override fun observeCancel(): Observable<Void?> = clicks(addBtn)

    override fun setZoom(zoom: Float) {
        // Same near-equality and parse-failure handling as setLongitude, applied to the rate
        // input.
        try {
            if (AppUtils.isAlmostEqual(
                            zoom,
                            rateField.text.toString().toFloat()
                    )
            ) return

            rateField.setText(zoom.toString())
            flashHighlight(rateField)
        } catch (e: Exception) {
            rateField.setText(zoom.toString())
        }

    }

    /**
     * Delete clicks from the field list are what the presenter receives as the result stream.
     */
    override fun observeResult(): Observable<FieldListItem> = mDeleteFieldClick

    override fun observeSave(): Observable<Void?> = mSaveClick

    /**
     * The title stream carries total-field edits, not title changes.
     */
    override fun observeTitle(): Observable<CharSequence?> = mTotalChanged

    override fun save() {
        listDataSource?.closeFragment(this)
    }

    /**
     * Invalid selections are dropped; only valid ones reach mFieldsSelected.
     */
    override fun applySelection(fields: HashMap<String, String>, valid: Boolean) {
        if (!valid) return
        mFieldsSelected.onNext(fields)
    }

    override fun observeSubmit(): Observable<Void?> = mCloseScreenRequested

    override fun getPresenter(): BasePresenter<*> = mPresenter

    override fun getViewContext(): Context? = context

    override fun showMessage(message: Int) {
        // One listener serves both buttons, and only the positive (discard) choice closes the
        // screen; continue just dismisses.
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) save()
        }

        AlertDialog.Builder(context)
                .setMessage(getString(message))
                .setPositiveButton(getString(R.string.create_note_discard), listener)
                .setNegativeButton(getString(R.string.create_note_continue), listener)
                .show()
    }

    override fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            // The spinner appears only while the list is empty, so a reload over existing rows
            // leaves them uncovered.
            if ((adapter?.itemCount ?: 0) <= 0)
                fragProgress?.visibility = View.VISIBLE
        } else fragProgress?.visibility = View.GONE
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        // The banner and the cancel layout always show opposite visibility.
        fragPartialServiceBanner?.visibility = if (isEnabled) View.VISIBLE else View.GONE
        fragCancelLayout?.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    override fun getLayoutResId(): Int = R.layout.fragment_output_rate

    /**
     * Builds the recycler adapter here rather than at view creation, so no rows can be shown until
     * this runs; titleRes is handed to the rate adapter.
     */
    override fun setTitleRes(titleRes: Int) {
        fragFieldRecycler?.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter(
                context,
                FieldOperationAssociationOutputRateAdapter.RateAdapter(
                        getPresenter().accountPreferences,
                        mPresenter.getOperationOutput(),
                        object : FieldOperationAssociationOutputRateAdapter.ItemListener {
                            override fun onDeleteClick(item: OperationFieldListItemContainer) =
                                    mDeleteFieldClick.onNext(item)

                            override fun onCheckChanged(
                                    container: OperationFieldListItemContainer?,
                                    box: CheckBox?
                            ) {
                                // Any checkbox change marks unsaved changes, but the yield-changed
                                // event fires only when a row container is present.
                                mPresenter.markUnsavedChanges()

                                if (container != null) mYieldDataChanged.onNext(null)
                            }

                            override fun onItemLongClick(item: Any?) {}
                        },
                        titleRes
                )
        )
        fragFieldRecycler?.adapter = adapter
    }

    override fun observeValues(): Observable<HashMap<String, String>> = mFieldsSelected

    /**
     * Checkbox-driven yield changes are what the presenter receives as delete.
     */
    override fun observeDelete(): Observable<Void?> = mYieldDataChanged

    /**
     * The back stream is fed by btnOutputRateNext in setupNextButtons.
     */
    override fun observeClose(): Observable<Void?> = mBackPressed

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun setupNextButtons() {
        // btnOutputRateNext emits back and btnOutputRateNextNext emits next, which the presenter
        // reads through observeAddField.
        btnOutputRateNext.setOnClickListener { mBackPressed.onNext(null) }
        btnOutputRateNextNext.setOnClickListener { mNextPressed.onNext(null) }
    }

    override fun showFieldItems(items: List<OperationFieldListItemContainer>) {
        // Replaces the whole list, then redraws every row.
        adapter?.clearItems()
        adapter?.addItems(items)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Defaults to false when no arguments or flag exist, as with instances from newInstance.
     */
    override fun isEditable(): Boolean =
            arguments?.getBoolean("fieldJobCreationFlow", false) ?: false

    fun updateJobFlowVisibility() {
        if (isEditable()) {
            layoutOutputRateNextButtons.visibility = View.VISIBLE
            btnOutputRateNextContainer.visibility = View.VISIBLE

            setupNextButtons()
        } else {
            layoutOutputRateNextButtons.visibility = View.GONE
            btnOutputRateNextContainer.visibility = View.GONE
        }
    }

    fun appendStepCounter() {
        // Example: a title of "Rate" becomes "Rate (3/5)", where indexOf("(") is 5 and
        // indexOf(")") + 1 is 10, so both spans cover exactly "(3/5)".
        val title = "${titleView?.text} (3/5)"
        val spannable = SpannableString(title)
        spannable.run {
            // Both indices use the first parenthesis in the whole string, so the spans start at
            // the earliest "(" and end just past the earliest ")".
            val openIndex  = indexOf("(")
            val closeIndex = indexOf(")") + 1
            setSpan(
                    StyleSpan(Typeface.BOLD),
                    openIndex,
                    closeIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                    ForegroundColorSpan(Color.GREEN),
                    openIndex,
                    closeIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        titleView?.text = spannable
    }

    fun bindRateField() {
        rateField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Forwards on every keystroke, but only while either input has focus, so setZoom
                // writes made without focus are not re-sent.
                if (rateField.isFocused || totalField.isFocused)
                    mAverageYieldRateChanged.onNext(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        totalField.addTextChangedListener(textWatcherForTotal)
        // The snackbar warning appears on focus only after the confirmation dialog has already
        // been shown once.
        totalField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && warningShown) SnackbarUtils.show(
                    listDataSource.mapControlsView,
                    getString(R.string.overwrite_warning)
            )
        }
    }

    fun flashHighlight(textView: TextView) {
        context?.let {
            // Swaps in the highlighted background, and the delayed task restores the plain one
            // after 1000 ms using the same captured context.
            textView.background = ContextCompat.getDrawable(
                    it,
                    R.drawable.rounded_corners_input_highlighted
            )
            AppUtils.runOnMainThreadDelayed(
                    {
                        textView.background = ContextCompat.getDrawable(it,
                                R.drawable.rounded_corners_input)
                    },
                    1000
            )
        }
    }

    /**
     * Rate-field edits, plus the delayed re-send after an accepted total change, are what the
     * presenter receives as description.
     */
    override fun observeDescription(): Observable<CharSequence?> = mAverageYieldRateChanged

    override fun hideLoading2() {}

    companion object {
            /**
             * Keys for the result bundle sent by showDetails and showOperation.
             */
            val REQUEST_KEY_OPERATION = "REQUEST_KEY_OPERATION"
            val BUNDLE_KEY_OPERATION = "BUNDLE_KEY_OPERATION"
            val BUNDLE_KEY_SAVE = "BUNDLE_KEY_SAVE"

        @JvmStatic
        fun newInstance(operation: OperationModel) = OutputRateFragment().apply {
            arguments = Bundle().apply {
                putSerializable("noteModel", operation)
            }
        }

        @JvmStatic
        fun newInstanceWithFields(
                operation: OperationModel,
                fields: List<OperationFieldModel>?,
                isJobCreationFlow: Boolean
        ) = OutputRateFragment().apply {
            arguments = Bundle().apply {
                putSerializable("noteModel", operation)
                // The list is copied into an ArrayList so the stored value is serializable; a null
                // list leaves the key absent.
                if (fields != null) putSerializable(
                        "operationFieldModel",
                        ArrayList<OperationFieldModel>(fields)
                )

                // Stored as a serializable Boolean, which isEditable reads back with getBoolean.
                putSerializable("fieldJobCreationFlow", isJobCreationFlow)
            }
        }
    }
}

/*
 * Shows a dialog for setting up the selected year's fields, with a progress indicator and a choice
 * of actions. It is built through Factory.create or the full constructor, both of which call
 * configure before the fragment is shown. When the view is created, bindViews fills in the title
 * and year labels. It then shows either the previous-year group or the no-previous-year group with
 * its info text, and shows the confirm button only when copying is allowed. Each button forwards
 * to ActionCallback, and the dialog never dismisses itself on a click.
 */
package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.welrozo.R
import com.welrozo.data.model.YearModel
import com.welrozo.ui.views.progress.ProgressView

/**
 * Holds its arguments only in fields set by configure, so configure must run before the view is
 * created. A dialog that the system recreates has none of them and closes.
 */
class CopySubfieldsDialog : DialogFragment {

    /**
     * The system uses this constructor when it recreates the fragment, and such an instance has no
     * configuration.
     */
    constructor() : super()

    constructor(
        callback: ActionCallback,
        currentYear: YearModel,
        selectedYear: YearModel,
        steps: Int,
        progress: Int,
        copyAllowed: Boolean,
        hasPreviousYear: Boolean,
        infoText: String?
    ) : this() {
        configure(callback, currentYear, selectedYear, steps, progress, copyAllowed, hasPreviousYear, infoText)
    }

    /**
     * Each of these fields stays null until configure runs, and onCreateView takes a null
     * hasPreviousYear to mean the dialog is unconfigured.
     */
    private var currentYear: YearModel? = null
    private var selectedYear: YearModel? = null
    private var steps: Int? = null
    private var progress: Int? = null
    private var infoText: String? = null
    private var copyAllowed: Boolean? = null
    private var hasPreviousYear: Boolean? = null
    /**
     * Clicks reach this only after onCreateView has passed its configuration check, so it is set
     * by then.
     */
    lateinit var callback: ActionCallback
    private val viewCache = mutableMapOf<Int, View?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A dialog the system recreates has no years or callback, so it closes.
        if (hasPreviousYear == null) {
            dismiss()
            return null
        }
        return inflater.inflate(R.layout.dialog_copy_subfields, container)
    }

    override fun onStart() {
        super.onStart()
        val window = this@CopySubfieldsDialog.dialog?.window
        // This is set in onStart because the dialog
        // window exists by then.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * It needs both a created view and configure to have run, because otherwise the !! lookups or
     * the hasPreviousYear and copyAllowed unwraps throw.
     */
    fun bindViews() {
        findCachedView<TextView>(R.id.dialogTitle)!!.text =
            getString(R.string.subfield_copy_set_up_your_fields, selectedYear?.year)
        val fromPrevius = findCachedView<Button>(R.id.btnFromPrevious)!!
        fromPrevius.text = getString(R.string.subfield_copy_from_previous_year, currentYear?.year)

        findCachedView<Button>(R.id.btnFromPrevious)!!.setOnClickListener { onPreviousYearClick(it) }
        findCachedView<Button>(R.id.btnDismiss)!!.setOnClickListener { onDismissClick(it) }
        findCachedView<Button>(R.id.btnSetUpFields)!!.setOnClickListener { onSetUpFieldsClick(it) }
        findCachedView<Button>(R.id.btnContinue)!!.setOnClickListener { onContinueClick(it) }
        findCachedView<ImageButton>(R.id.btnClose)!!.setOnClickListener { onCloseClick(it) }
        findCachedView<Button>(R.id.btnConfirm)!!.setOnClickListener { onConfirmClick(it) }
        // Copying into locals lets the null checks smart-cast these mutable properties.
        val steps = this@CopySubfieldsDialog.steps
        if (steps != null) {
            val progressView = findCachedView<ProgressView>(R.id.progress)!!
            progressView.setSteps(steps)
            val progress = this@CopySubfieldsDialog.progress
            if (progress != null) progressView.setProgress(progress)
        }
        // When this is true, the info text is hidden. When it is false, the no-previous-year group
        // and tvInfo are shown, and tvInfo gets infoText, which may be null.
        if (hasPreviousYear!!) {
            findCachedView<LinearLayout>(R.id.hasPreviousYearGroup)!!.visibility = View.VISIBLE
            findCachedView<LinearLayout>(R.id.noPreviousYearGroup)!!.visibility = View.GONE
            findCachedView<TextView>(R.id.tvInfo)!!.visibility = View.GONE
        } else {
            findCachedView<LinearLayout>(R.id.hasPreviousYearGroup)!!.visibility = View.GONE
            findCachedView<LinearLayout>(R.id.noPreviousYearGroup)!!.visibility = View.VISIBLE
            findCachedView<TextView>(R.id.tvInfo)!!.visibility = View.VISIBLE
            findCachedView<TextView>(R.id.tvInfo)!!.text = infoText
        }

        if(copyAllowed!!) {
            findCachedView<Button>(R.id.btnConfirm)!!.visibility = View.VISIBLE
        } else {
            findCachedView<Button>(R.id.btnConfirm)!!.visibility = View.GONE
        }

        // This sets tvInfo even when the previous-year branch has hidden it, so the text is there
        // if tvInfo is later made visible.
        if(infoText != null) {
            findCachedView<TextView>(R.id.tvInfo)!!.text = infoText
        }
    }

    /**
     * The from-previous-year button reports onDismiss, the same as btnDismiss.
     */
    private fun onPreviousYearClick(view: View) {
        callback.onDismiss()
    }

    private fun onDismissClick(view: View) {
        callback.onDismiss()
    }

    private fun onSetUpFieldsClick(view: View) {
        callback.onSetUpFields()
    }

    /**
     * Continue reports onSetUpFields, the same as the set-up button.
     */
    private fun onContinueClick(view: View) {
        callback.onSetUpFields()
    }

    private fun onCloseClick(view: View) {
        callback.onClose()
    }

    private fun onConfirmClick(view: View) {
        callback.onConfirm()
    }

    /**
     * It overwrites every argument field. If called after the view exists, nothing changes on
     * screen until bindViews runs again.
     */
    fun configure(
        actionCallback: ActionCallback,
        currentYear: YearModel,
        selectedYear: YearModel,
        steps: Int,
        progress: Int,
        copyAllowed: Boolean,
        hasPreviousYear: Boolean,
        infoText: String?
    ) {
        this.callback = actionCallback
        this.currentYear = currentYear
        this.selectedYear = selectedYear
        this.steps = steps
        this.progress = progress
        this.copyAllowed = copyAllowed
        this.hasPreviousYear = hasPreviousYear
        this.infoText = infoText
    }

    /**
     * The dialog only reports clicks, so whoever implements this decides whether to dismiss it.
     */
    interface ActionCallback {
        fun onConfirm()
        fun onDismiss()
        fun onSetUpFields()
        fun onClose()
    }

    companion object Factory {
        fun create(
            callback: ActionCallback,
            currentYear: YearModel,
            selectedYear: YearModel,
            steps: Int,
            progress: Int,
            copyAllowed: Boolean,
            hasPreviousYear: Boolean,
            infoText: String?
        ): CopySubfieldsDialog {
            return CopySubfieldsDialog(
                callback,
                currentYear,
                selectedYear,
                steps,
                progress,
                copyAllowed,
                hasPreviousYear,
                infoText
            )
        }
    }

    /**
     * Clearing the cache keeps views from the old hierarchy from being bound when the view is
     * created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @SuppressWarnings("unchecked")
    private fun <T : View?> findCachedView(viewId: Int): T? {
        var result = viewCache[viewId]

        if (result == null) {
            val view: View? = view
            if (view != null) {
                result = view.findViewById(viewId)

                if (result != null) {
                    viewCache[viewId] = result
                }
            }
        }

        return result as T?
    }
}

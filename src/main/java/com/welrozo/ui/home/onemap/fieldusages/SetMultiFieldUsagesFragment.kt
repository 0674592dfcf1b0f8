/*
 * Builds a screen of stacked input rows, each pairing a usage selector with a horizontal list of
 * fields and a delete button, and reports user actions to the presenter as Rx streams. Row taps,
 * toolbar taps and the instructions dialog push values into PublishSubjects that the presenter
 * reads through the observe methods. The presenter answers by calling the show, add and remove
 * methods with a row index. Rows are tracked in two parallel lists, inputLayouts and adapters,
 * whose positions must stay aligned because each index addresses both. The string list in the
 * arguments is re-emitted shortly after setup, and views found by id are memoised until the view
 * is destroyed.
 */
package com.welrozo.ui.home.onemap.fieldusages

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.list.FieldListItem
import app.mvp.BasePresenter
import app.recycler.MultiTypeAdapter
import app.dialogs.AppDialogs
import app.ui.base2.BaseFragment
import app.util.AppUtils
import app.util.ColorUtils
import app.util.DrawableUtils
import app.util.StyledText

import com.welrozo.R
import app.res.ids.ViewIds
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.ui.home.onemap.fields.select.FieldSelectionListener
import com.welrozo.ui.home.renderers.shapes.ShapeAdapter
import com.welrozo.ui.views.ToolbarButton
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView

import snackbar.SnackbarUtils
import com.jakewharton.rxbinding.view.RxView

import rx.Observable
import rx.subjects.PublishSubject

import java.util.HashMap

class SetMultiFieldUsagesFragment : BaseFragment(), SetMultiFieldUsagesView, FieldSelectionListener {

    /**
     * Views found by id under the fragment's root view, filled by findCachedView and emptied in
     * onDestroyView so no view from a destroyed hierarchy is handed out.
     */
    val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Must be assigned before initViews runs, because building the first row reads
     * mPresenter.accountPreferences in setupFieldsRecycler.
     */
    lateinit var mPresenter: PresenterSetMultiFieldUsages

    /**
     * One adapter per input row, appended in setupFieldsRecycler; position i belongs to
     * inputLayouts[i], so removeInputLayout removes both at the same index.
     */
    private var adapters = mutableListOf<MultiTypeAdapter<Any>?>()

    /**
     * Like the other subjects here, a PublishSubject delivers only to subscribers present at
     * emission time, so values emitted before the presenter subscribes are lost.
     */
    private val mPublishSaveClick = PublishSubject.create<Void>()

    private val mPublishBackClick = PublishSubject.create<Void>()

    /**
     * Carries the current index of the row whose usage selector was tapped.
     */
    private val mPublishFieldUsagesSelected = PublishSubject.create<Int>()

    private val mPublishFieldsSelected = PublishSubject.create<Int>()

    private val mPublishFieldDeleted = PublishSubject.create<Int>()

    private val mPublishInstructionsDismissed = PublishSubject.create<Void>()

    /**
     * Carries the argument string list posted by postArgumentFields.
     */
    private val mPublishFieldsPreselected = PublishSubject.create<ArrayList<String>>()

    /**
     * Re-emits the map given to applySelection, only when clearFields is true.
     */
    private val mFieldsSelected = PublishSubject.create<HashMap<String, String>>()

    /**
     * Null until loadData inflates the toolbar, so setSaveButtonStyled has no effect before then.
     */
    private var saveButton: ToolbarButton? = null

    /**
     * Rows in the order they were added to layout_container; the last one is the one given the
     * accent colour.
     */
    private val inputLayouts = mutableListOf<LinearLayout>()

    override fun getLayoutResId(): Int = R.layout.fragment_set_multi_field_usages

    override fun getMvpComponentName(): String = "set_multi_field_usages"

    override fun logScreenEvent() {
        super.logScreenEvent()
        mPresenter.trackEventName("set_usages")
    }

    /**
     * Routes this callback into the same stream as the toolbar close icon and always reports true.
     */
    override fun isRefreshing(): Boolean {
        mPublishBackClick.onNext(null)
        return true
    }

    /**
     * The first row exists before the argument fields are scheduled; those are emitted 250 ms
     * later on the main thread.
     */
    override fun initViews() {
        addInputLayout()
        postArgumentFields()
    }

    override fun promptToDiscard() {
        // Positive closes the screen; negative does nothing here, and the dialog is dismissed by
        // the builder's default button handling.
        val dialogClickListener = DialogInterface.OnClickListener { _: DialogInterface, which: Int ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> closeScreen()

                DialogInterface.BUTTON_NEGATIVE -> {
                }
            }
        }
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(R.string.create_note_close_prompt_edit))
        builder.setPositiveButton(getString(R.string.create_note_discard), dialogClickListener)
        builder.setNegativeButton(getString(R.string.create_note_continue), dialogClickListener)
        builder.show()
    }

    override fun shouldSkipDialog(): Boolean? {
        // Null when the fragment has no arguments; otherwise the flag stored by newInstance, false
        // if absent.
        return arguments?.getBoolean("EXTRA_FINISHED_FIELDS_SKIP_DIALOG", false)
    }

    override fun showInstructionsDialog() {
        val usageWords = ArrayList<String>()
        usageWords.add("\"Add new usage\"")
        usageWords.add("\"Add usage\"")
        usageWords.add("\"Set\"")

        // Each quoted label in usageWords also appears in the message text given to
        // StyledText.boldAll.
        val message = StyledText.boldAll("Select a usage or create a new one in \"Add new usage\" and select the fields that you want to assign that usage.\n\nWhen you finish you can go to the fields page and tap \"Add usage\".\n\nWhen you've done it all just tap \"Set\" on the top right corner.", usageWords)

        val dialog = AppDialogs.createSpannableDialog(context, "Set Usage", message,
                "Continue") { dialog, _ ->
            dialog?.dismiss()

            mPublishInstructionsDismissed.onNext(null)
        }

        // Not cancelable, so the dialog closes only through Continue, which is also the only path
        // that emits on mPublishInstructionsDismissed.
        dialog.setCancelable(false)

        dialog.show()
    }

    override fun addInputLayout() {
        // Inflated without a parent, then appended to layout_container.
        val inputLayout = LayoutInflater.from(context).inflate(R.layout.layout_set_field_usage, null)
        val containerLayout = findCachedView(R.id.layout_container) as LinearLayout

        containerLayout.addView(inputLayout)

        // Update input layouts
        if (inputLayouts.size > 0) {
            // Runs only when rows already exist, so the first row keeps its inflated colours.
            // Example: with two rows present, the new third row gets accent_input on its three
            // areas and row two, the previous last, goes white.
            inputLayout.findViewById<LinearLayout>(R.id.layout_selector).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.accent_input))
            inputLayout.findViewById<LinearLayout>(R.id.layout_select_usage).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.accent_input))
            inputLayout.findViewById<FrameLayout>(R.id.layout_select_field).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.accent_input))

            // Reset previous input selectors to white
            inputLayouts[inputLayouts.lastIndex].findViewById<LinearLayout>(R.id.layout_selector).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            inputLayouts[inputLayouts.lastIndex].findViewById<LinearLayout>(R.id.layout_select_usage).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            inputLayouts[inputLayouts.lastIndex].findViewById<FrameLayout>(R.id.layout_select_field).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }

        (inputLayout as LinearLayout)

        // Appended before setupFieldsRecycler appends the matching adapter, so both lists grow
        // together and share the new index.
        inputLayouts.add(inputLayout)

        this.showSelectUsageHint(inputLayout)

        setupFieldsRecycler(inputLayout)

        // indexOf is evaluated on every tap rather than captured, so after removals shift rows the
        // emitted index still matches the row's current position in inputLayouts and adapters.
        inputLayout.findViewById<LinearLayout>(R.id.layout_selector).setOnClickListener {
            mPublishFieldsSelected.onNext(inputLayouts.indexOf(inputLayout))
        }

        inputLayout.findViewById<LinearLayout>(R.id.layout_select_usage).setOnClickListener {
            mPublishFieldUsagesSelected.onNext(inputLayouts.indexOf(inputLayout))
        }

        // Emits only the index; the row disappears when the presenter calls removeInputLayout with
        // it.
        inputLayout.findViewById<ImageButton>(R.id.delete).setOnClickListener {
            mPublishFieldDeleted.onNext(inputLayouts.indexOf(inputLayout))
        }
    }

    /**
     * With an empty list the recycler is hidden and the hint shown, but the adapter keeps its
     * previous items; a non-empty list replaces the adapter contents. index must be a current row
     * index.
     */
    override fun showFieldsForUsage(fields: List<FieldListItem>, index: Int) {
        inputLayouts[index].findViewById<TouchyRecyclerView>(R.id.recycler).visibility = if (fields.isNotEmpty()) View.VISIBLE else View.GONE
        inputLayouts[index].findViewById<TextView>(R.id.hint_select_fields).visibility = if (fields.isEmpty()) View.VISIBLE else View.GONE

        if (fields.isNotEmpty()) {
            adapters[index]?.clearItems()
            adapters[index]?.addItems(fields)
            adapters[index]?.notifyDataSetChanged()
        }
    }

    /**
     * A non-null usage shows its colour icon and either the none label when isNoUsage or its
     * formatted name; null hides the icon and restores the greyed hint text.
     */
    override fun showUsage(usage: FieldUsageModel?, position: Int) {
        val inputLayout = inputLayouts[position]

        if (usage != null) {
            inputLayout.findViewById<ImageView>(R.id.colour_icon).visibility = View.VISIBLE
            inputLayout.findViewById<ImageView>(R.id.colour_icon).setImageDrawable(DrawableUtils.createColorDrawable(ColorUtils.parseColorOrGray(usage.getColour())))

            inputLayout.findViewById<TextView>(R.id.select_usage).text = if (usage.isNoUsage) getString(R.string.set_usage_to_none) else usage.getFormattedName()
        } else {
            inputLayout.findViewById<ImageView>(R.id.colour_icon).visibility = View.GONE
            this.showSelectUsageHint(inputLayout)
        }
    }

    override fun applySelection(fields: HashMap<String, String>, clearFields: Boolean) {
        // With clearFields false the call has no effect.
        if (clearFields) {
            mFieldsSelected.onNext(fields)
        }
    }

    override fun removeInputLayout(index: Int) {
        // All three removals use the same index; the container removal reads inputLayouts[index]
        // before that entry is dropped on the next line.
        adapters.removeAt(index)
        (findCachedView(R.id.layout_container) as LinearLayout).removeView(inputLayouts[index])
        inputLayouts.removeAt(index)
    }

    override fun setSaveButtonStyled(styled: Boolean) {
        saveButton?.isStyled = styled
    }

    override fun observePreselectedFields(): Observable<ArrayList<String>> {
        return mPublishFieldsPreselected
    }

    override fun showFieldCreatedMessage(fieldCreatedName: String) {
        val formattedName = this.getString(R.string.create_field_success)
        val message = StyledText.formatBold(formattedName, fieldCreatedName)

        // Anchored to container_coordinator, found through the view cache.
        SnackbarUtils.showSnackbar(findCachedView(R.id.container_coordinator) as CoordinatorLayout, message.toString(), null, R.drawable.ic_close_accent_dark, R.color.accent_light)
    }

    override fun observeSetAnotherClicks(): Observable<Void> {
        // Built from the button at call time, so the view must already exist; before that
        // findCachedView returns null and the cast throws.
        return RxView.clicks(findCachedView(R.id.button_set_another) as CardView)
    }

    override fun observeInstructionsDismissed(): Observable<Void> {
        return mPublishInstructionsDismissed
    }

    override fun observeFieldsSelected(): Observable<HashMap<String, String>> {
        return mFieldsSelected
    }

    override fun observeFieldSelections(): Observable<Int> {
        return mPublishFieldsSelected
    }

    override fun observeUsageSelections(): Observable<Int> {
        return mPublishFieldUsagesSelected
    }

    override fun observeFieldDeletions(): Observable<Int> {
        return mPublishFieldDeleted
    }

    override fun loadData() {
        // Setup the Toolbar
        if (context != null) {
            val toolbar = listDataSource.mapToolbar

            // Clears whatever the shared toolbar held before this screen's layout is added.
            toolbar.removeAllViewsInLayout()
            val toolbarLayout = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, toolbar, false)

            toolbar.addView(toolbarLayout)

            // Set up custom title layout
            val title = toolbarLayout.findViewById<View>(R.id.toolbar_title) as TextView
            title.setText(R.string.set_multi_field_usages_title)

            // Kept in a field so setSaveButtonStyled can restyle it later.
            saveButton = toolbarLayout.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton
            saveButton?.primary = true
            saveButton?.setText(getString(R.string.set_multi_field_usages_save))
            saveButton?.setOnClickListener { mPublishSaveClick.onNext(null) }

            toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)

            toolbar.setNavigationOnClickListener { mPublishBackClick.onNext(null) }

            // Called after saveButton is assigned, so any setSaveButtonStyled call it leads to
            // finds the new button.
            mPresenter.updateSaveButton()
        }
    }

    override fun showOfflineState() {
        // presenter resolves to getPresenter, which returns mPresenter.
        presenter.inject(this)
    }

    override fun hideLoading2() {

    }

    fun postArgumentFields() {
        val fields = arguments?.getStringArrayList("EXTRA_FINISHED_FIELDS")

        // Only a non-null, non-empty list is emitted; subscribers that attach within the 250 ms
        // delay still receive it.
        if (fields != null && fields.isNotEmpty()) {
            AppUtils.runOnMainThreadDelayed({ mPublishFieldsPreselected.onNext(fields) }, 250)
        }
    }

    override fun observeSaveClicks(): Observable<Void> {
        return mPublishSaveClick
    }

    override fun observeBackClicks(): Observable<Void> {
        return mPublishBackClick
    }

    override fun closeScreen() {
        listDataSource.closeFragment(this)
    }

    override fun getViewContext(): Context? {
        return context
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    private fun showSelectUsageHint(inputLayout: LinearLayout) {
        // Label and hint are joined by two spaces and only the hint part is greyed. Example: with
        // a 12-character label the hint starts at index 14 and the span ends at 14 plus the hint
        // length; indexOf takes the first match, so a label containing the hint text would shift
        // the span into the label.
        val fullString = String.format("%s  %s", getString(R.string.set_multi_field_usages_select_usage), getString(R.string.set_multi_field_usages_select_usage_hint))
        val spannable = SpannableString(fullString)

        val hint = getString(R.string.set_multi_field_usages_select_usage_hint)
        val startIndex = fullString.indexOf(hint)
        val endIndex = startIndex + hint.length

        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.gray_darker)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        inputLayout.findViewById<TextView>(R.id.select_usage).text = spannable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are passed on to the presenter after the base class has seen them.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupFieldsRecycler(inputLayout: LinearLayout) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Reads mPresenter.accountPreferences, which needs mPresenter assigned.
        val adapter = MultiTypeAdapter<Any>(context, ShapeAdapter(null, false, mPresenter.accountPreferences))

        this.adapters.add(adapter)

        inputLayout.findViewById<TouchyRecyclerView>(R.id.recycler).layoutManager = layoutManager
        // adapters[lastIndex] is the adapter appended just above, matching this row's index in
        // inputLayouts.
        inputLayout.findViewById<RecyclerView>(R.id.recycler).adapter = adapters[adapters.lastIndex]

        // Tapping the field list opens the field selection
        inputLayout.findViewById<TouchyRecyclerView>(R.id.recycler).setOnRecyclerClickListener {
            // A tap on the list acts as a tap on layout_selector, so it emits the same row index
            // on mPublishFieldsSelected.
            inputLayout.findViewById<LinearLayout>(R.id.layout_selector).performClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after the base class tears down the view, so no cached view outlives it.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(resId: Int): View? {
        // A miss is not cached, so a later lookup retries; with no root view, before creation or
        // after destruction, the result is null.
        var cachedResult = viewCache[resId]
        if (cachedResult == null) {
            val parent = view

            if (parent != null) {
                cachedResult = parent.findViewById(resId)

                if (cachedResult != null) {
                    viewCache[resId] = cachedResult
                }
            }
        }
        return cachedResult
    }

    companion object Factory {

        /**
         * Stores the list and flag under the keys read by postArgumentFields and shouldSkipDialog.
         */
        fun newInstance(newFields: ArrayList<String>, skipDialog: Boolean): SetMultiFieldUsagesFragment {
            val args = Bundle()

            val fragment = SetMultiFieldUsagesFragment()
            args.putStringArrayList("EXTRA_FINISHED_FIELDS", newFields)
            args.putBoolean("EXTRA_FINISHED_FIELDS_SKIP_DIALOG", skipDialog)

            fragment.arguments = args
            return fragment
        }
    }
}

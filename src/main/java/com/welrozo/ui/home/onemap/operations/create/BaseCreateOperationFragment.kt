/*
 * Hosts the create or edit form for a note-like operation on the map and turns each user action
 * into an RxJava stream that a presenter subscribes to through the CreateOperationView methods.
 * Clicks, picker results and callbacks from field, shape and herd selection are pushed into
 * private PublishSubjects, and each observable-returning override hands out one specific subject.
 * The presenter's subscriptions therefore decide what each event does. The edit type read from the
 * arguments decides which form sections are hidden and which toolbar title is shown. Views are
 * looked up through a per-view cache that is emptied in onDestroyView, and the toolbar is rebuilt
 * each time loadData runs.
 */
package com.welrozo.ui.home.onemap.operations.create

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.DateTimePicker
import app.recycler.MultiTypeAdapter
import app.shapes.FieldsPickerListener
import app.util.AppUtils
import com.welrozo.R
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.NoteModel
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.onemap.pro.BaseOneMapProFragment
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.home.onemap.fields.select.FieldSelectionListener
import com.welrozo.ui.home.renderers.users.UserTagShowRenderer
import com.welrozo.ui.views.ToolbarButton
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView
import com.jakewharton.rxbinding.widget.RxTextView
import listeners.StringListCallback
import org.joda.time.DateTime
import rx.Observable
import rx.subjects.PublishSubject

abstract class BaseCreateOperationFragment : BaseOneMapProFragment(), CreateOperationView, FieldsPickerListener,
    FieldSelectionListener, StringListCallback {

    /**
     * Caches views found under the fragment's current view by resource id so repeated lookups skip
     * findViewById; only non-null results are stored, and the cache is cleared when the view is
     * destroyed.
     */
    private val viewsById: MutableMap<Int, View?> = HashMap()

    /**
     * Each subject is hot and does not replay, so an event pushed before the presenter subscribes
     * is lost; the Void subjects are fed null as a bare signal.
     */
    private val saveClicks = PublishSubject.create<String>()
    private val cancelClicks = PublishSubject.create<Void>()
    private val attachFieldsClicks = PublishSubject.create<Void>()
    private val fieldsSelected = PublishSubject.create<HashMap<String, String>>()
    private val deleteFieldClicks = PublishSubject.create<FieldModel>()
    private val drawShapeClicks = PublishSubject.create<String>()
    private val drawShapesSelected = PublishSubject.create<AreaGeoJson<*>>()
    private val deleteShapeClicks = PublishSubject.create<Int>()
    private val attachHerdClicks = PublishSubject.create<Void>()
    private val herdsSelected = PublishSubject.create<ArrayList<String>>()
    private val deleteHerdClicks = PublishSubject.create<HerdModel>()
    private val dueDateClicks = PublishSubject.create<Void>()
    private val deleteDueDateClicks = PublishSubject.create<Void>()
    private val dueDateSelected = PublishSubject.create<DateTime>()
    private val userTagsClicks = PublishSubject.create<Void>()
    private val userTagsSelected = PublishSubject.create<Void>()

    /**
     * Set in loadData from the inflated toolbar; it is null until then, so setEditable does
     * nothing before the toolbar exists.
     */
    private var saveButton: ToolbarButton? = null

    private var tagsAdapter: MultiTypeAdapter<UserModel>? = null

    /**
     * Supplies the presenter for createPresenter, which force-unwraps it, while the other callers
     * skip their work when it is null.
     */
    abstract fun getOperationPresenter(): BasePresenterCreateOperation<*>?

    override fun getNoteTitle(): String {
        // Throws if the title field is absent from the current view, since the lookup is
        // force-unwrapped.
        return findViewCached<EditText>(R.id.marker_name_edit_text)!!.text.toString()
    }

    /**
     * Applies both the button's own styling and the standard enabled flag, so the save button
     * looks and behaves disabled together.
     */
    override fun setEditable(isEditable: Boolean) {
        saveButton?.setEnabledAndStyle(isEditable)
        saveButton?.isEnabled = isEditable
    }

    override fun saveOperation(): Observable<Void> {
        return userTagsSelected
    }

    override fun loadHerd(): Observable<HerdModel> {
        return deleteHerdClicks
    }

    /**
     * Signals the same stream as the toolbar's close button, so submitOperation subscribers react
     * as if the user closed the form; the method always reports true.
     */
    override fun isRefreshing(): Boolean {
        cancelClicks.onNext(null)
        return true
    }

    override fun submitOperation(): Observable<Void> {
        return cancelClicks
    }

    override fun loadNoteName(): Observable<String> {
        return drawShapeClicks
    }

    override fun initViews() {
        super.initViews()
        setupClickListeners()

        setupTagsRecycler()
    }

    override fun onItemsReady(selectedItems: ArrayList<String>) {
        herdsSelected.onNext(selectedItems)
    }

    override fun loadCount(): Observable<Int> {
        return deleteShapeClicks
    }

    /**
     * Writes the given value into the title field, then hides the form sections that the current
     * edit type does not use; NEW hides nothing.
     */
    override fun setNoteUuid(noteUuid: String?) {
        findViewCached<EditText>(R.id.marker_name_edit_text)!!.setText(noteUuid)
        val type = getEditType()
        if (type === EditType.TITLE) {
            findViewCached<LinearLayout?>(R.id.note_location_container)?.visibility = View.GONE
            findViewCached<CheckBox?>(R.id.select_all_checkbox)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.created_date_container)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.teams_container)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.created_by_container)?.visibility = View.GONE
        } else if (type === EditType.LOCATION) {
            // Unlike the TITLE branch, the title container is force-unwrapped here and in HERD, so
            // the layout must contain it for these edit types.
            findViewCached<LinearLayout>(R.id.note_title_container)!!.visibility = View.GONE
            findViewCached<CheckBox?>(R.id.select_all_checkbox)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.created_date_container)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.teams_container)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.created_by_container)?.visibility = View.GONE
        } else if (type === EditType.HERD) {
            findViewCached<LinearLayout>(R.id.note_title_container)!!.visibility = View.GONE
            findViewCached<CheckBox?>(R.id.select_all_checkbox)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.created_date_container)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.teams_container)?.visibility = View.GONE
            findViewCached<LinearLayout?>(R.id.note_location_container)?.visibility = View.GONE
        }
    }

    override fun logScreenEvent() {
        super.logScreenEvent()
        getOperationPresenter()?.trackEventName("create_note")
    }

    /**
     * Falls back to NEW when there are no arguments or the stored value is missing or not an
     * EditType.
     */
    override fun getEditType(): EditType {
        val args = arguments
        if (args != null) {
            val serializable = args.getSerializable("EXTRA_NOTE_EDITING_TYPE")
            if (serializable is EditType) {
                return serializable
            }
        }
        return EditType.NEW
    }

    override fun attachPresenter() {
        super.attachPresenter()
        // Runs after the base attach so the presenter exists before it is given the note and field
        // map from the arguments, either of which may be null.
        getOperationPresenter()?.restoreState(getNoteArgument(), getFieldsArgument())
    }

    override fun loadData() {
        // Leaves the toolbar untouched when the fragment is not attached.
        if (context == null) {
            return
        }
        val toolbar = getListDataSource().getMapToolbar()
        // Clears the shared map toolbar before inflating, so calling loadData again replaces the
        // content instead of stacking a second copy.
        toolbar.removeAllViewsInLayout()
        val inflater = LayoutInflater.from(context)
        val toolbarContent = inflater.inflate(R.layout.toolbar_fragment_one_map, toolbar, false)
        toolbar.addView(toolbarContent)
        setupToolbarTitle(toolbarContent)
        saveButton = toolbarContent.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton
        saveButton?.setPrimary(true)
        saveButton?.text = getString(R.string.create_note_save)
        saveButton?.setOnClickListener {
            val viewCached = findViewCached<EditText>(R.id.marker_name_edit_text)
            // A click emits the title text as it is at that moment; nothing is emitted if the
            // title field cannot be found.
            if (viewCached != null) {
                saveClicks.onNext(viewCached.text.toString())
            }
        }
        // Starts disabled when the presenter is null or reports no title.
        setEditable(getOperationPresenter()?.hasNoteTitle() == true)
        toolbar.setNavigationOnClickListener { cancelClicks.onNext(null) }
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
    }

    override fun refreshOperations(): Observable<Void> {
        return attachFieldsClicks
    }

    override fun observeTitle(): Observable<CharSequence> {
        // RxBinding emits the field's current text on subscribe and then on every change; this
        // throws if the title field is not in the view.
        return RxTextView.textChanges(findViewCached<EditText>(R.id.marker_name_edit_text)!!)
    }

    override fun finishCreation(): Observable<Void> {
        return deleteDueDateClicks
    }

    override fun createPresenter(): BasePresenterOneMapProFragment<*> {
        return getOperationPresenter()!!
    }

    override fun showError() {
        // Seeds the picker with the note's due date; Joda treats a null value as the current time,
        // so a note without one opens on today.
        DateTimePicker.showDatePicker(activity, DateTime(getOperationPresenter()?.getNote()?.dueDate)) { dueDate ->
            dueDateSelected.onNext(dueDate)
        }
    }

    override fun loadOptions(): Observable<ArrayList<String>> {
        return herdsSelected
    }

    override fun setTeam(teams: List<UserModel>) {
        // Replaces the adapter's contents rather than appending, so the row mirrors exactly the
        // given list; an empty list shows the placeholder text instead.
        if (teams.isNotEmpty()) {
            findViewCached<TextView?>(R.id.empty_team_text_view)?.visibility = View.GONE
            findViewCached<TouchyRecyclerView?>(R.id.teams_recycler_view)?.visibility = View.VISIBLE
            tagsAdapter?.clearItems()
            tagsAdapter?.addItems(teams)
            tagsAdapter?.notifyDataSetChanged()
        } else {
            findViewCached<TextView?>(R.id.empty_team_text_view)?.visibility = View.VISIBLE
            findViewCached<TouchyRecyclerView?>(R.id.teams_recycler_view)?.visibility = View.GONE
        }
    }

    override fun loadField(): Observable<FieldModel> {
        return deleteFieldClicks
    }

    override fun observeNoteName(): Observable<String> {
        return saveClicks
    }

    override fun getViewContext(): Context {
        // Throws if the fragment is not attached.
        return requireContext()
    }

    override fun clearForm() {
        // Removes this fragment through the list data source rather than resetting fields.
        getListDataSource().closeFragment(this)
    }

    override fun validateInput(): Observable<Void> {
        return attachHerdClicks
    }

    override fun applySelection(fields: HashMap<String, String>, isLocalOrCloud: Boolean) {
        fieldsSelected.onNext(fields)
    }

    override fun onShapeSelected(geoJson: AreaGeoJson<*>, isLocalOrCloud: Boolean) {
        drawShapesSelected.onNext(geoJson)
    }

    override fun cancelOperation(): Observable<Void> {
        return dueDateClicks
    }

    /**
     * The safe cast yields null when the extra is absent or not a HashMap, so restoreState can
     * receive null.
     */
    open fun getFieldsArgument(): HashMap<String, String>? {
        val args = arguments
        @Suppress("UNCHECKED_CAST")
        return args?.getSerializable("EXTRA_FIELDS") as? HashMap<String, String>
    }

    /**
     * The herd to pre-select, as the note form takes it under EXTRA_HERDS; empty when none is given.
     */
    private val herdType: String
        get() = arguments?.getString("EXTRA_HERDS") ?: ""

    open fun getNoteArgument(): NoteModel? {
        val args = arguments
        return args?.getSerializable("noteModel") as? NoteModel
    }

    /**
     * Exposes the subject itself so callers outside this class can push field deletions into the
     * stream that loadField returns.
     */
    fun getDeleteFieldSubject() = deleteFieldClicks

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 217 signals userTagsSelected, which reaches saveOperation
        // subscribers; other results get only the base handling.
        if (requestCode == 217) {
            if (resultCode == Activity.RESULT_OK) {
                userTagsSelected.onNext(null)
            }
        }
    }

    open fun setupClickListeners() {
        findViewCached<Button?>(R.id.select_fields_button)?.setOnClickListener {
            attachFieldsClicks.onNext(null)
        }
        // When a herd is given, the herd button gets no listener and the herd is emitted instead;
        // herdsSelected does not replay, so only loadOptions subscribers present when the 100 ms
        // delay ends receive it.
        if (herdType.isNotEmpty()) {
            // Pre-select the given herd after a short delay
            AppUtils.runOnMainThreadDelayed({ herdsSelected.onNext(arrayListOf(herdType)) }, 100L)
        } else {
            findViewCached<Button?>(R.id.select_livestock_button)?.setOnClickListener {
                attachHerdClicks.onNext(null)
            }
        }
        findViewCached<LinearLayout?>(R.id.due_date_container)?.setOnClickListener {
            dueDateClicks.onNext(null)
        }
        findViewCached<TextView?>(R.id.due_date_clear_text_view)?.setOnClickListener {
            deleteDueDateClicks.onNext(null)
        }
        findViewCached<LinearLayout?>(R.id.teams_container)?.setOnClickListener {
            userTagsClicks.onNext(null)
        }
    }

    override fun fieldsSelectedObservable(): Observable<HashMap<String, String>> {
        return fieldsSelected
    }

    override fun selectItem(@StringRes questionRes: Int) {
        // Both buttons share the listener, but only the positive one resets and closes the form;
        // the negative one just dismisses the dialog.
        val dialogClickListener = { _: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                resetForm()
                clearForm()
            }
        }
        AlertDialog.Builder(activity).setMessage(getString(questionRes))
            .setPositiveButton(getString(R.string.create_note_discard), dialogClickListener)
            .setNegativeButton(getString(R.string.create_note_continue), dialogClickListener)
            .show()
    }

    override fun drawShapesSelectedObservable(): Observable<AreaGeoJson<*>> {
        return drawShapesSelected
    }

    override fun publishOperation(): Observable<Void> {
        return userTagsClicks
    }

    open fun setupTagsRecycler() {
        val span2 = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        findViewCached<TouchyRecyclerView?>(R.id.teams_recycler_view)?.layoutManager = span2
        tagsAdapter = MultiTypeAdapter(
            activity,
            UserTagShowRenderer(R.drawable.circle_white_gray_outline)
        )
        findViewCached<TouchyRecyclerView?>(R.id.teams_recycler_view)?.adapter = tagsAdapter
        // Taps on the team chips are forwarded to the teams container's own click, so they emit
        // the same userTagsClicks signal set up in setupClickListeners.
        findViewCached<TouchyRecyclerView?>(R.id.teams_recycler_view)?.setOnRecyclerClickListener {
            findViewCached<LinearLayout?>(R.id.teams_container)?.performClick()
        }
    }

    override fun hideLoading2() {
    }

    override fun loadStartDate(): Observable<DateTime> {
        return dueDateSelected
    }

    open fun setupToolbarTitle(toolbarContent: View) {
        val toolbarTitle = toolbarContent.findViewById<View>(R.id.toolbar_title) as TextView
        // NEW, and any other value, falls through to the new-note title.
        when (getEditType()) {
            EditType.TITLE -> toolbarTitle.text = getString(R.string.create_note_edit_title)
            EditType.LOCATION -> toolbarTitle.text = getString(R.string.create_note_edit_location)
            EditType.HERD -> toolbarTitle.text = getString(R.string.create_note_edit_livestock)
            else -> toolbarTitle.text = getString(R.string.create_note_new)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_note_create
    }

    override fun getMvpComponentName(): String {
        return "create_note"
    }

    /**
     * Passed in the arguments under EXTRA_NOTE_EDITING_TYPE; NEW is the default when none is
     * given.
     */
    enum class EditType {
        NEW, TITLE, LOCATION, HERD
    }

    open fun <T : View?> findViewCached(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        var view = viewsById[id] as T?
        if (view != null) {
            return view
        }
        view = getView()?.findViewById(id)
        // Misses are not cached, so a view absent now is looked up again on the next call.
        if (view != null) {
            viewsById[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cache keeps views from a destroyed hierarchy from being returned after the
        // view is recreated.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewsById.clear()
    }
}

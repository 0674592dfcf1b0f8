/*
 * Hosts the form for creating or editing a note on the map and turns each user action into an
 * RxJava stream that the presenter returned by `notePresenter()` subscribes to. Clicks, text
 * changes, picker results and activity results are pushed into private or public
 * `PublishSubject`s, and the `observe…` overrides hand those subjects to the presenter as plain
 * Observables. `loadData` replaces the shared map toolbar with a title and a save button.
 * `attachPresenter` feeds the presenter the note, field and feature maps from the fragment
 * arguments. The presenter calls back through `NoteFormView` methods such as `setHerdsText`,
 * `showUsers` and `setTaskOptionVisible`, which then hide or show parts of the layout.
 */
package com.welrozo.ui.home.onemap.notes.create

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.data.model.AreaGeoJson
import com.welrozo.data.model.feature.FeatureModel
import com.welrozo.data.model.field.FieldModel
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.user.UserModel
import com.welrozo.ui.base.onemap.pro.BaseOneMapProFragment
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import com.welrozo.ui.home.onemap.features.select.FeatureSelectorListener
import com.welrozo.ui.home.onemap.fields.select.FieldSelectionListener
import com.welrozo.ui.home.renderers.users.UserTagShowRenderer
import com.welrozo.ui.views.ToolbarButton
import com.jakewharton.rxbinding.widget.RxTextView
import app.dialogs.DateTimePicker
import kotlinx.android.synthetic.main.fragment_note_create.*
import listeners.StringListCallback
import org.joda.time.DateTime
import app.recycler.MultiTypeAdapter
import rx.Observable
import rx.subjects.PublishSubject
import app.shapes.FieldsPickerListener
import app.util.AppUtils

/**
 * Each concrete subclass supplies the presenter. Every other piece of the form's wiring, its
 * layout and its event streams lives here.
 */
abstract class BaseCreateNoteFragment :
        BaseOneMapProFragment(),
        NoteFormView,
        FieldsPickerListener,
        FieldSelectionListener,
        FeatureSelectorListener,
        StringListCallback {

    /**
     * A `PublishSubject` delivers only to observers that are already subscribed. Anything emitted
     * before the presenter subscribes to the matching `observe…` stream is lost.
     */
    private val saveClickSubject = PublishSubject.create<String>()
    private val cancelClickSubject = PublishSubject.create<Void>()
    private var toolbarButton: ToolbarButton? = null

    private val attachFieldsClickSubject = PublishSubject.create<Void>()
    private val fieldsSelectedSubject = PublishSubject.create<HashMap<String, String>>()
    /**
     * The delete subjects here and below are public, so code outside this class, such as list
     * renderers, can emit removal events straight into them.
     */
    val deleteFieldClickSubject = PublishSubject.create<FieldModel>()

    private val attachFeaturesClickSubject = PublishSubject.create<Void>()
    private val featuresSelectedSubject = PublishSubject.create<HashMap<String, String>>()
    val deleteFeatureClickSubject = PublishSubject.create<FeatureModel>()

    /**
     * Public, like the delete subjects. It carries a string for each draw-shape request.
     */
    val drawShapeClickSubject = PublishSubject.create<String>()
    private val drawShapesSelectedSubject = PublishSubject.create<AreaGeoJson<*>>()
    val deleteShapeClickSubject = PublishSubject.create<Int>()

    private val attachHerdClickSubject = PublishSubject.create<Void>()
    private val herdsSelectedSubject = PublishSubject.create<ArrayList<String>>()
    val deleteHerdClickSubject = PublishSubject.create<HerdModel>()

    private val dueDateClickSubject = PublishSubject.create<Void>()
    private val deleteDueDateClickSubject = PublishSubject.create<Void>()
    private val dueDateSelectedSubject = PublishSubject.create<DateTime>()

    private val userTagsClickSubject = PublishSubject.create<Void>()
    private val userTagsSelectedSubject = PublishSubject.create<ArrayList<Int>>()
    private var usersAdapter: MultiTypeAdapter<UserModel>? = null

    override val noteTitle: String
        get() = titleField.text.toString()

    /**
     * Read from the `EXTRA_NOTE_EDITING_TYPE` argument. It picks the toolbar title and which
     * sections `setHerdsText` hides.
     */
    enum class EditType {
        NEW,TITLE,LOCATION,HERD
    }

    /**
     * May return null. `createPresenter` forces it non-null, while the other callers here skip
     * their call when it is null.
     */
    abstract fun notePresenter(): BasePresenterCreateNote<*>?

    override fun onItemsReady(herds: ArrayList<String>) {
        herdsSelectedSubject.onNext(herds)
    }

    override fun onFieldsSelected(features: HashMap<String, String>, isMultiPage: Boolean) {
        featuresSelectedSubject.onNext(features)
    }

    override fun onBackPressed() {
        listDataSource.closeFragment(this)
    }

    override fun applySelection(fields: HashMap<String, String>, multiSelect: Boolean) {
        fieldsSelectedSubject.onNext(fields)
    }

    /**
     * The `!!` throws if the subclass returns null at the time the presenter is created.
     */
    override fun createPresenter(): BasePresenterOneMapProFragment<*> = notePresenter()!!

    override fun getLayoutResId(): Int {
        return R.layout.fragment_note_create
    }

    override fun getMvpComponentName(): String {
        return "create_note"
    }

    override fun getViewContext(): Context {
        return requireContext()
    }

    override fun logScreenEvent() {
        super.logScreenEvent()
        notePresenter()?.trackEventName("create_note")
    }

    override fun initViews() {
        super.initViews()
        setupClickListeners();
        setupUsersList()
    }

    /**
     * Shows tagged users in a horizontal row. Tapping anywhere in the list reuses the add-users
     * click, so both paths emit the same user-tags event.
     */
    open fun setupUsersList() {
        noteUsers?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        usersAdapter = MultiTypeAdapter<UserModel>(
                activity,
                UserTagShowRenderer(R.drawable.circle_white_gray_outline)
        )
        noteUsers?.adapter = usersAdapter
        noteUsers?.setOnRecyclerClickListener {
            addUsersRipple?.performClick()
        }
    }

    /**
     * Returns early while the fragment has no context. Otherwise it throws away whatever the
     * shared map toolbar held and inflates this form's toolbar into it, so it must run each time
     * the form becomes the active page.
     */
    override fun loadData() {
        if (context == null) {
            return
        }
        val parentToolbar = listDataSource.getMapToolbar()
        parentToolbar.removeAllViewsInLayout()
        val content = LayoutInflater.from(context).inflate(R.layout.toolbar_fragment_one_map, parentToolbar, false)
        parentToolbar.addView(content)

        setToolbarTitle(content)

        toolbarButton = content.findViewById<View>(R.id.toolbar_far_right_bttn) as ToolbarButton
        toolbarButton?.setPrimary(true)
        toolbarButton?.text = (getString(R.string.create_note_save))
        // Sends the title text as it is at click time. The save click does nothing if the title
        // view is gone.
        toolbarButton?.setOnClickListener({ v: View? ->
            val editText: EditText? = titleField
            if (editText != null) {
                saveClickSubject.onNext(editText.text.toString())
            }
        })

        // The save button starts out disabled unless the presenter reports a title. It is also
        // disabled when there is no presenter.
        setTaskOptionVisible(notePresenter()?.hasNoteTitle() ?: false)

        // The navigation (close) icon only emits into the cancel subject. Closing the page is left
        // to whatever subscribes.
        parentToolbar.setNavigationOnClickListener({ v: View? -> cancelClickSubject.onNext(null) })
        parentToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
    }

    override fun setTaskOptionVisible(visible: Boolean) {
        toolbarButton?.setEnabledAndStyle(visible)
        toolbarButton?.isEnabled = visible
    }

    override fun attachPresenter() {
        super.attachPresenter()
        // Runs after the base attach, so the presenter exists when it receives the argument
        // values. Any of the three may be null when the key is absent or holds another type.
        notePresenter()?.restoreState(extraNote, extraFields, extraFeatures)
    }

    open val extraNote: NoteAggregate?
        get() {
            return arguments?.getSerializable("noteModel") as? NoteAggregate
        }

    open val extraFields: HashMap<String, String>?
        get() {
            // The `as?` cast only checks for `HashMap`; its key and value types are not checked.
            // Any other serialized type yields null.
            return arguments?.getSerializable("EXTRA_FIELDS") as? HashMap<String, String>
        }

    open val extraFeatures: HashMap<String, String>?
        get() {
            return arguments?.getSerializable("EXTRA_FEATURES") as? HashMap<String, String>
        }

    /**
     * Falls back to `NEW` when there are no arguments, the key is missing, or the stored value is
     * not an `EditType`.
     */
    override val editType: EditType
        get() {
            var type: EditType? = null
            val serializable = arguments?.getSerializable("EXTRA_NOTE_EDITING_TYPE")
            if (serializable is EditType) {
                type = serializable
            }
            return type ?: EditType.NEW
        }

    /**
     * Always writes the given text into the title field first. It then hides sections by edit
     * type: `TITLE` keeps the title row, `LOCATION` keeps the due date row, and `HERD` keeps the
     * note type include. `NEW` leaves every section as it was.
     */
    override fun setHerdsText(textAndAnimals: String?) {
        titleField.setText(textAndAnimals)
        when (editType) {
            EditType.TITLE -> {
                noteDueDate?.visibility=View.GONE
                noteDesicionType?.visibility=View.GONE
                attachFieldHolder?.visibility=View.GONE
                addUsersRipple?.visibility=View.GONE
                includeNoteType?.visibility=View.GONE
            }
            EditType.LOCATION -> {
                noteTitleHolder.visibility = View.GONE
                noteDesicionType?.visibility = View.GONE
                attachFieldHolder?.visibility = View.GONE
                addUsersRipple?.visibility = View.GONE
                includeNoteType?.visibility = View.GONE
            }
            EditType.HERD -> {
                noteTitleHolder.visibility = View.GONE
                noteDesicionType?.visibility = View.GONE
                attachFieldHolder?.visibility = View.GONE
                addUsersRipple?.visibility = View.GONE
                noteDueDate?.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Needs a `toolbar_title` TextView in the inflated toolbar. The cast throws if that view is
     * missing.
     */
    open fun setToolbarTitle(content: View) {
        val title = content.findViewById<View>(R.id.toolbar_title) as TextView
        when (editType) {
            EditType.TITLE -> title.setText(getString(R.string.create_note_edit_title))
            EditType.LOCATION -> title.setText(getString(R.string.create_note_edit_location))
            EditType.HERD -> title.setText(getString(R.string.create_note_edit_livestock))
            EditType.NEW -> title.setText(getString(R.string.create_note_new))
        }
    }

    /**
     * Positive ("discard") detaches the presenter and then closes the fragment through the list
     * data source. Negative ("continue") does nothing beyond the dialog closing itself, so the
     * user stays on the form.
     */
    override fun showErrorMessage(messageId: Int) {
        val dialogClickListener =
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            notePresenter()?.detachView()
                            onBackPressed()
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                        }
                        else -> {
                        }
                    }
                }
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setMessage(getString(messageId))
                .setPositiveButton(
                        getString(R.string.create_note_discard),
                        dialogClickListener
                )
                .setNegativeButton(
                        getString(R.string.create_note_continue),
                        dialogClickListener
                )
                .show()
    }

    override fun hideLoading2() {}

    /**
     * Called from `initViews`, so the listeners exist before any user input. Each button only
     * pushes an empty (null) event; the presenter decides what to open.
     */
    open fun setupClickListeners() {
        addFieldAttachmentBtn?.setOnClickListener { attachFieldsClickSubject.onNext(null) }
        addFeatureAttachmentBtn?.setOnClickListener { attachFeaturesClickSubject.onNext(null) }

        // With preset herds, the herd is emitted on its own as a one-element list after 100 ms.
        // The herd attach button then gets no listener, so tapping it does nothing. Without preset
        // herds, the button is wired and no herd is emitted here.
        val herds = extraHerds
        if (herds.length > 0) {
            AppUtils.runOnMainThreadDelayed({
                herdsSelectedSubject.onNext(arrayListOf(extraHerds))
            }, 100)
        } else {
            addHerdAttachmentBtn?.setOnClickListener { attachHerdClickSubject.onNext(null) }
        }
        dueDateRow?.setOnClickListener { dueDateClickSubject.onNext(null) }
        removeDueDate?.setOnClickListener { deleteDueDateClickSubject.onNext(null) }
        addUsersRipple?.setOnClickListener {
            userTagsClickSubject.onNext(null)
        }
    }

    /**
     * Opens a date picker seeded from the note's current due date. Joda `DateTime` treats a null
     * instant as now, so a note without a due date opens on today. The chosen date goes out on the
     * due-date subject.
     */
    override fun refreshData() {
        val dateTime = DateTime(notePresenter()?.noteAggregate?.dueDate)
        DateTimePicker.showDatePicker(
            this.activity,
            dateTime
        ) { dateTime1 -> dueDateSelectedSubject.onNext(dateTime1) }
    }

    override fun onShapeSelected(geoJson: AreaGeoJson<*>, isMultiPage: Boolean) {
        drawShapesSelectedSubject.onNext(geoJson)
    }

    override fun isRefreshing(): Boolean {
        cancelClickSubject.onNext(null)
        return true
    }

    override fun observeSaveClicks(): Observable<Void> = cancelClickSubject
    override fun observeCancelClicks(): Observable<Void> = attachFieldsClickSubject
    override fun observeNoteName(): Observable<String> = saveClickSubject
    override fun observeDescriptionChanged(): Observable<CharSequence> = RxTextView.textChanges(titleField)
    override fun observeEditClicks(): Observable<Void> = attachFeaturesClickSubject
    override fun observeFieldValues(): Observable<HashMap<String, String>> = featuresSelectedSubject
    override fun observeRemovedMedia(): Observable<Int> = deleteShapeClickSubject
    override fun observeDeleteClicks(): Observable<Void> = userTagsClickSubject
    override fun observeSelectedIds(): Observable<ArrayList<Int>> = userTagsSelectedSubject
    override fun observeAttributes(): Observable<HashMap<String, String>> = fieldsSelectedSubject
    /**
     * An empty list shows the "tag users" placeholder and hides the list. A non-empty list fully
     * replaces the adapter's items and shows the list.
     */
    override fun showUsers(tags: List<UserModel>) {
        if (!tags.isEmpty()) {
            tagUsers?.visibility = View.GONE
            noteUsers?.visibility = View.VISIBLE
            usersAdapter?.clearItems()
            usersAdapter?.addItems(tags)
            usersAdapter?.notifyDataSetChanged()
        } else {
            tagUsers?.visibility = View.VISIBLE
            noteUsers?.visibility = View.GONE
        }
    }

    override fun observeTaskClicks(): Observable<Void> {
        return deleteDueDateClickSubject
    }

    override fun observeTitleChanged(): Observable<String> {
        return drawShapeClickSubject
    }

    override fun observeAddMediaClicks(): Observable<Void> {
        return attachHerdClickSubject
    }

    override fun observeHerdSelected(): Observable<HerdModel> {
        return deleteHerdClickSubject
    }

    override fun observeFieldSelected(): Observable<FieldModel> {
        return deleteFieldClickSubject
    }

    override fun observeFeatureSelected(): Observable<FeatureModel> {
        return deleteFeatureClickSubject
    }

    override fun observeLocationClicks(): Observable<Void> {
        return dueDateClickSubject
    }

    override fun observeAreaGeoJson(): Observable<AreaGeoJson<*>> {
        return drawShapesSelectedSubject
    }

    override fun observeReminderDate(): Observable<DateTime> {
        return dueDateSelectedSubject
    }

    override fun observeSelectedHerdIds(): Observable<ArrayList<String>> {
        return herdsSelectedSubject
    }

    /**
     * Handles only request code 217 with `RESULT_OK`. It forwards the `saved_user_tags` integer
     * list, which is null when the intent or the extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 217 && resultCode == Activity.RESULT_OK) {
            userTagsSelectedSubject.onNext(data?.getIntegerArrayListExtra("saved_user_tags"))
        }
    }
}

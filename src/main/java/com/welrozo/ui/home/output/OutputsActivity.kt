/*
 * Shows a farm's operation outputs in a list and turns user actions into PublishSubject emissions
 * that the injected presenter subscribes to, while the presenter pushes data back through the
 * OutputView methods. The boolean EXTRA_EDIT_MODE extra, read through isOutputSelected, sets the
 * screen's mode: it picks the toolbar title and the adapter mode, and it decides whether a tapped
 * output opens an edit/archive bottom sheet or is handed back to the caller as the activity
 * result. Outputs created on another screen come back through onActivityResult and are re-emitted
 * to the presenter. The adapter stays null until initViews runs setupRecycler, so showOutputs
 * fills nothing before that.
 */
package com.welrozo.ui.home.output

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cocosw.bottomsheet.BottomSheet
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.base.activity.pro.BaseProActivity
import com.welrozo.ui.home.renderers.outputs.OperationOutputAdapter
import com.welrozo.ui.views.empty.EmptyDetailsView
import com.jakewharton.rxbinding.view.RxView
import app.dialogs.RxDialogs
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject
import snackbar.SnackbarUtils

class OutputsActivity : BaseProActivity(), OutputView {
    @Inject
    lateinit var mPresenter: PresenterOutputs

    private var adapter: OperationOutputAdapter? = null

    /**
     * Item ids given to the two bottom sheet entries; the sheet listener compares the chosen id
     * against them to decide which subject to emit on.
     */
    private var editId: Int = 0
    private val archiveId: Int = 1

    /**
     * Emits when "edit" is chosen in the bottom sheet; the presenter reads it through
     * observeOutputChanged.
     */
    private val mOnEditClick = PublishSubject.create<OperationOutputModel>()
    /**
     * Emits when archive/unarchive is chosen; the presenter reads it through observeOutputRemoved
     * and toggles the flag.
     */
    private val mOnArchiveClick = PublishSubject.create<OperationOutputModel>()
    /**
     * Receives every row tap from the adapter; the presenter reads it through
     * observeOutputUnitChanged.
     */
    private val mOnOutputClick = PublishSubject.create<OperationOutputModel>()
    /**
     * Handed to the empty view as its action subject and returned from observeBackRequests, so the
     * empty view's upgrade button drives the presenter's farm upgrade flow.
     */
    private var mProUpgradeClick = PublishSubject.create<Void>()
    /**
     * Fed only from onActivityResult with outputs created on another screen.
     */
    private val mOnNewOutputAdded = PublishSubject.create<OperationOutputModel>()

    companion object {
        // Passing true opens the screen in manage mode (edit/archive sheet); passing false opens
        // it in pick mode, where a tapped output is returned to the caller.
        fun createIntent(context: Context, editMode: Boolean): Intent {
            val intent = Intent(context, OutputsActivity::class.java)
            intent.putExtra("EXTRA_EDIT_MODE", editMode)
            return intent
        }
    }

    /**
     * Fills mPresenter; createPresenter returns that lateinit field, so it would throw if called
     * before this injection.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        activityComponent.inject(this)
    }

    override fun createPresenter(): BasePresenterProActivity<*> {
        return mPresenter
    }

    override fun observeBackRequests(): Observable<Void> {
        return mProUpgradeClick
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_outputs
    }

    override fun getMvpComponentName(): String {
        return "outputs"
    }

    /**
     * Replaces the whole adapter content with a copy of items, then chooses the layout. Without
     * pro, the upgrade prompt is shown and the add button and list are hidden whatever count is.
     * With pro, the empty view shows only when count is 0: count 0 shows "outputs_empty", count 3
     * hides it.
     */
    override fun showOutputs(items: List<Any>, count: Int, proEnabled: Boolean) {
        adapter?.items?.clear()
        adapter?.addItems(ArrayList(items))
        adapter?.notifyDataSetChanged()

        val emptyFixed = findViewById<EmptyDetailsView>(R.id.emptyFixed)
        emptyFixed.setActionSubject(mProUpgradeClick)

        if (!proEnabled) {
            emptyFixed.visibility = View.VISIBLE
            emptyFixed.setTitle(getString(R.string.create_operation_upgrade_output))
            emptyFixed.setActionTitle(getString(R.string.pro_upgrade))
            findViewById<CardView>(R.id.addBtn).visibility = View.GONE
            findViewById<RecyclerView>(R.id.listOutputs).visibility = View.GONE
        } else {
            // Set any empty views etc
            emptyFixed.visibility = if (count > 0) View.GONE else View.VISIBLE
            emptyFixed.setTitle(getString(R.string.outputs_empty))
            emptyFixed.setActionTitle(null)
            findViewById<CardView>(R.id.addBtn).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.listOutputs).visibility = View.VISIBLE
        }
    }

    override fun observeOutputAdded(): Observable<OperationOutputModel> {
        return mOnNewOutputAdded
    }

    /**
     * Returns the chosen output to the caller under EXTRA_OUTPUT with RESULT_OK and closes the
     * screen.
     */
    override fun showOutput(output: OperationOutputModel) {
        val data = Intent()
        data.putExtra("EXTRA_OUTPUT", output)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun observeOutputRemoved(): Observable<OperationOutputModel> {
        return mOnArchiveClick
    }

    override fun logScreenView() {
        super.logScreenView()
        // The event name follows the mode: manage mode logs "outputs", pick mode logs
        // "add_output".
        mPresenter.trackEventName(if (isOutputSelected) "outputs" else "add_output")
    }

    /**
     * The spinner appears only while the adapter is empty, so a reload over rows already shown
     * (for example 5 items) leaves the list uncovered; hiding it happens every time.
     */
    override fun setLoadingVisible(loading: Boolean) {
        if (loading) {
            if ((adapter?.itemCount ?: 0) <= 0) {
                findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
            }
        } else {
            findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
        }
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
        setupRecycler()
    }

    private fun setupRecycler() {
        val recyclerView = findViewById<RecyclerView>(R.id.listOutputs)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list that showOutputs fills later; every row tap is pushed into
        // mOnOutputClick.
        adapter = OperationOutputAdapter(ArrayList<Any>(), { mOnOutputClick.onNext(it) }, isOutputSelected)
        recyclerView?.adapter = adapter
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        findViewById<Toolbar>(R.id.toolbar)?.setTitle(if (isOutputSelected) R.string.outputs_manage else R.string.outputs_add_title)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The close icon behaves exactly like the back button.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }

    fun getRootLayout(): View? {
        return findViewById<CoordinatorLayout>(R.id.root)
    }

    override fun observeOutputChanged(): Observable<OperationOutputModel> {
        return mOnEditClick
    }

    /**
     * The second entry's label depends on output.archived: archived outputs get "unarchive",
     * others get "archive", and both use archiveId. Any other id coming from the listener is
     * ignored.
     */
    override fun updateOutput(output: OperationOutputModel) {
        BottomSheet.Builder(this, R.style.BottomSheet_StyleDialog)
                .sheet(editId, resources.getDrawable(R.drawable.ic_edit), getString(R.string.inputs_edit, output.name))
                .run {
                    if (output.archived)
                        sheet(archiveId, resources.getDrawable(R.drawable.ic_archive_black_24dp), getString(R.string.inputs_unarchive, output.name))
                    else
                        sheet(archiveId, resources.getDrawable(R.drawable.ic_archive_black_24dp), getString(R.string.inputs_archive, output.name))
                }
                .listener { dialog, which ->
                    if (which == editId) {
                        mOnEditClick.onNext(output)
                    } else if (which == archiveId) {
                        mOnArchiveClick.onNext(output)
                    }
                }.show()
    }

    /**
     * Read from the launching intent on each access; it is false when there are no extras or the
     * key is absent.
     */
    override val isOutputSelected: Boolean
        get() = intent?.extras?.getBoolean("EXTRA_EDIT_MODE") ?: false

    override fun observeCreateRequests(): Observable<Void> {
        // Each call wraps the add button in a new click Observable.
        return RxView.clicks(findViewById<CardView>(R.id.addBtn))
    }

    /**
     * Takes string resource ids and resolves them before showing the choice dialog.
     */
    override fun showConfirmDialog(title: Int, cancel: Int, message: Int): Observable<Int> =
        RxDialogs.showChoice(this, getString(message), getString(title), getString(cancel))

    override fun showErrorMessage(message: String?) {
        SnackbarUtils.show(getRootLayout(), message)
    }

    override fun observeOutputUnitChanged(): Observable<OperationOutputModel> {
        return mOnOutputClick
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 233 that carries EXTRA_OUTPUT is forwarded; the cast
        // expects that extra to be an OperationOutputModel.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_OUTPUT")) {
            mOnNewOutputAdded.onNext(data.getSerializableExtra("EXTRA_OUTPUT") as OperationOutputModel)
        }
    }
}

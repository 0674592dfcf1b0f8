package com.welrozo.ui.home.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.base.activity.pro.BaseProActivity
import com.welrozo.ui.bottomsheets.InputFiltersSheet
import com.welrozo.ui.home.renderers.inputs.OperationInputAdapter
import com.welrozo.ui.views.WarningView
import com.welrozo.ui.views.empty.EmptyDetailsView
import app.dialogs.RxDialogs
import java.io.Serializable
import rx.Observable
import rx.subjects.PublishSubject

/**
 * The farm's inputs. Opened with an operation it records the picked input against it; opened
 * without one it hands the picked input back to the caller.
 */
class InputsActivity : BaseProActivity(), InputsView {

    lateinit var presenter: PresenterInputs

    private var adapter: OperationInputAdapter? = null

    private val editSubject = PublishSubject.create<OperationInputModel>()
    private val archiveSubject = PublishSubject.create<OperationInputModel>()
    private val inputSubject = PublishSubject.create<OperationInputModel>()
    private val proUpgradeSubject = PublishSubject.create<Void>()
    private val inputAddedSubject = PublishSubject.create<OperationInputModel>()
    private val filterSubject = PublishSubject.create<InputFiltersSheet.FilterType>()

    companion object navigator {
        fun createIntent(context: Context, pro: Boolean, operation: OperationModel?): Intent {
            val intent = Intent(context, InputsActivity::class.java)
            intent.putExtra("EXTRA_PRO", pro)
            operation?.let { intent.putExtra("EXTRA_OPERATION", it as Serializable) }
            return intent
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    override fun createPresenter(): BasePresenterProActivity<*> = presenter

    override fun getLayoutResId(): Int = R.layout.activity_inputs

    override fun getMvpComponentName(): String = "inputs"

    override fun initViews() {
        super.initViews()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(if (isSelectMode) R.string.inputs_add_title else R.string.inputs_title)
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar.setNavigationOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.listInputs)
        list.layoutManager = LinearLayoutManager(this)
        adapter = OperationInputAdapter(ArrayList<Any>(), { onInputRowClicked(it) }, !isSelectMode)
        list.adapter = adapter
        findViewById<EmptyDetailsView>(R.id.emptyFixed).setActionSubject(proUpgradeSubject)
        findViewById<Button>(R.id.pesticidesBtn).visibility = if (isSelectMode) View.GONE else View.VISIBLE
    }

    /**
     * Picking or recording goes straight to the presenter; managing the list offers record, edit
     * and archive for the row.
     */
    private fun onInputRowClicked(input: OperationInputModel) {
        if (isSelectMode) {
            inputSubject.onNext(input)
            return
        }
        val archiveLabel = if (input.archived) R.string.inputs_unarchive else R.string.inputs_archive
        val items = arrayOf(getString(R.string.inputs_record, input.name), getString(R.string.inputs_edit, input.name),
            getString(archiveLabel, input.name))
        AlertDialog.Builder(this)
            .setItems(items) { _, which ->
                when (which) {
                    0 -> inputSubject.onNext(input)
                    1 -> editSubject.onNext(input)
                    else -> archiveSubject.onNext(input)
                }
            }
            .show()
    }

    override val isSelectMode: Boolean
        get() = intent?.extras?.getSerializable("EXTRA_OPERATION") == null

    /**
     * A job already done records what was used; one still to do plans it.
     */
    override val isRecordingMode: Boolean
        get() = getOperation().isCompleted

    override fun createClicks(): Observable<Void> = RxView.clicks(findViewById<Button>(R.id.addBtn))

    override fun pesticideClicks(): Observable<Void> = RxView.clicks(findViewById<Button>(R.id.pesticidesBtn))

    override fun editClicks(): Observable<OperationInputModel> = editSubject

    override fun archiveClicks(): Observable<OperationInputModel> = archiveSubject

    override fun inputClicks(): Observable<OperationInputModel> = inputSubject

    override fun proUpgradeClicks(): Observable<Void> = proUpgradeSubject

    override fun proInfoClicks(): Observable<Void> = RxView.clicks(findViewById<WarningView>(R.id.proLimitOverView))

    override fun inputAdds(): Observable<OperationInputModel> = inputAddedSubject

    override fun filterClicks(): Observable<Void> = RxView.clicks(findViewById<Button>(R.id.buttonFilterInputs))

    override fun filterChanges(): Observable<InputFiltersSheet.FilterType> = filterSubject

    override fun showInputs(inputs: List<Any>, totalCount: Int, proMax: Int, proInputsThreshold: Int) {
        adapter?.items?.clear()
        adapter?.addItems(ArrayList(inputs))
        adapter?.notifyDataSetChanged()
        // Farms without pro see how many of their free inputs are used once past the threshold.
        val pro = intent?.extras?.getBoolean("EXTRA_PRO") ?: false
        val limitView = findViewById<WarningView>(R.id.proLimitOverView)
        if (!pro && totalCount >= proInputsThreshold) {
            limitView.setTitle(getString(R.string.inputs_pro_limit, totalCount, proMax))
            limitView.show()
        } else {
            limitView.dismiss()
        }
    }

    override fun showPesticideWarning() {
        RxDialogs.showMessage(this, getString(R.string.inputs_pesticide_warning), getString(R.string.dialog_action_ok))
    }

    override fun showEditPrompt(title: Int, cancel: Int, message: Int): Observable<Int> =
        RxDialogs.showChoice(this, getString(message), getString(title), getString(cancel))

    override fun getOperation(): OperationModel =
        intent.extras!!.getSerializable("EXTRA_OPERATION") as OperationModel

    /**
     * Hands the picked input back to the caller under EXTRA_INPUT and closes the list.
     */
    override fun selectInput(item: OperationInputModel) {
        val data = Intent()
        data.putExtra("EXTRA_INPUT", item as Serializable)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun setEmptyState(visible: Boolean) {
        val empty = findViewById<EmptyDetailsView>(R.id.emptyFixed)
        empty.setTitle(getString(R.string.inputs_empty))
        empty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        findViewById<ProgressBar>(R.id.progress).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showFilterSheet(filterType: InputFiltersSheet.FilterType) {
        InputFiltersSheet.newInstance(filterType, object : InputFiltersSheet.InputFiltersListener {
            override fun onFilterChanged(filterType: InputFiltersSheet.FilterType) {
                filterSubject.onNext(filterType)
            }

            override fun onDismissed() {}
        }).show(supportFragmentManager, "InputFiltersSheet")
    }

    /**
     * An input created from this list (CreateInputActivity, request 232) comes back under
     * EXTRA_INPUT; a rate set for the job (the rate or pesticide screen) goes back to this list's
     * caller under EXTRA_RECORDING.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_INPUT")) {
            inputAddedSubject.onNext(data.getSerializableExtra("EXTRA_INPUT") as OperationInputModel)
        } else if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_RECORDING")) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}

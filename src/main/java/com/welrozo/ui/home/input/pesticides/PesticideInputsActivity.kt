package com.welrozo.ui.home.input.pesticides

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.widget.RxTextView
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.pesticide.Pesticide
import com.welrozo.data.model.pesticide.suggested.SuggestedPesticideWithUnit
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity
import com.welrozo.ui.base.activity.pro.BaseProActivity
import java.io.Serializable
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Pesticides to add to a job: the farm's current spray inputs, suggested ones and the pesticide
 * database, each under its header.
 */
class PesticideInputsActivity : BaseProActivity(), PesticideInputAdapter.InputSelectedCallback {

    lateinit var presenter: PresenterPesticideInputs

    private lateinit var adapter: PesticideInputAdapter
    private val items = ArrayList<Any>()
    private val entrySubject = PublishSubject.create<Any>()

    companion object {
        fun createIntent(context: Context, operation: OperationModel): Intent {
            val intent = Intent(context, PesticideInputsActivity::class.java)
            intent.putExtra("EXTRA_OPERATION", operation as Serializable)
            return intent
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        component.inject(this)
    }

    override fun createPresenter(): BasePresenterProActivity<*> = presenter

    override fun getLayoutResId(): Int = R.layout.activity_pesticide_inputs

    override fun getMvpComponentName(): String = "pesticide_inputs"

    override fun initViews() {
        super.initViews()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.pesticide_inputs_title)
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar.setNavigationOnClickListener { finish() }
        adapter = PesticideInputAdapter(this, items, this)
        val list = findViewById<RecyclerView>(R.id.listInputs)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    /**
     * Headers are not entries: only inputs, suggested and database pesticides go to the presenter.
     */
    override fun onInputSelected(input: Any) {
        if (input !is CurrentInputHeader && input !is SuggestedPesticideInputHeader && input !is PesticideDBHeader) {
            entrySubject.onNext(input)
        }
    }

    fun entryClicks(): Observable<Any> = entrySubject

    fun searchChanges(): Observable<String> =
        RxTextView.textChanges(findViewById<EditText>(R.id.searchInputs))
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { it.toString().trim() }
            .filter { it.isNotEmpty() }

    fun getOperation(): OperationModel = intent.getSerializableExtra("EXTRA_OPERATION") as OperationModel

    fun showCurrentInputs(inputs: List<Any>) {
        addSection(CurrentInputHeader(getString(R.string.pesticide_inputs_current)), inputs)
    }

    fun showSuggested(items: List<SuggestedPesticideWithUnit>) {
        addSection(SuggestedPesticideInputHeader(getString(R.string.pesticide_inputs_suggested)), items)
    }

    /**
     * A new search replaces the database section; the other sections stay.
     */
    fun showPesticides(pesticides: List<Pesticide>) {
        adapter.replaceItems(ArrayList(items.filter { it !is Pesticide && it !is PesticideDBHeader }))
        addSection(PesticideDBHeader(getString(R.string.pesticide_inputs_database)), pesticides)
    }

    private fun addSection(header: Any, entries: List<Any>) {
        if (entries.isEmpty()) return
        adapter.addItem(header)
        entries.forEach { adapter.addItem(it) }
        adapter.sortItems()
    }

    /**
     * The rate set for the picked pesticide (InputRateActivity, request 235) goes back to this
     * screen's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_RECORDING")) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        findViewById<ProgressBar>(R.id.progress).visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

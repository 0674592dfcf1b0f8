/*
 * Runs a two-stage screen for creating outputs in bulk, as a passive view for an injected
 * presenter. User events from the list adapters, the toolbar and Back go into PublishSubjects,
 * which the presenter reads through the observable methods; only events sent after it subscribes
 * reach it. The presenter drives the screen back through setItems, setSelectedItems,
 * setSaveEnabled, showLoading (stage one, the usage list) and showSaving (stage two, the output
 * list), and ends it with dismiss.
 */
package com.welrozo.ui.home.output.bulk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrozo.R
import com.welrozo.data.model.field.FieldUsageModel
import com.welrozo.data.model.touples.Triplet
import com.welrozo.ui.home.renderers.outputs.bulkcreation.BulkOutputCreationFieldUsageAdapter
import com.welrozo.ui.home.renderers.outputs.bulkcreation.BulkOutputCreationOutputAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bulk_output.*
import app.usage.FieldUsageListener
import mvp.MvpActivity
import app.recycler.MultiTypeAdapter
import rx.Observable
import rx.subjects.PublishSubject
import com.jakewharton.rxbinding.view.RxView.clicks
import snackbar.SnackbarUtils
import app.mvp.BasePresenter

class BulkOutputActivity : MvpActivity(), PresenterBulkOutputView {

	@Inject
	lateinit var mPresenter: PresenterBulkOutput
	/**
	 * mPresenter is lateinit, so any read before injectDependencies has run throws.
	 */
	override fun getPresenter(): BasePresenter<*> = mPresenter

	override fun getMvpComponentName() = "create_bulk_output"
	override fun getLayoutResId() = R.layout.activity_bulk_output

	/**
	 * Anchor for the snackbar shown by showErrorMessage.
	 */
	protected fun getCoordinatorLayout(): View? = coordinator_layout

	override fun injectDependencies() {
		super.injectDependencies()
		// Fills mPresenter after the base class has set up its own injection.
		component.inject(this)
	}

	override fun initViews() {
		setupToolbar()
		setupRecyclerViews()
	}

	private fun setupToolbar() {
		toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
		toolbar_title?.text = getString(R.string.bulk_output_title)
		toolbar_far_right_bttn?.setPrimary(true)
		toolbar_far_right_bttn?.text = "Next"
		// Starts disabled; only setSaveEnabled turns it back on.
		toolbar_far_right_bttn?.setEnabledAndStyle(false)
		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		// Sends the navigation icon through onBackPressed, so closing reaches the presenter as a
		// closeClicks event rather than finishing here.
		toolbar?.setNavigationOnClickListener {
			onBackPressed()
		}
	}

	/**
	 * Stage one: shows the usage list, hides the output list and uses the close icon.
	 */
	override fun showLoading() {
		recycler_outputs.visibility = View.GONE
		recycler_inputs.visibility = View.VISIBLE
		title_stage.text = getString(R.string.bulk_output_creation_stage_1)
		title_input.text = "Usages"
		title_unit.text = "Unit"
		toolbar_far_right_bttn?.text = getString(R.string.register_next)
		toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
	}

	/**
	 * Stage two: swaps the lists, relabels the button as save and uses a back arrow.
	 */
	override fun showSaving() {
		recycler_inputs.visibility = View.GONE
		recycler_outputs.visibility = View.VISIBLE
		title_stage.text = getString(R.string.bulk_output_creation_stage_2)
		title_input.text = "Output name"
		title_unit.text = "Unit"
		toolbar_far_right_bttn?.text = getString(R.string.create_note_save)
		toolbar?.setNavigationIcon(R.drawable.ic_action_arrow_back)
	}

	//region MVP
	override fun logScreenView() {
		super.logScreenView()
		mPresenter.trackEventName("create_bulk_output")
	}
	//endregion
	//region Inputs
	override fun checkboxChecked(): Observable<Triplet<FieldUsageModel, String, String>> {
		return mOutputCheckboxAdded
	}

	override fun checkboxUnchecked(): Observable<Triplet<FieldUsageModel, String, String>> {
		return mOutputCheckboxRemoved
	}

	override fun unitChanged(): Observable<Triplet<FieldUsageModel, String, String>> {
		return mOutputUnitChanged
	}

	override fun onBackPressed() {
		// Does not call super, so Back never finishes the activity by itself; the subscriber to
		// closeClicks decides what happens next.
		mCloseScreenRequested.onNext(null)
	}

	override fun saveClicks(): Observable<Void> {
		// The one toolbar button serves as Next in stage one and as save in stage two, so presses
		// from both stages arrive on this stream.
		return clicks(toolbar_far_right_bttn)
	}

	override fun closeClicks(): Observable<Void> {
		return mCloseScreenRequested
	}

	override fun selectedUnitChanged(): Observable<Triplet<FieldUsageModel, String, String>> {
		return mCreatedOutputChanged
	}

	/**
	 * These subjects are set up when the activity is constructed, before initViews wires the
	 * adapters to them.
	 */
	private val mCloseScreenRequested = PublishSubject.create<Void>()
	private
	val mOutputCheckboxAdded = PublishSubject.create<Triplet<FieldUsageModel, String, String>>()
	private
	val mOutputCheckboxRemoved = PublishSubject.create<Triplet<FieldUsageModel, String, String>>()
	private
	val mOutputUnitChanged = PublishSubject.create<Triplet<FieldUsageModel, String, String>>()
	private val mCreatedOutputChanged = PublishSubject.create<Triplet<FieldUsageModel, String, String>>()

	//endregion
	//region Presenter -> View
	override fun showErrorMessage(message: String?) {
		SnackbarUtils.show(getCoordinatorLayout(), message)
	}

	override fun dismiss() {
		finishActivity(245)
		// The result is set before finish so the launching screen receives RESULT_OK.
		setResult(Activity.RESULT_OK)
		finish()
	}

	override fun setItems(inputs: List<Triplet<FieldUsageModel, String, String>>) {
		// Replaces the whole list: clear, add, then a full refresh instead of item-level updates.
		inputAdapter?.clearItems()
		inputAdapter?.addItems(inputs)
		inputAdapter?.notifyDataSetChanged()
	}

	override fun setSelectedItems(outputsToCreate: List<Triplet<FieldUsageModel, String, String>>) {
		outputsToCreateAdapter?.clearItems()
		outputsToCreateAdapter?.addItems(outputsToCreate)
		outputsToCreateAdapter?.notifyDataSetChanged()
	}

	override fun setSaveEnabled(enabled: Boolean) {
		toolbar_far_right_bttn.setEnabledAndStyle(enabled)
	}

	//endregion
	//region Views
	private var inputAdapter: MultiTypeAdapter<Triplet<FieldUsageModel, String, String>>? = null
	private var outputsToCreateAdapter: MultiTypeAdapter<Triplet<FieldUsageModel, String, String>>? = null
	fun setupRecyclerViews() {
		recycler_inputs.layoutManager = LinearLayoutManager(this)
		// Usage-row callbacks map to streams as follows: onAdded to unitChanged, onUpdated to
		// checkboxChecked, onRemoved to checkboxUnchecked.
		inputAdapter = MultiTypeAdapter(this, BulkOutputCreationFieldUsageAdapter(object : FieldUsageListener {
			override fun onAdded(item: Triplet<FieldUsageModel, String, String>?) {
				mOutputUnitChanged.onNext(item)
			}

			override fun onUpdated(item: Triplet<FieldUsageModel, String, String>?) {
				mOutputCheckboxAdded.onNext(item)
			}

			override fun onRemoved(item: Triplet<FieldUsageModel, String, String>?) {
				mOutputCheckboxRemoved.onNext(item)
			}
		}))
		recycler_inputs.adapter = inputAdapter
		recycler_outputs.layoutManager = LinearLayoutManager(this)
		// Each edit in an output row is passed on through selectedUnitChanged.
		outputsToCreateAdapter = MultiTypeAdapter(this, BulkOutputCreationOutputAdapter {
			mCreatedOutputChanged.onNext(it)
		})
		recycler_outputs.adapter = outputsToCreateAdapter
	}

	//endregion
	//region Factory
	companion object LAUNCHER {
		fun createIntent(context: Context): Intent {
			// Plain explicit intent with no extras.
			return Intent(context, BulkOutputActivity::class.java)
		}
	}
	//endregion
}

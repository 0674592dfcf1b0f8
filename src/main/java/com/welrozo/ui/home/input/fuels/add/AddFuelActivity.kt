/*
 * Hosts the add-fuel screen: it lists fuel operations for the OperationModel carried in its launch
 * intent and shows one of two upgrade banners depending on how many free inputs are used. User
 * actions never call the presenter directly; clicks, list selections and returned recordings are
 * pushed into PublishSubjects that the presenter reads through the AddFuelView getters. The
 * presenter answers by calling showFuels, showLoading and the message methods. The presenter must
 * be injected before initViews runs, and both result launchers exist only after initViews, so
 * provide*Launcher must not be called earlier.
 */
package com.welrozo.ui.home.input.fuels.add

import addfuel.AddFuelPresenter
import addfuel.AddFuelView
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationModel
import com.welrozo.data.model.note.operation.OperationRecordingModel
import com.welrozo.receivers.ConnectivityChangeReceiver
import app.mvp.Presenter
import databinding.ActivityAddFuelBinding
import mvp.BaseMvpActivity
import mvp.MvpPresenter
import rx.Observable
import rx.subjects.PublishSubject
import snackbar.ViewMessages
import unnamed.UpgradePromptBanner
import util.ResourceUtils
import java.io.Serializable

class AddFuelActivity : BaseMvpActivity(), AddFuelView {
    companion object {
        /**
         * The operation is stored under the same key that the operation getter reads back. The
         * cast means OperationModel has to implement Serializable, or the cast throws before the
         * intent is built.
         */
        fun createIntent(context: Context, operation: OperationModel): Intent {
            val intent = Intent(context, AddFuelActivity::class.java)
            intent.putExtra("EXTRA_OPERATION", operation as Serializable)
            return intent
        }
    }

    private val binding: ActivityAddFuelBinding
        get() = super.viewBinding as ActivityAddFuelBinding

    lateinit var presenter: AddFuelPresenter

    private var adapter: OperationListAdapter? = null


    /**
     * Each subject emits only what the screen pushes after the presenter subscribes;
     * PublishSubject does not replay earlier events to late subscribers.
     */
    private val listItemSelectedSubject: PublishSubject<Any> = PublishSubject.create<Any>()
    private val saveClickSubject: PublishSubject<Void> = PublishSubject.create<Void>()
    private lateinit var inputRateLauncher: ActivityResultLauncher<Intent>
    private lateinit var addInputLauncher: ActivityResultLauncher<Intent>
    private val onNextPressedSubject: PublishSubject<Void> = PublishSubject.create<Void>()

    private val onBackPressedSubject: PublishSubject<Void> = PublishSubject.create<Void>()
    private val operationInputModelCreatedSubject: PublishSubject<OperationRecordingModel> =
        PublishSubject.create<OperationRecordingModel>()

    // Above-compose screen state
    private val overLimitVisible: MutableState<Boolean> = mutableStateOf(false)
    /**
     * These Compose-backed properties make the banner recompose whenever updateLimitState replaces
     * the text; the initial strings show only until the first showFuels call.
     */
    private var aboveTitle by mutableStateOf("You used all your free inputs!")
    private var aboveSubtitle by mutableStateOf("Discover plans for unlimited inputs!")
    private val composeButtonClickSubjectAbove: PublishSubject<Void> = PublishSubject.create<Void>()

    // Below-compose screen state
    private val belowVisible: MutableState<Boolean> = mutableStateOf(false)
    private var belowTitle by mutableStateOf("You used all your free inputs!")
    private var belowSubtitle by mutableStateOf("Discover plans for unlimited inputs!")
    private val composeButtonClickSubjectBelow: PublishSubject<Void> = PublishSubject.create<Void>()

    override val isNetworkAvailable: Observable<Boolean?>
        get() = ConnectivityChangeReceiver.onConnectivityChanged()

    override fun getLayoutResId(): Int {
        // Inflated manually in createViewBinding()
        return 0
    }

    public override fun getMvpComponentName(): String {
        return "add_fuel"
    }

    override fun createBinding(): ViewBinding {
        return ActivityAddFuelBinding.inflate(layoutInflater)
    }

    override fun getMvpPresenter(): MvpPresenter<*> {
        return presenter
    }

    override fun initViews() {
        super.initViews()

        // Setup toolbar
        setupToolbar()

        setupRecyclerView()
        setupRetryButton()
        setupAddButton()
        setupComposeViews()
        setupBackPressHandler()
        
        // registerForActivityResult must run before the activity reaches STARTED, so initViews has
        // to be called while the activity is being created.
        addInputLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A recording is forwarded only on RESULT_OK with an EXTRA_RECORDING that
                // deserializes as OperationRecordingModel. handleResult still runs for every
                // result, including cancellations.
                if (result.data != null) {
                    val operationRecordingModel =
                        result.data
                            ?.getSerializableExtra("EXTRA_RECORDING") as? OperationRecordingModel
                    if (operationRecordingModel != null) {
                        operationInputModelCreatedSubject.onNext(operationRecordingModel)
                    }
                }
            }

            handleResult(result.data)
        }

        inputRateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // hasExtra guards the later non-null assertion: result.data is known non-null once
                // hasExtra returned true.
                if (result.data?.hasExtra("EXTRA_RECORDING") ?: false) {
                    val recording = result.data!!.getSerializableExtra("EXTRA_RECORDING") as? OperationRecordingModel
                    if (recording != null) {
                        operationInputModelCreatedSubject.onNext(recording)
                    }
                }
            }
            handleResult(result.data)
        }

    }

    override fun onViewReady() {
        super.onViewReady()
        presenter.trackEventName(
            "add_fuel"
        )
    }

    public override fun injectDependencies() {
        super.injectDependencies()
        getActivityComponent()
            .inject(this)
    }

    override fun cancel() {
        finish()
    }

    override fun onOperationInputModelCreated(): Observable<OperationRecordingModel> {
        return operationInputModelCreatedSubject
    }

    override val addInputsClicked: Observable<Void>
        get() = onNextPressedSubject

    override fun onBackPressedEvents(): Observable<Void> {
        // Back press is handled by OnBackPressedDispatcher in setupBackPressHandler()
        return onBackPressedSubject
    }

    /**
     * The incoming list is copied into a new ArrayList before it reaches the adapter. The whole
     * list is then redrawn, and the banners are recomputed from the same counts.
     */
    override fun showFuels(
        fuelOperationsList: List<Any>,
        totalUsedRecordings: Int,
        freeInputsLimit: Int,
        displayThreshold: Int
    ) {
        adapter?.setItems(ArrayList(fuelOperationsList))
        adapter?.notifyDataSetChanged()
        updateLimitState(totalUsedRecordings, freeInputsLimit, displayThreshold)
    }

    /**
     * Exactly one banner or none is visible. Example with limit 10 and threshold 7: used 10 or
     * more hides the add button and shows the red over-limit banner; used 8 shows the orange
     * banner with inputsLeft 2; used 5 hides both.
     */
    private fun updateLimitState(totalUsedRecordings: Int, freeInputsLimit: Int, displayThreshold: Int) {
        val upgradeText = presenter.getUpgradeText()
        if (totalUsedRecordings >= freeInputsLimit) {
            binding.addButtonContainer?.visibility = View.GONE

            aboveTitle = ResourceUtils.getString(this, R.string.pro_upgrade_prompt_inputs_title_over_limit, upgradeText)
            aboveSubtitle = ResourceUtils.getString(this, R.string.pro_upgrade_prompt_inputs_subtitle_over_limit)
            // onUpgradePromptShown is reported only when the banner goes from hidden to visible,
            // so repeated showFuels calls at the same state do not count again.
            if (!overLimitVisible.value) presenter.onUpgradePromptShown()
            overLimitVisible.value = true

            belowVisible.value = false
        } else {
            binding.addButtonContainer?.visibility = View.VISIBLE
            overLimitVisible.value = false
            if (totalUsedRecordings >= displayThreshold) {
                // Cannot be negative here, because this branch runs only when used is below the
                // limit. It is passed twice, so the string resource can use it both as a plural
                // selector and as a displayed number.
                val inputsLeft = freeInputsLimit - totalUsedRecordings
                belowTitle = ResourceUtils.getString(
                    this,
                    R.string.pro_upgrade_prompt_inputs_title_below_limit,
                    inputsLeft,
                    inputsLeft
                )
                belowSubtitle = ResourceUtils.getString(
                    this, R.string.pro_upgrade_prompt_inputs_subtitle_below_limit
                )
                if (!belowVisible.value) presenter.onUpgradePromptShown()
                belowVisible.value = true
            } else {
                belowVisible.value = false
            }
        }
    }

    override fun showInternetConnectionRequired() {
        ViewMessages.showError(snackbarAnchorView, ResourceUtils.getString(this, R.string.fuels_internet_connection_required))
    }

    override fun showConnectionTimeout() {
        ViewMessages.showError(
            snackbarAnchorView,
            ResourceUtils.getString(
                this,
                R.string.pesticide_db_internet_connection_timeout
            )
        )
    }

    /**
     * Yields null when there is no farm. updatePesticideDbState therefore hides the retry view
     * only on an explicit true, and leaves it visible for both null and false.
     */
    val pesticideDbEnabled: Boolean?
        get() {
            val pres: Presenter? = getMvpPresenter() as Presenter?
            return pres?.getFarm()?.pesticideDBEnabled()
        }

    protected val snackbarAnchorView: View
        get() = binding.container

    /**
     * Reads the extra written by createIntent. It is null when the activity was started without
     * it, or with a value that is not an OperationModel.
     */
    override val operation: OperationModel?
        get() = intent
            ?.extras
            ?.getSerializable("EXTRA_OPERATION") as? OperationModel

    override fun onListItemSelected(): Observable<Any> {
        return listItemSelectedSubject
    }

    override fun showMessage(message: String) {
        ViewMessages.showInfo(snackbarAnchorView, message)
    }

    private fun onLoadMore() {
    }

    fun hideLoadingIndicator() {
        binding.pesticideDbView.visibility = View.GONE
    }

    override fun updatePesticideDbState() {
        if (pesticideDbEnabled == true) {
            hideLoadingIndicator()
        }
    }

    /**
     * A spinner is not shown over a list that already has rows; hiding always applies.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            if ((adapter?.itemCount ?: 0) > 0) return
            binding.loadingView?.visibility = View.VISIBLE
        } else {
            binding.loadingView?.visibility = View.GONE
        }
    }

    /**
     * With EXTRA_ADD_ANOTHER set, the screen stays open for another entry and only shows a
     * snackbar. Otherwise it finishes, passing the returned intent on as its own OK result when
     * there is one. A cancelled child with no data also closes this screen, without setting a
     * result.
     */
    private fun handleResult(intent: Intent?) {
        if (intent?.getBooleanExtra("EXTRA_ADD_ANOTHER", false) == true) {
            ViewMessages.showInfo(snackbarAnchorView, getString(R.string.fuel_rate_set_success))
        } else {
            if (intent != null) {
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    override fun onBelowUpgradeClicked(): Observable<Void> {
        return composeButtonClickSubjectBelow
    }

    override fun onAboveUpgradeClicked(): Observable<Void> {
        return composeButtonClickSubjectAbove
    }

    override fun provideAddInputLauncher(): ActivityResultLauncher<Intent> {
        return addInputLauncher
    }

    override fun provideInputRateLauncher(): ActivityResultLauncher<Intent> {
        return inputRateLauncher
    }

    // region Setup Methods

    private fun setupComposeViews() {
        // These checks fire the shown event only if a banner flag is already true when the views
        // are set up.
        if (overLimitVisible.value) presenter.onUpgradePromptShown()
        if (belowVisible.value) presenter.onUpgradePromptShown()

        (findViewById<View>(R.id.compose_view) as ComposeView).setContent {
            UpgradePromptBanner(
                overLimitVisible,
                { composeButtonClickSubjectAbove.onNext(null) },
                aboveTitle,
                aboveSubtitle,
                ResourceUtils.getString(this, R.string.upgrade),
                Color(getColor(R.color.pro_upgrade_background_red)),
                Color(getColor(R.color.pro_upgrade_red)),
                Color.a(),
                Color(getColor(R.color.pro_upgrade_red)),
                Color.j(),
            )
        }

        (findViewById<View>(R.id.compose_view_below) as ComposeView).setContent {
            UpgradePromptBanner(
                belowVisible,
                { composeButtonClickSubjectBelow.onNext(null) },
                belowTitle,
                belowSubtitle,
                ResourceUtils.getString(this, R.string.upgrade),
                Color(getColor(R.color.pro_upgrade_background_orange)),
                Color(getColor(R.color.pro_upgrade_orange)),
                Color.a(),
                Color(getColor(R.color.pro_upgrade_orange)),
                Color.j(),
            )
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView?.setLayoutManager(LinearLayoutManager(this))
        adapter = OperationListAdapter(
            this,
            ArrayList<Any>(),
            object : OperationListAdapter.OnItemSelectedListener {
                override fun onItemSelected(selected: Any) {
                    listItemSelectedSubject.onNext(selected)
                }
            })
        binding.recyclerView?.setAdapter(adapter)
        binding.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) being false means nothing more lies below. Together with
                // SCROLL_STATE_IDLE, this triggers the check once the list has stopped at its
                // bottom edge.
                if (!recyclerView.canScrollVertically(1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE
                ) {
                    if (canLoadMore()) {
                        onLoadMore()
                    }
                }
            }
        })
    }

    fun setupRetryButton() {
        binding.pesticideDbView.setOnClickListener {
            onRetryClick()
        }
    }

    fun setupAddButton() {
        // Button clicks are turned into addInputsClicked events; the presenter decides whether to
        // open an input screen through one of the provided launchers.
        findViewById<AppCompatButton>(R.id.addBtn).setOnClickListener { view ->
            onAddButtonClick(view)
        }
    }

    private fun onAddButtonClick(view: View?) {
        onNextPressedSubject.onNext(null)
    }

    private fun setupBackPressHandler() {
        // The callback is created enabled and is never disabled, so every back press, including
        // the toolbar close icon routed through onBackPressed, finishes the activity.
        val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback)
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        binding.toolbarLayout.toolbar?.setTitle(ResourceUtils.getString(this, R.string.add_fuel))
        // The toolbar is configured before it becomes the support action bar. The navigation
        // listener is set last so that it overrides the default home-up handling.
        this.setSupportActionBar(binding.toolbarLayout.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
        binding.toolbarLayout.toolbar?.setNavigationOnClickListener { view ->
            onNavigationClick(view)
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onRetryClick() {
        // The presenter decides how to react to a tap on the pesticide database view;
        // updatePesticideDbState later hides the view once the farm reports the database as
        // enabled.
        presenter.onPesticideDbViewClicked()
    }
    // endregion

}

/*
 * An Android screen for creating or editing a named operation input with a unit chosen from a
 * spinner, acting as the passive view of an injected MVP presenter. It hands the presenter Rx
 * streams for name edits, unit picks, confirm clicks and close requests, and the presenter calls
 * back through methods such as setSaveEnabled, showInput and showDiscardDialog. Back presses and
 * the toolbar close icon feed a subject rather than finishing the screen directly. When a rate
 * screen started through the stored launcher returns OK with data, its extras are copied into this
 * screen's result and the screen finishes.
 */
package com.welrozo.ui.home.input.fuels.create

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationInputModel
import com.welrozo.data.model.note.operation.OperationModel
import e8.CreateFuelPresenter
import e8.CreateFuelView
import javax.inject.Inject
import k7.ViewMessages
import mvp.MvpPresenter
import mvp.BaseMvpActivity
import q5.ActivityCreateFuelBinding
import rx.Observable
import rx.subjects.PublishSubject
import ue.ResourceUtils
import ue.UnitCatalog
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import units.setupUnitSpinner

class CreateFuelActivity : BaseMvpActivity(), CreateFuelView {
    @Inject
    lateinit var mPresenter: CreateFuelPresenter

    /**
     * Assigned only in setupContent; getInputRateLauncher reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestInputRateLauncher: ActivityResultLauncher<Intent>

    /**
     * Back presses emit null here instead of finishing, and the presenter subscribes through
     * closeScreenEvents to decide whether to close or ask first.
     */
    private val mCloseScreenRequested = PublishSubject.create<Void>()
    /**
     * Fed by setupUnitSpinner with the value from the units array for each pick.
     */
    private val mUnitSelected = PublishSubject.create<String>()

    /**
     * Casts the base class's viewBinding, which is the object createBinding inflated.
     */
    private val binding: ActivityCreateFuelBinding
        get() = viewBinding as ActivityCreateFuelBinding

    override fun getLayoutResId(): Int {
        return 0
    }

    protected override fun createBinding(): ViewBinding {
        return ActivityCreateFuelBinding.inflate(layoutInflater)
    }

    protected override val messageView: View
        get() = binding.f

    override val mvpComponentName: String
        get() = "create_fuel"

    /**
     * Injection fills mPresenter, which getPresenter and logScreenView read, so it must run before
     * those are used.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        getComponent().inject(this)
    }

    override fun getPresenter(): MvpPresenter<*> {
        return mPresenter
    }

    /**
     * The spinner gets two parallel arrays, display names and unit values, and the back handler is
     * registered before the result launcher.
     */
    override fun setupContent() {
        setupToolbar()
        prefillFromInput()
        val unitSpinner = binding.g
        val unitNames = getResources().getStringArray(R.array.inputUnitNames)
        val units = getResources().getStringArray(R.array.inputUnits)
        setupUnitSpinner(this, unitSpinner, mUnitSelected, null, unitNames, units)
        registerBackHandler()
        requestInputRateLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onInputRateResult(result) }
    }

    /**
     * Only the name is filled here; the spinner position is restored separately in showInput.
     */
    fun prefillFromInput() {
        val model = getInputModel()
        if (model != null) {
            binding.d.setText(model.name)
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.c.b
        toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
        binding.c.d.setText(ResourceUtils.getString(this, R.string.create_fuel))

        setSupportActionBar(binding.c.b)

        val actionBar = getSupportActionBar()
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        binding.c.b?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The callback is enabled from the start and tied to this activity's lifecycle, so it replaces
     * default back handling; the toolbar's onBackPressed call goes through the same dispatcher.
     */
    private fun registerBackHandler() {
        val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mCloseScreenRequested.onNext(null)
            }
        }
        getOnBackPressedDispatcher().addCallback(this, backCallback)
    }

    /**
     * The safe cast gives null when the extra is absent or of another type, and null marks create
     * mode.
     */
    override fun getInputModel(): OperationInputModel? {
        return getIntent()?.getExtras()?.getSerializable("EXTRA_INPUT") as? OperationInputModel
    }

    /**
     * Precondition: the intent must carry an operation, although createIntent treats it as
     * optional.
     */
    override fun getOperation(): OperationModel {
        return getIntent().getSerializableExtra("EXTRA_OPERATION") as OperationModel
    }

    protected override fun logScreenView() {
        super.logScreenView()
        mPresenter
            .trackInputScreen(if (getInputModel() == null) "create_input" else "edit_input")
    }

    override fun getInputName(): String {
        return binding.d.getText().toString()
    }

    /**
     * Position 0 is the "no unit" entry and yields an empty string; later positions shift down by
     * one, e.g. position 3 reads getUnit(2).
     */
    override fun getSelectedUnit(): String {
        val position = binding.g.getSelectedItemPosition()
        if (position == 0) {
            return ""
        }
        return UnitCatalog.instance().getUnit(position - 1)!!
    }

    override fun unitSelectedEvents(): Observable<String> {
        return mUnitSelected
    }

    override fun textChanges(): Observable<CharSequence> {
        return RxTextView.textChanges(binding.d)
    }

    override fun confirmClicks(): Observable<Void> {
        return RxView.clicks(binding.c.c)
    }

    override fun closeScreenEvents(): Observable<Void> {
        return mCloseScreenRequested
    }

    override fun setSaveEnabled(enabled: Boolean) {
        binding.c.c.setEnabledAndStyle(enabled)
    }

    override fun showMessage(message: String?) {
        ViewMessages.show(messageView, message)
    }

    /**
     * Reverses the offset in getSelectedUnit: index 2 selects position 3. A null index leaves the
     * spinner as it was.
     */
    override fun showInput(input: OperationInputModel) {
        binding.d.setText(input.name)
        if (input.unitDropdownIndex != null) {
            binding.g.setSelection(input.unitDropdownIndex + 1)
        }
    }

    override fun showDiscardDialog(messageResId: Int) {
        // Both buttons share one listener; only the positive (discard) button closes the screen.
        val onButtonClicked = { _: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                closeScreen()
            }
        }
        // Continue only dismisses the dialog, because the shared listener ignores the negative
        // button.
        AlertDialog.Builder(this)
            .setMessage(ResourceUtils.getString(this, messageResId))
            .setPositiveButton(
                ResourceUtils.getString(this, R.string.discard),
                onButtonClicked)
            .setNegativeButton(
                ResourceUtils.getString(this, R.string.label_continue),
                onButtonClicked)
            .show()
    }

    override fun getInputRateLauncher(): ActivityResultLauncher<Intent> {
        return requestInputRateLauncher
    }

    /**
     * A cancelled result, or one without data, leaves this screen open. Otherwise the add-another
     * flag (default false) and the recording are forwarded, and the screen finishes with OK.
     */
    private fun onInputRateResult(result: ActivityResult) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            val outputIntent = Intent()
            outputIntent.putExtra(
                "EXTRA_ADD_ANOTHER",
                result.getData()!!.getBooleanExtra("EXTRA_ADD_ANOTHER", false)
            )
            outputIntent.putExtra(
                "EXTRA_RECORDING",
                result.getData()!!.getSerializableExtra("EXTRA_RECORDING")
            )
            setResult(RESULT_OK, outputIntent)
            finish()
        }
    }

    companion object {
        /**
         * Extras are added only when non-null, so opening without an input puts the screen in
         * create mode.
         */
        fun createIntent(
            context: Context,
            input: OperationInputModel?,
            operation: OperationModel?
        ): Intent {
            val intent = Intent(context, CreateFuelActivity::class.java)
            if (input != null) {
                intent.putExtra("EXTRA_INPUT", input)
            }
            if (operation != null) {
                intent.putExtra("EXTRA_OPERATION", operation)
            }
            return intent
        }
    }
}

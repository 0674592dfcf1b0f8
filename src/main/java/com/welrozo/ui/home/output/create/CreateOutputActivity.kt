/*
 * Hosts a form for creating or editing an operation output, with a name field that offers
 * suggestions and a unit spinner. The activity holds no form logic: it exposes name changes, unit
 * picks, save clicks and close requests as Rx observables, and offers setters that the injected
 * presenter drives. Edit mode is chosen by whether the launching intent carries a serialized
 * output under EXTRA_OUTPUT, which also switches the toolbar title and the tracked screen name. A
 * successful save ends with the output placed on a result intent with RESULT_OK and the activity
 * finishing.
 */
package com.welrozo.ui.home.output.create

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import com.welrozo.R
import com.welrozo.data.model.note.operation.OperationOutputModel
import com.jakewharton.rxbinding.view.RxView.clicks
import com.jakewharton.rxbinding.widget.RxTextView.textChanges
import mvp.MvpPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_create_output.*
import mvp.MvpActivity
import app.util.OptionCatalog
import rx.Observable
import rx.subjects.PublishSubject
import snackbar.SnackbarUtils


class CreateOutputActivity : MvpActivity(), CreateOutputView {
  @Inject
  lateinit var mPresenter: PresenterCreateOutput

  /**
   * The back key and the toolbar close icon both push into this subject instead of finishing, so
   * the presenter decides whether to close at once or ask to discard.
   */
  private val mCloseScreenRequested = PublishSubject.create<Void>()

  /**
   * Fed by the spinner setup below; the presenter merges it with name changes to detect edits.
   */
  private val mUnitSelected = PublishSubject.create<String>()

  override fun getMvpComponentName(): String =
    "create_output"

  override fun getLayoutResId(): Int =
    R.layout.activity_create_output

  override fun getPresenter(): MvpPresenter<*>
    {
      return mPresenter
    }
  /**
   * Position 0 counts as no unit chosen, so a unit is selected only at position 1 or later.
   */
  override val isUnitSelected: Boolean
    get() {
      return unitSpinner.selectedItemPosition > 0
    }

  protected fun getSnackbarAnchor(): View? {
    return root_layout
  }

  private fun setupToolbar() {
    toolbar?.setNavigationIcon(R.drawable.ic_close_white_24dp)
    toolbar_title?.setText(if (initialOutput != null) R.string.create_output_title_edit else R.string.create_output_title)
    toolbar_far_right_bttn?.setPrimary(true)
    toolbar_far_right_bttn?.text = getString(R.string.create)
    // Save starts disabled; the presenter enables it once the form is valid.
    toolbar_far_right_bttn?.setEnabledAndStyle(false)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    // Routed through onBackPressed so the navigation icon takes the same close path as the back
    // key.
    toolbar?.setNavigationOnClickListener { onBackPressed() }
  }

  fun setupUnitSpinner() {
    // Display names and unit values come from two separate resource arrays passed side by side.
    val outputUnitNames = resources.getStringArray(R.array.outputUnitNames)
    val outputUnitValues = resources.getStringArray(R.array.outputUnits)
    units.setupUnitSpinner(this, unitSpinner, mUnitSelected, "", outputUnitNames, outputUnitValues)
  }

  override fun logScreenView() {
    super.logScreenView()
    mPresenter.trackEventName(if (initialOutput != null) "edit_output" else "create_output")
  }

  override fun initViews() {
    setupToolbar()
    setupUnitSpinner()
  }

  override fun showOutput(output: OperationOutputModel) {
    outputName.setText(output.name)
    // The stored index is applied to the spinner with no offset, unlike selectedUnit, which
    // subtracts one.
    unitSpinner.setSelection(output.unitDropdownIndex)
  }

  override fun unitSelectedChanges(): Observable<String> {
    return mUnitSelected
  }

  override fun outputNameChanges(): Observable<CharSequence> {
    return textChanges(outputName)
  }

  override val outputNameText: String
    get() {
      return outputName.text.toString()
    }

  override val selectedUnit: String
    get() {
      // Shifts by one to skip position 0: spinner position 3 reads name index 2. The non-null
      // assertion throws if no name exists there, so isUnitSelected is checked before this is read
      // on the save path.
      return OptionCatalog.outputUnitNames().getNameAt(unitSpinner.selectedItemPosition - 1)!!
    }

  override val initialOutput: OperationOutputModel?
    get() {
      // Re-read from the intent on every access; null when no extra was passed or the extra is not
      // an OperationOutputModel.
      return intent?.extras?.getSerializable(EXTRA_OUTPUT) as? OperationOutputModel
    }

  override fun saveClicks(): Observable<Void> {
    return clicks(toolbar_far_right_bttn)
  }

  override fun closeRequests(): Observable<Void> {
    return mCloseScreenRequested
  }

  override fun onBackPressed() {
    // Does not call super, so the back key never finishes the activity by itself; only closeScreen
    // or returnResult do.
    mCloseScreenRequested.onNext(null)
  }

  override fun setSaveEnabled(enabled: Boolean) {
    toolbar_far_right_bttn.setEnabledAndStyle(enabled)
  }

  override fun returnResult(output: OperationOutputModel) {
    val intent = Intent()
    intent.putExtra(EXTRA_OUTPUT, output)
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun injectDependencies() {
    super.injectDependencies()
    component.inject(this)
  }

  override fun closeScreen() = finish()

  override fun promptToDiscard(messageId: Int) {
    // Only the discard button closes the screen; the other button keeps editing.
    val listener = { _: DialogInterface, which: Int ->
      if (which == DialogInterface.BUTTON_POSITIVE) closeScreen()
    }
    AlertDialog.Builder(this).setMessage(getString(messageId))
        .setPositiveButton(getString(R.string.create_note_discard), listener)
        .setNegativeButton(getString(R.string.create_note_continue), listener)
        .show()
  }

  override fun setFieldUsageSuggestions(entries: List<String>) {
    // A threshold of 1 shows suggestions after the first typed character.
    outputName.threshold = 1
    outputName.setAdapter(ArrayAdapter<String>(this, android.R.layout.select_dialog_item, entries))
  }

  override fun showErrorMessage(message: String?) {
    SnackbarUtils.show(getSnackbarAnchor(), message)
  }

  companion object factory {
    private const val EXTRA_OUTPUT = "EXTRA_OUTPUT"

    /**
     * Leaving the extra out for a null output makes initialOutput null, which puts the screen in
     * create mode.
     */
    fun createIntent(context: Context, note: OperationOutputModel?): Intent {
      val intent = Intent(context, CreateOutputActivity::class.java)
      if (note != null) {
        intent.putExtra(EXTRA_OUTPUT, note)
      }
      return intent
    }
  }
}

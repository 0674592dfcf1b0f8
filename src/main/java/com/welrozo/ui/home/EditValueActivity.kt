/*
 * Shows one text field for editing a named value and returns the edited text to the caller as an
 * activity result. Callers build the launch intent with createIntent. The screen name extra keys
 * the MVP component, is handed to the presenter and labels the toolbar. Through the EditValueView
 * methods, EditValuePresenter can watch text changes and save clicks as Rx streams, fill the
 * field, switch the save button style and finish the screen with RESULT_OK and the text.
 */
package com.welrozo.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import com.welrozo.R
import com.welrozo.databinding.ActivityFieldIdBinding
import h2.ViewBinding
import javax.inject.Inject
import k7.showMessage
import app.mvp.Presenter
import mvp.BaseMvpActivity
import m7.EditValuePresenter
import m7.EditValueView
import rx.Observable
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView

class EditValueActivity : BaseMvpActivity(), EditValueView {

    @Inject
    lateinit var mPresenter: EditValuePresenter

    /**
     * Falls back to "blank" when the extra is absent, the same default initPresenter passes to the
     * presenter.
     */
    override val mvpComponentName: String
        get() = intent.getStringExtra(EXTRA_SCREEN_NAME) ?: "blank"

    override fun initPresenter() {
        super.initPresenter()
        // mPresenter must already be injected here, since a lateinit read before assignment
        // throws.
        mPresenter.setScreenName(intent.getStringExtra(EXTRA_SCREEN_NAME) ?: "blank")
    }

    override fun showError(messageResId: Int) {
        super.showError(messageResId)
        binding.container.showMessage(getString(messageResId))
    }

    override fun setupListeners() {
    }

    override fun createBinding(): ViewBinding {
        return ActivityFieldIdBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbarTitle.text = "Edit ${intent.getStringExtra(EXTRA_SCREEN_NAME)}"
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(this::onNavigateBack)
    }

    override fun textChanges(): Observable<CharSequence> {
        return RxTextView.textChanges(binding.valueInput)
    }

    /**
     * Safe calls make this null when the extras bundle or the value name extra is missing.
     */
    override fun getValueName(): String? =
        intent?.extras
            ?.getString(EXTRA_VALUE_NAME)

    override fun getValue(): String =
        binding.valueInput.text.toString()

    /**
     * The result intent carries only the edited text, keyed by EXTRA_VALUE.
     */
    override fun finishWithValue(value: String) {
        val intent = Intent().apply {
            putExtra(EXTRA_VALUE, value)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showValue(name: String) {
        binding.valueInput.setText(name)
    }

    override fun clicks(): Observable<Void> {
        return RxView.clicks(binding.toolbarLayout.saveButton)
    }

    override fun showStyled() {
        binding.toolbarLayout.saveButton.isStyled = true
    }

    override fun hideStyled() {
        binding.toolbarLayout.saveButton.isStyled = false
    }

    /**
     * The cast holds because createBinding always inflates an ActivityFieldIdBinding.
     */
    private val binding: ActivityFieldIdBinding
        get() = viewBinding as ActivityFieldIdBinding

    override val presenter: Presenter<*>
        get() = mPresenter

    override val layoutResId: Int
        get() = 0

    override fun onViewReady() {
        super.onViewReady()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Assigns mPresenter, which the presenter getter and initPresenter then read.
        component.inject(this@EditValueActivity)
    }

    private fun onNavigateBack(view: View) {
        onBackPressed()
    }

    companion object {

        private const val EXTRA_VALUE = "EXTRA_VALUE"
        private const val EXTRA_VALUE_NAME = "EXTRA_VALUE_NAME"
        private const val EXTRA_SCREEN_NAME = "EXTRA_SCREEN_NAME"
        private const val EXTRA_HINT_TEXT = "EXTRA_HINT_TEXT"

        /**
         * Bundles the screen name, value name and hint text as extras on an intent aimed at this
         * activity.
         */
        fun createIntent(context: Context, screenName: String, valueName: String, hintText: String): Intent {
            return Intent(context, EditValueActivity::class.java).apply {
                putExtra(EXTRA_SCREEN_NAME, screenName)
                putExtra(EXTRA_VALUE_NAME, valueName)
                putExtra(EXTRA_HINT_TEXT, hintText)
            }
        }
    }
}

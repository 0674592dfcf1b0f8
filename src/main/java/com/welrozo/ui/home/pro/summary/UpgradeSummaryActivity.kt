/*
 * Confirmation screen that returns RESULT_OK when confirm is tapped and RESULT_CANCELED when close
 * is tapped, finishing in both cases. Leaving with the back button sets no result here, so the
 * caller gets Android's default, RESULT_CANCELED.
 */
package com.welrozo.ui.home.pro.summary

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welrozo.R
import kotlinx.android.synthetic.main.dialog_upgrade_summary.*

open class UpgradeSummaryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_upgrade_summary)
        btn_confirm.setOnClickListener(this::onConfirmClicked)
        btn_close.setOnClickListener(this::onCancelClicked)
    }

    private fun onCancelClicked(view: View) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun onConfirmClicked(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }
}

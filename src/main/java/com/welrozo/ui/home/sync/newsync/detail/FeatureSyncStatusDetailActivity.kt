/*
 * Shows the details of a single sync event. The event id is read from the starting intent, and the
 * presenter fills in the timestamp, source, action, status, type, user and raw JSON text fields.
 * The presenter can reveal delete, undelete and undelete-patch buttons, and each button passes its
 * tap straight back to the matching presenter method. initViews and onResume add nothing to the
 * base class behaviour.
 */
package com.welrozo.ui.home.sync.newsync.detail

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.mvp.BasePresenter
import mvp.MvpActivity
import app.sync.detail.FeatureSyncStatusPresenter
import app.sync.detail.FeatureSyncStatusView
import com.welrozo.R
import javax.inject.Inject

class FeatureSyncStatusDetailActivity : MvpActivity(), FeatureSyncStatusView {
    @Inject
    lateinit var mFeaturePresenterList: FeatureSyncStatusPresenter

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun getLayoutResId(): Int {
        return R.layout.activity_event_detail
    }

    override fun getMvpComponentName(): String = "feature_sync_status_detail"

    override fun getViewContext(): Context = this

    override fun injectDependencies() {
        super.injectDependencies()
        getActivityComponent().inject(this)
    }

    override fun getPresenter(): BasePresenter<*> {
        return mFeaturePresenterList
    }

    override fun initViews() {
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns null when the starting intent carries no "EXTRA_EVENT_ID" extra.
     */
    override fun getEventId(): String? {
        return intent.getStringExtra("EXTRA_EVENT_ID")
    }

    /**
     * The timestamp is written into the view with id textId, not into a dedicated timestamp view.
     */
    override fun showTimestamp(timestamp: String) {
        findViewById<TextView>(R.id.textId).text = timestamp
    }

    override fun showSource(source: String) {
        findViewById<TextView>(R.id.textSource).text = source
    }

    override fun showAction(action: String) {
        findViewById<TextView>(R.id.textAction).text = action
    }

    override fun setStatus(status: String) {
        findViewById<TextView>(R.id.textStatus).text = status
    }

    override fun showType(type: String) {
        findViewById<TextView>(R.id.textType).text = type
    }

    override fun showUser(name: String) {
        findViewById<TextView>(R.id.textUser).text = name
    }

    /**
     * The parameter holds the JSON text to display, despite its name.
     */
    override fun showJson(toString: String) {
        findViewById<TextView>(R.id.textview_json).text = toString
    }

    /**
     * The delete, undelete and patch buttons are only ever made visible here, never hidden again,
     * and each call sets a new click listener that replaces the previous one.
     */
    override fun showDeleteButton() {
        findViewById<Button>(R.id.buttonDelete).run {
            visibility = View.VISIBLE
            setOnClickListener { onDeleteClick(it) }
        }
    }

    override fun showUndeleteButton() {
        findViewById<Button>(R.id.buttonUndelete).run {
            visibility = View.VISIBLE
            setOnClickListener { onUndeleteClick(it) }
        }
    }

    override fun showRunUndeletePatchButton() {
        findViewById<Button>(R.id.buttonRunUndeletePatch).run {
            visibility = View.VISIBLE
            setOnClickListener { onRunUndeleteClick(it) }
        }
    }

    /**
     * The clicked view is ignored, and the presenter call takes no arguments, so the button
     * handlers carry no event details of their own.
     */
    private fun onDeleteClick(view: View) {
        mFeaturePresenterList.deleteFeature()
    }

    private fun onUndeleteClick(view: View) {
        mFeaturePresenterList.undeleteFeature()
    }

    private fun onRunUndeleteClick(view: View) {
        mFeaturePresenterList.runUndeletePatch()
    }
}

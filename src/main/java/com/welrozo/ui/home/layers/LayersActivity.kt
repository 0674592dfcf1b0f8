/*
 * Screen that lists map layers in a RecyclerView, where each layer row has a switch. The injected
 * presenter drives the screen through the LayersView methods: loading, empty state, showLayers and
 * refreshLayers. Switch toggles come back to it as a stream of layers.
 */
package com.welrozo.ui.home.layers

import adapters.LayerAdapter
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrozo.R
import com.welrozo.data.model.layer.BaseLayer
import com.welrozo.ui.views.ToolbarButton
import com.welrozo.ui.views.empty.EmptyDetailsView
import mvp.MvpActivity
import rx.Observable
import rx.subjects.PublishSubject
import app.mvp.BasePresenter
import javax.inject.Inject

class LayersActivity : MvpActivity(), LayersView {

    override fun getLayoutResId(): Int {
            return R.layout.activity_layers
        }

    override fun getMvpComponentName(): String = "layers"

    @Inject
    lateinit var mPresenter: PresenterLayers
    private var layerAdapter: LayerAdapter? = null
    /**
     * Every switch toggle in the adapter pushes the toggled layer here. The isChecked flag is not
     * forwarded, so subscribers only learn which layer changed.
     */
    private val layerSwitchSubject = PublishSubject.create<BaseLayer>()

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
        findViewById<ToolbarButton>(R.id.toolbar_button_action)?.visibility = View.GONE
    }

    private fun setupRecycler() {
        // Set recycler layout manager
        findViewById<RecyclerView?>(R.id.recycler_view)?.layoutManager = LinearLayoutManager(this)
        layerAdapter = LayerAdapter(
            mutableListOf(),
            { layer: BaseLayer, isChecked: Boolean ->
                layerSwitchSubject.onNext(layer)
            }
        )
        findViewById<RecyclerView?>(R.id.recycler_view)?.also { it.adapter = layerAdapter }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Fills mPresenter, so this must run before getPresenter or logScreenView touch that
        // lateinit field.
        getComponent().inject(this)
    }

    override public fun getPresenter(): BasePresenter<*> = mPresenter

    override fun logScreenView() {
        super.logScreenView()
        mPresenter.trackEventName("layers_activity")
    }

    public override fun setLoadingVisible(show: Boolean) {
        findViewById<ProgressBar>(R.id.loader)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        setupToolbar()
        setupRecycler()
        // The result is set to RESULT_OK as soon as the views are built, so the caller sees OK
        // however the screen is closed.
        this.setResult(RESULT_OK)
    }

    override fun showEmptyState() {
        findViewById<EmptyDetailsView>(R.id.layers_empty)?.visibility = View.VISIBLE
    }

    override fun showLayers(layers: List<BaseLayer>) {
        // INVISIBLE hides the empty view but keeps its space in the layout.
        findViewById<EmptyDetailsView>(R.id.layers_empty)?.visibility = View.INVISIBLE


        // The current items are cleared and replaced with a copy of the given list, so later
        // changes to the caller's list do not reach the adapter.
        layerAdapter?.items?.clear()
        layerAdapter?.setItems(ArrayList(layers))
        layerAdapter?.notifyDataSetChanged()
    }

    override fun refreshLayers() {
        // Redraws the rows with the items already held, without replacing them.
        layerAdapter?.notifyDataSetChanged()
    }

    /**
     * Emits the state of a layer
     */
    override fun observeLayerState(): Observable<BaseLayer> {
        // A PublishSubject delivers only toggles that happen after a subscriber attaches; earlier
        // toggles are not replayed.
        return layerSwitchSubject
    }
}

/*
 * Screen contract that emits toggled layers and redraws, lists or blanks the layer list.
 */
package com.welrozo.ui.home.layers

import com.welrozo.data.model.layer.BaseLayer
import app.mvp.MvpView
import rx.Observable

interface LayersView : MvpView {

    fun observeLayerState(): Observable<BaseLayer>

    fun refreshLayers()

    fun showEmptyState()

    fun showLayers(layers: List<BaseLayer>)

}

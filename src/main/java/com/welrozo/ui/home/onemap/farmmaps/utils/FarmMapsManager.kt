/*
 * Keeps at most one tile overlay on a map service and rebuilds, removes or refreshes it on
 * request. showBriroLio clears any current overlay, picks a tile provider for the given model and
 * stores the layer the map service returns; clearOverlays and refreshOverlays act on that stored
 * layer. Construction subscribes to connectivity changes, so the current overlay is refreshed
 * whenever the connection comes back. The companion is a SynchronizedLazy built from the private
 * constructor, which takes a Context.
 */
package com.welrozo.ui.home.onemap.farmmaps.utils

import android.content.Context
import app.map.MapMarkers
import mapmodel.MapLayerResult
import com.welrozo.common.kotlin.SynchronizedLazy
import com.welrozo.data.model.map.BriroLioModel
import com.welrozo.receivers.ConnectivityChangeReceiver
import com.welrozo.ui.home.map.DrawFenneLiaService
import tiles.BriroLioTileProvider
import tiles.SentinelMapTileProvider
import timber.log.Timber

/**
 * Used to create and remove map overlays as required
 */
class FarmMapsManager private constructor(private val context: Context)
{
    private var overlayLayer: BriroLioTileProvider? = null
    private var mapOverlay: MapLayerResult? = null
    private val tag: String

    private fun setupConnectivityListener()
    {
        // Only true events trigger a refresh, and disconnects are ignored; if no overlay is shown,
        // the safe call makes the refresh a no-op.
        ConnectivityChangeReceiver.getConnectivityChanges().subscribe({ isConnected ->
            if (isConnected)
            {
                Timber.tag(tag).d("Clearing tile cache")
                mapOverlay?.refresh()
            }
        })
    }

    fun showBriroLio(mapService: DrawFenneLiaService, briroLio: BriroLioModel)
    {
        // Clearing first removes the previous layer from the map before it is replaced, so only
        // one overlay is ever shown.
        clearOverlays()

        //Create and show a map tile overlay
        overlayLayer = if ("field_health" == briroLio.farmIntegrationUUID)
            // Only an integration UUID exactly equal to "field_health" gets the Sentinel provider;
            // any other value, including null, gets the plain provider.
            SentinelMapTileProvider(context, briroLio)
        else
            BriroLioTileProvider(context, briroLio)
        mapOverlay = mapService.addMapLayer(MapMarkers.createTileOverlay(overlayLayer))
        Timber.tag(tag).d("Added map overlay: name=%s, uuid=%s", briroLio.getName(), briroLio.getId())
    }

    fun clearOverlays()
    {
        mapOverlay?.remove()
        // Nulling the layer turns later remove and refresh calls into no-ops until showBriroLio
        // adds a new one.
        mapOverlay = null
        Timber.tag(tag).d("Cleared map overlays")
    }

    fun refreshOverlays()
    {
        mapOverlay?.refresh()
    }

    init
    {
        // The tag is set before subscribing, so logging in the connectivity callback always has
        // it.
        tag = "FarmMapsManager"
        setupConnectivityListener()
    }

    companion object : SynchronizedLazy<FarmMapsManager, Context>(::FarmMapsManager)
}

/*
 * Renders note cluster items and clusters on the map. Single items get their pins from their own
 * buildPinOptions, and cluster pins come from MapMarkers.createClusterMarker with the count of
 * visible items. As markers are rendered, N and P record them in two caches keyed by item key,
 * with every item of a cluster mapped to that cluster's marker. Both then re-run applyMode, so a
 * mode chosen earlier also styles markers that appear later.
 */
package app.map.cluster

import android.content.Context
import app.map.MapMarkers
import bg.b_2
import mapmodel.MapFeatureOverlay as j_2
import mapmodel.MapShapeRequest as k_2
import com.welrozo.ui.home.map.DrawFenneLiaService
import clustering.Cluster as a_2
import clustering.ClusterManager as c_2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

open class NoteClusterRenderer<T : ClusterItemBase<*>>(
    context: Context,
    map: maps.wrapper.MapContext,
    clusterManager: c_2<T>
) : b_2<T>(context, map, clusterManager) {

    /**
     * Item key to marker; after P, several keys can point to the same cluster marker.
     */
    private val markerCache = ConcurrentHashMap<String, j_2>()
    private val itemCache = ConcurrentHashMap<String, T>()
    /**
     * The last mode passed to applyMode, re-applied whenever new markers are cached; clearCaches
     * does not reset it.
     */
    private var currentMode: DrawFenneLiaService.MapModeOptions? = null
    private var highlightedIds: Set<String>? = null
    
    /**
     * When this context has been collected, L and M leave the options they are given unchanged.
     */
    private val contextRef = WeakReference(context)
    
    fun clearCaches() {
        markerCache.clear()
        itemCache.clear()
    }
    
    fun getContextRef(): WeakReference<Context> = contextRef

    override fun L(item: T, options: k_2) {
        val ctx = contextRef.get()
        if (ctx != null) {
            val markerOptions = item.buildPinOptions(ctx)
            options.e0(markerOptions.W())
            options.w(markerOptions.V(), markerOptions.T())
            options.l0(markerOptions.d0())
        }
    }

    override fun N(item: T, marker: j_2) {
        markerCache[item.getKey()] = marker
        itemCache[item.getKey()] = item
        currentMode?.let { applyMode(it) }
    }

    override fun M(cluster: a_2<T>, options: k_2) {
        val ctx = contextRef.get()
        if (ctx != null) {
            val count = countVisibleItems(cluster)
            val markerOptions = MapMarkers.createClusterMarker(ctx, cluster.position, count)
            options.e0(markerOptions.W())
            options.w(markerOptions.V(), markerOptions.T())
            options.l0(markerOptions.d0())
        }
    }

    override fun P(cluster: a_2<T>, marker: j_2) {
        // Map all items in cluster to this marker
        for (item in cluster.b()) {
            markerCache[item.getKey()] = marker
            itemCache[item.getKey()] = item
        }
        currentMode?.let { applyMode(it) }
    }

    override fun Q(
        cluster: a_2<T>,
        marker: j_2
    ) {
    }

    open fun isClusteringEnabled(): Boolean = true

    /**
     * Returns true only when clustering is enabled, c() exceeds one and at least two items are
     * visible; a cluster of five with only one visible item returns false.
     */
    override fun R(cluster: a_2<T>): Boolean {
        val visibleCount = countVisibleItems(cluster)
        return isClusteringEnabled() && cluster.c() > 1 && visibleCount > 1
    }

    private fun countVisibleItems(cluster: a_2<T>): Int {
        // Counts the items that are visible in layers
        return cluster.b().count { it.isVisible() }
    }
    
    fun updateSelection(objectIds: Set<String>, selected: Boolean) {
    }
    
    fun applyMode(mode: DrawFenneLiaService.MapModeOptions) {
        currentMode = mode
        highlightedIds = mode.fields
        
        // A cluster marker reached through several ids is fully styled only for the first id met.
        // Later ids restyle it only when a() is not 1.0f or h() is false, and p(true) is called if
        // that restyle turns h() from true to false.
        val processedMarkers = HashSet<j_2>()
        
        markerCache.forEach { (id, marker) ->
            if (processedMarkers.contains(marker)) {
                if (marker.a() != 1.0f || !marker.h()) {
                    val wasVisible = marker.h()
                    applyModeStyle(marker, id, mode)
                    if (wasVisible && !marker.h()) {
                        marker.p(true)
                    }
                }
                return@forEach
            }
            applyModeStyle(marker, id, mode)
            processedMarkers.add(marker)
        }
    }

    private fun applyModeStyle(marker: j_2, id: String, mode: DrawFenneLiaService.MapModeOptions) {
        val startItem = itemCache[id]
        // Ids with no cached item count as visible in their layer.
        val layerVisible = startItem?.isVisible() ?: true
        
        var targetAlpha = 0.35f
        var targetVisible = true

        when (mode.mode) {
            DrawFenneLiaService.ModeType.DASHBOARD -> {
                targetAlpha = 1.0f
                targetVisible = layerVisible
            }
            DrawFenneLiaService.ModeType.HIGHLIGHT -> {
                // A highlighted id gets alpha 1.0 and is shown even when its layer hides it. With
                // fields {"a"}, id "b" gets 0.35 and its layer's visibility; null fields highlight
                // nothing.
                if (highlightedIds?.contains(id) == true) {
                    targetAlpha = 1.0f
                    targetVisible = true
                } else {
                    targetAlpha = 0.35f
                    targetVisible = layerVisible
                }
            }
            else -> {
                targetAlpha = 0.35f
                targetVisible = layerVisible
            }
        }
        
        marker.j(targetAlpha)
        // p is called only when h() differs from the target.
        if (marker.h() != targetVisible) {
            marker.p(targetVisible)
        }
    }
}

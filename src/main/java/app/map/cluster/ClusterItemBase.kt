/*
 * Base for map cluster items that pair a fixed LatLng with a model; subclasses supply the key, pin
 * options and visibility the renderer uses for caching, drawing and counting.
 */
package app.map.cluster

import android.content.Context
import mapmodel.MapShapeRequest as k_2
import com.google.android.gms.maps.model.LatLng
import clustering.ClusterItem as b_2

abstract class ClusterItemBase<T>(
    private val location: LatLng,
    val model: T
) : b_2 {

    override fun getPosition(): LatLng {
        return location
    }

    override fun a(): String? {
        return null
    }

    abstract fun getKey(): String

    abstract fun buildPinOptions(context: Context): k_2

    abstract fun isVisible(): Boolean

    protected fun getItem(): T {
        return model
    }
}

/*
 * Pairs parallel Android string arrays, one of type keys and one of display titles, plus an
 * optional icon array, so callers can map a key to its title, icon or position. Instances come
 * only from getOrCreate, which builds them from the application context and caches them in a
 * companion map. The named factories choose which resource arrays go together. Title and icon
 * lookups go through indexOfName, so they rely on all arrays listing entries in the same order.
 */
package app.util

import android.content.Context
import android.content.res.TypedArray
import com.welrozo.WelrozoApp
import com.welrozo.R

class OptionCatalog private constructor(
    context: Context,
    arrayTypeResId: Int,
    arrayTitlesResId: Int,
    arrayIconsResId: Int?
) {

    private val names = context.resources.getStringArray(arrayTypeResId).toList()
    private val titles = context.resources.getStringArray(arrayTitlesResId).toList()
    /**
     * Kept open for the catalog's lifetime; getResourceId reads from it on every icon lookup.
     */
    private val icons = if (arrayIconsResId != null) context.resources.obtainTypedArray(arrayIconsResId) else null

    fun getNameAt(i: Int): String? {
        // Out-of-range indexes give null rather than throwing: with three names, both -1 and 3
        // return null.
        if (i in 0 until names.size) return names[i]
        return null
    }

    /**
     * Gives -1 when the key is absent; if a key repeats, its first position wins.
     */
    fun indexOfName(type: String) = names.indexOf(type)

    fun getNames() = names

    fun getIconResId(type: String, default: Int): Int {
        val index = indexOfName(type)
        // The default is used only for an unknown key or a catalog without icons; a known key
        // whose icon entry is not a resource yields 0.
        return if (index >= 0 && icons != null) icons.getResourceId(index, 0) else default
    }

    fun getTitle(type: String, default: String): String {
        val index = indexOfName(type)
        // Assumes the titles array is at least as long as the names array, since the index comes
        // from names.
        return if (index >= 0) titles[index] else default
    }

    fun indexOfTitle(title: String) = titles.indexOf(title)

    companion object {

        private val cache = HashMap<Int, OptionCatalog>()

        // Catalogs are cached by the sum of their resource ids.
        @JvmOverloads
        fun getOrCreate(arrayTypeResId: Int, arrayTitlesResId: Int, arrayIconsResId: Int? = null): OptionCatalog {
            // Example: type id 10 and title id 20 with no icon array give key 30.
            val key = arrayTypeResId + arrayTitlesResId + (arrayIconsResId ?: 0)
            return if (cache.containsKey(key)) cache[key]!! else {
                // Uses the WelrozoApp instance rather than a caller's context, so cached
                // catalogs hold no caller's context.
                val app = WelrozoApp.getInstance()
                val catalog = OptionCatalog(app, arrayTypeResId, arrayTitlesResId, arrayIconsResId)
                cache[key] = catalog
                catalog
            }
        }

        @JvmStatic
        fun inputTypes() = getOrCreate(
            R.array.inputTypes,
            R.array.inputTypeNames,
            null
        )

        @JvmStatic
        fun inputUnits() = getOrCreate(
            R.array.inputUnits,
            R.array.inputUnitAbbreviations,
            null
        )

        // Shares its type array with inputUnits but uses different titles, so it gets its own
        // cache entry.
        @JvmStatic
        fun inputUnitNames() = getOrCreate(
            R.array.inputUnits,
            R.array.inputUnitNames,
            null
        )

        @JvmStatic
        fun livestockTypes() = getOrCreate(
            R.array.livestockTypes,
            R.array.livestockTypeNames,
            R.array.livestockTypeIcons
        )

        @JvmStatic
        fun operationTypes() = getOrCreate(
            R.array.operationTypes,
            R.array.operationTypeNames,
            null
        )

        @JvmStatic
        fun outputUnitAbbreviations() = getOrCreate(
            R.array.outputUnits,
            R.array.outputUnitAbbreviations,
            null
        )

        @JvmStatic
        fun outputUnitNames() = getOrCreate(
            R.array.outputUnits,
            R.array.outputUnitNames,
            null
        )
    }
}

/*
 * Named map colours for shapes, with two preset palettes in the companion. Each entry keeps its
 * stored hex but exposes it normalised with a leading '#', which comparisons and the white check
 * use. Each palette call builds new instances with selected false, so a caller can toggle
 * selection without affecting other lists.
 */
package com.welrozo.data.model.map

import android.graphics.drawable.Drawable
import org.apache.commons.lang3.StringUtils as StringCapitalizer
import app.util.ColorUtils
import app.util.DrawableUtils

data class MapShapeColour(
        private val name: String,
        private val hex: String,
        var selected: Boolean = false
) {

    /**
     * Prefixes '#' only when missing, e.g. "FA3312" becomes "#FA3312" and "#FA3312" stays
     * unchanged.
     */
    val colour: String
        get() {
            if (!hex.startsWith("#")) return "#$hex"
            return hex
        }

    /**
     * Built from the raw hex, not the normalised colour, and rebuilt on every read.
     */
    val drawable: Drawable
        get() = DrawableUtils.getRectangleDrawable(ColorUtils.parseColorOrGray(hex))

    // Display name, capitalised from the stored name
    fun getName(): String = StringCapitalizer.capitalize(name)

    /**
     * Case-insensitive against the normalised colour: "#fa3312" matches "FA3312", but "fa3312"
     * without '#' does not.
     */
    fun isSameCode(colorHex: String): Boolean {
        return colorHex.equals(colour, ignoreCase = true)
    }

    /**
     * True for "#FFFFFF" or "FFFFFF" in any letter case.
     */
    val isWhite: Boolean
        get() = colour.equals("#ffffff", ignoreCase = true)

    companion object {

        // Default and locked colours share one value; the livestock "grey" entry reuses the
        // default.
        @JvmStatic
        val defaultFieldColor: String
            get() = "#999999"
        @JvmStatic
        val lockedFieldColor: String
            get() = "#999999"

        // Returns 24 colours in six visual groups, as a fresh list on every call.
        @JvmStatic
        fun colourList(): ArrayList<MapShapeColour> {
            val colourList = ArrayList<MapShapeColour>()
            colourList.add(MapShapeColour("red", "#FA3312"))
            colourList.add(MapShapeColour("brick", "#C93E27"))
            colourList.add(MapShapeColour("wine", "#8E0101"))

            colourList.add(MapShapeColour("orange", "#FF861F"))
            colourList.add(MapShapeColour("rust", "#C76026"))
            colourList.add(MapShapeColour("brown", "#885A1C"))
            colourList.add(MapShapeColour("soil", "#B37E34"))

            colourList.add(MapShapeColour("gold", "#EDC233"))
            colourList.add(MapShapeColour("yellow", "#F7F72B"))
            colourList.add(MapShapeColour("lime", "#C7F211"))
            colourList.add(MapShapeColour("leaf", "#90A519"))
            colourList.add(MapShapeColour("grass", "#55A548"))

            colourList.add(MapShapeColour("mint", "#BBF4DB"))
            colourList.add(MapShapeColour("cyan", "#1DFFED"))
            colourList.add(MapShapeColour("sky", "#92D2FA"))
            colourList.add(MapShapeColour("sea", "#288ADB"))
            colourList.add(MapShapeColour("peacock", "#077BA5"))
            colourList.add(MapShapeColour("navy", "#1D2AC4"))

            colourList.add(MapShapeColour("violet", "#8363DB"))
            colourList.add(MapShapeColour("lilac", "#C3AEFC"))
            colourList.add(MapShapeColour("plum", "#983987"))
            colourList.add(MapShapeColour("fuchsia", "#EF00F8"))
            colourList.add(MapShapeColour("magenta", "#E30083"))
            colourList.add(MapShapeColour("pink", "#FD85CB"))

            return colourList
        }

        // Returns 16 colours, as a fresh list on every call; without @JvmStatic, Java callers
        // reach it through Companion.
        fun colourListLivestock(): ArrayList<MapShapeColour> {
            val colourList = ArrayList<MapShapeColour>()
            /*livestock colours*/
            colourList.add(MapShapeColour("red", "#FA3312"))
            colourList.add(MapShapeColour("orange", "#FF861F"))
            colourList.add(MapShapeColour("yellow", "#F7F72B"))
            colourList.add(MapShapeColour("lime", "#C7F211"))

            colourList.add(MapShapeColour("blue", "#14439D"))
            colourList.add(MapShapeColour("violet", "#8363DB"))
            colourList.add(MapShapeColour("pink", "#FD85CB"))

            colourList.add(MapShapeColour("white", "#FFFFFF"))
            colourList.add(MapShapeColour("black", "#000000"))
            colourList.add(MapShapeColour("grey", defaultFieldColor))

            colourList.add(MapShapeColour("wine", "#8E0101"))
            colourList.add(MapShapeColour("brown", "#885A1C"))
            colourList.add(MapShapeColour("gold", "#EDC233"))

            colourList.add(MapShapeColour("green", "#186C1E"))
            colourList.add(MapShapeColour("sea", "#288ADB"))
            colourList.add(MapShapeColour("lilac", "#C3AEFC"))
            return colourList
        }
    }
}

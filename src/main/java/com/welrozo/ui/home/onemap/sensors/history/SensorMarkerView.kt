/*
 * Marker drawn over a highlighted chart point; it writes the entry's value into value_view with no
 * decimals and with thousands separators.
 */
package com.welrozo.ui.home.onemap.sensors.history

import android.content.Context

import com.github.mikephil.charting.data.Entry as ChartEntry
import data.DetailedEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.Utils as DecimalFormatUtils
import com.github.mikephil.charting.utils.MPPointF as MarkerOffset

import kotlinx.android.synthetic.main.view_chart_marker.*

class SensorMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    override fun refreshContent(e: ChartEntry?, highlight: Highlight?) {
        // For a DetailedEntry, getDetailValue() is shown instead of the plotted y. Any other entry
        // must be non-null for the !! to pass.
        if (e is DetailedEntry) {
            value_view.text = DecimalFormatUtils.formatNumber(e.getDetailValue(), 0, true)
        } else {
            value_view.text = DecimalFormatUtils.formatNumber(e!!.getY(), 0, true)
        }

        super.refreshContent(e, highlight)
    }

    // The marker is centred horizontally and sits above the point: a 100×40 marker is drawn 50 px
    // left and 40 px up.
    override fun getOffset() = MarkerOffset((-(width / 2)).toFloat(), (-height).toFloat())
}

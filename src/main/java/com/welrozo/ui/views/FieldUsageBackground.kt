/*
 * A custom view that paints a white backdrop, then a rounded accent panel with a highlight band on
 * its left edge, then a light grey rounded border on top. The accent and border colours stay at
 * their initial values. Only the highlight colour can change, through setHighlightColor, which
 * triggers a redraw.
 */
package com.welrozo.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class FieldUsageBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()
    private var borderColor: Int? = null
    private var accentColor: Int? = Color.WHITE
    private var highlightColor: Int? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = 30.0f
        val margin = 30
        // Right and bottom sit one pixel inside the view so the outer shapes stay within its
        // bounds.
        var right = width.toFloat() - 1
        var bottom = height.toFloat() - 1

        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 2f
        paint.strokeCap = Paint.Cap.ROUND

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // Edges - Outer
        paint.color = accentColor ?: Color.BLUE
        canvas.drawRoundRect(0f, 0f, right, bottom, radius, radius, paint)
        // With margin 30, the two circles span x 0 to 60. The inner rectangle drawn next starts at
        // x 30 and covers their right halves, which leaves a 30-pixel band with rounded top and
        // bottom ends.
        paint.color = highlightColor ?: Color.GREEN
        canvas.drawCircle(margin.toFloat(), margin.toFloat(), margin.toFloat(), paint)
        canvas.drawCircle(margin.toFloat(), bottom - margin, margin.toFloat(), paint)
        canvas.drawRect(1f, margin.toFloat(), margin.toFloat(), bottom - margin - 1, paint)

        // Edges - Inner
        paint.color = accentColor ?: Color.BLUE
        canvas.drawRect(margin.toFloat(), 1f, right - margin, bottom - 1, paint)

        // The border is drawn last so it sits over the edges of every fill.
        paint.color = borderColor ?: Color.parseColor("#E0E0E0")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 6f
        canvas.drawRoundRect(2f, 2f, right - 2, bottom - 2, radius, radius, paint)
    }

    /**
     * Changes only the colour of the left band. invalidate schedules onDraw so the new colour
     * appears.
     */
    fun setHighlightColor(highlightColor: Int) {
        this.highlightColor = highlightColor
        invalidate()
    }
}

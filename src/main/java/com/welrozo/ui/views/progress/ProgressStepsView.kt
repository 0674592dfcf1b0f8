/*
 * Draws a row of horizontal line segments, one for each step, coloured by how each step stands
 * against currentStep. The view measures itself as a square via MeasureUtils.
 */
package com.welrozo.ui.views.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import measure.MeasureUtils

class ProgressStepsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    var currentStep: Int = 0
    var steps: Int = 0
    var currentStepColor = Color.rgb(63, 146, 210)
    var nextStepColor = Color.rgb(131, 141, 150)
    val spacer = 20

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.FILL
        strokeWidth = 10f
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        if (steps <= 0) return
        // Integer division drops the remainder, e.g. width 305 with 3 steps gives 101.
        val stepWidth = width/steps

        for (i in 0..(steps-1)) {

            // currentStep is 1-based: with currentStep 2, index 0 is white, index 1 uses
            // currentStepColor and index 2 uses nextStepColor. With currentStep 0, every step uses
            // nextStepColor.
            paint.color = if (i < currentStep-1) {
                Color.WHITE
            } else if (i == currentStep-1) {
                currentStepColor
            } else {
                nextStepColor
            }

            // With stepWidth 100, segment i runs from i*100 to i*100+80, leaving a 20px gap. The
            // round caps extend each end by half the 10px stroke.
            canvas.drawLine(i*stepWidth.toFloat(), height/2f, (stepWidth*i + (stepWidth - spacer)).toFloat(), height/2f, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int = MeasureSpec.getSize(heightMeasureSpec)
        val size: Int = MeasureUtils.squareSize(width, height)
        setMeasuredDimension(size, size)
    }
}

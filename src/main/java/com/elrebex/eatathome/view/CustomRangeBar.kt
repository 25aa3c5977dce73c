/*
 * Keeps two mark indices for the thumbs and a legend of labels. onDraw places everything with
 * markX. onTouchEvent picks the nearest mark and moves one thumb. setRange stores the indices,
 * redraws and notifies the listener.
 */
package com.elrebex.eatathome.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The cooking-time range control of the filters screen.
 *
 * Two thumbs on the marks of a legend; a touch moves the nearer thumb to the nearest mark, and every
 * move, by touch or by setRange, is reported with the marks' indices and labels.
 */
class CustomRangeBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnRangeBarChangeListener {
        fun onRangeChanged(bar: CustomRangeBar?, left: Int, right: Int, lText: String?, rText: String?)
    }

    private var legend = emptyArray<String>()
    private var left = 0
    private var right = 0
    private var listener: OnRangeBarChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setLegend(legend: Array<String>) {
        this.legend = legend
        invalidate()
    }

    /**
     * Indices are neither ordered nor clamped; an index outside the legend reaches the listener
     * with a null label.
     */
    fun setRange(left: Int, right: Int) {
        this.left = left
        this.right = right
        invalidate()
        listener?.onRangeChanged(this, left, right, legend.getOrNull(left), legend.getOrNull(right))
    }

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener) {
        this.listener = listener
    }

    /**
     * Marks are spread evenly between 24dp insets. At density 1 with no padding and a width of
     * 348, four labels sit at 24, 124, 224 and 324. With one label, maxOf keeps the divisor at 1.
     */
    private fun markX(index: Int) =
        paddingLeft + 24 * resources.displayMetrics.density + (width - paddingLeft - paddingRight - 48 * resources.displayMetrics.density) * index / maxOf(legend.size - 1, 1)

    override fun onDraw(canvas: Canvas) {
        if (legend.isEmpty()) return
        val y = height / 3f
        canvas.drawLine(markX(0), y, markX(legend.lastIndex), y, paint)
        legend.forEachIndexed { index, label -> canvas.drawText(label, markX(index), height - paint.descent(), paint) }
        listOf(left, right).forEach { canvas.drawCircle(markX(it), y, 8 * resources.displayMetrics.density, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (legend.isEmpty()) return false
        // Keeps a scrolling parent from taking over the drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        val mark = legend.indices.minByOrNull { abs(markX(it) - event.x) }!!
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            when {
                // The left thumb moves when the mark is left of it or nearer to it, ties included.
                // With left 1 and right 3, touching mark 2 moves left to 2, and a touch on a
                // thumb's own mark changes nothing.
                mark < left || (mark < right && mark - left <= right - mark) -> if (mark != left) setRange(mark, right)
                mark != right -> setRange(left, mark)
            }
        }
        return true
    }
}

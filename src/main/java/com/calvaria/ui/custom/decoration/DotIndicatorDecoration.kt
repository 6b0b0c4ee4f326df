/*
 * Reserves bottom space under every item and draws a centered row of dots in it, one dot per
 * adapter item, then paints over the dot whose index matches the first visible item.
 * getItemOffsets sets the inset that makes room for the dots, and onDrawOver works out the row
 * geometry once per frame. The same start offset and center height go to both draw helpers, so the
 * highlighted dot lands exactly on a regular dot.
 */
package com.calvaria.ui.custom.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.utils.DisplayMetricsKt.dpToPx
import kotlin.math.max

// Draws a row of page indicator dots below the list and highlights the first visible item
class DotIndicatorDecoration(
    @ColorInt dotColor: Int,
    @ColorInt selectedDotColor: Int,
    private val bottomInset: Int = dpToPx(Resources.getSystem().displayMetrics, 24f),
    private val dotSpacing: Int = dpToPx(Resources.getSystem().displayMetrics, 8f),
    private val dotRadius: Int = dpToPx(Resources.getSystem().displayMetrics, 4f)
) : RecyclerView.ItemDecoration() {
    private val dotPaint: Paint
    private val selectedDotPaint: Paint

    init {
        // One dp in pixels, used as the stroke width; at density 2 this is 2px.
        val scale: Float = Resources.getSystem().displayMetrics.density
        val innerRadius = 1 * scale

        dotPaint = Paint().apply {
            val lineCap = Paint.Cap.ROUND
            strokeCap = lineCap
            strokeWidth = innerRadius
            style = Paint.Style.FILL
            isAntiAlias = true
            color = dotColor
        }
        selectedDotPaint = Paint().apply {
            val lineCap = Paint.Cap.ROUND
            strokeCap = lineCap
            strokeWidth = innerRadius
            style = Paint.Style.FILL
            isAntiAlias = true
            color = selectedDotColor
        }
    }

    /**
     * Dot i is centered at initialXOffset + r + (2r + spacing) * i; with r = 4 and spacing = 8,
     * page 2 sits 4 + 16 * 2 = 36px from the row start.
     */
    private fun drawSelectedDot(
        canvas: Canvas,
        initialXOffset: Float,
        centerY: Float,
        selectedPage: Int
    ) {
        val xOffset = initialXOffset + dotRadius
        val xCenter = xOffset + ((2 * dotRadius) + dotSpacing) * selectedPage
        canvas.drawCircle(xCenter, centerY, dotRadius.toFloat(), selectedDotPaint)
    }

    private fun drawDots(canvas: Canvas, initialXOffset: Float, centerY: Float, pages: Int) {
        // This must step by the same stride as drawSelectedDot, or the highlight drifts off the
        // row.
        var xOffset = initialXOffset + dotRadius
        for (i in 0 until pages) {
            canvas.drawCircle(xOffset, centerY, dotRadius.toFloat(), dotPaint)
            xOffset += dotRadius * 2 + dotSpacing
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom inset, which keeps the dot strip clear of item content.
        outRect.bottom = bottomInset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val adapter = parent.adapter ?: return

        val pageCount = adapter.itemCount
        // The dot centers sit half the inset above the parent's bottom edge, since division binds
        // before subtraction.
        val overlayHeight = parent.height - bottomInset / 2f
        // With 3 items, r = 4 and spacing = 8, this is 3 * 8 + 2 * 8 = 40; max keeps an empty
        // adapter at 0 instead of a negative gap.
        val dotsSize = pageCount * (dotRadius * 2) + max(0, pageCount - 1) * dotSpacing
        // Centers the row; a 400px wide parent gives (400 - 40) / 2 = 180.
        val initialXOffset = (parent.width - dotsSize) / 2f

        drawDots(c, initialXOffset, overlayHeight, pageCount)

        // Both branches make the same call, because GridLayoutManager is a LinearLayoutManager.
        // Other managers still get plain dots but no highlight.
        val firstVisiblePosition =
            when (parent.layoutManager) {
                is GridLayoutManager -> {
                    (parent.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                }
                is LinearLayoutManager -> {
                    (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }
                else -> return
            }

        // No highlight is drawn while nothing is laid out or the found view is absent.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

        parent.layoutManager?.findViewByPosition(firstVisiblePosition) ?: return

        drawSelectedDot(
            c,
            initialXOffset,
            overlayHeight,
            firstVisiblePosition
        )
    }
}

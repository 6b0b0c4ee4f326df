/*
 * Shows step progress as a rounded bar over a rounded track, with its width set to currentIndex /
 * totalCount of the view width. The constructor reads the total and two color resource ids from
 * styled attributes, falling back to default ids when they are absent. The paints resolve those
 * ids lazily on first draw. setCurrentCount animates one step's worth of width, setTotal rescales
 * only when no width is set yet, and onDraw paints the track and then the bar.
 */
package com.calvaria.ui.custom.progress_view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.calvaria.ui.ColorIds
import com.calvaria.ui.StyleableIds

// progress bar that displays step progression
// based on a primary color representing progress and a secondary color that represents
// any additional steps

class CalvariaProgressView : View {

    /**
     * Being lazy, this resolves inactiveColor only after the constructor has assigned it.
     */
    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, inactiveColor)
        }
    }
    private val backgroundRect by lazy(ProgressBoundsRect(this))

    private val counterPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, activeColor)
        }
    }
    private val counterRect by lazy { RectF() }
    private var activeColor: Int = 0
    private var inactiveColor: Int = 0

    private var totalCount: Int = 0

    private var currentIndex: Int = 0
    private var counterWidth: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        val ta = context.obtainStyledAttributes(attrs, StyleableIds.ProgressView)

        totalCount = ta.getInt(StyleableIds.ProgressView_total, 0)
        activeColor = ta.getResourceId(StyleableIds.ProgressView_activeColor, 0)
        // A resource id of 0 means the attribute was not given.
        if (activeColor == 0) activeColor = ColorIds.progressActive

        inactiveColor = ta.getResourceId(StyleableIds.ProgressView_inactiveColor, 0)
        if (inactiveColor == 0) inactiveColor = ColorIds.progressInactive
        ta.recycle()

    }

    /**
     * Width 300, total 4 and count 3 give 225px; a total of 0 gives 0.
     */
    private fun widthForCount(count: Int): Float {
        return if (totalCount == 0) {
            0f
        } else {
            width.toFloat() * count / totalCount
        }
    }

    /**
     * Count 1 jumps straight to its width. Other counts animate from the previous step, not from
     * the bar's current width, so going from 1 to 4 animates from step 3. coerceAtLeast keeps
     * count 0 starting at 0.
     */
    fun setCurrentCount(count: Int) {
        currentIndex = count

        if (count == 1) {
            counterWidth = widthForCount(1)
            invalidate()
        } else {
            val animator = ValueAnimator()
            animator.setValues(
                PropertyValuesHolder.ofFloat(
                    "counter",
                    widthForCount((count - 1).coerceAtLeast(0)),
                    widthForCount(count)
                )
            )

            animator.duration = 300
            animator.interpolator = AccelerateDecelerateInterpolator()

            animator.addUpdateListener {
                // Reads the value back by the same name given to the PropertyValuesHolder.
                counterWidth = it.getAnimatedValue("counter") as Float
                invalidate()
            }

            animator.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.drawRoundRect(
            backgroundRect,
            90f,
            90f,
            backgroundPaint
        )

        counterRect.set(0f, 0f, counterWidth, height.toFloat())

        canvas?.drawRoundRect(
            counterRect,
            90f,
            90f,
            counterPaint
        )
    }

    /**
     * Only an empty bar is resized here; a bar already drawn keeps its width until the next
     * setCurrentCount.
     */
    fun setTotal(total: Int) {
        totalCount = total
        if (counterWidth == 0f) {
            counterWidth = widthForCount(currentIndex)
        }
        invalidate()
    }
}

/*
 * Draws a rounded track with a rounded bar over it, sized to currentValue / maxValue of the view
 * width and tinted from one of two color scales chosen by maxValue. animateToValue either sets the
 * width and color at once or lets AnimationHelper callbacks step both over time. Each callback
 * writes counterWidth or counterColor and invalidates, and onDraw only reads those fields. The
 * width is computed from the view width when set, so it does not follow later size changes until a
 * value is set again.
 */
package com.calvaria.ui.custom.progress_view

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.calvaria.ui.ColorIds
import com.calvaria.ui.animation.AnimationHelper
import kotlin.math.min

// Progress bar that animates its filled width and color between values

class CalvariaGradualProgressView : View {

    private val backgroundPaint by lazy(GradualBackgroundPaint(this))
    private val backgroundRect by lazy(GradualBoundsRect(this))

    private val counterPaint by lazy { Paint().apply { isAntiAlias = true } }
    private val counterRect by lazy { RectF() }
    private val colorScale5Values by lazy(GradualColorList(this))
    private val colorScale6Values by lazy(GradualColorListExtended(this))
    private var maxValue: Int = 0
    private var currentValue: Int = 0
    /**
     * Starting bar color until a value or color animation replaces it.
     */
    private var counterColor: Int = ContextCompat.getColor(context, ColorIds.gradualProgressInitial)

    private val argbEvaluator by lazy { ArgbEvaluator() }

    private var counterWidth: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * maxValue 0 yields an empty bar rather than a division by zero; otherwise value 3, width 300
     * and max 6 give 150px.
     */
    private fun setCounterWidth(value: Float) {
        counterWidth = if (maxValue == 0) {
            0f
        } else {
            value * width / maxValue
        }
    }

    /**
     * maxValue 6 picks the extended scale and any other max picks the shorter one. Values 0 and 1
     * both map to index 0, and values past the end clamp to the last color.
     */
    private fun colorForValue(value: Int): Int {
        val colorScaleForMaxValue = if (maxValue == 6) {
            colorScale6Values
        } else {
            colorScale5Values
        }
        return if (value == 0) colorScaleForMaxValue[0]
        else colorScaleForMaxValue[min(value - 1, colorScaleForMaxValue.lastIndex)]
    }

    fun animateToValue(value: Int, duration: Long = 300) {
        // A value of 1, or an unchanged value, is applied at once with no animation.
        if (value == 1 || currentValue == value) {
            counterColor = colorForValue(value)
            currentValue = value
            setCounterWidth(value.toFloat())
            invalidate()
        } else {
            // The start is captured before currentValue is overwritten below. From 2 to 4 at
            // fraction 50, the width value is 2 + 2 * 50 / 100 = 3.
            val startValue = currentValue
            AnimationHelper.animateProgress(
                duration,
                interpolator = AccelerateDecelerateInterpolator(),
                onUpdate = { fraction: Int ->
                    // fraction is the animation progress in percent
                    val newValue = startValue + ((value - startValue) * fraction / 100f)
                    setCounterWidth(newValue)
                    counterColor = argbEvaluator.evaluate(
                        fraction / 100f,
                        colorForValue(startValue),
                        colorForValue(value)
                    ) as Int
                    invalidate()
                }
            )
            // This is set right away, not when the animation ends, so a call made mid-animation
            // treats the target as already reached.
            currentValue = value
        }
    }

    /**
     * Fades from whatever color the bar currently has; currentValue is untouched, so the next
     * animateToValue goes back to the scale colors.
     */
    fun animateCounterColor(@ColorInt endColor: Int, duration: Long) {
        fun updateCounterColor(color: Int) {
            counterColor = color
            invalidate()
        }

        AnimationHelper.animateColor(
            counterColor,
            endColor,
            duration,
            onColorUpdated = ::updateCounterColor
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.drawRoundRect(
            backgroundRect,
            90f,
            90f,
            backgroundPaint
        )

        // The bar starts at x = 0 and is drawn after the track, so it covers the track's left
        // part.
        counterRect.set(0f, 0f, counterWidth, height.toFloat())
        counterPaint.color = counterColor

        canvas?.drawRoundRect(
            counterRect,
            90f,
            90f,
            counterPaint
        )
    }

    /**
     * Rescales the bar for the current value at once, without animation.
     */
    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        setCounterWidth(currentValue.toFloat())
        invalidate()
    }
}

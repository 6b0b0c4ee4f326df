/*
 * A ViewPager that slows page scrolls and sizes itself to its tallest child. At construction it
 * uses reflection to replace ViewPager's private scroller with a ScaledScroller that keeps the
 * pager's interpolator but triples each scroll duration. If the reflection fails, it logs the
 * error and keeps the default scroller. onMeasure measures every child at its natural height
 * before handing an exact height to ViewPager.
 */
package com.calvaria.ui.custom.view_pager

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.animation.Interpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

class TimedViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    init {
        // Swap ViewPager's private scroller for one with a longer scroll duration
        try {
            // These field names must exist in ViewPager; if one is missing, the lookup throws and
            // the catch below handles it.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true

            // get(null) reads a static field, so this only works while "sInterpolator" is static.
            val interpolator = interpolatorField.get(null) as Interpolator

            scrollerField.set(this, ScaledScroller(context, interpolator))
        } catch (e: Exception) {
            Log.e("TimedViewPager", "Can't init view pager : ${e.message}")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = this.childCount

        // Use the tallest child's height as the pager's height
        var height = 0
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // An UNSPECIFIED height spec lets each child report its natural height rather than
                // one limited by the pager.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height)
                    height = h
            }
        }

        // A height of 0, which happens with no children or only empty ones, falls back to the
        // caller's original spec.
        super.onMeasure(widthMeasureSpec, if (height != 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec)
    }

    inner class ScaledScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
        private var speedFactor = 3.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // A requested 200 ms scroll becomes 600 ms.
            super.startScroll(startX, startY, dx, dy, (duration * speedFactor).toInt())
        }
    }
}

/*
 * Runs view animations, most of them driven by a single 0 to 100 integer progress value.
 * animateProgress runs a ValueAnimator over that range, and fadeIn, fadeOut, moveView,
 * resizeHeight and scaleViews each turn the progress into alpha, position, height or scale inside
 * its update callback. animateColor and bounceScale build their own animators instead. No state is
 * shared between calls, and every call starts its animators at once.
 */
package com.calvaria.ui.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import com.calvaria.utils.runAfterDelay

import kotlin.math.roundToInt

object AnimationHelper {

    /**
     * ofArgb blends the alpha, red, green and blue channels separately instead of the packed int,
     * so each value passed to onColorUpdated is a proper in-between color.
     */
    fun animateColor(
        startColor: Int,
        endColor: Int,
        duration: Long = 300,
        startDelay: Long = 0,
        interpolator: Interpolator = AccelerateDecelerateInterpolator(),
        onColorUpdated: (Int) -> Unit
    ) {
        ValueAnimator.ofArgb(startColor, endColor).apply {
            this.duration = duration
            this.startDelay = startDelay
            this.interpolator = interpolator
            addUpdateListener { onColorUpdated(it.animatedValue as Int) }
        }.start()
    }

    fun animateProgress(
        duration: Long = 300,
        startDelay: Long = 0,
        interpolator: Interpolator = AccelerateDecelerateInterpolator(),
        onUpdate: (Int) -> Unit
    ) {
        val valAnimator = ValueAnimator()
        // The "progress" name only labels the holder's value, because the animator has no target
        // object; the update listener reads the value back under the same name.
        val pHolder = PropertyValuesHolder.ofInt("progress", 0, 100)
        valAnimator.setValues(pHolder)

        valAnimator.apply {
            this.duration = duration
            this.interpolator = interpolator
            this.startDelay = startDelay
            addUpdateListener { onUpdate(it.getAnimatedValue("progress") as Int) }
        }.start()
    }

    /**
     * The bounceValue entries are keyframes spread evenly over the animation fraction, so the
     * default array with 300 ms goes 1.0, 0.2, 1.5, 1.0 at roughly 0, 100, 200 and 300 ms before
     * the interpolator reshapes the timing.
     */
    fun bounceScale(elements: List<View>, duration: Long = 300, startDelay: Long = 0, bounceValue: Array<Float> = arrayOf(1.0f, 0.2f, 1.5f, 1.0f), interpolator: Interpolator = AccelerateDecelerateInterpolator()) {
        elements.forEach { element ->
            // scaleX properties
            ObjectAnimator.ofFloat(element, "scaleX", *bounceValue.toFloatArray()).apply {
                this.duration = duration
                this.interpolator = interpolator
                this.startDelay = startDelay
            }.start()

            // scaleY properties
            ObjectAnimator.ofFloat(element, "scaleY", *bounceValue.toFloatArray()).apply {
                this.duration = duration
                this.interpolator = interpolator
                this.startDelay = startDelay
            }.start()

        }
    }

    fun fadeIn(elements: List<View>, duration: Long = 300, startDelay: Long = 0, runAfterAnimation: () -> Unit = {}) {
        elements.forEach {
            // Alpha is set to 0 before the views are made visible, so they do not show at full
            // opacity during startDelay.
            it.alpha = 0f
            it.visibility = View.VISIBLE
        }

        animateProgress(duration, startDelay, onUpdate = { progress ->
            elements.forEach {
                // A progress of 50 gives alpha 0.5.
                it.alpha = progress.toFloat() / 100
            }
        })

        // The delay is startDelay + duration, for example 0 + 300 = 300 ms, which is when the
        // progress animator finishes.
        runAfterDelay((startDelay + duration), runAfterAnimation)
    }

    fun fadeOut(elements: List<View>, duration: Long = 300, startDelay: Long = 0, runAfterAnimation: () -> Unit = {}) {
        animateProgress(duration, startDelay, onUpdate = { progress ->
            elements.forEach {
                // Visibility is left unchanged, so faded views stay VISIBLE at alpha 0.
                it.alpha = 1 - (progress).toFloat() / 100
            }
        })

        runAfterDelay((startDelay + duration), runAfterAnimation)
    }

    fun moveView(element: View, fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long = 300, startDelay: Long = 0) {
        animateProgress(duration, startDelay, onUpdate = { progress ->
            element.x = fromX + (toX - fromX) * progress / 100
            element.y = fromY + (toY - fromY) * progress / 100
        })
    }

    fun resizeHeight(element: View, targetHeight: Int, duration: Long = 300, startDelay: Long = 0) {
        // The starting height is read once at call time, so a view that has not been laid out
        // starts from 0.
        val original = element.height.toFloat()

        animateProgress(duration, startDelay, onUpdate = { progress ->
            val params = element.layoutParams
            params.height = (original + progress / 100f * (targetHeight - original)).roundToInt()
            element.layoutParams = params
        })
    }

    fun scaleViews(elements: List<View>, fromScale: Float, toScale: Float, duration: Long = 300, startDelay: Long = 0) {
        animateProgress(duration, startDelay, onUpdate = { progress ->
            elements.forEach { view ->
                val scale = fromScale + (toScale - fromScale) * progress / 100
                view.scaleX = scale
                view.scaleY = scale
            }
        })
    }
}

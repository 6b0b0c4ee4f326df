/*
 * Reports soft-keyboard show and hide changes for an activity by watching layout passes of the
 * first child of its content frame. addKeyboardListener attaches a KeyboardLayoutListener to that
 * view's tree observer. On each layout the listener compares the window's visible frame with the
 * root view height, and it calls the callback only when the visible state flips. A
 * KeyboardListenerCleanup holding the activity and layout listener is passed to lifecycle
 * callbacks registered on the application, and their onActivityDestroyed calls its remove().
 */
package com.calvaria.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.calvaria.utils.DisplayUtils
import com.calvaria.utils.lifecycle.ActivityLifecycleAdapter

object KeyboardHelper {

    fun getContentView(activity: Activity): View {
        val content = activity.findViewById<View>(android.R.id.content)
        return (content as ViewGroup).getChildAt(0)
    }

    fun addKeyboardListener(activity: Activity, listener: (Boolean) -> Unit) {
        val contentView = getContentView(activity)
        val layoutListener = KeyboardLayoutListener(
            activity,
            contentView,
            listener
        )
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val listenerCleanup = KeyboardListenerCleanup(
            activity,
            layoutListener
        )
        activity.application.registerActivityLifecycleCallbacks(
            KeyboardLifecycleCallbacks(listenerCleanup, activity)
        )
    }

    class KeyboardLayoutListener(
        activity: Activity,
        private val view: View,
        private val listener: (Boolean) -> Unit
    ): ViewTreeObserver.OnGlobalLayoutListener {

        private val visibleFrame = Rect()
        /**
         * Gap in pixels above which the keyboard counts as shown, taken from DisplayUtils.dpToPx
         * applied to 100f.
         */
        val keyboardThreshold = DisplayUtils.INSTANCE.dpToPx(activity, 100f)

        var keyboardVisible: Boolean = false

        override fun onGlobalLayout() {
            view.getWindowVisibleDisplayFrame(visibleFrame)
            // Height hidden below the visible frame; a large gap means the keyboard is shown
            val keyboardHeight: Int = view.rootView.height - visibleFrame.height()
            // For example, a root of 2000 px and a visible frame of 1200 px give 800. That counts
            // as visible only if it is above keyboardThreshold.
            val isKeyboardVisible = (keyboardHeight > keyboardThreshold)

            // Layout passes fire often, so only a change of state reaches the listener. The state
            // starts false, so a first layout with no keyboard calls nothing.
            if (isKeyboardVisible == keyboardVisible) {
                return
            }

            keyboardVisible = isKeyboardVisible
            listener.invoke(keyboardVisible)
        }
    }

    class KeyboardLifecycleCallbacks(
        private val cleanup: KeyboardListenerCleanup,
        activity: Activity
    ) : ActivityLifecycleAdapter(activity) {

        override fun onActivityDestroyed() {
            cleanup.remove()
        }
    }
}

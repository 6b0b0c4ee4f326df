package com.calvaria.utils.keyboard

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Removes a keyboard layout listener from the activity's content view.
 */
class KeyboardListenerCleanup(
    private val activity: Activity,
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
) {
    fun remove() {
        KeyboardHelper.getContentView(activity).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}

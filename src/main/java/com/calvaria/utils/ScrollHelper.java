package com.calvaria.utils;

import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolls a scroll view to one of the views it holds.
 */
public final class ScrollHelper {
    public static final ScrollHelper INSTANCE = new ScrollHelper();

    private ScrollHelper() {
    }

    /** Brings the top of target, which may sit deep in the scroll view's layout, to its top. */
    public final void scrollTo(NestedScrollView scrollView, View target) {
        int top = target.getTop();
        ViewParent parent = target.getParent();
        while (parent instanceof View && parent != scrollView) {
            top += ((View) parent).getTop();
            parent = parent.getParent();
        }
        scrollView.smoothScrollTo(0, top);
    }
}

/*
 * Blocks all user paging (touch, hover interception and key navigation) unless swipeEnabled is
 * true, and makes every setCurrentItem jump directly to the page. Each gate checks the flag first,
 * so the ViewPager handling is never reached while it is false.
 */
package com.calvaria.ui.custom.view_pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link androidx.viewpager.widget.ViewPager} that ignores swipes and key paging while swipe is not enabled
 */
public final class NonScrollingViewPager extends ViewPager {

    /**
     * Defaults to false, so the pager starts with swiping and key paging disabled.
     */
    private boolean swipeEnabled;


    public NonScrollingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        // The flag is checked first, so the superclass never sees the event while paging is
        // disabled.
        return this.swipeEnabled && super.onInterceptHoverEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here lets touches pass on to the child pages, so they still get clicks
        // and scrolling.
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling the superclass keeps the pager from starting a drag.
        return this.swipeEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Blocks arrow and tab key paging in the same way as touch.
        return this.swipeEnabled && super.executeKeyEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        // Always switches without smooth scrolling, so programmatic page changes jump directly to
        // the page.
        super.setCurrentItem(item, false);
    }
}

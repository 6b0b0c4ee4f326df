/*
 * Keeps a sideways drag inside a horizontal RecyclerView that sits in a vertically scrolling
 * parent. On touch down it records where the finger went down. Once a move is wider than it is
 * tall and goes beyond the touch slop, it asks the parent to stop intercepting.
 */
package com.calvaria.utils.custom;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a horizontal list inside a vertical scrolling parent keep the touch while it scrolls
 * sideways.
 */
public final class HorizontalScrollListener implements RecyclerView.OnItemTouchListener {
    public static final HorizontalScrollListener INSTANCE = new HorizontalScrollListener();

    private float startX;
    private float startY;

    private HorizontalScrollListener() {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            startX = e.getX();
            startY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(e.getX() - startX);
            float dy = Math.abs(e.getY() - startY);
            ViewParent parent = rv.getParent();
            if (parent != null && dx > dy
                    && dx > ViewConfiguration.get(rv.getContext()).getScaledTouchSlop()) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Never claims the touch itself, so the RecyclerView's own scrolling still handles the
        // events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

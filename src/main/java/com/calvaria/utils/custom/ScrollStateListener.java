package com.calvaria.utils.custom;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports scrolling of a linear list by the position of its first visible item.
 */
public abstract class ScrollStateListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int firstVisiblePosition = RecyclerView.NO_POSITION;

    public ScrollStateListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Every change of scroll state, with the first visible position. */
    public abstract void onScrollStateChanged(int newState, int position);

    /** The list stopped scrolling. */
    public abstract void onScrollIdle(int position);

    /** Another item became the first visible one. */
    public abstract void onFirstItemVisible(int position);

    /** The list moved; offset is how far the first visible item starts before the list's edge. */
    public abstract void onScrollChanged(int position, int offset);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int position = layoutManager.findFirstVisibleItemPosition();
        onScrollStateChanged(newState, position);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollIdle(position);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position = layoutManager.findFirstVisibleItemPosition();
        View first = layoutManager.findViewByPosition(position);
        int offset = 0;
        if (first != null) {
            offset = layoutManager.getOrientation() == RecyclerView.HORIZONTAL
                    ? layoutManager.getPaddingLeft() - first.getLeft()
                    : layoutManager.getPaddingTop() - first.getTop();
        }
        onScrollChanged(position, offset);
        if (position != firstVisiblePosition) {
            firstVisiblePosition = position;
            onFirstItemVisible(position);
        }
    }
}

package com.calvaria.utils.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal carousel whose items take most of the width, so that the next item peeks in at the
 * edge and shows that the list scrolls.
 */
public final class PeekingLinearLayoutManager extends LinearLayoutManager {
    private float itemWidthRatio = 0.85f;

    public PeekingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public final void setItemWidthRatio(float itemWidthRatio) {
        this.itemWidthRatio = itemWidthRatio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return peek(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, android.util.AttributeSet attrs) {
        return peek(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams lp) {
        return peek(super.generateLayoutParams(lp));
    }

    // Only a list with more than one item peeks; a single item keeps its own size.
    private RecyclerView.LayoutParams peek(RecyclerView.LayoutParams params) {
        if (getItemCount() > 1) {
            if (getOrientation() == HORIZONTAL) {
                params.width = Math.round((getWidth() - getPaddingStart() - getPaddingEnd()) * itemWidthRatio);
            } else {
                params.height = Math.round((getHeight() - getPaddingTop() - getPaddingBottom()) * itemWidthRatio);
            }
        }
        return params;
    }
}

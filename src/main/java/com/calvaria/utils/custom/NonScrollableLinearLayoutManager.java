package com.calvaria.utils.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A LinearLayoutManager that never scrolls, for lists laid out in full inside a scrolling parent.
 */
public final class NonScrollableLinearLayoutManager extends LinearLayoutManager {

    public NonScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NonScrollableLinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Bit 2 of mask leaves orientation at VERTICAL, bit 4 leaves reverseLayout at false. */
    public NonScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? VERTICAL : orientation, (mask & 4) != 0 ? false : reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}

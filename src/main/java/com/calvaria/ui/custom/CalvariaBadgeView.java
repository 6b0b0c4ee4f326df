/*
 * Shows a count badge. The initial count comes from a styleable attribute (default 0) and the
 * layout LayoutIds.m is inflated into this frame. setCount later replaces the count and refreshes
 * the text and visibility.
 */
package com.calvaria.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvaria.ui.LayoutIds;
import com.calvaria.ui.StyleableIds;
import com.calvaria.ui.ViewIds;

public final class CalvariaBadgeView extends FrameLayout {

    private int count;
    private TextView countView;

    public CalvariaBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalvariaBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.w0);

        count = a.getInt(StyleableIds.x0, 0);

        a.recycle();

        inflate(context, LayoutIds.m, this);
        countView = (TextView) findViewById(ViewIds.n0);

        updateText();
    }

    private void updateText() {
        // Counts of 10 or more read "9+"; negative counts pass the test and show as numbers, e.g.
        // "-3".
        countView.setText(count < 10 ? String.valueOf(count) : "9+");
        // Only zero hides the badge, and GONE also frees its layout space.
        setVisibility(count == 0 ? GONE : VISIBLE);
        invalidate();
    }

    public final void setCount(int count) {
        this.count = count;
        updateText();
    }
}

/*
 * Gives a view a rectangular outline of fixed width and height taken at construction, anchored at
 * the top-left and independent of the view's own size.
 */
package com.calvaria.ui.custom;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RectOutlineProvider extends ViewOutlineProvider {

    private final int width;
    private final int height;

    public RectOutlineProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRect(0, 0, width, height);
    }
}

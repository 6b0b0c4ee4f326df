/*
 * Builds a RectF from the owner's top-left corner to its current width and height; if invoked
 * before layout, the owner's size is still 0 by 0.
 */
package com.calvaria.ui.custom.progress_view;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GradualBoundsRect extends Lambda<RectF> implements Function0<RectF> {
    final CalvariaGradualProgressView owner;

    @Override
    public final RectF invoke() {
        return new RectF(0f, 0f, owner.getWidth(), owner.getHeight());
    }

    GradualBoundsRect(CalvariaGradualProgressView owner) {
        super(0);
        this.owner = owner;
    }
}
